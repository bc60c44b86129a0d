package prefs

import appcontext.AppContextHolder
import preferences.AppPreferences

/**
 * The app preferences for code that has no Application at hand: an AppPreferences over the app's
 * default preferences file, the same file the Application's preferences wrap.
 */
object PreferencesProvider {
    private val preferences by lazy {
        val context = AppContextHolder.context
        AppPreferences(context.getSharedPreferences(context.packageName + "_preferences", 0))
    }

    @JvmStatic
    fun get(): AppPreferences = preferences
}
