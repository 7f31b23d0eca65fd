package com.android.installreferrer.api;

/**
 * Stand-in for Google Play's Install Referrer library (served only outside Maven Central), which
 * AppsFlyer uses when it is present: the listener of a connection to the Play Store's referrer
 * service.
 */
public interface InstallReferrerStateListener {
  void onInstallReferrerSetupFinished(int responseCode);

  void onInstallReferrerServiceDisconnected();
}
