/*
 * Zero-argument function that returns a new ListMediaAdapter on every invoke; INSTANCE is a shared
 * factory with no state.
 */
package app.listmedia;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory extends Lambda implements Function0 {
    public static final ObjectFactory INSTANCE = new ObjectFactory(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ListMediaAdapter();
    }

    public ObjectFactory(int arity) {
        super(arity);
    }
}
