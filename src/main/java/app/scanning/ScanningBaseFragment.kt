package app.scanning

import adconfig.AdFeatureFlags
import app.ads3.NativeAdManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import animation.SwitchAnimatorListener
import back.BackPressedCallback
import app.ui.base.BaseNavigationFragment
import callbacks.PermissionResultCallback
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.core.BoundLambda
import countdown.ScanCountDownTimer
import app.binding.ItemDownloadBinding
import app.listener.ClickHandler
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainViewModel
import permission.PermissionUtils
import timer.ScanTimer
import util.ViewUtils

abstract class ScanningBaseFragment : BaseNavigationFragment<ItemDownloadBinding>(R.layout.scanning_fragment) {
    val animatorSet = lazy { AnimatorSet() }
    val countdownTimerHolder = lazy { ScanTimer() }
    var animating = false
    var animationPending = false
    /**
     * Registered at field initialisation because activity result launchers must be registered
     * before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 18))
    val mainHandler = Handler(Looper.getMainLooper())
    val backPressedCallback = BackPressedCallback(this, 18)

    final override fun onViewReady() {
    }

    final override fun initViews() {
        super.initViews()
        NativeAdManager.preloadNativeAd(requireActivity(), AdFeatureFlags.AdSettings.nativeAdView, binding!!.frameB, binding!!.content.shimmerContainerNative, false, null)
        binding!!.icon.setOnClickListener(ClickHandler(this, 11))
        ViewUtils.bindClick(binding!!.title, BoundLambda(this, 7))

        onPrepareViews()
        registerBackCallback()
        // A scan that was running when the last view was destroyed goes on animating on this one
        if (animationPending) startAnimations()
    }

    open fun onPermissionsGranted() {
        // The scan starts once: the radar and the countdown start, then the three counts run
        // (first, so that a count done at once finds the scan running and goes on)
        if (!scanStarted) {
            scanStarted = true
            startAnimations()
            viewModel.countFiles()
        }
    }

    open fun onPrepareViews() {
        bindViews()
    }


    final override fun onDestroyView() {
        // Stop the countdown and rewind it to its full duration
        val scanTimer = getCountdownTimer()
        scanTimer.countDownTimer?.cancel()
        scanTimer.remainingMillis = scanTimer.durationMillis
        scanTimer.stopped = true
        getCountdownTimer().listener = null
        // cancel() also reports the end, on which the radar's listener would start it again
        (animatorSet.value as AnimatorSet).removeAllListeners()
        (animatorSet.value as AnimatorSet).cancel()
        animationPending = animating
        animating = false
        super.onDestroyView()
    }


    /**
     * A pending animation requested while paused is started here, and startAnimations clears the
     * flag.
     */
    final override fun onResume() {
        super.onResume()
        if (PermissionUtils.hasPermissions(mainActivity)) {
            onPermissionsGranted()
        }
        if (animationPending) {
            startAnimations()
        }
    }

    fun getCountdownTimer(): ScanTimer {
        return countdownTimerHolder.value as ScanTimer
    }


    open fun onBeforeAnimations() {
    }

    /**
     * Clearing animating lets a later startAnimations run again, but the animator set is left
     * running here.
     */
    open fun stopScanning() {
        animating = false
        val scanTimer = getCountdownTimer()
        scanTimer.countDownTimer?.cancel()
        scanTimer.remainingMillis = scanTimer.durationMillis
        scanTimer.stopped = true
        getCountdownTimer().listener = null
    }

    /**
     * Guarded by animating, so repeated calls while running do nothing. The image traces a 50 px
     * square, right, down, left and up, at 1 s per side, 4 s per lap.
     */
    fun startAnimations() {
        if (!animating) {
            onBeforeAnimations()
            animationPending = false
            val rightAnimator = ObjectAnimator.ofFloat(binding!!.imageB, "translationX", 0f, 50f)
            rightAnimator.duration = 1000L
            rightAnimator.repeatMode = ValueAnimator.RESTART
            val leftAnimator = ObjectAnimator.ofFloat(binding!!.imageB, "translationX", 50f, 0f)
            leftAnimator.duration = 1000L
            val downAnimator = ObjectAnimator.ofFloat(binding!!.imageB, "translationY", 0f, 50f)
            downAnimator.duration = 1000L
            downAnimator.repeatMode = ValueAnimator.RESTART
            val upAnimator = ObjectAnimator.ofFloat(binding!!.imageB, "translationY", 50f, 0f)
            upAnimator.duration = 1000L

            (animatorSet.value as AnimatorSet).playSequentially(rightAnimator, downAnimator, leftAnimator, upAnimator)
            (animatorSet.value as AnimatorSet).removeAllListeners()
            (animatorSet.value as AnimatorSet).addListener(SwitchAnimatorListener(this, 3))
            (animatorSet.value as AnimatorSet).start()

            binding!!.progress.visibility = View.VISIBLE
            ViewUtils.show(binding!!.subtitle)
            ViewUtils.show(binding!!.card)
            ViewUtils.hide(binding!!.title)
            // Start the countdown from the remaining time if it isn't running yet
            val scanTimer = getCountdownTimer()
            // The timer starts only if stopped, resuming from remainingMillis, so a second call
            // cannot create a second countdown.
            synchronized(scanTimer) {
                if (scanTimer.stopped) {
                    val countDownTimer = ScanCountDownTimer(scanTimer, scanTimer.remainingMillis, scanTimer.intervalMillis)
                    countDownTimer.start()
                    scanTimer.countDownTimer = countDownTimer
                    scanTimer.stopped = false
                }
            }
            getCountdownTimer().listener = ScanningTimerListener(this)
            animating = true
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /** Set when the scan has started on this screen, so a later resume does not start it again. */
    var scanStarted = false

    /** The scan screens' view model: the activity's, which runs the counts. */
    val viewModel: MainViewModel get() = mainViewModel

    /** Sets the screen's title and picture. */
    open fun bindViews() {}

    /** Logs the tap on the scan button. */
    open fun logScanClick() {}

    /** Starts collecting the screen's count. */
    open fun observeState() {}

    /** The count is done: the countdown stops; the screens then show their interstitial and go on. */
    open fun showInterstitialAd() = stopScanning()

    override fun observeViewModel() = observeState()

}
