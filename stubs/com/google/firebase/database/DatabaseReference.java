// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served):
// a path into FirebaseDatabase's in-memory tree. setValue stores a POJO as the map of its
// getters' values (and public fields), as Firebase does; null or an empty map removes the node.
// Writes complete at once; a single-value read is delivered on the main thread shortly after,
// as the reply of the server would be.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    /** Delay standing in for the round trip of a read. */
    protected static final long READ_DELAY_MS = 200;

    /** Slash-separated path from the root, "" for the root itself. */
    protected final String path;

    public DatabaseReference(String path) {
        this.path = normalize(path);
    }

    /** The database engine's internal (repo, path) form; only unreached merged code (TaskDispatcher) uses it. */
    public DatabaseReference(core.SyncOps repo, core.WritePath path) {
        this("");
    }

    /**
     * Firebase rejects keys containing '.', '#', '$', '[' or ']'; no key is checked here.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public DatabaseReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new DatabaseReference(slash < 0 ? "" : path.substring(0, slash));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The write lands before this returns and the task is already complete, whereas Firebase
     * completes it once the server acknowledges the write.
     */
    public Task<Void> setValue(Object value) {
        Object node = toNode(value);
        synchronized (FirebaseDatabase.ROOT) {
            if (node == null) {
                remove();
            } else {
                put(node);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /**
     * The snapshot is taken at call time, so writes in the 200 ms before delivery are not seen;
     * onCancelled is never called.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = snapshotNow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        }, READ_DELAY_MS);
    }

    /** A snapshot of this location as it is now (a deep copy). */
    protected DataSnapshot snapshotNow() {
        Object copy;
        synchronized (FirebaseDatabase.ROOT) {
            copy = copyNode(get());
        }
        return new DataSnapshot(new DatabaseReference(path), copy);
    }

    @Override
    public String toString() {
        return "memory://" + path;
    }

    private static String normalize(String p) {
        if (p == null) {
            return "";
        }
        String s = p.replaceAll("/+", "/");
        if (s.startsWith("/")) {
            s = s.substring(1);
        }
        if (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    private String[] keys() {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private Object get() {
        Object node = FirebaseDatabase.ROOT;
        for (String key : keys()) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(Object node) {
        String[] keys = keys();
        if (keys.length == 0) {
            FirebaseDatabase.ROOT.clear();
            // A leaf value written at the root leaves the root empty here, where Firebase would
            // store the leaf.
            if (node instanceof Map) {
                FirebaseDatabase.ROOT.putAll((Map<String, Object>) node);
            }
            return;
        }
        Map<String, Object> parent = FirebaseDatabase.ROOT;
        for (int n = 0; n < keys.length - 1; n++) {
            Object next = parent.get(keys[n]);
            if (!(next instanceof Map)) {
                next = new TreeMap<String, Object>();
                parent.put(keys[n], next);
            }
            parent = (Map<String, Object>) next;
        }
        parent.put(keys[keys.length - 1], node);
    }

    /** Removes this node and any parent left empty by that. */
    @SuppressWarnings("unchecked")
    private void remove() {
        String[] keys = keys();
        if (keys.length == 0) {
            FirebaseDatabase.ROOT.clear();
            return;
        }
        List<Map<String, Object>> chain = new ArrayList<>();
        Map<String, Object> node = FirebaseDatabase.ROOT;
        for (int n = 0; n < keys.length - 1; n++) {
            chain.add(node);
            Object next = node.get(keys[n]);
            if (!(next instanceof Map)) {
                return;
            }
            node = (Map<String, Object>) next;
        }
        node.remove(keys[keys.length - 1]);
        for (int n = keys.length - 2; n >= 0 && node.isEmpty(); n--) {
            chain.get(n).remove(keys[n]);
            node = chain.get(n);
        }
    }

    /** Turns a written value into a tree node: maps, lists and beans become sorted maps. */
    static Object toNode(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Enums are stored by toString rather than by the constant's name as Firebase does, so an
        // overridden toString changes the stored value.
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putChild(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int n = 0; n < list.size(); n++) {
                putChild(map, String.valueOf(n), list.get(n));
            }
        } else {
            // Firebase's @Exclude and @PropertyName annotations are not read here, and an array
            // has no getters or public fields, so it is stored as nothing (a top-level write of
            // one removes the node), where Firebase throws.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                } else {
                    continue;
                }
                try {
                    putChild(map, propertyName(property), method.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Could not serialize " + name + ": " + e);
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    putChild(map, field.getName(), field.get(value));
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("Could not serialize " + field.getName() + ": " + e);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object node = toNode(value);
        if (node != null) {
            map.put(key, node);
        }
    }

    /** Firebase's bean naming: leading capitals lower-cased ("Inserted_time" -> "inserted_time"). */
    private static String propertyName(String s) {
        char[] chars = s.toCharArray();
        for (int n = 0; n < chars.length && Character.isUpperCase(chars[n]); n++) {
            chars[n] = Character.toLowerCase(chars[n]);
        }
        return new String(chars);
    }

    /** Deep copy of a node; inner nodes come out as HashMaps, as getValue() gives them. */
    static Object copyNode(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            copy.put(String.valueOf(e.getKey()), copyNode(e.getValue()));
        }
        return copy;
    }

    static Object plainValue(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            out.put(String.valueOf(e.getKey()), plainValue(e.getValue()));
        }
        return out;
    }
}
