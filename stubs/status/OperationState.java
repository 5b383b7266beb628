// Stand-in for androidx.work.Operation.State.
package status;

public class OperationState {}
