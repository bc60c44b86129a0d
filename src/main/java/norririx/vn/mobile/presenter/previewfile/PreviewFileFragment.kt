/*
 * Shows one file preview and its recover action, backed by a PreviewFileViewModel from
 * viewModels() that lives as long as this fragment. initViews attaches click handlers, hides the
 * recover button when no index was passed in, and preloads a native ad into the container.
 * observeData forwards the view model's two state flows to their collectors.
 */
package norririx.vn.mobile.presenter.previewfile

import app.ads3.NativeAdManager
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseNavigationFragment
import adconfig.AdFeatureFlags
import app.binding.ListItemBaseBinding
import app.dialog.FileDeleteDialog
import app.dialog.StatusDialog
import app.listener.ClickHandler
import norririx.vn.mobile.R
import preview.ImageStateCollector
import app.preview.PreviewActionHandler
import preview.RecordStateCollector
import utils.collectFlow
import utils.setPreventDoubleClick

class PreviewFileFragment : BaseNavigationFragment<ListItemBaseBinding>(R.layout.preview_file_fragment) {

    val viewModel: PreviewFileViewModel by viewModels()

    var progressDialog: StatusDialog? = null
    var listener: FileDeleteDialog? = null

    override fun initViews() {
        super.initViews()
        binding.apply {
            primaryImage.setPreventDoubleClick(
                PreviewActionHandler(
                    this@PreviewFileFragment,
                    0
                )
            )

            // Unlike the other views, the delete icon gets a plain click listener with no
            // double-click guard.
            ivDelete.setOnClickListener(
                ClickHandler(
                    this@PreviewFileFragment,
                    10
                )
            )

            // INVISIBLE rather than GONE keeps the button's space in the layout; position is null
            // when INDEX_ITEM was absent from the saved state.
            btRecoverNow.visibility =
                if (viewModel.position == null) View.INVISIBLE else View.VISIBLE

            btRecoverNow.setPreventDoubleClick(
                PreviewActionHandler(
                    this@PreviewFileFragment,
                    1
                )
            )

            ivImage.setPreventDoubleClick(
                PreviewActionHandler(
                    this@PreviewFileFragment,
                    2
                )
            )

            NativeAdManager.preloadNativeAd(
                requireActivity(),
                nativeConfig = AdFeatureFlags.nativeAdConfig,
                adPlaceHolder = container,
                shimmerFrameLayout = headerBinding.shimmerContainerNative
            )
        }
    }

    /** Closes the preview, back to the screen that opened it. */
    fun dismissResult() = navigateUp()

    override fun observeData() {
        // Both are StateFlows, so each collector first receives the current value, which is the
        // INITIAL holder before any load or recovery has run.
        collectFlow(viewModel.recordState, RecordStateCollector(this, null))
        collectFlow(viewModel.imageState, ImageStateCollector(this, null))
    }
}
