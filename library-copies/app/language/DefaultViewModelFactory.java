/*
 * Shared no-argument function. Each invoke builds a new SelectionCallbackAlt, so callers of the
 * single instance never receive the same object.
 */
package app.language;

import functional.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactory extends LambdaBase implements Function0 {
    public static final DefaultViewModelFactory instance = new DefaultViewModelFactory(0);
    @Override
    public final Object invoke() {
        return new SelectionCallbackAlt();
    }
    public DefaultViewModelFactory(int initializer) {
        super(initializer);
    }
}
