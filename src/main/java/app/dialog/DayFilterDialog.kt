/*
 * Lets the user pick one day range from a fixed list of rows and reports it to the caller. Tapping
 * a row only changes selectedRange and repaints through updateSelection. OK reports the current
 * selectedRange through onRangeSelected and closes. Reset reports ALL_DAYS and closes. Customize
 * reports at once through onCustomRangeSelected and keeps the dialog open.
 */
package app.dialog

import app.binding.AbstractGridBinding
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import utils.getColor
import utils.hide
import utils.setOnClick
import utils.show
import media.model.DayRange
import norririx.vn.mobile.R

class DayFilterDialog : BaseDialogFragment<AbstractGridBinding>(R.layout.filter_bottom_sheets_dialog) {

    var onRangeSelected: ((DayRange) -> Unit)? = null
    var onCustomRangeSelected: ((DayRange) -> Unit)? = null
    /**
     * A caller can set this before showing the dialog to preselect a row, because onDialogReady
     * paints it first. It starts as ALL_DAYS.
     */
    var selectedRange: DayRange = DayRange.ALL_DAYS

    override fun getContentViewId(): Int = R.id.content

    override fun onDialogReady() {
        super.onDialogReady()

        // Runs before any listener is attached, so a preset range is ticked as soon as the dialog
        // appears.
        updateSelection()
        // Unlike tapping the All days row, Reset skips OK: it reports ALL_DAYS at once, even if
        // another row was ticked.
        binding!!.tvReset.setOnClick {
            selectedRange = DayRange.ALL_DAYS
            onRangeSelected?.invoke(selectedRange)
            dismiss()
        }

        binding!!.ivClose.setOnClick { dismiss() }

        binding!!.flAllDays.setOnClick {
            selectedRange = DayRange.ALL_DAYS
            updateSelection()
        }

        binding!!.fl7Days.setOnClick {
            selectedRange = DayRange.WITHIN_7_DAYS
            updateSelection()
        }

        binding!!.fl1Months.setOnClick {
            selectedRange = DayRange.WITHIN_1_MONTH
            updateSelection()
        }

        binding!!.fl6Months.setOnClick {
            selectedRange = DayRange.WITHIN_6_MONTH
            updateSelection()
        }

        // The caller learns of CUSTOMIZE here without the dialog closing. If the user then taps
        // OK, onRangeSelected reports CUSTOMIZE a second time.
        binding!!.flCustomize.setOnClick {
            selectedRange = DayRange.CUSTOMIZE
            updateSelection()
            onCustomRangeSelected?.invoke(selectedRange)
        }

        binding!!.tvOk.setOnClick {
            onRangeSelected?.invoke(selectedRange)
            dismiss()
        }
    }

    override fun getDialogConfig(): DialogConfig {
        return DialogConfig().apply {
            cancelable = true
            canceledOnTouchOutside = true
            fullScreen = false
            dimBackground = true
        }
    }

    // Greys out every option, then highlights the selected one.
    fun updateSelection() {
        // Assumes the view exists, so calling this before onDialogReady or after the view is gone
        // throws.
        val b = binding!!
        val grayColor = getColor(R.color.gray)
        b.tvAllDays.setTextColor(grayColor)
        b.tv7Days.setTextColor(grayColor)
        b.tv1Month.setTextColor(grayColor)
        b.tv6Month.setTextColor(grayColor)
        b.tvCustomize.setTextColor(grayColor)
        b.ivTick.hide()
        b.ivTick1.hide()
        b.ivTick2.hide()
        b.ivTick3.hide()
        b.ivTick4.hide()

        // The ticks follow row order: for example, WITHIN_1_MONTH blackens tv1Month and shows
        // ivTick2, leaving exactly one row highlighted.
        when (selectedRange) {
            DayRange.ALL_DAYS -> {
                b.tvAllDays.setTextColor(getColor(R.color.black))
                b.ivTick.show()
            }
            DayRange.WITHIN_7_DAYS -> {
                b.tv7Days.setTextColor(getColor(R.color.black))
                b.ivTick1.show()
            }
            DayRange.WITHIN_1_MONTH -> {
                b.tv1Month.setTextColor(getColor(R.color.black))
                b.ivTick2.show()
            }
            DayRange.WITHIN_6_MONTH -> {
                b.tv6Month.setTextColor(getColor(R.color.black))
                b.ivTick3.show()
            }
            DayRange.CUSTOMIZE -> {
                b.tvCustomize.setTextColor(getColor(R.color.black))
                b.ivTick4.show()
            }
        }
    }
}
