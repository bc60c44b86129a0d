package norririx.vn.mobile.presenter.scanfilecomplete

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.scanfile.ScanFileCompleteFragment
import app.text.SpannedTextBuilder
import util.ViewUtils
import norririx.vn.mobile.R

class ScanningVideoCompleteFragment:ScanFileCompleteFragment(){
    override fun updateSummary() {
        binding.title.setText(
            getString(R.string.scan_video_complete)
        )

        // Text with the highlighted count, shown when this scan type found items
        val foundText = SpannedTextBuilder().run {
            append(ViewUtils.stringOf(R.string.sc_added, safeContext()) + " ")
            append(viewModel.recoveredItems.size.toString() + " ")
            append(" " + ViewUtils.stringOf(R.string.items, safeContext()) + "...")
            append(ViewUtils.stringOf(R.string.together_we_ve_found, safeContext()) + " ")
            append(viewModel.recoveredItems.size.toString() + " ")
            span(ForegroundColorSpan(ViewUtils.colorOf(R.color.highlight)))
            span(RelativeSizeSpan(1.4f))
            span(StyleSpan(Typeface.BOLD))
            append(ViewUtils.stringOf(R.string.videos, safeContext()) + " ")
            builder
        }

        binding.subtitle.setText(
            SpannableStringBuilder("").run {
                append(ViewUtils.stringOf(R.string.sc_added, safeContext()) + " ")
                append(viewModel.recoveredItems.size.toString() + " ")
                append(" " + ViewUtils.stringOf(R.string.items, safeContext()) + "...")
                // The longer text, which repeats the count, shows only when this scan type found
                // items; with a count of 0 only the "added N items..." part appears.
                if (viewModel.foundCount > 0) foundText else this
            }
        )
    }
}
