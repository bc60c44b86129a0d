/*
 * Handles each ResultHolder sent to the language activity. A mode 1 ResultCallback is built every
 * time, but onSuccess runs only for status ordinal 2; ordinals 0 and 1 do nothing.
 */
package app.language

import norririx.vn.mobile.presenter.language.LanguageActivity
import app.folder.ui.ResultCallback
import result.ResultHolder

class LanguageResultCollector(
    val activity: LanguageActivity
) : suspend (ResultHolder) -> Unit {

    override suspend fun invoke(flowResult: ResultHolder) {
        val result = ResultCallback(activity, flowResult, 1)

        when (flowResult.status.ordinal) {
            0, 1 -> {
            }
            2 -> {
                result.onSuccess()
            }
        }
    }
}
