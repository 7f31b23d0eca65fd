package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's Query: a location, optionally filtered to the children
 * whose value equals a given value, that value listeners can watch.
 */
public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, Object equalTo) {
        this.database = database;
        this.path = path;
        this.equalTo = equalTo;
    }

    /**
     * Calls the listener with the current value, then again on each change, on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    /**
     * Calls the listener once with the current value, on the main thread.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.readOnce(this, listener);
    }

    /**
     * Removes the listener from every registration it has at this location.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public Query equalTo(String value) {
        return new Query(database, path, value);
    }

    /**
     * The value this query sees in the given tree value of its location.
     */
    Object filter(Object value) {
        if (equalTo == null || !(value instanceof Map)) {
            return value;
        }
        Map<String, Object> children = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (equalTo.equals(entry.getValue())) {
                children.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return children.isEmpty() ? null : children;
    }
}
