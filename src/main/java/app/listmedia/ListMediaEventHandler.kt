/*
 * Routes the media list screen's button presses and dialog results to the fragment and its view
 * model, with the slot fixed at construction. The dialog slots chain together. Slot 2 opens the
 * day filter dialog, whose preset ranges come back to slot 5 and whose custom option leads to a
 * date picker reporting to slot 4. Slot 3 opens the sort dialog, which reports to slot 6. Each
 * result slot stores its value on the view model, sets isDataLoaded, and launches the matching
 * continuation in the view model's scope.
 */
package app.listmedia

import app.binding.ItemCollectionBinding as ListMediaScreenBinding
import app.dialog.DayFilterDialog
import app.dialog.SortDialog as SortOrderDialog
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import norririx.vn.mobile.R as R_
import media.model.DayRange
import media.model.SortOrder
import utils.stringOf

// slot 0: back, 1: select all, 2: day filter dialog, 3: sort dialog,
// 4: picked date, 5: picked day range, any other: picked sort order.
class ListMediaEventHandler(val handler: ListMediaFragment, val slot: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (slot) {
            0 -> {
                // Slot 0 ignores its argument and leaves the screen.
                handler.popBackStack()
            }
            // Any slot outside 0 to 5, such as the 6 given to the sort dialog, treats the argument
            // as a SortOrder.
            !in 1..5 -> {
                val order = p1 as SortOrder
                val model = handler.viewModel
                model.sortOrder = order
                // Sets the sort label in text2 to the string matching the chosen order before the
                // sort continuation is launched.
                when (order) {
                    SortOrder.OLD_TO_NEW -> {
                        (handler.binding!! as ListMediaScreenBinding).text2.setText(stringOf(R_.string.sort_free, handler.hostContext()))
                    }
                    SortOrder.NEW_TO_OLD -> {
                        (handler.binding!! as ListMediaScreenBinding).text2.setText(stringOf(R_.string.sort_xanh, handler.hostContext()))
                    }
                    SortOrder.LARGE_TO_SMALL -> {
                        (handler.binding!! as ListMediaScreenBinding).text2.setText(stringOf(R_.string.sort_pearl, handler.hostContext()))
                    }
                    SortOrder.SMALL_TO_LARGE -> {
                        (handler.binding!! as ListMediaScreenBinding).text2.setText(stringOf(R_.string.sort_name, handler.hostContext()))
                    }
                }
                handler.isDataLoaded = true
                val screen = handler.viewModel
                screen.viewModelScope.launch {
                    (MediaSortContinuation(screen, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            else -> {
                when (slot) {
                    1 -> {
                        // The select-all state lives in isRefreshing: each press flips it, passes
                        // the new value to FilterSelectionContinuation and sets the image's
                        // selected state to match.
                        handler.viewModel.isRefreshing = !handler.viewModel.isRefreshing
                        val state = handler.viewModel
                        val selectAll = handler.viewModel.isRefreshing
                        state.viewModelScope.launch {
                            (FilterSelectionContinuation(state, selectAll, null) as suspend CoroutineScope.() -> Unit)(this)
                        }
                        val screenBinding = handler.binding!! as ListMediaScreenBinding
                        val selected = handler.viewModel.isRefreshing
                        screenBinding.image.setSelected(selected)
                    }
                    2 -> {
                        val dayRange = DayFilterDialog()
                        val currentRange = handler.viewModel.dateFilter
                        dayRange.selectedRange = currentRange
                        // Preset ranges go to slot 5; the custom range callback stores the range
                        // itself and opens the date picker that reports to slot 4.
                        val subscriber = ListMediaEventHandler(handler, 5)
                        dayRange.onRangeSelected = subscriber
                        val callback = SortOptionCallback(1, handler, dayRange)
                        dayRange.onCustomRangeSelected = callback
                        val fragmentManager = handler.childFragmentManager
                        val isAdded = dayRange.isAdded
                        if (!isAdded) {
                            dayRange.show(fragmentManager, DayFilterDialog::class.simpleName)
                        }
                    }
                    3 -> {
                        val sortOrder = SortOrderDialog()
                        val currentOrder = handler.viewModel.sortOrder
                        sortOrder.sortOrder = currentOrder
                        // Slot 6 falls in the sort-order branch above.
                        val subscriber = ListMediaEventHandler(handler, 6)
                        sortOrder.onSortSelected = subscriber
                        val fragmentManager = handler.childFragmentManager
                        val isAdded = sortOrder.isAdded
                        if (!isAdded) {
                            sortOrder.show(fragmentManager, SortOrderDialog::class.simpleName)
                        }
                    }
                    4 -> {
                        val calendar = p1 as Calendar
                        val model = handler.viewModel
                        val timeMillis = calendar.timeInMillis
                        val calVal = Date(timeMillis)
                        // The yyyyMMdd digits are read as a Long, so year, month and day become
                        // one eight-digit number whose numeric order follows the calendar order of
                        // the days.
                        val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        val formatted = formatter.format(calVal)
                        model.lastRequestTime = formatted.toLong()
                        handler.isDataLoaded = true
                        val screen = handler.viewModel
                        screen.viewModelScope.launch {
                            (DateFilterContinuation(screen, null) as suspend CoroutineScope.() -> Unit)(this)
                        }
                    }
                    5 -> {
                        val filterRange = p1 as DayRange
                        val model = handler.viewModel
                        // The range replaces the current filter before the date filter
                        // continuation is launched.
                        model.dateFilter = filterRange
                        handler.isDataLoaded = true
                        val screen = handler.viewModel
                        screen.viewModelScope.launch {
                            (DateFilterContinuation(screen, null) as suspend CoroutineScope.() -> Unit)(this)
                        }
                    }
                }
            }
        }
    }

}
