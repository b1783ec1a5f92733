/*
 * Tracks whether the device has a connected network and publishes the result as a stream of
 * ConnectionState values. The broadcast receiver turns each connectivity-change broadcast into
 * CONNECTED or NOT_CONNECTED, pushes the result into a BehaviorSubject and logs it. The
 * constructor ties the receiver's registration to the process lifecycle, so broadcasts are handled
 * only between the process's onStart and onStop. Subscribers to connectionState get the latest
 * state as soon as they subscribe, and getConnectionState reads that state synchronously.
 */
package com.valvonix.swipesimple.core.network_connection;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.inject.ConnectionState;
import app.di.RemoteLogger;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.BehaviorSubject;

public final class NetworkConnectionService {
    public final Application application;
    public final ConnectivityManager connectivityManager;
    public final RemoteLogger logger;

    /**
     * Starts as UNKNOWN, so a subscriber that arrives before any broadcast gets UNKNOWN at once
     * instead of waiting. Each later onNext replaces the value that new subscribers receive first.
     */
    public final BehaviorSubject<ConnectionState> connectionState = BehaviorSubject.createDefault(ConnectionState.UNKNOWN);
    /**
     * The lifecycle observer below registers and unregisters this one instance against the
     * application context. unregisterReceiver only accepts an instance that was registered, so
     * both calls must use this same object.
     */
    public final BroadcastReceiver networkConnectionBroadcastReceiver;

    public NetworkConnectionService(Application application, ConnectivityManager connectivityManager, RemoteLogger logger) {
        this.application = application;
        this.connectivityManager = connectivityManager;
        this.logger = logger;

        networkConnectionBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // The extra defaults to false, so a broadcast without it goes on to the
                // active-network check.
                boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

                NetworkConnectionService service = NetworkConnectionService.this;
                service.logger.info("Network Info: " + intent.getExtras());
                ConnectionState connectionState;
                NetworkInfo activeNetworkInfo;
                // CONNECTED needs all three conditions: no EXTRA_NO_CONNECTIVITY flag, a non-null
                // active network, and that network reporting isConnected. A null active network
                // gives NOT_CONNECTED.
                if (!noConnectivity
                        && (activeNetworkInfo = service.connectivityManager.getActiveNetworkInfo()) != null
                        && activeNetworkInfo.isConnected()) {
                    connectionState = ConnectionState.CONNECTED;
                } else {
                    connectionState = ConnectionState.NOT_CONNECTED;
                }
                // Every broadcast emits a value, even when the state has not changed, because
                // BehaviorSubject does not drop repeated values.
                service.connectionState.onNext(connectionState);

                RemoteLogger logger = service.logger;
                Date date = new Date();
                logger.info("Network Connection State Changed: " + connectionState + " (" + date + ")");
            }
        };

        // Listen for connectivity changes only while the app process is started
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onStart(LifecycleOwner owner) {
                NetworkConnectionService service = NetworkConnectionService.this;
                Context app = service.application;
                IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                // Runs on every process onStart and is paired with the unregister in onStop, so
                // the receiver is registered at most once at a time.
                app.registerReceiver(service.networkConnectionBroadcastReceiver, intentFilter);
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
                NetworkConnectionService service = NetworkConnectionService.this;
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so this relies on onStop only ever following a matching onStart.
                service.application.unregisterReceiver(service.networkConnectionBroadcastReceiver);
            }

            @Override
            public final void onCreate(LifecycleOwner owner) {
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
            }
        });
    }

    /**
     * Never returns null: it falls back to UNKNOWN if the subject holds no value, even though the
     * subject is created with a default.
     */
    public final ConnectionState getConnectionState() {
        ConnectionState state = connectionState.getValue();
        return (state == null) ? ConnectionState.UNKNOWN : state;
    }
}
