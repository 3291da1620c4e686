/*
 * Reports whether the device has a connected active network, using the system ConnectivityManager
 * reached through the application context from GlobalApplication.
 */
package com.cyrorel.rent.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrorel.rent.app.GlobalApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) GlobalApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null info, and therefore false.
        return info != null && info.isConnected();
    }
}
