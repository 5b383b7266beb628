// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served):
// one small in-memory tree shared by the whole process. Inner nodes are sorted maps of children,
// leaves are String/Boolean/Long/Double values; writes and reads go through DatabaseReference.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** The root of the tree; every access holds this lock. */
    static final Map<String, Object> ROOT = new TreeMap<>();

    private static FirebaseDatabase instance;

    protected FirebaseDatabase() {
    }

    /**
     * Returns one process-wide instance backed by no FirebaseApp or server, unlike Firebase's
     * getInstance.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
