package norririx.vn.mobile.presenter.loadingscanfile

import adconfig.AdFeatureFlags
import ads.InterstitialAdLoader
import android.util.Log
import androidx.fragment.app.viewModels
import norririx.vn.mobile.R
import norririx.vn.mobile.base.BaseViewModel
import app.collection.scroll.LayoutType
import utils.clickWithDebounce
import utils.collectFlow
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CollectionPercentItemBinding
import app.scanfile2.FolderListAdapter
import app.ui.base.BaseNavigationFragment

/**
 * Shared scan screen. Subclasses pick the data source, count flow and title, and add the ad and
 * the way on to the scan-complete screen on leaving.
 */
@AndroidEntryPoint
open class LoadingScanFileFragment: BaseNavigationFragment<CollectionPercentItemBinding>(R.layout.loading_scan_file_fragment) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    protected val viewModel: LoadingScanFileViewModel by viewModels()

    open fun updateTitle() {}
    override fun initViews() {
        super.initViews()
        val activity = requireActivity()

        InterstitialAdLoader.load(activity, AdFeatureFlags.AdSettings.interstitialLoadingScan)

        binding!!.imageView.clickWithDebounce {
            navigateToNextScreen()
        }

        binding!!.collectionView.setupLayout(layoutType = LayoutType.LINEARLAYOUT_VERTICAL)
        binding!!.collectionView.setBaseAdapter(adapter)

        // The title is set before the scan starts, so the subtitle is filled in before any results
        // arrive.
        updateTitle()
        if (!viewModel.scanStarted) startCounting()
    }

    open fun startCounting(){}

    private  val adapter  by lazy {  FolderListAdapter() }

    override fun observeViewModel(){
        // Each state emission reloads the whole list from viewModel.folders, not from the state
        // value.
        collectFlow(viewModel.scanState) { adapter.setData(viewModel.folders) }
    }
    /**
     * Hands the current folder list to BaseViewModel.scannedFolders. Subclasses call this first,
     * before showing the ad and opening the scan-complete screen.
     */
    open fun navigateToNextScreen() {
        Log.d(TAG, "navigateToNextScreen:")
        BaseViewModel.scannedFolders = viewModel.folders

    }
}
