package app.listmedia;

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import util.ViewUtils;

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
        }
        // The other modes (library collectors: a state holder, a counter) are in library-copies.
        throw new IllegalStateException("mode " + this.mode);
    }
}
