/*
 * Shows the scanned media of one folder in a three-column grid fed by ListMediaViewModel, and
 * handles selecting, select-all, delete, recover, and opening the filter and sort sheets. List
 * data flows from the view model's itemsFlow into the adapter, and recover results arrive on
 * statusFlow, which is reset once it carries data. Most buttons first check BillingUtils and an
 * interstitial ad before acting. Between onStart and onStop the fragment is registered on the
 * default EventBus so a sticky MediaDeletedEvent can remove a row. Between onAttach and onDetach
 * an attach listener on the parent manager hands each filter or sort sheet its current value and
 * callbacks.
 */
package norririx.vn.mobile.presenter.listmedia

import adconfig.AdFeatureFlags.AdSettings
import app.ads3.NativeAdManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.collection.scroll.LayoutType
import app.dialog.StatusDialog
import norririx.vn.mobile.R
import norririx.vn.mobile.base.BaseViewModel
import norririx.vn.mobile.presenter.widget.collection.CollectionView
import app.ui.base.BaseNavigationFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ItemCollectionBinding
import event.MediaDeletedEvent
import eventbus.BaseEvent
import eventbus.EventBusManager
import utils.collectFlow
import utils.setOnSafeClickListener
import kotlinx.coroutines.launch
import media.model.MediaFileInfo
import app.listmedia.ListMediaItemHandler
import app.listmedia.ListMediaAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import result.ResultHolder
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.dialog.DayFilterDialog
import app.dialog.SortDialog
import app.listener.ClickHandler
import app.listmedia.FragmentFlowCollector
import app.listmedia.FragmentFlowObserver
import app.listmedia.ListMediaEventHandler
import app.listmedia.SortOptionCallback

@AndroidEntryPoint
class ListMediaFragment : BaseNavigationFragment<ItemCollectionBinding>(R.layout.list_media_fragment) {

    /**
     * Without the renamed getter, the property's JVM getter getViewModel() would clash with the
     * private getViewModel() function further down.
     */
    @get:JvmName("listViewModel")
    val viewModel: ListMediaViewModel by viewModels()

    /**
     * The adapter is built on first use and then kept for the fragment's whole life, so it
     * outlives each view; that is why onDestroyView clears its listener.
     */
    private val adapterLazy: Lazy<ListMediaAdapter> = lazy { ListMediaAdapter() }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * The system back press pops at once, while the back icon shows an interstitial first.
     */
    override fun onBackPressed() {
        popBackStack()
    }

