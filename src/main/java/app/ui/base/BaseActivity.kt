/*
 * Base activity that sets the app language from remote config on the context before it is
 * attached. On setup, it logs the screen, turns on edge-to-edge drawing, sets the binding's root
 * as content and pads that root for window insets. Event delivery through onEvent is closed off:
 * it is final and does nothing.
 */
package app.ui.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.io.callbacks.PaddingInsetsListener
import norririx.vn.mobile.presenter.onboarding.OnBoardingActivity
import app.remoteconfig.RemoteConfig
import eventbus.BaseEvent
import events.EventSubscriber
import extensions.WindowExtensions
import java.util.Locale
import tracking.ScreenLogger

abstract class BaseActivity<out VDB : ViewDataBinding>(
    @LayoutRes layoutResID: Int
) : app.base.BaseActivity<VDB>(layoutResID), EventSubscriber {

    /**
     * A null code falls back to "en", and an empty code leaves the locale unchanged. The
     * configuration is changed before super.attachBaseContext, so the activity attaches to the
     * updated resources.
     */
    final override fun attachBaseContext(newBase: Context) {
        val language = RemoteConfig.getInstance().currentLanguage()

        // Apply the saved app language ("xx" or "xx_YY") to the base context
        var code = language.code ?: "en"
        if (!code.equals("", ignoreCase = true)) {
            var locale = Locale(code)
            if (code.contains("_")) {
                // Example: "pt_BR" splits into "pt" and "BR", giving Locale("pt", "BR"); "vi"
                // skips this branch and stays Locale("vi").
                val languageCode = Regex("_").split(code, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                val countryCode = Regex("_").split(code, 0).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                locale = Locale(languageCode, countryCode)
            }
            Locale.setDefault(locale)
            val config = Configuration()
            config.setLocale(locale)
            newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)
        }

        super.attachBaseContext(newBase)
    }

    /**
     * Final and empty, so subclasses cannot handle events here.
     */
    final override fun onEvent(event: BaseEvent) {

    }

    /**
     * Anonymous subclasses have an empty simple name and are not logged. binding must be set
     * before this runs, or the !! below throws.
     */
    override fun initViews() {
        if (javaClass.simpleName.isNotEmpty()) {
            ScreenLogger.log(javaClass.simpleName)
        }

        // Edge-to-edge with dynamic status bar and navigation bar icons
        val statusBarStyle = SystemBarStyle.auto(
            0, 0
        )

        // Light scrim is mostly opaque white (alpha 0xe6); dark scrim is half-transparent dark
        // grey (alpha 0x80).
        val navigationBarStyle = SystemBarStyle.auto(
            Color.argb(0xe6, 0xFF, 0xFF, 0xFF), Color.argb(0x80, 0x1b, 0x1b, 0x1b)
        )

        enableEdgeToEdge(statusBarStyle, navigationBarStyle)

        setContentView(binding!!.root)

        // apply insets as padding to the view.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root,
            PaddingInsetsListener(this !is OnBoardingActivity, 3)
        )

        WindowExtensions.handleStatusBar(window)
        WindowExtensions.handleNavigationBar(window)
    }
}
