/*
 * Holds one Context for the whole process; reading it before it is assigned throws.
 */
package appcontext

import android.content.Context

/** The application context, set once by the Application's onCreate, for code that has no Context at hand. */
object AppContextHolder {
    lateinit var context: Context
}