    override fun initViews() {
        super.initViews()

        NativeAdManager.preloadNativeAd(
            requireActivity(),
            AdSettings.nativeAdView,
            dataBinding.frame,
            dataBinding.content.shimmerContainerNative
        )

        NativeAdManager.preloadIfEnabled(requireActivity(), AdSettings.nativeAd)

        val btBack: AppCompatImageView = dataBinding.icon
        // The pop runs in the interstitial's completion block, so the screen leaves only after the
        // ad flow ends.
        btBack.setOnSafeClickListener {
            showInterstitialAd{
                popBackStack()
            }
        }

        val collectionView: CollectionView = dataBinding.collection
        // Vertical grid with three columns.
        collectionView.setupLayout(LayoutType.GRIDLAYOUT_VERTICAL,3)
        val adapter = adapterLazy.value
        collectionView.setBaseAdapter(adapter)

        val ivSelectAll: AppCompatImageView = dataBinding.image
        ivSelectAll.setOnSafeClickListener {
            handleSelectAll()
        }
        // With billing off, the confirm dialog opens even when nothing is selected. With billing
        // on, a purchased user needs at least one selected row; anyone else is sent to iapActivity
        // with check_exist_premium set.
        dataBinding.btnDeleteFile.setOnClickListener {
            if (!BillingUtils.isEnabled()){
                handleDeleteAction()
            }else{
                if (BillingUtils.isPurchased(requireContext())){
                    if (getViewModel().getSelectedItems().isNotEmpty()){
                        handleDeleteAction()
                    }else{
                        Toast.makeText(context, "Please select files then delete!", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    findNavController().navigate(R.id.iapActivity, bundleOf("check_exist_premium" to true))
                    // This runs after the navigate call, so the purchase screen is already
                    // requested before the host activity finishes; back from it does not return
                    // here.
                    requireActivity().finish()
                }
            }
        }

        val tvFilters: TextView = dataBinding.text1
        tvFilters.setOnSafeClickListener {
            removeLaunchFlag()
            showInterstitialAd{
                // Exit and pop-enter use no_animation, so the list stays still under the sheet as
                // it opens and closes.
                createFlowInFlowOut(R.id.filter_fragment){
                    setExitAnim(R.anim.no_animation)
                    setPopEnterAnim(R.anim.no_animation)
                }
            }
        }

        val tvSorts: TextView = dataBinding.text2
        tvSorts.setOnSafeClickListener {
            handleSortButton()
        }

        // scanType comes from the scan_type argument and defaults to "scan_photo" in the view
        // model; any other value leaves the title empty.
        dataBinding.text3.text = when (getViewModel().scanType) {
            "scan_photo" -> {
                getString(R.string.photos)
            }

            "scan_video" -> {
                getString(R.string.videos)
            }

            "scan_file_other" -> {
                getString(R.string.files)
            }

            else -> {
                ""
            }
        }

        // Recover copies the selected files (ClickHandler 9)
        dataBinding.btnRecover.setOnClickListener(ClickHandler(this, 9))
        // The listener is attached again on every view build because onDestroyView sets it to
        // null.
        setupKeepSelection()
        // Registering the back callback comes last, after every view it may touch is set up.
        afterInitViews()
    }

    override fun onViewReady() {
        // Recover results (ListMediaResultCallback kind 1) are collected before the reset below
        // clears them; the rows and the Recover button follow the list (kind 0).
        @Suppress("UNCHECKED_CAST")
        collectFlow(getViewModel().statusFlow, FragmentFlowObserver(this, null) as suspend (ResultHolder) -> Unit)
        @Suppress("UNCHECKED_CAST")
        collectFlow(getViewModel().itemsFlow, FragmentFlowCollector(this, null) as suspend (ResultHolder) -> Unit)
        // Both flows are StateFlows, so a new collector gets the current value at once; a
        // recreated view is refilled without a reload.
        collectFlow(getViewModel().itemsFlow) { result ->
            adapterLazy.value.submitResult(result)
        }
        // The reset itself emits a holder with null data, so it does not trigger a second reset.
        // For example, data → resetStatus → INITIAL/null → stop.
        collectFlow(getViewModel().statusFlow) { result ->
            if (result.data != null) {
                getViewModel().resetStatus()
            }
        }
    }

    /**
     * The adapter outlives the view, so clearing its listener here keeps it from holding a handler
     * tied to the destroyed view.
     */
    override fun onDestroyView() {
        adapterLazy.value.listener = null
        super.onDestroyView()
    }

    /**
     * Sticky with MAIN: an event posted while the screen was stopped is delivered on the main
     * thread as soon as onStart registers, so adapter and state changes happen on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent) {
        if (event is MediaDeletedEvent) {
            // The removed item is looked up by event.position here, before the coroutine below
            // shortens the list at that same position; a position past the end finds none.
            val items = getViewModel().itemsFlow.value.data as List<*>?
            val removedItem = items?.getOrNull(event.position)
            (BaseViewModel.selectedFiles as MutableCollection<Any?>).remove(removedItem)
            // When no row was found, the set holds only null, and dropDeleted then filters scanned
            // items by a null path.
            getViewModel().dropDeleted(setOf((removedItem as? MediaFileInfo)?.path))

            val model = getViewModel()
            val position = event.position
            // viewModelScope lets the update finish even if the view goes away. Example: 5 rows
            // with position 2 gives 4 rows in a new SUCCESS holder, which reaches the adapter
            // through the itemsFlow collector. Position 7 leaves the list as it is.
            model.viewModelScope.launch {
                val updated = (model.itemsState.value.data as? List<*>)?.toMutableList() ?: return@launch
                if (position in updated.indices) {
                    updated.removeAt(position)
                    val holder = ResultHolder(status = result.ResultStatus.SUCCESS)
                    holder.data = updated
                    model.itemsState.value = holder
                }
            }

            // The same instance guard comes before every use of the default bus in onEvent,
            // onStart and onStop.
            if (EventBusManager.instance == null) {
                synchronized(EventBusManager::class.java) {
                    EventBusManager.instance = EventBusManager()
                }
            }
            // The sticky event has been handled, so it must not be delivered again
            if (EventBusManager.instance != null) {
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }

    /**
     * Registration is paired with onStop, so events reach the fragment only while it is started.
     */
    override fun onStart() {
        super.onStart()
        if (EventBusManager.instance == null) {
            synchronized(EventBusManager::class.java) {
                EventBusManager.instance = EventBusManager()
            }
        }
        if (EventBusManager.instance != null) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering mirrors onStart; without it, a second register after a restart would throw
     * from the default bus.
     */
    override fun onStop() {
        super.onStop()
        if (EventBusManager.instance == null) {
            synchronized(EventBusManager::class.java) {
                EventBusManager.instance = EventBusManager()
            }
        }
        if (EventBusManager.instance != null) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A StatusDialog callback value of 1 is the confirm choice. When every page is already loaded,
     * select-all applies at once; otherwise the user confirms first.
     */
    private fun handleSelectAll() {
        val adapter = adapterLazy.value

        if (BillingUtils.isEnabled()) {
            val isAnyItemSelected = adapter.isAnyItemSelected()

            if (!isAnyItemSelected) {
                Toast.makeText(context, "Select files to select all", Toast.LENGTH_SHORT).show()
                return
            } else {
                if (BillingUtils.isPurchased(requireContext())){
                    // The count is read when the button is tapped, and the dialog message shows
                    // that number.
                    val allCount = adapter.getAllItemCountUnselected()
                    if (adapter.isLastLoadMoreFinish()){
                        adapter.setStatusAllSelectItems()
                    }else{
                        StatusDialog(snackbar = false) {
                            if (it == 1) {
                                adapter.setStatusAllSelectItems()
                            }
                        }.apply {
                            setTitle(R.string.select_all)
                            setDescription("You have selected $allCount files, so do you want to select all?")
                            show(this@ListMediaFragment.childFragmentManager, null)
                        }
                    }
                }else{
                    showInterstitialAd {
                        findNavController().navigate(R.id.iapActivity)
                    }
                }
            }
        } else {
            // With billing off there is no selection precondition, and the message shows the total
            // item count, not the unselected count.
            if (adapter.isLastLoadMoreFinish()) {
                adapter.setStatusAllSelectItems()
            } else {
                StatusDialog(snackbar = false) {
                    if (it == 1) {
                        adapter.setStatusAllSelectItems()
                    }
                }.apply {
                    setTitle(R.string.select_all)
                    setDescription("You have selected ${adapter.getAllItemCount()} files, so do you want to select all?")
                    show(this@ListMediaFragment.childFragmentManager, null)
                }
            }
        }
    }

    /**
     * Only selected MediaFileInfo rows are collected; the safe cast skips other row types such as
     * date headers.
     */
    private fun handleDeleteAction() {
        val adapter = adapterLazy.value
        val allSelectedMedia = mutableListOf<MediaFileInfo>()

        // Example: rows [header, A✓, B, C✓] give [A, C]. That is size 2, so the count wording
        // appears and a confirm passes both files to deleteMedia.
        for (position in 0 until adapter.getAllItemCount()) {
            val mediaFileInfo = adapter.getItem(position) as? MediaFileInfo
            if (mediaFileInfo?.isSelected == true) {
                allSelectedMedia.add(mediaFileInfo)
            }
        }

        when {
            // Zero or one selected file both use the single-file wording.
            // Two or more show the count in the message.
            allSelectedMedia.size <= 1 -> {
                // On confirm with an empty list, deleteMedia deletes nothing but still clears the
                // selection and reloads the list.
                StatusDialog(snackbar = false) {
                    if (it == 1) {
                        getViewModel().deleteMedia(allSelectedMedia)
                    }
                }.apply {
                    setTitle(R.string.delete_file)
                    setDescription("Are you sure you want to delete this file")
                    show(this@ListMediaFragment.childFragmentManager, null)
                }
            }

            else -> {
                StatusDialog(snackbar = false) {
                    if (it == 1) {
                        getViewModel().deleteMedia(allSelectedMedia)
                    }
                }.apply {
                    setTitle(R.string.delete_file)
                    setDescription("You have selected ${allSelectedMedia.size} file, so do you want to delete these files?")
                    show(this@ListMediaFragment.childFragmentManager, null)
                }
            }
        }
    }

    private fun handleSortButton() {
        val adapter = adapterLazy.value
        removeLaunchFlag()

        // Purchased users who have not loaded every file get a prompt before the sort sheet.
        // Unpurchased users see an interstitial and then the purchase screen.
        if (BillingUtils.isEnabled()) {
            if (BillingUtils.isPurchased(requireContext())) {
                if (adapter.isLastLoadMoreFinish()) {
                    showInterstitialAd {
                        createFlowInFlowOut(R.id.sort_fragment){
                            setExitAnim(R.anim.no_animation)
                            setPopEnterAnim(R.anim.no_animation)
                        }
                    }
                }else{
                    StatusDialog(snackbar = false) {
                        if (it == 1) {
                            showInterstitialAd {
                                createFlowInFlowOut(R.id.sort_fragment){
                                    setExitAnim(R.anim.no_animation)
                                    setPopEnterAnim(R.anim.no_animation)
                                }
                            }
                        }
                    }.apply {
                        setTitle(R.string.premium_title)
                        setDescription("To use the function, you need to go premium version or wait for all files to be loaded to view the file list")
                        show(this@ListMediaFragment.childFragmentManager, null)
                    }
                }
            } else {
                showInterstitialAd {
                    findNavController().navigate(R.id.iapActivity)
                }
            }
        } else {
            if (adapter.isLastLoadMoreFinish()) {
                showInterstitialAd {
                    createFlowInFlowOut(R.id.sort_fragment){
                        setExitAnim(R.anim.no_animation)
                        setPopEnterAnim(R.anim.no_animation)
                    }
                }
            } else {
                StatusDialog(snackbar = false) {
                    if (it == 1) {
                        // Here the sheet opens straight away, with no interstitial and no
                        // animation overrides.
                        findNavController().navigate(R.id.sort_fragment)
                    }
                }.apply {
                    setTitle(R.string.premium_title)
                    setDescription("To use the function, you need to go premium version or wait for all files to be loaded to view the file list")
                    show(this@ListMediaFragment.childFragmentManager, null)
                }
            }
        }
    }

    private fun setupKeepSelection(){
        val adapter = adapterLazy.value
        // ListMediaItemHandler takes this fragment, so it is set only while a view exists.
        adapter.listener = ListMediaItemHandler(this)
    }

    /**
     * Private accessor; the property's own JVM getter is named listViewModel.
     */
    private fun getViewModel(): ListMediaViewModel = viewModel

    // Members the list's parts use (ClickHandler 9, ListMediaResultCallback, ListMediaEventHandler,
    // SortOptionCallback), and the filter and sort sheets

    /** The recovery progress dialog ClickHandler 9 opens; ListMediaResultCallback closes it. */
    var statusDialog: StatusDialog? = null

    /** Set by each filter or sort reload: the next list shown scrolls to the top once. */
    var isDataLoaded = false

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so callers
     * must use this only between onAttach and onDetach.
     */
    fun localeContext(): Context = requireContext()

    /**
     * Same contract as localeContext: valid only while the fragment is attached.
     */
    fun hostContext(): Context = requireContext()

    /**
     * Exposes the base fragment's logTag to callers outside the class.
     */
    val screenTag: String get() = logTag

    /** Back presses reach onBackPressed once the views are set up. */
    private fun afterInitViews() = registerBackCallback()

    /** Navigation here keeps no launch guard, so nothing is left to clear before a sheet opens. */
    private fun removeLaunchFlag() = Unit

    /**
     * The filter and sort sheets open as nav dialogs (filter_fragment, sort_fragment) over this
     * screen; their picks come back through the event slots, as slots 2 and 3 set them up.
     */
    private val sheetWiring = FragmentOnAttachListener { _, sheet ->
        when (sheet) {
            is DayFilterDialog -> {
                // The listener fires when the sheet attaches, before its views are built, so the
                // sheet opens on the view model's current range and order.
                sheet.selectedRange = viewModel.dateFilter
                // The picked range comes back through ListMediaEventHandler with kind 5.
                sheet.onRangeSelected = ListMediaEventHandler(this, 5)
                // The custom range callback also receives the sheet, so it can act on that sheet
                // instance.
                sheet.onCustomRangeSelected = SortOptionCallback(1, this, sheet)
            }
            is SortDialog -> {
                // The sort sheet starts from the current order; the choice returns through kind 6.
                sheet.sortOrder = viewModel.sortOrder
                sheet.onSortSelected = ListMediaEventHandler(this, 6)
            }
        }
    }

    /**
     * Holds the manager the listener was added to, so onDetach removes it from that same manager.
     */
    private var sheetHost: FragmentManager? = null

    /**
     * Nav destinations, the sheets included, are added to the same manager this fragment lives in,
     * so the listener is placed on parentFragmentManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sheetHost = parentFragmentManager.also { it.addFragmentOnAttachListener(sheetWiring) }
    }

    /**
     * Removed before super.onDetach while the reference is still valid; nulling it lets a later
     * attach register again cleanly.
     */
    override fun onDetach() {
        sheetHost?.removeFragmentOnAttachListener(sheetWiring)
        sheetHost = null
        super.onDetach()
    }
}
