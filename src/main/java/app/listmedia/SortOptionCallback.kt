/*
 * Callback shared by two flows, chosen by kind. Kind 0 toggles selection for an adapter row. Any
 * other kind handles a custom range from the day filter dialog by storing it and opening a
 * past-date picker.
 */
package app.listmedia

import app.dialog.DayFilterDialog
import app.ui.viewholder.ItemViewHolder
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import media.model.DayRange
import datepicker.DatePickerDialog
import datepicker.DatePickerMode

// kind 0: item click inside the adapter; otherwise: a range picked in the day filter dialog.
class SortOptionCallback(
    val kind: Int,
    val anchor: Any,
    val holder: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val listener = (anchor as ListMediaAdapter).listener ?: return
                val viewHolder = holder as ItemViewHolder
                val position = viewHolder.absoluteAdapterPosition
                val adapter = viewHolder.host as ListMediaAdapter
                // Clamps to the last index: with 5 items and an absolute position of 7, bound is
                // 4, which differs, so the binding position clamped to 4 is used; a position
                // already in range passes through.
                val bound = minOf(position, adapter.items.size - 1)
                val dest = if (bound != viewHolder.absoluteAdapterPosition) {
                    minOf(viewHolder.bindingAdapterPosition, adapter.items.size - 1)
                } else {
                    bound
                }
                listener.toggleItemSelection(dest)
            }
            else -> {
                val value = p1 as DayRange
                val fragment = anchor as ListMediaFragment
                val model = fragment.viewModel
                model.dateFilter = value
                (holder as DayFilterDialog).dismiss()
                // The picked date goes to event slot 4, which stores it and launches the date
                // filter.
                val dialog = DatePickerDialog(ListMediaEventHandler(fragment, 4), DatePickerMode.MINI_PAST)
                val fragmentManager = fragment.childFragmentManager
                dialog.show(fragmentManager, fragment.screenTag)
            }
        }
    }
}
