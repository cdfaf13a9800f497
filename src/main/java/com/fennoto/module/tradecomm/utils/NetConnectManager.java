/*
 * A single shared instance is exposed as INSTANCE. init registers one default-network callback,
 * whose events fan out to two copy-on-write listener lists: availability as a Boolean, and on
 * arrival the network's ConnectType. Listeners may be added before or after init;
 * removeAllListener empties both lists but leaves the callback registered. isConnected is a static
 * one-off check that works without init.
 */
package com.fennoto.module.tradecomm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Whether the device has a network connection; once init is called, it tells its listeners when
 * the network comes or goes (true/false) and the type of a new network (ConnectType).
 */
public class NetConnectManager {

    public static final NetConnectManager INSTANCE = new NetConnectManager();

    /**
     * Copy-on-write lists let the connectivity thread iterate while other threads add or clear
     * listeners; duplicates are kept, so a listener added twice fires twice.
     */
    private final List<Function1<Boolean, ?>> statusListeners = new CopyOnWriteArrayList<>();
    private final List<Function1<ConnectType, ?>> typeListeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null marks init as done; it is never unregistered here.
     */
    private ConnectivityManager.NetworkCallback callback;

    /** Watches the default network (once; later calls do nothing). */
    public synchronized void init(Context context) {
        if (callback != null) {
            return;
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returning before callback is assigned leaves it null, so a later init tries again.
        if (cm == null) {
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                for (Function1<Boolean, ?> l : statusListeners) {
                    // Status listeners hear true before the type is worked out.
                    l.invoke(true);
                }
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                // Wifi is checked first. A wifi network gives WIFI(1), a cellular-only one gives
                // MOBILE(0), and any other transport or null capabilities gives NONE(-1).
                ConnectType type = caps == null ? ConnectType.NONE
                        : caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? ConnectType.WIFI
                        : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? ConnectType.MOBILE : ConnectType.NONE;
                for (Function1<ConnectType, ?> l : typeListeners) {
                    l.invoke(type);
                }
            }

            @Override
            public void onLost(Network network) {
                for (Function1<Boolean, ?> l : statusListeners) {
                    // Loss only reports false; type listeners get no event.
                    l.invoke(false);
                }
            }
        };
        // The default-network callback follows the system's chosen network, so onAvailable fires
        // again when it switches, for example from wifi to mobile.
        cm.registerDefaultNetworkCallback(callback);
    }

    public void addNetStatusChangeListener(Function1<Boolean, ?> listener) {
        statusListeners.add(listener);
    }

    public void addNetTypeChangeListener(Function1<ConnectType, ?> listener) {
        typeListeners.add(listener);
    }

    public void removeAllListener() {
        statusListeners.clear();
        typeListeners.clear();
    }

    /**
     * Reads the active network snapshot directly and is false when the service or an active
     * network is absent.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
