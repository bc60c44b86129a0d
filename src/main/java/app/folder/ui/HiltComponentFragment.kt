/*
 * The base of the per-type folder screens. initViews sets the title through the subclass and lays
 * the collection out as a vertical list backed by FolderAdapter. It then wires the row tap and the
 * icon. observeViewModel first resets the repository state with the default filters, then collects
 * fileRepository through ConnectionCollector.
 */
package app.folder.ui

import androidx.fragment.app.viewModels
import app.binding.CollectionBinding
import app.collection.scroll.LayoutType
import app.datastore.DispatchTask
import app.ui.base.BaseNavigationFragment
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.folderfile.FolderFileViewModel
import norririx.vn.mobile.base.BaseViewModel
import result.ResultHolder
import result.ResultStatus
import util.ViewUtils
import utils.collectFlow

/**
 * The folder-list screen of a scan type (FolderFile{Image,Video,FileOther}Fragment): the folders
 * the last scan found, "All folders" first. A tap opens the folder's files; the icon goes home.
 */
abstract class HiltComponentFragment : BaseNavigationFragment<CollectionBinding>(R.layout.folder_file_fragment) {
    /**
     * Scoped to this fragment, so each folder screen gets its own view model.
     */
    val viewModelLazy: Lazy<FolderFileViewModel> = viewModels()

    /**
     * Created on first use from CacheFactoryLambda; the cast throws if that lambda returns
     * anything other than a FolderAdapter.
     */
    val adapter: FolderAdapter by lazy { CacheFactoryLambda.INSTANCE.invoke() as FolderAdapter }

    /** Sets the screen's title. */
    abstract fun bindTitle()

    override fun initViews() {
        super.initViews()
        // The subclass sets the title before the list is configured.
        bindTitle()
        binding.collectionView.setupLayout(LayoutType.LINEARLAYOUT_VERTICAL)
        binding.collectionView.setBaseAdapter(adapter)
        // A tap passes the folder to DispatchTask together with code 2 and this fragment.
        adapter.onFolderClick = { folder -> DispatchTask(2, this, folder).invoke() }
        // The icon runs OwnerLambda with code 0 and this fragment.
        ViewUtils.setOnClick(binding.iconView) { OwnerLambda(this, 0).invoke() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeViewModel() {
        // The entries are read again for each view, so files deleted in the grid or the preview leave the counts.
        viewModelLazy.value.repository.value = ResultHolder(BaseViewModel.DEFAULT_FILTERS, ResultStatus.SUCCESS)
        // Collection starts only after the reset above, so the first state it handles is a success
        // with the default filters.
        collectFlow(viewModelLazy.value.fileRepository, ConnectionCollector(this, null) as suspend (ResultHolder) -> Unit)
    }
}
