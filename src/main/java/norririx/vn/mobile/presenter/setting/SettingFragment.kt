/*
 * Builds the settings screen. It preloads a native ad into the frame, with a shimmer placeholder,
 * then sets each row's icon and title text and wires the row's click to a numbered
 * SettingItemAction or SettingClickListener on this fragment. The restore-premium row is shown
 * only when PurchaseManager reports purchasesChanged. Saved instance state is emptied after the
 * superclass writes it.
 */
package norririx.vn.mobile.presenter.setting

import adconfig.AdFeatureFlags.AdSettings
import app.binding.ItemNavigationBinding
import app.ads3.NativeAdManager
import android.os.Bundle
import android.view.View
import norririx.vn.mobile.FileRecoveryApplication
import norririx.vn.mobile.R
import app.ui.base.BaseNavigationFragment
import dagger.hilt.android.AndroidEntryPoint
import app.purchase.PurchaseManager
import app.settings.actions.SettingItemAction
import app.settings.actions.SettingClickListener
import utils.formatString
import utils.setOnClick
import utils.setupArrow
import utils.setupSubtitle

@AndroidEntryPoint
class SettingFragment : BaseNavigationFragment<ItemNavigationBinding>(R.layout.setting_fragment) {
  override fun initViews() {
    // Base navigation setup runs before any row here is touched.
    super.initViews()
    // Started before the rows are filled, so the shimmer can show while the ad loads.
    NativeAdManager.preloadNativeAd(
      activity = requireActivity(),
      nativeConfig = AdSettings.native2,
      adPlaceHolder = binding.frame,
      shimmerFrameLayout = binding.content.shimmerContainerNative,
    )
    // SettingItemAction codes: 0 back, 1 language, 2 store page (more apps), 3 privacy, 4 restore;
    // share and rate use SettingClickListener 0 and 1.
    binding.icon.setOnClick(SettingItemAction(this, 0))
    binding.item1.icon.setImageResource(R.drawable.icon_language_setting)
    binding.item1.icArrow.setupArrow()
    binding.item1.icSubTitle.setupSubtitle()
    // The subtitle shows the name of the language stored in the app's shared preferences, read
    // once when the views are set up.
    binding.item1.icSubTitle.text = FileRecoveryApplication.appSharedPreferences.getAppLanguage().name
    binding.item1.container.setOnClick(SettingItemAction(this, 1))
    binding.item3.icon.setImageResource(R.drawable.ic_star)
    binding.item3.title.text = formatString(R.string.rate_on_store, label)
    // item4's click is set here, but its icon and title are set further down; both happen within
    // this same call.
    binding.item4.container.setOnClick(SettingItemAction(this, 2))
    binding.item6.icon.setImageResource(R.drawable.ic_pp)
    binding.item6.title.text = formatString(R.string.privacy_on_store, label)
    binding.item6.container.setOnClick(SettingItemAction(this, 3))
    binding.item5.icon.setImageResource(R.drawable.ic_share)
    binding.item5.title.text = formatString(R.string.share_on_store, label)
    binding.item5.container.setOnClickListener(
      SettingClickListener(
        this,
        0
      )
    )
    binding.item4.icon.setImageResource(R.drawable.ic_more)
    binding.item4.title.text = formatString(R.string.more_app_on_store, label)
    // item3 is the rate row; its click uses listener code 1.
    binding.item3.container.setOnClickListener(
      SettingClickListener(
        this,
        1
      )
    )

    // Read once in initViews, so a later change to purchasesChanged does not update the row until
    // the views are set up again.
    binding.item2.root.visibility =
      if (PurchaseManager.getInstance().purchasesChanged) View.VISIBLE else View.GONE
    binding.item2.icon.setImageResource(R.drawable.ic_diamond)
    binding.item2.title.text = formatString(R.string.restore_premium, label)
    binding.item2.container.setOnClick(SettingItemAction(this, 4))
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Empties the bundle after super has filled it, so none of the keys written there are kept for
    // recreation.
    outState.clear()
  }

  companion object {
    const val DEFAULT_STATE = 0
  }
}
