/*
 * The defaults give a centered, full-width, dimmed dialog that is cancelable.
 */
package app.config

import app.dialog.DialogStyle
import app.dialog.Placement

/** How a BaseDialogFragment's window looks and closes. */
class DialogConfig {
    var style = DialogStyle.NORMAL
    var placement = Placement.CENTER
    var matchWidth = true
    var fullScreen = false
    /**
     * Not settable on its own: a full-screen dialog matches the height and any other does not.
     */
    val matchHeight: Boolean get() = fullScreen
    var dimBackground = true
    var cancelable = true
    var canceledOnTouchOutside = true
    /**
     * A read-only alias of canceledOnTouchOutside.
     */
    val cancelOnTouchOutside: Boolean get() = canceledOnTouchOutside
}
