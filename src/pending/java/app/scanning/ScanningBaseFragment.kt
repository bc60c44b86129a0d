package app.scanning

import adconfig.AdFeatureFlags
import app.ads3.NativeAdManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import animation.SwitchAnimatorListener
import back.BackPressedCallback
import app.ui.base.BaseNavigationFragment
import callbacks.PermissionResultCallback
import checks.StateChecks
import com.facebook.shimmer.ShimmerFrameLayout
import components.GeneratedComponentOwner
import contracts.PermissionContract
import app.core.BoundLambda
import countdown.ScanCountDownTimer
import databinding.FragmentScanningBinding
import factories.CoroutineLauncher
import inject.ComponentManager
import inject.ContextWrapper
import lazyutil.LazyFactory
import app.listener.ClickHandler
import permissions.PermissionUtils
import timer.ScanTimer
import ui.ViewUtils

abstract class ScanningBaseFragment : BaseNavigationFragment<FragmentScanningBinding>(2131558764), GeneratedComponentOwner<Any> {
    val animatorSet = LazyFactory.create(BillingUtils.animatorSetFactory)
    val countdownTimerHolder = LazyFactory.create(BillingUtils.scanTimerFactory)
    var animating = false
    var animationPending = false
    /**
     * Registered at field initialisation because activity result launchers must be registered
     * before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(PermissionContract(), PermissionResultCallback(this, 18))
    val mainHandler = Handler(Looper.getMainLooper())
    val backPressedCallback = BackPressedCallback(this, 18)
    var componentManager: ContextWrapper? = null
    var contextGiven = false
    @Volatile
    var generatedComponentManager: ComponentManager? = null
    val componentLock = Any()
    var injected = false

    final override fun onViewReady() {
        popBackStack()
    }

    final override fun initViews() {
        super.initViews()
        NativeAdManager.preloadNativeAd(requireActivity(), AdFeatureFlags.AdSettings.nativeAdView, binding!!.frameB, binding!!.content.shimmerContainer as ShimmerFrameLayout, false, null, 240)
        binding!!.icon.setOnClickListener(ClickHandler(this, 11))
        ViewUtils.bindClick(binding!!.title, BoundLambda(this, 7))

        onPrepareViews()
        registerBackCallback()
    }

    abstract fun onPermissionsGranted()

    open fun onPrepareViews() {
    }

    /**
     * Before attach this returns null unless contextGiven is set; afterwards it always returns the
     * wrapper, never the raw context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextGiven) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CoroutineLauncher.createFactory(this, super.defaultViewModelProviderFactory)

    final override fun generatedComponent(): Any {
        // The volatile field with the locked second check means only one ComponentManager is ever
        // created, even with concurrent callers.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentManager
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was built from.
        StateChecks.checkState(
            contextWrapper == null || ComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        inject()
    }

    final override fun onDestroyView() {
        // Stop the countdown and rewind it to its full duration
        val scanTimer = getCountdownTimer()
        scanTimer.countDownTimer?.cancel()
        scanTimer.remainingMillis = scanTimer.durationMillis
        scanTimer.stopped = true
        getCountdownTimer().listener = null
        (animatorSet.value as AnimatorSet).cancel()
        super.onDestroyView()
    }

    /**
     * Cloned with the wrapper so views inflated for this fragment see the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(ContextWrapper(layoutInflater, this))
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

    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = ContextWrapper(super.getContext(), this)
            contextGiven = com.bumptech.glide.d_2.m(super.getContext())
        }
    }

    /**
     * The framework's onAttach(Context) also calls onAttach(Activity), so both overloads reach
     * this; the flag keeps injection to once.
     */
    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ScanningBaseFragmentInjector).javaClass
        }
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
}
