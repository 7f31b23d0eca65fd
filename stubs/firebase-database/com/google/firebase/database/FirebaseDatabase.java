/*
 * Keeps the whole tree in memory in this process only, unlike Firebase, which syncs each write
 * with its server and other clients, so nothing here outlives the process.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Firebase Realtime Database: one in-memory tree per process. Writes replace the
 * value at a path; value listeners hear the current value when added and each later change, on
 * the main thread.
 */
public class FirebaseDatabase {

    static final Gson GSON = new Gson();
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, whose getInstance throws when there is
     * none.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    /**
     * Accepts any key, unlike Firebase, which throws for paths holding ".", "#", "$", "[" or "]".
     */
    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Never calls onCancelled, unlike Firebase, which does so when a listener is refused, for
     * example by security rules.
     */
    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        registration.last = query.filter(read(query.path));
        dispatch(registration, registration.last);
    }

    synchronized void readOnce(Query query, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(query.filter(read(query.path)));
        mainThread.post(() -> listener.onDataChange(snapshot));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(path));
    }

    /**
     * Stores the value (null removes it), then tells each listener whose value changed.
     */
    synchronized void write(List<String> path, Object value) {
        // Gson turns objects into the tree by their fields, private ones included, while Firebase
        // maps POJOs by public getters and public fields.
        Object plain = value == null ? null : toPlain(GSON.toJsonTree(value));
        if (path.isEmpty()) {
            root.clear();
            if (plain instanceof Map) {
                root.putAll(asMap(plain));
            }
        } else {
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    if (plain == null) {
                        node = null;
                        break;
                    }
                    child = new LinkedHashMap<String, Object>();
                    node.put(key, child);
                }
                node = asMap(child);
            }
            if (node != null) {
                if (plain == null) {
                    node.remove(path.get(path.size() - 1));
                } else {
                    node.put(path.get(path.size() - 1), plain);
                }
            }
            prune(root, path, 0);
        }
        for (Registration registration : registrations) {
            Object now = registration.query.filter(read(registration.query.path));
            if (!Objects.equals(now, registration.last)) {
                registration.last = now;
                dispatch(registration, now);
            }
        }
    }

    /**
     * Drops the nodes along the path left empty by a removal, as Firebase keeps no empty nodes.
     */
    private static boolean prune(Map<String, Object> node, List<String> path, int depth) {
        if (depth < path.size()) {
            Object child = node.get(path.get(depth));
            if (child instanceof Map && prune(asMap(child), path, depth + 1)) {
                node.remove(path.get(depth));
            }
        }
        return node.isEmpty();
    }

    private Object read(List<String> path) {
        Object node = root.isEmpty() ? null : root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null ? null : toPlain(GSON.toJsonTree(node));
    }

    private void dispatch(Registration registration, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        mainThread.post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    /**
     * Turns a JSON tree into the plain values Firebase hands out: Map, List, String, Boolean,
     * Long for whole numbers and Double for the others.
     */
    private static Object toPlain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object value = toPlain(entry.getValue());
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toPlain(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            return number.stripTrailingZeros().scale() <= 0 ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        return primitive.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
