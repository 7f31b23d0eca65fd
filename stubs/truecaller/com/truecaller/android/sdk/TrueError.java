package com.truecaller.android.sdk;

/**
 * Stand-in for the Truecaller SDK's TrueError: the type of a failed profile request.
 */
public class TrueError {

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
