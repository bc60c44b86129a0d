/*
 * Applies a list load or a recovery result to its fragment, with kind choosing the branch in both
 * onSuccess and onFailure. On a kind 0 success it restyles the recover button from the current
 * selection count, copies the view model's select-all flag onto the header image, submits the new
 * items, publishes whether anything is selected and scrolls to the top once. A recovery result, on
 * success or failure, ends loading and clears the selection. A finished recovery also shows the
 * recover interstitial, whose close action opens the result screen. The fragment's binding must be
 * set and be the list binding, since every use asserts and casts it.
 */
package app.listmedia

import androidx.lifecycle.viewModelScope
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import app.base.ResultCallback
import result.ResultHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.binding.ItemCollectionBinding as FragmentListMediaBinding
import media.model.DateInfo
import media.model.MediaFileInfo
import util.ViewUtils
import app.ads3.InterstitialAds
import adconfig.AdFeatureFlags

/**
 * One callback serves two tasks, chosen by kind: 0 redraws the list from a loaded item list, and
 * any other value handles a recover task whose result data is a Boolean.
 */
public class ListMediaResultCallback(
    public val fragment: ListMediaFragment,
    public val result: ResultHolder,
    public val kind: Int,
) : ResultCallback {
    /**
     * Only the fragment is used here; result's data is not read on failure.
     */
    public override fun onFailure() {
        // With kind 0 a failure changes nothing, so the list keeps what it already shows.
        when (this.kind) {
            0 -> {
            }

            else -> {
                // A failed recovery stops the loading view, shows a toast and clears the selection
                // so the user starts over.
                val listMediaFragment = fragment
                // statusDialog may be null, in which case only the toast and the selection reset
                // happen.
                listMediaFragment.statusDialog?.setLoading(false)
                // The message is resolved through the fragment's localeContext rather than a plain
                // resource lookup.
                ViewUtils.showToast(
                    listMediaFragment,
                    ViewUtils.getString(R.string.toast_recover_error_please_try_again, listMediaFragment.localeContext())
                )
                listMediaFragment.viewModel.clearSelection()
            }
        }
    }

    public override fun onSuccess() {
        when (this.kind) {
            0 -> {
                val listMediaFragment = this.fragment
                // The count comes from the view model's current selection, not from result's data,
                // so it reflects the selection at the moment the callback runs.
                val size = listMediaFragment.viewModel.getSelectedItems().size
                // The recover button is enabled only when at least one item is selected, and its
                // label carries the count: 3 selected gives the label followed by "(3)".
                if (size > 0) {
                    // The four steps enable the button, swap its background, set white text and
                    // append the count. The else branch repeats them with the disabled look and no
                    // count, so the label never keeps an old number.
                    val enableBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    enableBinding.btnRecover.setEnabled(true)
                    val backgroundBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    backgroundBinding.btnRecover.background = ViewUtils.getDrawable(R.drawable.bg_btn_enable_recover)
                    val colorBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    colorBinding.btnRecover.setTextColor(
                        ViewUtils.getColor(R.color.white_lv1)
                    )
                    val textBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    // The count is appended right after the label text, with no space before the
                    // opening parenthesis.
                    textBinding.btnRecover.setText(
                        ViewUtils.getString(
                            R.string.btn_restore_during_recovery,
                            listMediaFragment.localeContext()
                        ) + "(" + size + ")"
                    )
                } else {
                    // With nothing selected the button is disabled and grey, and its label shows
                    // no count.
                    val enableBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    enableBinding.btnRecover.setEnabled(false)
                    val backgroundBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    backgroundBinding.btnRecover.background = ViewUtils.getDrawable(R.drawable.bg_btn_disable_recover)
                    val colorBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    colorBinding.btnRecover.setTextColor(
                        ViewUtils.getColor(R.color.gray_lv1)
                    )
                    val textBinding = listMediaFragment.binding!! as FragmentListMediaBinding
                    textBinding.btnRecover.setText(
                        ViewUtils.getString(
                            R.string.btn_restore_during_recovery,
                            listMediaFragment.localeContext()
                        )
                    )
                }
                (listMediaFragment.binding!! as FragmentListMediaBinding).image.isSelected =
                    listMediaFragment.viewModel.isRefreshing
                (listMediaFragment.binding!! as FragmentListMediaBinding).collection.submitItems(this.result.data as List<*>?)
                // Records in loadingState whether any date header or media item in the new list is
                // selected.
                val model = listMediaFragment.viewModel
                // The list is read again from result, the same data just submitted to the grid, so
                // the flag matches what the grid shows.
                val list = this.result.data as List<*>?
                val loadingState = model.loadingState
                // True when any date header or media item in the list is selected
                var selectedMedia = false
                // A null list leaves the flag false.
                if (list != null) {
                    for (item in list) {
                        val isSelected: Boolean
                        if (item is DateInfo) {
                            isSelected = item.isSelected
                        } else {
                            // Entries that are neither DateInfo nor MediaFileInfo are skipped.
                            if (item !is MediaFileInfo) {
                                continue
                            }
                            isSelected = item.isSelected
                        }
                        if (isSelected) {
                            selectedMedia = true
                            // The first selected entry settles the answer, so the rest of the list
                            // is not scanned.
                            break
                        }
                    }
                }
                // Written on every successful load, so false is stored for a null or empty list as
                // well as for a list with nothing selected.
                loadingState.value = selectedMedia
                // Jumps to the top once after a pending injection; the flag is reset so later
                // refreshes keep the scroll position.
                if (listMediaFragment.isDataLoaded) {
                    (listMediaFragment.binding!! as FragmentListMediaBinding).collection.scrollToPosition(0)
                    listMediaFragment.isDataLoaded = false
                }
            }

            else -> {
                val listMediaFragment = this.fragment
                // Only a data value equal to true counts as success; null or any other value shows
                // the error toast.
                if (this.result.data == true) {
                    // isRefreshing is reset before the reload and before the select-all button is
                    // updated, so the button shows as unselected.
                    listMediaFragment.viewModel.isRefreshing = false
                    val model = listMediaFragment.viewModel
                    // The reload runs asynchronously on the view model's scope, so its items may
                    // arrive after the dialog below is dismissed. The cast lets the continuation
                    // object serve as launch's block.
                    model.viewModelScope.launch(block = FilterSelectionContinuation(model, false, null) as suspend CoroutineScope.() -> Unit)
                    (listMediaFragment.binding!! as FragmentListMediaBinding).image.isSelected =
                        listMediaFragment.viewModel.isRefreshing
                } else {
                    ViewUtils.showToast(
                        listMediaFragment,
                        ViewUtils.getString(R.string.toast_recover_error_please_try_again, listMediaFragment.localeContext())
                    )
                }
                // Loading, selection and the dialog are cleared after both outcomes.
                listMediaFragment.statusDialog?.setLoading(false)
                listMediaFragment.viewModel.clearSelection()
                // dismiss comes after setLoading(false), so the dialog leaves its loading state
                // before it closes.
                listMediaFragment.statusDialog?.dismiss()
                // requireActivity throws if the fragment is no longer attached when the callback
                // runs.
                val fragmentActivity = listMediaFragment.requireActivity()
                // The interstitial is shown after either outcome, with
                // FragmentActions(listMediaFragment, 7) passed as its action.
                InterstitialAds.show(
                    fragmentActivity,
                    AdFeatureFlags.current.recoverInterstitial,
                    FragmentActions(listMediaFragment, 7)
                )
            }
        }
    }
}
