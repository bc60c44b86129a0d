/*
 * Pairs one EmptyAction with one ComponentState in two public final fields, both fixed at
 * construction.
 */
package app.lifecycle.util;

import action.EmptyAction;

public final class ComponentPair {
    public final EmptyAction first;
    public final ComponentState second;

    public ComponentPair(EmptyAction emptyAction, ComponentState componentState) {
        this.first = emptyAction;
        this.second = componentState;
    }
}
