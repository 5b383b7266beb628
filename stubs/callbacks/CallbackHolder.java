// Stand-in for androidx.core FontsContractCompat callback holder.
package callbacks;

public class CallbackHolder {
    public Object target;
}
