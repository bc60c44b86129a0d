/*
 * Keeps the chosen order in sortOrder and mirrors it in the ticks. onDialogReady wires each row
 * and the OK text to a SortOptionHandler with a code, then draws the first tick. updateSelection
 * must run again whenever sortOrder changes, or the ticks go stale.
 */
package app.dialog

import app.binding.ItemSettingsListBinding
import app.config.DialogConfig
import app.ui.base.BaseDialogFragment
import media.model.SortOrder
import norririx.vn.mobile.R
import utils.hide
import utils.setOnClick
import utils.show

/**
 * The file grid's sort sheet (opened by ListMediaEventHandler): a row tap only moves the tick; OK
 * reports the ticked order to onSortSelected and closes (clicks: SortOptionHandler).
 * The binding's field names do not tell the rows apart; the layout's rows are, from the top:
 * newest first (history, tick contact), oldest first (flimmer, checkRole), largest first (code,
 * content), smallest first (settings, note); contentText is OK.
 */
class SortDialog : BaseDialogFragment<ItemSettingsListBinding>(R.layout.sort_bottom_sheets_dialog) {

    /**
     * The opener sets this before showing; the default ticks newest first.
     */
    var sortOrder: SortOrder = SortOrder.NEW_TO_OLD
    var onSortSelected: ((SortOrder) -> Unit)? = null

    override fun getContentViewId(): Int = R.id.content

    override fun onDialogReady() {
        super.onDialogReady()
        val b = binding!!
        // The codes are 4 for newest first, 3 for oldest first, 2 for largest first, 1 for
        // smallest first and 5 for OK; SortOptionHandler reads them.
        b.history.setOnClick(SortOptionHandler(this, 4))
        b.flimmer.setOnClick(SortOptionHandler(this, 3))
        b.code.setOnClick(SortOptionHandler(this, 2))
        b.settings.setOnClick(SortOptionHandler(this, 1))
        b.contentText.setOnClick(SortOptionHandler(this, 5))
        // Draws the tick for whatever sortOrder was set before the dialog was shown.
        updateSelection()
    }

    /**
     * Only the placement differs from the defaults, so the sheet sits at the bottom.
     */
    override fun getDialogConfig(): DialogConfig = DialogConfig().apply { placement = Placement.BOTTOM }

    /** Ticks the row of sortOrder only. */
    fun updateSelection() {
        // Before the view exists there is nothing to tick, so the call returns without effect.
        val b = binding ?: return
        val ticks = mapOf(
            SortOrder.NEW_TO_OLD to b.contact, SortOrder.OLD_TO_NEW to b.checkRole,
            SortOrder.LARGE_TO_SMALL to b.content, SortOrder.SMALL_TO_LARGE to b.note,
        )
        // Exactly one tick shows; for example, OLD_TO_NEW shows checkRole and hides contact,
        // content and note.
        ticks.forEach { (order, tick) -> if (order == sortOrder) tick.show() else tick.hide() }
    }
}
