package preferences

/**
 * Keeps the AppPreferences it was built with and declares no members of its own.
 */
class UpdateAppPrefs(private val prefs: AppPreferences)
