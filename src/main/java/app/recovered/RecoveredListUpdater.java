/*
 * A flow collector that writes each emitted list into one of the view model's three result states
 * with ViewUtils.setData. The kind value is fixed at construction and picks the state. emit passes
 * the list to setList and returns Unit without suspending.
 */
package app.recovered;

import norririx.vn.mobile.presenter.recovered.RecoveredViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import util.ViewUtils;

import java.util.List;

import kotlin.Unit;

public final class RecoveredListUpdater implements FlowCollector {
    // kind picks the target state: 0 other files, 1 videos, anything else images.
    public final Object setList(List list) {
        int i = this.kind;
        RecoveredViewModel recoveredViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The list is stored as given, so a null or empty emission reaches the state
                // unchanged.
                ViewUtils.setData(recoveredViewModel.fileOtherState, list);
                break;
            case 1:
                ViewUtils.setData(recoveredViewModel.videoState, list);
                break;
            default:
                ViewUtils.setData(recoveredViewModel.imageState, list);
                break;
        }
        // Returning Unit right away means emit completes without ever suspending.
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // All three branches call setList the same way; setList reads kind again to choose the
        // state, so kind 5, for example, ends up in imageState.
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the flow emits a value that is not a List.
                return setList((List) obj);
            case 1:
                return setList((List) obj);
            default:
                return setList((List) obj);
        }
    }

    public RecoveredListUpdater(RecoveredViewModel recoveredViewModel, int i) {
        this.kind = i;
        this.viewModel = recoveredViewModel;
    }

    public final RecoveredViewModel viewModel;
    public final int kind;
}
