/*
 * Sealed, so a when over Success and Failure needs no else branch.
 */
package app.result

import com.google.android.ump.FormError

/** Result of one consent step: a value, or the consent form's error. */
sealed class Outcome

class Success(val value: Any?) : Outcome()

class Failure(val error: FormError?) : Outcome()
