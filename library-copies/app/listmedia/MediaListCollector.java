// The library halves of app/listmedia/MediaListCollector, merged in by R8: mode 1 stores each
// emitted snapshot in a state holder's current reference, and any other mode counts emissions (a
// flow count()); the app uses only mode 0 (publish the list into itemsState). Cut out unchanged;
// never compiled.
import state.Snapshot;
import state.StateHolder;

import functions.CounterRef;

            case 1: {
                // A value of another type throws ClassCastException before anything is stored.
                // Each snapshot replaces the one stored before it.
                Snapshot snapshot = (Snapshot) obj;
                ((StateHolder) this.target).current.set(snapshot);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1 only counts emissions and ignores the value.
            default:
                ((CounterRef) this.target).value++;
                /**
                 * Each call adds one, so three emissions raise value by three.
                 */
                return Unit.INSTANCE;
