/*
 * Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served):
 * the app has no binding adapters, so it has no members; bindings are always given null.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
