/*
 * Routes a loaded list to the screen that asked for it: kind picks both the cast of target and the
 * method that receives holder's data.
 */
package app.folder.ui

import norririx.vn.mobile.presenter.language.LanguageActivity
import result.ResultHolder

/**
 * What a list screen does with its loaded state; kind 0: the folder list shows the folders.
 * (Kind 1, the language list, is the language screen's.)
 */
class ResultCallback(private val target: Any, private val holder: ResultHolder, private val kind: Int) :
    app.base.ResultCallback {
    override fun onSuccess() {
        // Other kinds do nothing; target must be the type its kind expects, or the cast throws.
        when (kind) {
            0 -> (target as HiltComponentFragment).adapter.setData(holder.data as List<*>?)
            1 -> (target as LanguageActivity).showLanguages(holder.data as List<*>?)
        }
    }

    override fun onFailure() = Unit
}
