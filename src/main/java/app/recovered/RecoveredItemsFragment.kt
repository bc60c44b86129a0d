/*
 * Shows one page of the recovered-items pager, a three-column grid of the image, video or
 * other-file items chosen by mediaType. onPrepare starts this type's load in the shared view model
 * and connects the adapter to an ItemActionHandler. onViewReady collects the three state flows and
 * passes each value through LoadResultCallback into the grid. showDeleteDialog opens a
 * FileDeleteDialog only when an item of this page's type is selected. mediaType must be set before
 * onPrepare, because the lazy adapter copies it only once.
 */
package app.recovered

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.recovered.RecoveredViewModel
import app.datastore.DispatchTask
import app.base.BaseFragment
import app.dialog.FileDeleteDialog
import app.dialog.FileDeleteDialog as SingleActionDialog
import app.binding.AbstractCollectionViewBinding
import app.collection.scroll.LayoutType
import app.recovery.RecoveredTab
import utils.collectFlow
import utils.currentValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import media.model.FileData
import media.model.MediaType

@AndroidEntryPoint
class RecoveredItemsFragment : BaseFragment<AbstractCollectionViewBinding>(R.layout.recovered_child_fragment) {

    /**
     * Scoped to the parent fragment, so every page and the parent share one RecoveredViewModel and
     * its item lists.
     */
    val viewModel: RecoveredViewModel by viewModels({ requireParentFragment() })

    /**
     * The lazy block first runs in onPrepare and copies mediaType then, so later changes to
     * mediaType do not reach the adapter.
     */
    private val adapter by lazy { RecoveredListAdapter().apply { mediaType = this@RecoveredItemsFragment.mediaType } }

    /**
     * Its ordinal selects the load coroutine, the state kind accepted by LoadResultCallback, and
     * the list checked in showDeleteDialog.
     */
    var mediaType = MediaType.IMAGE

    var onItemClick: ((FileData) -> Unit)? = null

    var onImageAction: ((FileData) -> Unit)? = null
    var onVideoAction: ((FileData) -> Unit)? = null
    var onFileAction: ((FileData) -> Unit)? = null

    override fun onPrepare() {
        // Ordinals 0, 1 and 2 launch the image, video and other-file loads, and any other ordinal
        // starts no load.
        when (mediaType.ordinal) {
            0 -> {
                val model = viewModel
                model.viewModelScope.launch { LoadImagesCoroutine(model)(this) }
            }
            1 -> {
                val model = viewModel
                model.viewModelScope.launch { LoadVideosCoroutine(model)(this) }
            }
            2 -> {
                val model = viewModel
                model.viewModelScope.launch { LoadOtherFilesCoroutine(model)(this) }
            }
        }

        // Either !! throws if the view binding or its collection view is null.
        val collectionView = binding!!.collectionView!!

        // Prepare Layout
        collectionView.setupLayout(LayoutType.GRIDLAYOUT_VERTICAL, 3)

        // Set Adapter
        collectionView.setBaseAdapter(adapter)

        // ItemActionHandler holds this fragment, and onDestroyView clears it again.
        adapter.itemActionHandler = ItemActionHandler(this)
    }

    /**
     * All three flows are collected whatever mediaType is; LoadResultCallback puts only this page's
     * own state in the grid.
     */
    override fun onViewReady() {
        collectFlow(viewModel.imageState) { LoadResultCallback(it, this@RecoveredItemsFragment, 0).onSuccess() }
        collectFlow(viewModel.videoState) { LoadResultCallback(it, this@RecoveredItemsFragment, 1).onSuccess() }
        collectFlow(viewModel.fileOtherState) { LoadResultCallback(it, this@RecoveredItemsFragment, 2).onSuccess() }
    }

    // Shows the recover dialog when at least one item of the current type is selected
    fun showDeleteDialog() {
        when (mediaType.ordinal) {
            0 -> {
                // The list is copied only so it can be tested, and a null current value counts as
                // nothing selected, so the method returns without a dialog.
                val items = (viewModel.imageItems.currentValue() as List<*>?)?.toMutableList() ?: ArrayList<Any?>()
                if (!items.any { (it as? FileData)?.selected == true }) return
            }

            1 -> {
                val items = (viewModel.videoItems.currentValue() as List<*>?)?.toMutableList() ?: ArrayList<Any?>()
                if (!items.any { (it as? FileData)?.selected == true }) return
            }

            2 -> {
                val items = (viewModel.fileOtherItems.currentValue() as List<*>?)?.toMutableList() ?: ArrayList<Any?>()
                if (!items.any { (it as? FileData)?.selected == true }) return
            }

            else -> throw NoWhenBranchMatchedException()
        }

        val dialog = SingleActionDialog()
        // onConfirm is set before the dialog is shown, so a confirm click always finds a task.
        dialog.onConfirm = DispatchTask(3, this, dialog)
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, FileDeleteDialog::class.simpleName)
        }
    }

    // The view is set up by onPrepare (the grid and the load of this tab)
    override fun initViews() = onPrepare()

    /** Set by RecoveredFragment: called with a page's tab. */
    var onTabSelected: ((RecoveredTab) -> Unit)? = null

    /** The position of the first selected file in the grid, -1 when none is selected. */
    fun getSelectedPosition(): Int = adapter.items.indexOfFirst { (it as? FileData)?.isSelected == true }

    override fun onDestroyView(): Unit {
        // Drops the adapter's link to the handler and this fragment when the view goes; the next
        // onPrepare assigns a new handler.
        adapter.itemActionHandler = null
        super.onDestroyView()
    }
}
