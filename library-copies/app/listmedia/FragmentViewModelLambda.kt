/*
 * Returns, for a fragment's view model, CreationExtras when kind is 0 and a
 * ViewModelProvider.Factory for any other kind, reading lazy.value in both cases.
 */
package app.listmedia

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class FragmentViewModelLambda(
    val owner: Any?,
    val lazy: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // A null owner falls back to the store owner's default extras, then to
                // CreationExtras.Empty when that owner offers none.
                val producer = owner as Function0<CreationExtras>?
                producer?.invoke()
                    ?: ((lazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty)
            }

            else -> {
                // owner must be a Fragment whenever the store owner has no default factory, or
                // this cast throws.
                val modelProvider =
                    (lazy.value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (owner as Fragment).defaultViewModelProviderFactory
                modelProvider
            }
        }
    }
}
