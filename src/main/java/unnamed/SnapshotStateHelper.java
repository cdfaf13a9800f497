/*
 * Static helpers for Compose snapshot state records. allocateStateRecord ignores its arguments and
 * returns null, and createStateRecord forwards to it, so it also returns null.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class SnapshotStateHelper {
    public static StateRecord allocateStateRecord(StateObject stateObject, StateRecord previous, StateRecord candidate, StateRecord next) {
        return null;
    }
    public static StateRecord createStateRecord(StateObject stateObject, StateRecord previous, StateRecord candidate, StateRecord next) { return allocateStateRecord(stateObject, previous, candidate, next); }
}
