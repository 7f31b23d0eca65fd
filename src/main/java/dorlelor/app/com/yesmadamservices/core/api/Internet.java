/*
 * Reports whether the device has a connected active network, which Api.execute checks before it
 * sends anything.
 */
package dorlelor.app.com.yesmadamservices.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internet {

    private final Context context;

    public Internet(Context context){
        // Stores only the application context, so a passed Activity is not kept alive.
        this.context = context.getApplicationContext();
    }

    public boolean isActive(){
        // Both checks look at the same active network, so this is true exactly when that network
        // is connected.
        return isMobileDataActive() || isWifiDataActive();
    }

    public boolean isMobileDataActive() {
        return isActive(ConnectivityManager.TYPE_MOBILE);
    }

    public boolean isWifiDataActive() {
        return isActive(ConnectivityManager.TYPE_WIFI);
    }

    // True for either data type whenever any active network is connected
    private boolean isActive(int activeDataType) {
        NetworkInfo activeInfo = ((ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = (activeInfo != null && activeInfo.isConnected());
        return connected && (activeDataType == ConnectivityManager.TYPE_MOBILE
                || activeDataType == ConnectivityManager.TYPE_WIFI);
    }
}
