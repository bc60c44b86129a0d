/*
 * Adapts a function to BillingStateHolder: produce hands its input, null included, straight to
 * that function and returns its result.
 */
package datafunc

import app.core.BillingStateHolder
import app.core.DataInput

internal class FunctionDataSource<T>(
    private val produceNewData: (DataInput?) -> T
) : BillingStateHolder<T> {
    override fun produce(subs: DataInput?): T {
        return produceNewData.invoke(subs)
    }
}
