package com.google.firebase.database;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's DataSnapshot: the value read at one location, held as
 * plain values (Map for a node, String, Long, Double or Boolean for a leaf).
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    @Nullable
    public Object getValue() {
        return value;
    }

    /**
     * Maps the value into a class with a no-argument constructor, as Firebase does for POJOs.
     */
    @Nullable
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
    }

    /**
     * The snapshot of a child location; the path may hold several segments separated by "/".
     */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : FirebaseDatabase.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }
}
