// Stand-in for androidx.work.Operation.State.SUCCESS.
package operation;

import status.OperationState;

public class SuccessState extends OperationState {}
