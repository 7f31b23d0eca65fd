package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for Google Play's Install Referrer library (served only outside Maven Central), which
 * AppsFlyer uses when it is present. There is no Play Store here: a connection always finishes
 * with FEATURE_NOT_SUPPORTED, and no referrer is ever available.
 */
public abstract class InstallReferrerClient {

  /** The response codes of a connection. */
  public static final class InstallReferrerResponse {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static final int DEVELOPER_ERROR = 3;
    public static final int PERMISSION_ERROR = 4;

    private InstallReferrerResponse() {}
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    public InstallReferrerClient build() {
      return new NoPlayStoreClient();
    }
  }

  public abstract boolean isReady();

  public abstract void startConnection(InstallReferrerStateListener listener);

  public abstract void endConnection();

  public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

  private static final class NoPlayStoreClient extends InstallReferrerClient {
    @Override
    public boolean isReady() {
      return false;
    }

    @Override
    public void startConnection(InstallReferrerStateListener listener) {
      listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void endConnection() {}

    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
      throw new RemoteException("No Play Store install referrer service here");
    }
  }
}
