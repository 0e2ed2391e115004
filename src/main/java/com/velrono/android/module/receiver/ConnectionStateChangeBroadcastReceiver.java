/*
 * Turns each connectivity broadcast into exactly one of three listener calls. The choice comes
 * from the active network at the moment the broadcast arrives, not from the intent's extras.
 */
package com.velrono.android.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Hears connectivity changes and tells its listener whether the connection is closed, Wi-Fi or
 * mobile data.
 */
public class ConnectionStateChangeBroadcastReceiver extends BroadcastReceiver {

    private final OnConnectionChangeListener mListener;

    public ConnectionStateChangeBroadcastReceiver(OnConnectionChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having no active network counts as closed, and so does an active network that is not yet
        // connected.
        if (info == null || !info.isConnected()) {
            mListener.onConnectionClosed();
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            mListener.onWifiConnected();
        } else {
            mListener.onMobileConnected();
        }
    }

    public interface OnConnectionChangeListener {
        void onConnectionClosed();

        void onWifiConnected();

        void onMobileConnected();
    }
}
