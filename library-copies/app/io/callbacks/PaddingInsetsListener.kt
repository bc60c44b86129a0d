/*
 * Adapts a captured mode and systemOnly flag into a one-argument callback that notifies an m0.Z_2
 * listener.
 */
import m0.Z_2
import p0.l_2

    override fun invoke(o: Any?) {
        val listener = o as Z_2
        // Mode 0 reports shuffle mode; any other mode calls m, both with systemOnly.
        when (mode) {
            0 -> listener.onShuffleModeEnabledChanged(systemOnly)
            else -> listener.m(systemOnly)
        }
    }
