package app.back

class BackEventHandler(
    val dispatcher: BackDispatcher,
    val mode: Int,
) : (BillingStateHolder) -> Unit {

    override fun invoke(invoked: BillingStateHolder) {
        onBackEvent(invoked)
    }

    fun onBackEvent(backEvent: BillingStateHolder) {
        // findLast picks the most recently added enabled callback, or null when none is enabled.
        val callback = dispatcher.callbacks.findLast(BackCallback::enabled)
        // Mode 0 records the topmost enabled callback as the one in progress.
        if (mode == 0) {
            dispatcher.current = callback
        }
    }
}
