// Stand-in for androidx.work.Operation (its IN_PROGRESS state).
package operation;

import status.OperationState;

public interface WorkOperation {
    OperationState INITIAL_STATE = new OperationState();
}
