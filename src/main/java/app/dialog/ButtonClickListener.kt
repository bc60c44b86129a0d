package app.dialog

import android.view.View

// type 0 runs the positive action; any other type runs the negative one.
class ButtonClickListener(
    private val owner: ResetConfirmDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The callback runs before dismiss, while the owner is still attached.
                owner.onPositive?.invoke()
                owner.dismiss()
            }

            else -> {
                owner.onNegative?.invoke()
                owner.dismiss()
            }
        }
    }
}
