/*
 * Ties each connection-change listener to its own connectivity broadcast receiver, kept in a
 * static map keyed by the listener. Registering creates the receiver, stores it and registers it
 * with the given context. Unregistering removes it from the map and unregisters it. The same
 * listener object must be passed to both calls, or the receiver cannot be found and stays
 * registered.
 */
package com.velrono.android.basicarc.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.velrono.android.module.receiver.ConnectionStateChangeBroadcastReceiver;
import com.velrono.android.module.receiver.ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers connection-change listeners, each with its own receiver of connectivity broadcasts.
 */
public class NetworkUtil {

    /**
     * The map is static, so entries outlive any one screen; keys match by the listener's equals
     * and hashCode.
     */
    private static final Map<OnConnectionChangeListener, ConnectionStateChangeBroadcastReceiver> sReceivers = new HashMap<>();

    public static void registerConnectionChangeListener(Context context, OnConnectionChangeListener listener) {
        // A second registration of the same listener returns here, so one listener never gets two
        // receivers.
        if (sReceivers.containsKey(listener)) {
            return;
        }
        ConnectionStateChangeBroadcastReceiver receiver = new ConnectionStateChangeBroadcastReceiver(listener);
        sReceivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterConnectionChangeListener(Context context, OnConnectionChangeListener listener) {
        // The entry is removed before unregistering, so an unknown or already removed listener
        // does nothing.
        ConnectionStateChangeBroadcastReceiver receiver = sReceivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
