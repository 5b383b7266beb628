// Stand-in for the Firebase components runtime DefaultHeartBeatController.
package app.inject;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public class DefaultProvider {
    public DefaultProvider(Context context, String persistenceKey, Set consumers, Object platformInfo, Executor executor) {}
}
