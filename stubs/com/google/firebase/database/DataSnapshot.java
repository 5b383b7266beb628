// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served): a
// copy of one node of the in-memory tree taken when the read was made.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    protected final DatabaseReference ref;
    /** The node: a sorted map of children, a leaf value, or null when nothing is there. */
    protected final Object node;

    public DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), childNode(path));
    }

    public boolean exists() {
        return node != null;
    }

    public boolean hasChildren() {
        return node instanceof Map && !((Map) node).isEmpty();
    }

    public boolean hasChild(String path) {
        return childNode(path) != null;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map) node).size() : 0;
    }

    /**
     * Children come in string key order, so "10" precedes "2", where Firebase orders integer-like
     * keys numerically first.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Object key : ((Map) node).keySet()) {
                children.add(child((String) key));
            }
        }
        return children;
    }

    /**
     * Inner nodes come back as maps, where Firebase gives a List for array-like integer keys.
     */
    public Object getValue() {
        return DatabaseReference.plainValue(node);
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    protected Object childNode(String path) {
        Object current = node;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map) current).get(key);
        }
        return current;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
