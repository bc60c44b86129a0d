/*
 * Hosts the recovered-files screen: three RecoveredItemsFragment pages (image, video, other) sit
 * in a pager, and a tab strip is the only way to move between them, since swiping is turned off.
 * Each page reports its tab through onTabSelected, which overwrites currentType. Each page's
 * action opens recoveredSwipeDetailFragment with the item and the page's selected position.
 * readSelectedType sets currentType from the "SELECT_TYPE_KEY" argument. initViews then uses
 * currentType for the first tab and page, and ties the back icon, delete badge and ads to the base
 * navigation helpers.
 */
package norririx.vn.mobile.presenter.recovered

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads3.InterstitialAds
import app.ads3.NativeAdManager
import adconfig.AdFeatureFlags.AdSettings
import app.binding.TabBinding
import app.recovered.ClickHandlerLambda
import app.recovered.ItemClickLambda
import app.ui.base.BaseNavigationFragment
import app.recovered.RecoveredItemsFragment
import app.recovered.RecoveredPagerAdapter
import app.recovery.RecoveredTab
import util.ViewUtils
import norririx.vn.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import media.model.MediaType

class RecoveredFragment : BaseNavigationFragment<TabBinding>(R.layout.recovered_fragment) {

    /** The screen's one view model: the three pages share it (each loads and shows its own tab's state). */
    val viewModel: RecoveredViewModel by viewModels()

    /**
     * Backing value for selected; nothing else in this class reads it.
     */
    var selectedType: RecoveredTab = RecoveredTab.IMAGE
    /**
     * The tab on show; the page callbacks, the tab listener and readSelectedType all overwrite it,
     * and its ordinal doubles as the pager position.
     */
    var currentType: RecoveredTab = RecoveredTab.IMAGE

    /** The tab a file was opened from (ItemClickLambda). */
    var selected: RecoveredTab
        get() = selectedType
        set(value) { selectedType = value }

    val imageFragment: RecoveredItemsFragment = RecoveredItemsFragment().apply {
        mediaType = MediaType.IMAGE
        // The last argument is the page index (0, 1, 2 for image, video, other), the same order
        // the pages take in the pager list below.
        onItemClick = ItemClickLambda(this@RecoveredFragment, this, 0)::onItemClick
        onTabSelected = { tab ->
            currentType = tab
        }
        // A selection of -1 falls back to 0 (for example, -1 sends "position" 0 and 4 sends 4), so
        // the detail screen always gets a valid start index.
        onImageAction = { item ->
            this@RecoveredFragment.navigateWithData(
                R.id.recoveredSwipeDetailFragment,
                Pair("image", item),
                Pair(
                    "position",
                    imageFragment.getSelectedPosition().takeIf { it != -1 } ?: 0)
            )
        }
    }

    val videoFragment: RecoveredItemsFragment = RecoveredItemsFragment().apply {
        mediaType = MediaType.VIDEO
        onItemClick = ItemClickLambda(this@RecoveredFragment, this, 1)::onItemClick
        onTabSelected = { tab ->
            currentType = tab
        }
        onVideoAction = { item ->
            this@RecoveredFragment.navigateWithData(
                R.id.recoveredSwipeDetailFragment,
                Pair("video", item),
                Pair(
                    "position",
                    videoFragment.getSelectedPosition().takeIf { it != -1 } ?: 0)
            )
        }
    }

    val fileOtherFragment: RecoveredItemsFragment = RecoveredItemsFragment().apply {
        mediaType = MediaType.FILE_OTHER
        onItemClick = ItemClickLambda(this@RecoveredFragment, this, 2)::onItemClick
        onTabSelected = { tab ->
            currentType = tab
        }
        // Unlike the image and video actions, this sends the item under "click_item" with a
        // one-element "all_items" list beside the position.
        onFileAction = { item ->
            val position = fileOtherFragment.getSelectedPosition().takeIf { it != -1 } ?: 0
            val selectedItems = arrayListOf(item)
            this@RecoveredFragment.navigateWithData(
                R.id.recoveredSwipeDetailFragment,
                Pair("click_item", item),
                Pair("all_items", selectedItems),
                Pair("position", position)
            )
        }
    }

    override fun initViews() {
        super.initViews()
        NativeAdManager.preloadNativeAd(
            requireActivity(),
            AdSettings.nativeRecovered,
            binding.containerLayout,
            binding.contentBinding.shimmerContainerNative
        )

        // Runs when the first value taken from the image flow is not a List, or is an empty one:
        // the interstitial is shown and its action navigates home.
        lifecycleScope.launch(Dispatchers.Main) {
            val mediaList = viewModel.imageFlow.toList().firstOrNull() as? List<*>

            if (mediaList.isNullOrEmpty()) {
                showInterstitialAd(action = {
                    navigateWithAnim(R.id.homeCommonFragment)
                })
            }
        }

        val viewPagers = listOf(
            imageFragment,
            videoFragment,
            fileOtherFragment
        )
        val pagerAdapter = RecoveredPagerAdapter(this, viewPagers)

        ViewUtils.setOnSafeClick(binding.iconView) {
            handleBackNavigation()
        }

        binding.pager.apply {
            // A limit of 3 keeps every page alive, so switching tabs does not rebuild a page's
            // list.
            offscreenPageLimit = viewPagers.size
            adapter = pagerAdapter
            isUserInputEnabled = false
        }
        // Reselecting the current tab does nothing; otherwise the ordinal picks the pager position
        // and which analytics event is logged.
        binding.tabView.setListener { selectedTab ->
            if (selectedTab.ordinal == currentType.ordinal) return@setListener

            currentType = selectedTab
            binding.pager.setCurrentItem(currentType.ordinal, true)
            when (selectedTab.ordinal) {
                0 -> logAllEvent("recovered_image_tab")
                1 -> logAllEvent("recovered_video_tab")
                2 -> logAllEvent("recovered_other_tab")
            }
        }
        // The strip and the pager start on the tab readSelectedType chose.
        binding.tabView.currentTab = currentType
        binding.tabView.setup()

        // Dispatchers.Main (not immediate) posts this block, so the pager jump and strip refresh
        // run after initViews returns and the adapter is attached.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.pager.setCurrentItem(currentType.ordinal, false)
            binding.tabView.refresh(true)
        }

        ViewUtils.setOnSafeClick(binding.badgeView) {
            logAllEvent("ckick_on_recovered_detele")
            // The delete screen has no destination: the current page asks to confirm the delete.
            ClickHandlerLambda(this, 1).onClick(it)
        }

        registerBackCallback()
    }

    override fun readSelectedType() {
        super.readSelectedType()
        // Bundle.getInt gives 0 when the key is absent; the value is null only when the fragment
        // has no arguments at all.
        val selectType = arguments?.getInt("SELECT_TYPE_KEY")
        currentType = RecoveredTab.fromValue(selectType)

    }

    /**
     * The empty callback means nothing further happens after the interstitial.
     */
    override fun onPrepare() {
        InterstitialAds.show(requireActivity(), AdSettings.interstitial) { }
    }
}
