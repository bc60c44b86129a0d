/*
 * Handles completion of Play review tasks for ReviewDialog. Type 0 stores the ReviewInfo only on
 * success, so a failure leaves reviewInfo null. Any other type first runs onDismissed and then
 * dismisses.
 */
package app.dialog

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

// type 0 stores the requested review info; any other type closes the dialog.
class ReviewCompleteListener<T>(private val owner: ReviewDialog, val type: Int) :
    OnCompleteListener<T> {

    override fun onComplete(request: Task<T>) {
        when (type) {
            0 -> {
                if (request.isSuccessful) {
                    owner.reviewInfo = request.result as ReviewInfo
                }
            }
            else -> {
                owner.onDismissed()
                owner.dismiss()
            }
        }
    }
}
