/*
 * On each invoke, returns the held activity's default view model creation extras, read at call
 * time rather than captured at construction.
 */
package app.language;

import activity.ViewModelHostActivity;

import functional.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasAccessor extends LambdaBase implements Function0 {
    public final ViewModelHostActivity owner;
    public CreationExtrasAccessor(ViewModelHostActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getDefaultViewModelCreationExtras();
    }
}
