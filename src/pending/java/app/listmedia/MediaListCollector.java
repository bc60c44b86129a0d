package app.listmedia;

import state.Snapshot;
import state.StateHolder;

import functions.CounterRef;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import flows.FlowCollector;

import continuations.Continuation;

import utils.ViewUtils;

import java.util.List;

import kotlin.Unit;

/**
 * One collector with three behaviours chosen by mode. target must have the type its mode expects,
 * or the cast throws ClassCastException.
 */
public final class MediaListCollector implements FlowCollector {
    public final int mode;
    public final Object target;

    public MediaListCollector(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // The mode selects what the emitted value updates
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                ViewUtils.updateItems(((ListMediaViewModel) this.target).itemsState, list);
                return Unit.INSTANCE;
            }
            case 1: {
                Snapshot snapshot = (Snapshot) obj;
                ((StateHolder) this.target).current.set(snapshot);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1 only counts emissions and ignores the value.
            default:
                ((CounterRef) this.target).value++;
                return Unit.INSTANCE;
        }
    }
}
