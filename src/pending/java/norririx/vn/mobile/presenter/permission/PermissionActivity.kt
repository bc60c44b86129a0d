package norririx.vn.mobile.presenter.permission

import app.ads3.NativeAdManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import norririx.vn.mobile.R
import app.back.k_2
import app.language.InjectedActivityBase
import com.facebook.shimmer.ShimmerFrameLayout
import config.AdFeatureFlags
import app.binding.ProfileHeaderBinding
import e.b_2
import e.c_2
import permissions.PermissionUtils
import permissionui.PermissionClick
import permissionui.PermissionResultCallback
import utils.setPreventDoubleClick
import utils.stringOf

open class PermissionActivity : InjectedActivityBase(R.layout.activity_permission, 4) {

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(b_2(), PermissionResultCallback(this, 0))
    private val mainHandler = Handler(Looper.getMainLooper())

    private val onBackPressedCallback = k_2(this, 16)

    private val settingsLauncher = registerForActivityResult(
        c_2(2),
        PermissionResultCallback(this, 1)
    )

    private val binding get() = _binding!! as ProfileHeaderBinding

    override fun initViews() {
        super.initViews()

        NativeAdManager.preloadNativeAd(
            this,
            adConfig = AdFeatureFlags.nativeAdConfig,
            frameLayout = binding.flNativeAd,
            shimmerFrameLayout = binding.shimmerLayout.shimmerContainerNative as ShimmerFrameLayout
        )

        val formatString = getString(R.string.ps_body)
        val dynamicParts = arrayOf<Any>(
            stringOf(2132017245)
        )
        // ps_body must be a format string. String.format throws if the format asks for more
        // arguments than the single one supplied.
        val finalString = String.format(formatString, *dynamicParts)
        binding.secondLabel.text = finalString

        // This only logs the current grant state and does not change the flow.
        Log.d(
            tag,
            "onInitView: ${PermissionUtils.isGranted(this)}"
        )

        binding.tvSkip.setPreventDoubleClick(PermissionClick(this, 0))

        binding.btnContinue.setPreventDoubleClick(PermissionClick(this, 1))
    }

}
