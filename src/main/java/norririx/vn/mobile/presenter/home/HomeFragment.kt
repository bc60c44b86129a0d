/*
 * Builds the home screen. initViews starts the banner ad, records that a language was chosen,
 * wires the click listeners, shows the full-screen ad, observes AppEvents and may ask for the
 * notification permission. When PermissionUtils reports the permissions, it fills the storage
 * label and the four-part usage bar from HomeViewModel's storage, image and video figures;
 * otherwise rootLayout is hidden. onContentReady shows NoticeDialog at most once per instance
 * while the notice is unaccepted, and in every other case calls showNoticeDialog.
 */
package norririx.vn.mobile.presenter.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import adconfig.AdFeatureFlags.AdSettings
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.R
import banner.BannerAdController
import app.ui.base.BaseNavigationFragment
import app.purchase.PurchaseManager
import app.binding.AbstractStorageBinding
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import dialog.NoticeDialog
import app.dialog.SimpleDialogFragment
import events.AppEvents
import app.home.listeners.HomeCallback
import app.home.listeners.HomeClickListener
import app.home.listeners.HomeDeferredAction
import permission.PermissionUtils
import results.FragmentResultHandler
import util.ViewUtils

@AndroidEntryPoint
class HomeFragment : BaseNavigationFragment<AbstractStorageBinding>(R.layout.home_fragment) {
    val viewModel: HomeViewModel by viewModels()
    override fun initViews() {
        super.initViews()
        // The container's visibility follows the banner config, but the controller is loaded and
        // started whether or not the container is shown.
        binding!!.frameContainer.isVisible = AdSettings.instance.bannerConfig.isEnabled()
        (bannerAdLazy.value as BannerAdController).load(binding!!.frameContainer)
        (bannerAdLazy.value as BannerAdController).start()
        // Reaching home marks the language as chosen, so later starts skip the language screen.
        FileRecoveryApplication.prefs.sharedPreferences.edit().putBoolean("KEY_SP_IS_LANGUAGE_CHOSEN", true).apply()

        // Each control gets a HomeClickListener with its own index from 0 to 5; layoutFourth takes
        // 1 and layoutSecond takes 2, so the indexes do not follow the view names.
        binding!!.layoutFirst.setOnClickListener(HomeClickListener(this, 0))
        binding!!.layoutFourth.setOnClickListener(HomeClickListener(this, 1))
        binding!!.layoutSecond.setOnClickListener(HomeClickListener(this, 2))
        binding!!.layoutThird.setOnClickListener(HomeClickListener(this, 3))
        binding!!.imageFirst.setOnClickListener(HomeClickListener(this, 4))
        // Hidden for premium users, though its listener is still attached below.
        binding!!.imageSecond.isVisible = !PurchaseManager.getInstance().isPremium
        binding!!.imageSecond.setOnClickListener(HomeClickListener(this, 5))
        showFullScreenAd()
        // Observing with viewLifecycleOwner drops the observer when this view is destroyed, so
        // re-creating the view does not stack observers.
        AppEvents.liveData.observe(viewLifecycleOwner, HomeCallback(this, 0)::invoke)

        // POST_NOTIFICATIONS exists only from API 33, so older devices never ask; the request is
        // also skipped when the preference says not to ask or the permission is not denied.
        if (FileRecoveryApplication.prefs.shouldAskNotificationPermission && Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    mainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // The launcher's callback is empty, so the user's answer is not acted on here.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        ViewUtils.setOnClick(binding!!.rootLayout, HomeCallback(this, 1))

        // Without these permissions no storage figures are read and rootLayout is hidden.
        if (PermissionUtils.hasPermissions(mainActivity)) {
            ViewUtils.show(binding!!.rootLayout)

            val storageData = viewModel.getStorageData()
            val usedSpace = storageData.usedSpace
            val vol = storageData.totalSpace

            binding!!.labelText.text =
                getString(
                    R.string.capacity_name,
                    vol, usedSpace
                )
            val internalUsedSpace =
                viewModel.getImageStats(mainActivity).usedSpace
            // Same ratios as the capacity screen. Each part is divided by vol, and the
            // fourth value (free space) is 1 minus the other three.
            val internalCapacity = internalUsedSpace / vol

            val sdInfo = viewModel.getVideoStats(mainActivity)
            val sdUsedSpace = sdInfo.usedSpace
            val sdCapacity = sdUsedSpace / vol

            // The other share is derived, not measured. For example, used 50, photos 10 and videos
            // 5 leave 35; with a total of 100 the bar gets 0.10, 0.05, 0.35 and 0.50.
            val androidUsedSpace = usedSpace - internalUsedSpace - sdUsedSpace
            val androidCapacity = androidUsedSpace / vol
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
            ViewUtils.hide(binding!!.rootLayout)
        }

    }

    override fun observeData() {
    }

    /**
     * Built by HomeDeferredAction on first use in initViews, where the value is cast to
     * BannerAdController.
     */
    private val bannerAdLazy = lazy(HomeDeferredAction(this, 0))

    override fun onContentReady() {
        val isNoticeAccepted = FileRecoveryApplication.prefs.isNoticeAccepted

        // The preference is read on each call, while noticeShown stops this instance from showing
        // NoticeDialog twice; after that, later calls go to showNoticeDialog even if the notice is
        // still unaccepted.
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

    var onFinishCallback: (() -> Any?)? = null

    /**
     * Set in onContentReady just before NoticeDialog is shown and not reset there.
     */
    var noticeShown = false


    /**
     * Both launchers are registered as field initializers, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), FragmentResultHandler(this, 17))

    fun showNoticeDialog() {
        // Throws IllegalArgumentException when mainActivity is null, before any dialog is built.
        requireNotNull(mainActivity)

        val dialog = SimpleDialogFragment()
        dialog.onResult = HomeDeferredAction(this, 7)
        dialog.show(
            childFragmentManager,
            SimpleDialogFragment::class.simpleName,
        )
    }

    // The full-screen ad on arriving home; its close is the "splash closed" event
    // (AppEvents) that the update prompt waits for.
    fun showFullScreenAd() = showInterstitialAd { AppEvents.liveData.value = true }
}
