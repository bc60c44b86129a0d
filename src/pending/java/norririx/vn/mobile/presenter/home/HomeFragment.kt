package norririx.vn.mobile.presenter.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ads.AdSettings
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.R
import banner.BannerAdController
import app.ui.base.BaseNavigationFragment
import app.purchase.PurchaseManager
import app.binding.AbstractStorageBinding
import callbacks.ResultCallbacks
import dagger.hilt.android.AndroidEntryPoint
import dialog.NoticeDialog
import app.dialog.SimpleDialogFragment
import events.AppEvents
import listeners.EditHealthEventCollector
import app.home.listeners.HomeCallback
import app.home.listeners.HomeClickListener
import app.home.listeners.HomeDeferredAction
import listeners.ManageStorageEventCollector
import listeners.NavigationEventCollector
import permission.PermissionUtils
import results.FragmentResultHandler
import util.ViewUtils

@AndroidEntryPoint
class HomeFragment : BaseNavigationFragment<AbstractStorageBinding>(R.layout.abstract_storage) {
    val viewModel: HomeViewModel by viewModels()
    override fun initViews() {
        super.initViews()
        // Only the container's visibility follows the banner config; load and start run either
        // way.
        binding!!.flBanner.isVisible = AdSettings.instance.bannerConfig.isEnabled()
        (bannerAdLazy.value as BannerAdController).load(binding!!.flBanner)
        (bannerAdLazy.value as BannerAdController).start()
        // --- TỰ ĐỘNG CHỌN NGÔN NGỮ MẶC ĐỊNH ---
        FileRecoveryApplication.prefs.sharedPreferences.edit().putBoolean("KEY_SP_IS_LANGUAGE_CHOSEN", true).apply()

        // The index given to HomeClickListener picks each tile's action, so indices must stay in
        // step with it.
        binding!!.imageRestant.setOnClickListener(HomeClickListener(this, 0))
        binding!!.audioRestant.setOnClickListener(HomeClickListener(this, 1))
        binding!!.videoRestant.setOnClickListener(HomeClickListener(this, 2))
        binding!!.docRestant.setOnClickListener(HomeClickListener(this, 3))
        binding!!.appRestant.setOnClickListener(HomeClickListener(this, 4))
        // The premium button is hidden for users who are already premium.
        binding!!.ivPremium.isVisible = !PurchaseManager.getInstance().isPremium
        binding!!.ivPremium.setOnClickListener(HomeClickListener(this, 5))
        showFullScreenAd()
        AppEvents.liveData.observe(viewLifecycleOwner, HomeCallback(this, 0))

        // POST_NOTIFICATIONS exists only from API 33. The request goes out only when the
        // preference allows it and the permission is still denied.
        if (FileRecoveryApplication.prefs.shouldAskNotificationPermission && Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        ViewUtils.setOnClick(binding!!.ctlUsageMemory, HomeCallback(this, 1))

        // Without storage permission, the usage card is hidden and no storage figures are read.
        if (PermissionUtils.hasStoragePermission(mainActivity)) {
            ViewUtils.show(binding!!.ctlUsageMemory)

            val storageData = viewModel.getStorageData()
            val usedSpace = storageData.usedSpace
            val vol = storageData.totalSpace

            binding!!.idStorage.text =
                getString(
                    R.string.capacity_name,
                    vol, usedSpace
                )
            val internalUsedSpace =
                viewModel.getInternalStorageData(mainActivity).usedSpace
            // Same ratios as the capacity screen. Each part is divided by usedSpace, and the
            // fourth value is 1 minus the other three.
            val internalCapacity = internalUsedSpace / usedSpace

            val sdInfo = viewModel.getSdInfo(mainActivity)
            val sdUsedSpace = sdInfo.usedSpace
            val sdCapacity = sdUsedSpace / usedSpace

            val androidUsedSpace = vol - internalUsedSpace - sdUsedSpace
            val androidCapacity = androidUsedSpace / usedSpace
            binding!!.usageView.setUsageData(
                listOf(
                    internalCapacity.toFloat(),
                    sdCapacity.toFloat(),
                    androidCapacity.toFloat(),
                    1f - internalCapacity.toFloat() - sdCapacity.toFloat() - androidCapacity.toFloat()
                )
            )

        }
        else {
            ViewUtils.hide(binding!!.ctlUsageMemory)
        }

    }

    override fun observeData() {
        ViewUtils.observeFlowSafely(this, viewModel.navigationEvent, NavigationEventCollector(this, null))
        ViewUtils.observeFlowSafely(this, viewModel.editHealthActionEvent, EditHealthEventCollector(this, null))
        ViewUtils.observeFlowSafely(this, viewModel.manageStorageActionEvent, ManageStorageEventCollector(this, null))
    }

    /**
     * Lazy, so the banner controller is built on first use in initViews.
     */
    private val bannerAdLazy = lazy(HomeDeferredAction(this, 0))

    override fun onContentReady() {
        val isNoticeAccepted = FileRecoveryApplication.prefs.isNoticeAccepted

        // noticeShown stops the notice dialog from showing twice in this fragment instance if
        // onContentReady runs again. Once accepted, SimpleDialogFragment is shown instead.
        if (!isNoticeAccepted && !noticeShown) {
            noticeShown = true

            val dialog = NoticeDialog()
            dialog.setOnFinish(HomeDeferredAction(this, 8))
            dialog.show(
                childFragmentManager,
                NoticeDialog::class.simpleName,
            )
        } else {
            showNoticeDialog()
        }
    }

    var pendingAction: (() -> Unit)? = null

    var noticeShown = false


    /**
     * Both launchers are property initializers, so they are registered before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(e.c_2(0), ResultCallbacks(2))

    private val activityResultLauncher =
        registerForActivityResult(e.b_2(), FragmentResultHandler(this, 17))

    fun showNoticeDialog() {
        // Throws IllegalArgumentException if mainActivity is null, before any dialog is created.
        requireNotNull(mainActivity)

        val dialog = SimpleDialogFragment()
        dialog.onResult = HomeDeferredAction(this, 7)
        dialog.show(
            childFragmentManager,
            SimpleDialogFragment::class.simpleName,
        )
    }
}
