// Stand-in for com.google.firebase.FirebaseApp (firebase-common is not served): named apps kept
// in memory; the default app exists once initializeApp ran (or on first use, as the
// FirebaseInitProvider of a real build would have made it).
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> APPS = new HashMap<>();

    private final String name;

    protected FirebaseApp(String name) {
        this.name = name;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        return getInstance();
    }

    /**
     * Makes the default app on its first call, where the real getInstance throws
     * IllegalStateException if the default app was never initialized.
     */
    public static synchronized FirebaseApp getInstance() {
        FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
        if (app == null) {
            app = new FirebaseApp(DEFAULT_APP_NAME);
            APPS.put(DEFAULT_APP_NAME, app);
        }
        return app;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        if (DEFAULT_APP_NAME.equals(name)) {
            return getInstance();
        }
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public String getName() {
        return name;
    }

    /** The key the components runtime stores this app's data under; here only its name. */
    public String getPersistenceKey() {
        return name;
    }
}
