/*
 * Mutable screen state: setStatus changes status and message together, and data is a second name
 * that reads and writes the same field as value.
 */
package result

/** Stages of a loaded value, in this order: collectors switch on the ordinal (2 = success). */
enum class ResultStatus { INITIAL, LOADING, SUCCESS, ERROR }

/** A screen state: the loaded value with its status and an optional message. */
open class ResultHolder(
    @JvmField var value: Any? = null,
    var status: ResultStatus = ResultStatus.INITIAL,
    var message: String? = null
) {
    var data: Any?
        get() = value
        set(data) {
            value = data
        }

    /**
     * Both fields are set in one call, so passing a null message clears any earlier message.
     */
    fun setStatus(status: ResultStatus, message: String?) {
        this.status = status
        this.message = message
    }

    // RecoveredViewModel's first states carry an action that does nothing.
    var action: (() -> Unit)? = null
}
