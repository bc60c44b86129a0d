/*
 * Implements a three-tab strip: it inflates its layout, binds three tab labels and three indicator
 * views into an ItemBinding, and gives each label a TabClickListener. updateSelection first
 * reports currentTab to the listener and then restyles. The selected label gets isSelected, the
 * bold font and the selected colour, and only its indicator stays visible. setup and
 * refresh(false) detach the listener around updateSelection so that restyling happens silently.
 * The binding slots do not follow declaration order, so every cast in updateSelection relies on
 * the exact assignments made in init.
 */
package norririx.vn.mobile.presenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import animation.ItemBinding
import app.recovery.RecoveredTab
import norririx.vn.mobile.R
import androidx.core.content.res.ResourcesCompat
import tabs.TabClickListener
import util.ViewUtils

class RecoveredTabView(context: Context, val attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    val binding: ItemBinding

    /**
     * When this is null, updateSelection only restyles and notifies no one.
     */
    var listener: ((RecoveredTab) -> Unit)? = null
    /**
     * Starts at IMAGE, but nothing is styled until updateSelection, setup or refresh runs.
     */
    var currentTab: RecoveredTab = RecoveredTab.IMAGE

    init {
        val view = LayoutInflater.from(context).inflate(2131558555, this, false)
        addView(view)
        val documentTab = view.findViewById<View>(2131363072) as TextView?
            ?: throw missingView(view, 2131363072)
        val imageTab = view.findViewById<View>(2131363073) as TextView?
            ?: throw missingView(view, 2131363073)
        val audioTab = view.findViewById<View>(2131363074) as TextView?
            ?: throw missingView(view, 2131363074)
        val imageIndicator = view.findViewById<View>(2131363104)
            ?: throw missingView(view, 2131363104)
        val audioIndicator = view.findViewById<View>(2131363105)
            ?: throw missingView(view, 2131363105)
        val documentIndicator = view.findViewById<View>(2131363106)
            ?: throw missingView(view, 2131363106)
        val layout = view as LinearLayout
        val itemBinding = ItemBinding()
        itemBinding.root = layout
        itemBinding.first = documentTab
        itemBinding.second = imageTab
        itemBinding.third = audioTab
        // The indicators are bound as follows: sixth is the image indicator, fourth is the audio
        // indicator and fifth is the document indicator. The show and hide calls in
        // updateSelection follow this mapping.
        itemBinding.sixth = imageIndicator
        itemBinding.fourth = audioIndicator
        itemBinding.fifth = documentIndicator
        // The click handlers below pass index 0 for image, 1 for audio and 2 for document, which
        // differs from the binding slot order.
        binding = itemBinding

        (binding.second as TextView).setOnClickListener(TabClickListener(this, 0))
        (binding.third as TextView).setOnClickListener(TabClickListener(this, 1))
        (binding.first as TextView).setOnClickListener(TabClickListener(this, 2))
    }

    /**
     * Passes currentTab to the listener first, then restyles; with no listener only the
     * visuals change.
     */
    fun updateSelection() {
        // The listener runs before any restyling. If it changes currentTab, the later when reads
        // the new value, so the styling follows that value.
        val currentListener = listener
        if (currentListener != null) {
            val tab = currentTab
            currentListener(tab)
        }
        // Both fonts are looked up again on every call.
        val boldFont = ResourcesCompat.getFont(context, R.font.lalezar_regular)
        val defaultFont = ResourcesCompat.getFont(context, R.font.baloobhai_medium)

        val image = binding.second as TextView
        val audio = binding.third as TextView
        val document = binding.first as TextView

        // Each branch sets all three labels and all three indicators, so the result never depends
        // on the previous selection. For example, VIDEO selects the audio label and shows only the
        // fourth slot.
        when (currentTab) {

            RecoveredTab.IMAGE -> {

                image.isSelected = true
                audio.isSelected = false
                document.isSelected = false

                image.typeface = boldFont
                audio.typeface = defaultFont
                document.typeface = defaultFont

                image.setTextColor(ViewUtils.color(R.color.textTabLabelSelected))
                audio.setTextColor(ViewUtils.color(R.color.textTabLabelNormal))
                document.setTextColor(ViewUtils.color(R.color.textTabLabelNormal))

                ViewUtils.show(binding.sixth as View)
                ViewUtils.hide(binding.fourth as View)
                ViewUtils.hide(binding.fifth as View)
            }

            // VIDEO drives the label and indicator bound as audio.
            RecoveredTab.VIDEO -> {

                image.isSelected = false
                audio.isSelected = true
                document.isSelected = false

                image.typeface = defaultFont
                audio.typeface = boldFont
                document.typeface = defaultFont

                image.setTextColor(ViewUtils.color(R.color.textTabLabelNormal))
                audio.setTextColor(ViewUtils.color(R.color.textTabLabelSelected))
                document.setTextColor(ViewUtils.color(R.color.textTabLabelNormal))

                ViewUtils.hide(binding.sixth as View)
                ViewUtils.show(binding.fourth as View)
                ViewUtils.hide(binding.fifth as View)
            }

            // FILE_RECOVERY drives the label and indicator bound as document.
            RecoveredTab.FILE_RECOVERY -> {

                image.isSelected = false
                audio.isSelected = false
                document.isSelected = true

                image.typeface = defaultFont
                audio.typeface = defaultFont
                document.typeface = boldFont

                image.setTextColor(ViewUtils.color(R.color.textTabLabelNormal))
                audio.setTextColor(ViewUtils.color(R.color.textTabLabelNormal))
                document.setTextColor(ViewUtils.color(R.color.textTabLabelSelected))

                ViewUtils.hide(binding.sixth as View)
                ViewUtils.hide(binding.fourth as View)
                ViewUtils.show(binding.fifth as View)

            }
        }
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    companion object {
        const val defaultTab = 0
    }

    // The members RecoveredFragment sets the strip up with
    @JvmName("setTabListener") // the listener property's own setter has the JVM name setListener
    fun setListener(listener: (RecoveredTab) -> Unit) {
        // Writes through the listener property, which has the same effect as assigning that
        // property directly.
        this.listener = listener
    }

    /** Styles the strip for currentTab without telling the listener. */
    fun setup() = refresh(false)

    /** Styles the strip for currentTab; with notify the listener hears the tab too. */
    fun refresh(notify: Boolean) {
        // The listener is saved, cleared when notify is false, and then restored. Because
        // updateSelection reads the property, only that one call is silenced.
        val listener = listener
        if (!notify) this.listener = null
        updateSelection()
        this.listener = listener
    }
}
