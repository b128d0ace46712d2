/*
 * Reports whether the device currently has an active network that is connected.
 */
package org.soldalio.newbible.service.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.soldalio.newbible.BaseApplication;

public class NetworkService {

    public static boolean isConnect() {
        NetworkInfo info = ((ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        return info != null && info.isConnected();
    }
}
