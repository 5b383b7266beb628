// Stand-in for androidx.work.Operation.State.FAILURE.
package operation;

import status.OperationState;

public class FailureState extends OperationState {
    public Throwable throwable;
}
