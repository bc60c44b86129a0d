/*
 * Each call wraps getSharedPreferences(package name + "_preferences", private mode) in a new
 * AppPreferences; for example, package a.b opens a.b_preferences.
 */
package prefs

import android.content.Context
import appcontext.AppContextHolder
import preferences.AppPreferences

/**
 * The app preferences for code that has no Application at hand: an AppPreferences over the app's
 * default preferences file, the same file the Application's preferences wrap. Opened from the
 * running Application on each call (the framework keeps the file's one instance), so it never
 * holds an earlier Application's copy.
 */
object PreferencesProvider {
    @JvmStatic
    fun get(): AppPreferences {
        // The context is read at call time, so one set later, as the test setup does, applies from
        // the next call on.
        val context = AppContextHolder.context
        return AppPreferences(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}
