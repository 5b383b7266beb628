// Stand-in for androidx.core FontsContractCompat failure-delivery runnable.
package provider;

import callbacks.CallbackHolder;

public class StatusRunnable implements Runnable {
    public StatusRunnable(int status, int kind, CallbackHolder holder) {}

    /**
     * Does nothing here, so no failure status reaches the callback.
     */
    @Override
    public void run() {}
}
