/*
 * Shows a selectable language list with a confirm button and native ads. initViews wires the close
 * and confirm clicks, the vertical list and the adapter callbacks, then starts ad preloading.
 * onReady collects the view model's language StateFlow while the activity is at least STARTED and
 * hands each value to LanguageResultCollector. The adapter's callbacks point back to this activity
 * until onDestroy clears them.
 */
package norririx.vn.mobile.presenter.language

import app.ads3.NativeAdManager
import adconfig.AdFeatureFlags
import adconfig.AdFeatureFlags.AdSettings
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import app.language.ActivityHolder
import app.language.InjectedActivityBase
import app.language.LanguageAdapter
import app.language.LanguageResultCollector
import app.collection.scroll.LayoutType
import app.binding.CollectionItemBinding
import util.ViewUtils

open class LanguageActivity : InjectedActivityBase<CollectionItemBinding>(2131558556, 0) {

    private val adapter: LanguageAdapter by lazy { LanguageAdapter() }
    internal val viewModel: LanguageViewModel by viewModels()
    /**
     * Fallback row when no item is marked chosen. initViews replaces it with the POSITION_KEY
     * extra, defaulting to initialIndex.
     */
    private var position = initialIndex
    /**
     * The icon tint changes together with the enabled state; both colour ids are resolved through
     * ContextCompat.getColor.
     */
    internal fun updateConfirmButton(enabled: Boolean) {

        binding.button.isEnabled = enabled
        val colorRes =
            if (enabled) 2131099746 else 2131099749
        binding.button.imageTintList = android.content.res.ColorStateList.valueOf(
            androidx.core.content.ContextCompat.getColor(this, colorRes)
        )
    }

    override fun onBackPressed() {
        // super runs first. From settings only this activity finishes; otherwise finishAffinity
        // also finishes the activities below it in the task that share its affinity.
        super.onBackPressed()
        if (viewModel.isSetting) finish() else finishAffinity()
    }

    override fun onDestroy() {
        // Drops the ActivityHolder set in initViews before the activity is torn down.
        adapter.callbacks = null
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()

        // Outside settings, the confirm button starts enabled only when selectedCurrentLanguage is set.
        if (!viewModel.isSetting) {
            updateConfirmButton(AdFeatureFlags.selectedCurrentLanguage)
        }
        position = intent.getIntExtra("POSITION_KEY", initialIndex)
        // Outside settings, this click does nothing.
        ViewUtils.setOnClick(binding.imageView) {
            if (viewModel.isSetting) {
                (this as? AppCompatActivity)?.finish()
            }
        }
        ViewUtils.setOnClick(binding.button) {
            // Picks the first item with isChoose, else the row at position. If both are missing,
            // for example with an empty list, the click returns without navigating.
            viewModel.selectedItem = adapter.languages.firstOrNull { it.isChoose } ?: adapter.languages.getOrNull(position) ?: return@setOnClick Unit
            // LanguageConfirmClick saves the choice and opens onboarding, or the main screen from settings.
            LanguageNavigator.navigationOnboarding(
                this@LanguageActivity,
                LanguageNavigator.Companion.ITEM_LANGUAGE,
                viewModel.selectedItem
            )
        }

        val collection = binding.collection
        collection.setupLayout(LayoutType.LINEARLAYOUT_VERTICAL)
        collection.setBaseAdapter(adapter)
        adapter.callbacks = ActivityHolder(this)

        // The language ad fills binding.frame, with shimmerContainerNative passed as the shimmer
        // frame; preloadIfEnabled then requests AdSettings.nativeAdPlacement.
        NativeAdManager.preloadNativeAd(
            activity = this,
            nativeConfig = AdSettings.languageNative,
            adPlaceHolder = binding.frame,
            shimmerFrameLayout = binding.content.shimmerContainerNative
        )
        NativeAdManager.preloadIfEnabled(
            this,
            AdSettings.nativeAdPlacement
        )

    }

    override fun onReady() {
        val languages = viewModel.languages
        val collector = LanguageResultCollector(this@LanguageActivity)
        val state = Lifecycle.State.STARTED
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return. Because
        // languages is a StateFlow, each restart delivers the current value again.
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                languages.collect { collector(it) }
            }
        }
    }

    companion object {
        val initialIndex: Int = 0
    }

    /** Shows the loaded language list; LanguageResultCollector calls this. */
    fun showLanguages(languages: List<*>?) = adapter.setData(languages)
}
