/*
 * Lazily supplies one of two objects from the held activity, chosen by kind: its default view
 * model provider factory or its view model store. Each invoke reads the activity again, so the
 * result reflects the activity at call time rather than at construction.
 */
package app.language;

import activity.ViewModelHostActivity;

import functional.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerAccessor extends LambdaBase implements Function0 {
    /**
     * Selects what invoke returns. The values 0, 2 and 4 give the provider factory; 1, 3 and any
     * other value, negatives included, give the view model store.
     */
    public final int kind;
    public final ViewModelHostActivity owner;

    public ViewModelOwnerAccessor(ViewModelHostActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Only the outer case decides the result, because every branch of each inner switch
        // returns the same call. For example, kind 3 reaches outer case 3 and returns
        // getViewModelStore whichever inner branch matches.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        return owner.getDefaultViewModelProviderFactory();
                    case 2:
                        return owner.getDefaultViewModelProviderFactory();
                    default:
                        return owner.getDefaultViewModelProviderFactory();
                }
            case 1:
                switch (kind) {
                    case 1:
                        return owner.getViewModelStore();
                    case 3:
                        return owner.getViewModelStore();
                    default:
                        return owner.getViewModelStore();
                }
            case 2:
                switch (kind) {
                    case 0:
                        return owner.getDefaultViewModelProviderFactory();
                    case 2:
                        return owner.getDefaultViewModelProviderFactory();
                    default:
                        return owner.getDefaultViewModelProviderFactory();
                }
            case 3:
                switch (kind) {
                    case 1:
                        return owner.getViewModelStore();
                    case 3:
                        return owner.getViewModelStore();
                    default:
                        return owner.getViewModelStore();
                }
            case 4:
                switch (kind) {
                    case 0:
                        return owner.getDefaultViewModelProviderFactory();
                    case 2:
                        return owner.getDefaultViewModelProviderFactory();
                    default:
                        return owner.getDefaultViewModelProviderFactory();
                }
            // Values above 4 or below 0 land here, so kind 7 returns the store.
            default:
                switch (kind) {
                    case 1:
                        return owner.getViewModelStore();
                    case 3:
                        return owner.getViewModelStore();
                    default:
                        return owner.getViewModelStore();
                }
        }
    }
}
