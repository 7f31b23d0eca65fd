package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree
 * that can be written and removed.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null);
    }

    /**
     * Replaces the value here; objects are stored by their fields, as Firebase stores POJOs.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }
}
