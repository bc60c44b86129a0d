package norririx.vn.mobile.presenter.previewfile

import app.ads3.NativeAdManager
import android.view.View
import androidx.fragment.app.viewModels
import com.facebook.shimmer.ShimmerFrameLayout
import config.AdFeatureFlags
import app.binding.ListItemBaseBinding
import app.dialog.FileDeleteDialog
import app.dialog.StatusDialog
import app.listener.ClickHandler
import preview.BaseFragment
import preview.ImageStateCollector
import app.preview.PreviewActionHandler
import preview.RecordStateCollector
import utils.collectFlow
import utils.setPreventDoubleClick

class PreviewFileFragment : BaseFragment() {

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not the
     * fragment itself.
     */
    private val viewModel: PreviewFileViewModel by viewModels()

    var statusDialog: StatusDialog? = null
    var fileDeleteDialog: FileDeleteDialog? = null

    private val binding get() = _binding!! as ListItemBaseBinding

    override fun onCreateView() {
        initialize()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        binding.apply {
            btBack.setPreventDoubleClick(
                PreviewActionHandler(
                    this@PreviewFileFragment,
                    0
                )
            )

            actionImage.setOnClickListener(
                ClickHandler(
                    this@PreviewFileFragment,
                    10
                )
            )

            // The button is hidden when no INDEX_ITEM was provided. INVISIBLE rather than GONE
            // keeps its space, so the layout does not shift.
            btRecoverNow.visibility =
                if (viewModel.indexItem == null) View.INVISIBLE else View.VISIBLE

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
                adConfig = AdFeatureFlags.nativeAdConfig,
                frameLayout = flNativeAd,
                shimmerFrameLayout = shimmerLayout.shimmerContainerNative as ShimmerFrameLayout
            )
        }
        // This runs only after every listener and the ad preload have been set up on the views.
        afterViewsInitialized()
    }

    /**
     * Both are StateFlows, so each collector receives the initial ResultHolder at once, before the
     * loader publishes anything.
     */
    override fun observeData() {
        collectFlow(viewModel.recordState, RecordStateCollector(this, null))
        collectFlow(viewModel.imageState, ImageStateCollector(this, null))
    }
}
