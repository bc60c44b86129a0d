package app.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.annotation.LayoutRes
import app.back.BarStyle
import app.back.DarkModeDetector
import app.back.ScrimColors
import app.back.SystemBarsApi26
import app.back.SystemBarsApi29
import app.back.SystemBarsLegacy
import app.back.SystemBarsSetup
import app.io.callbacks.PaddingInsetsListener
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity
import binding.LayoutBinding
import compat.ViewInsets
import config.RemoteConfig
import events.BusEvent
import events.EventSubscriber
import extensions.WindowExtensions
import java.util.Locale
import tracking.ScreenLogger

abstract class BaseActivity<out VDB : LayoutBinding>(
    @LayoutRes layoutResID: Int
) : app.base.BaseActivity<VDB>(layoutResID), EventSubscriber {

    /**
     * Final so no subclass can skip the locale step, which must change newBase before
     * super.attachBaseContext so the activity is built on the updated resources.
     */
    final override fun attachBaseContext(newBase: Context) {
        val language = RemoteConfig.getInstance().currentLanguage()

        // Apply the saved app language ("xx" or "xx_YY") to the base context
        var code = language.code ?: "en"
        // A null code falls back to "en"; an empty code leaves the system locale untouched.
        if (!code.equals("", ignoreCase = true)) {
            var locale = Locale(code)
            // A code such as "pt_BR" becomes language "pt" and country "BR"; a code without "_" is
            // used whole as the language.
            if (code.contains("_")) {
                val languageCode = Regex("_").split(code, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val countryCode = Regex("_").split(code, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                locale = Locale(languageCode, countryCode)
            }
            // Sets the process-wide default, so locale-dependent formatting elsewhere follows the
            // app language.
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)
        }

        super.attachBaseContext(newBase)
    }

    final override fun onEvent(event: BusEvent) {

    }

    override fun initViews() {
        if (javaClass.simpleName.isNotEmpty()) {
            ScreenLogger.log(javaClass.simpleName)
        }

        // Edge-to-edge with dynamic status bar and navigation bar icons
        val detectDarkMode = DarkModeDetector.DEFAULT

        val statusBarStyle = BarStyle(
            0, 0, detectDarkMode
        )

        val navigationBarStyle = BarStyle(
            ScrimColors.LIGHT_SCRIM, ScrimColors.DARK_SCRIM, detectDarkMode
        )

        val windowContainer = window.decorView
        val statusBarIconDark = detectDarkMode(windowContainer.resources)
        val navBarIconDark = detectDarkMode(windowContainer.resources)

        // API 29 and up, 26 to 28, and older levels each get their own bar setup.
        val sysBar: SystemBarsSetup = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> SystemBarsApi29()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> SystemBarsApi26()
            else -> SystemBarsLegacy()
        }

        sysBar.setUp(
            statusBarStyle,
            navigationBarStyle,
            window,
            windowContainer,
            statusBarIconDark,
            navBarIconDark
        )

        // binding must already be set here, or the !! throws.
        setContentView(binding!!.root)

        // apply insets as padding to the view.
        ViewInsets.setOnApplyListener(
            binding!!.root,
            PaddingInsetsListener(this !is OnBoardingActivity, 3)
        )

        WindowExtensions.handleStatusBar(window)
        WindowExtensions.handleNavigationBar(window)
    }
}
