package app.io.callbacks

import K.F0_2
import K.t_2
import android.view.View
import m0.Z_2
import p0.l_2

class PaddingInsetsListener(@JvmField val systemOnly: Boolean, @JvmField val mode: Int) : l_2, t_2 {

    override fun c(view: View, insets: F0_2): F0_2 {
        // Pads the view by the insets of type mask 7, or of 135 when not limited to it.
        val bars = insets.a.f(if (systemOnly) 7 else 135)
        view.setPadding(bars.a, bars.b, bars.c, bars.d)
        // The insets are returned unchanged after padding is applied.
        return insets
    }

    override fun invoke(o: Any?) {
        val listener = o as Z_2
        // Mode 0 reports shuffle mode; any other mode calls m, both with systemOnly.
        when (mode) {
            0 -> listener.onShuffleModeEnabledChanged(systemOnly)
            else -> listener.m(systemOnly)
        }
    }
}
