/*
 * append records where its text starts, so span covers exactly the last run. After appending two
 * and then three characters, span covers offsets 2 to 5, and text later inserted at either edge
 * stays outside.
 */
package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds a text run by run; span() styles the run appended last. */
class SpannedTextBuilder {
    val builder = SpannableStringBuilder()
    private var lastStart = 0

    fun append(text: CharSequence): SpannedTextBuilder {
        lastStart = builder.length
        builder.append(text)
        return this
    }

    fun span(what: Any): SpannedTextBuilder {
        builder.setSpan(what, lastStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
