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

class ScanningFileOtherCompleteFragment : ScanFileCompleteFragment(){
    override fun updateSummary() {
        binding.title.setText(
            getString(R.string.scan_file_other_complete)
        )

        // Text with the highlighted count, shown when this scan type found items
        val c = SpannedTextBuilder().run {
            append(ViewUtils.stringOf(R.string.sc_added, safeContext()) + " ")
            append(viewModel.recoveredItems.size.toString() + " ")
            append(" " + ViewUtils.stringOf(R.string.items, safeContext()) + "...")
            append(ViewUtils.stringOf(R.string.together_we_ve_found, safeContext()) + " ")
            append(viewModel.recoveredItems.size.toString() + " ")
            span(ForegroundColorSpan(ViewUtils.colorOf(R.color.highlight)))
            span(RelativeSizeSpan(1.4f))
            span(StyleSpan(Typeface.BOLD))
            append(ViewUtils.stringOf(R.string.items, safeContext()) + " ")
            builder
        }

        binding.subtitle.setText(
            SpannableStringBuilder("").run {
                append(ViewUtils.stringOf(R.string.sc_added, safeContext()) + " ")
                append(viewModel.recoveredItems.size.toString() + " ")
                append(" " + ViewUtils.stringOf(R.string.items, safeContext()) + "...")
                // With 5 recovered items and scanTypeCode 3, the longer text shows 5 twice. With
                // scanTypeCode 0, only the "added 5 items..." part appears.
                if (viewModel.scanTypeCode > 0) c else this
            }
        )
    }
}
