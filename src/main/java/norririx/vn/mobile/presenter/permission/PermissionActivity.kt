/*
 * Asks for storage access and then moves on to the subscription or main screen. Both result
 * launchers are registered as fields during construction, which the Activity Result API requires
 * to happen before the activity starts, and their results go to PermissionResultCallback.
 * initViews preloads a native ad into the content frame, fills the body text, and wires two click
 * handlers and a back callback. requestStorageAccess picks the kind of request by Android version,
 * and goToNextScreen applies the paywall rule.
 */
package norririx.vn.mobile.presenter.permission

import app.ads3.NativeAdManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import app.base.BaseActivity.Companion.launch
import app.purchase.PurchaseManager
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.sub.SubscriptionActivity
import android.os.Looper
import android.util.Log
import norririx.vn.mobile.R
import permissionui.PermissionBackCallback
import app.language.InjectedActivityBase
import adconfig.AdFeatureFlags
import app.binding.ProfileHeaderBinding
import androidx.activity.result.contract.ActivityResultContracts
import permission.PermissionUtils
import permissionui.PermissionClick
import permissionui.PermissionResultCallback
import utils.setPreventDoubleClick
import utils.stringOf

open class PermissionActivity : InjectedActivityBase<ProfileHeaderBinding>(R.layout.permission_activity, 4) {

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0))
    private val mainHandler = Handler(Looper.getMainLooper())

    private val onBackPressedCallback = PermissionBackCallback(this)

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 1)
    )


    override fun initViews() {
        super.initViews()

        // actionView is unwrapped with !!, so the layout must provide it or setup throws.
        NativeAdManager.preloadNativeAd(
            this,
            nativeConfig = AdFeatureFlags.nativeAdConfig,
            adPlaceHolder = binding.contentFrame,
            shimmerFrameLayout = binding.actionView!!.shimmerContainerNative
        )

        val formatString = getString(R.string.ps_body)
        val dynamicParts = arrayOf<Any>(
            stringOf(2132017245, this)
        )
        // The ps_body resource is a format string whose placeholder receives the text from
        // stringOf; String.format uses the default locale.
        val finalString = String.format(formatString, *dynamicParts)
        binding.secondLabel.text = finalString

        Log.d(
            tag,
            "onInitView: ${PermissionUtils.isGranted(this)}"
        )

        binding.firstLabel.setPreventDoubleClick(PermissionClick(this, 0))

        binding.titleText.setPreventDoubleClick(PermissionClick(this, 1))
        // Passing the activity as lifecycle owner removes the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    // The buttons' actions, called by PermissionClick and PermissionResultCallback.
    /** Continue: all-files access in the system settings from Android 11, the storage permissions before. */
    fun requestStorageAccess() {
        if (PermissionUtils.hasStoragePermission(this)) {
            goToNextScreen()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30, storage access is granted on a settings page, so this opens the
            // all-files-access screen for this package and waits for its result.
            permissionLauncher.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")))
        } else {
            settingsLauncher.launch(PermissionUtils.permissions)
        }
    }

    /** On to the paywall when remote config asks for it and the user has not paid, else to the main screen. */
    fun goToNextScreen() {
        // The paywall is chosen only when purchasesChanged is false and showAfterOnboarding is
        // enabled; unlike the onboarding hand-off, there is no permission check here.
        val paywall = !PurchaseManager.getInstance().purchasesChanged && AdFeatureFlags.showAfterOnboarding.isEnabled()
        launch(this, if (paywall) SubscriptionActivity::class.java else MainActivity::class.java, null)
        finish()
    }
}
