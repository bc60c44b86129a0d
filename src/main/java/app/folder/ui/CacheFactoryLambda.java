/*
 * Zero-argument function that returns a new FolderAdapter on each call; the shared INSTANCE means
 * the function object itself is allocated only once.
 */
package app.folder.ui;

import kotlin.jvm.functions.Function0;

public final class CacheFactoryLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final CacheFactoryLambda INSTANCE = new CacheFactoryLambda(0);

    public CacheFactoryLambda(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new FolderAdapter();
    }
}
