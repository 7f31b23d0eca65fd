package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseError: a code and a message.
 */
public class DatabaseError {

    private final int code;
    private final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + code + " " + message;
    }
}
