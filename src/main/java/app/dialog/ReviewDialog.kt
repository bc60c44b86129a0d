/*
 * Sets up a rating prompt. When the prompt opens it starts an in-app review request, whose result
 * reaches reviewInfo later through ReviewCompleteListener type 0. The rating bar records the
 * chosen stars in rating. The title closes the prompt, and the rate button hands the work to
 * ClickHandler.
 */
package app.dialog

import app.binding.AbstractRatingBinding
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import app.listener.ClickHandler
import norririx.vn.mobile.R
import utils.getDrawable
import utils.isInstalled
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewDialog : BaseDialogFragment<AbstractRatingBinding>(R.layout.rating_app_dialog_layout) {

    var reviewManager: ReviewManager? = null

    var reviewInfo: ReviewInfo? = null
    /**
     * Holds whole stars only: the listener truncates, so 3.5 becomes 3.
     */
    var rating = 0
    var onDismissed: () -> Unit = {}

    override fun getContentViewId(): Int = R.id.holder

    override fun onDialogReady() {
        super.onDialogReady()

        val manager = ReviewManagerFactory.create(requireContext())
        reviewManager = manager
        // The request is asynchronous, so reviewInfo stays null until it succeeds. A very early
        // tap on the rate button can therefore see null.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(ReviewCompleteListener(this, 0))

        val b = binding!!
        // Reset every time the prompt opens, so a rating from an earlier showing is not carried
        // over.
        rating = 0

        b.ratingBar.setRatingChangeListener { newRating ->
            rating = newRating.toInt()
        }

        // Dismisses first and then calls onDismissed, the reverse of the order in
        // ReviewCompleteListener's close path.
        b.titleText.setOnClickListener {
            dismiss()
            onDismissed()
        }

        // The rate button sends the rating (ClickHandler kind 8: e-mail, Play review or store).
        b.frameLayout.setOnClickListener(ClickHandler(this, 8))

        // Chooses the button's background from isInstalled on the host activity.
        if (isInstalled(lazyActivity.value)) {
            binding!!.frameLayout.background = getDrawable(R.drawable.rating)
        } else {
            binding!!.frameLayout.background = getDrawable(R.drawable.white_border)
        }
    }

    override fun getDialogConfig(): DialogConfig {
        return DialogConfig().apply {
            cancelable = true
            canceledOnTouchOutside = true
            fullScreen = false
            dimBackground = true
        }
    }
}
