/*
 * Reacts to taps on language rows. Mode 0 receives the tapped LanguageInfo and acts only if it is
 * not already chosen and the adapter has callbacks. If the view model is not ready, it relaunches
 * the screen as LanguageDupActivity. Otherwise it enables the confirm button, stores the selection
 * and starts LanguageLoadCoroutine in the view model's scope. Other modes delegate to a new mode 0
 * instance through adapter.withItem.
 */
package app.language

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.ui.viewholder.ItemViewHolder
import norririx.vn.mobile.presenter.language.LanguageDupActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.model.LanguageInfo

class LanguageItemClick(
    val adapter: LanguageAdapter,
    val holder: ItemViewHolder,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val model = arg as LanguageInfo
                if (!model.isChoose) {
                    val activity = adapter.callbacks
                    if (activity != null) {
                        val position = holder.position
                        val host = activity.activity
                        // When the view model is not ready, the chosen model, the setting flag and
                        // the row position go to LanguageDupActivity in the bundle. This screen
                        // then finishes, and overridePendingTransition(0, 0) stops any transition
                        // animation.
                        if (!host.getViewModel().isReady) {
                            BaseActivity.launch(
                                host,
                                LanguageDupActivity::class.java,
                                bundleOf(
                                    "IS_LANGUAGE_DUP_KEY" to true,
                                    "ITEM_LANGUAGE_KEY" to model,
                                    "IS_SETTING_KEY" to host.getViewModel().isSetting,
                                    "POSITION_KEY" to position
                                )
                            )
                            host.finish()
                            host.overridePendingTransition(0, 0)
                        } else {
                            host.updateConfirmButton(true)
                            // LanguageConfirmClick later saves whatever is stored here.
                            host.getViewModel().selectedItem = model
                            val vm = host.getViewModel()
                            vm.viewModelScope.launch(block = LanguageLoadCoroutine(vm, model, null) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                }
            }
            else -> {
                // Hand the holder's item to a selection handler
                adapter.withItem(holder, LanguageItemClick(adapter, holder, 0))
            }
        }
    }
}
