package com.truecaller.android.sdk;

/**
 * Stand-in for the Truecaller SDK's ITrueCallback: the outcome of a profile request.
 */
public interface ITrueCallback {

    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}
