package com.valvonix.swipesimple.service.network_connection;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.di.RemoteLogger;
import app.inject.ConnectionState;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import io.reactivex.subjects.BehaviorSubject;

/**
 *  Service – Network Connection: service class that stores the current network connection state,
 *  which can be [ConnectionState.UNKNOWN], [ConnectionState.CONNECTED] or
 *  [ConnectionState.NOT_CONNECTED].
 *  Also provides an endpoint to observe changes to the network connection state via an observable.
 *  Changes to the network connection state are retrieved by applying a [BroadcastReceiver] via
 *  [Context.registerReceiver] using an [IntentFilter] with action
 *  [ConnectivityManager.CONNECTIVITY_ACTION].
 */
public class NetworkConnectionService {

    // Holds the current state of the network connection, via an RxJava BehaviorSubject observable.
    public final BehaviorSubject<ConnectionState> connectionStateSubject;

    // Receives broadcasted information about changes to the network connection state via onReceive.
    public final BroadcastReceiver networkReceiver;

    public final Application application;

    public final ConnectivityManager connectivityManager;

    public final RemoteLogger loggingService;

    public NetworkConnectionService(final Application application, final ConnectivityManager connectivityManager, final RemoteLogger loggingService) {
        super();
        this.application = application;
        this.connectivityManager = connectivityManager;
        this.loggingService = loggingService;
        // Seeded with UNKNOWN so subscribers get a value before the first connectivity broadcast
        // arrives.
        BehaviorSubject<ConnectionState> subject = BehaviorSubject.createDefault(ConnectionState.UNKNOWN);
        connectionStateSubject = subject;
        networkReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(final Context context, final Intent intent)
            {
                ConnectionState connectionState;

                final NetworkInfo activeNetwork;

                // When the broadcast says there is no connectivity, the state is NOT_CONNECTED and
                // the active network is never queried.
                boolean noConnectivity = intent.getBooleanExtra("noConnectivity", false);

                // A null active network, or one that is not connected, also counts as
                // NOT_CONNECTED.
                if (!noConnectivity
                    && ((activeNetwork = NetworkConnectionService.this.connectivityManager.getActiveNetworkInfo()) != null)
                    && activeNetwork.isConnected())
                {

                connectionState = ConnectionState.CONNECTED;
                }
                else
                {
                connectionState = ConnectionState.NOT_CONNECTED;
                }

                // Every broadcast pushes a value, even when the state is unchanged, so observers
                // can see the same state repeated.
                NetworkConnectionService.this.connectionStateSubject.onNext(connectionState);
                NetworkConnectionService.this.loggingService.debug(
                    "Network Connection State Changed: " + connectionState + " (" + new Date() + ")");
            }
        };
        /**
         * Class responsible for auto registering and unregistering network connection change broadcast receivers which
         * drive network connection state observing.
         */
        DefaultLifecycleObserver networkConnectionObserver = new DefaultLifecycleObserver() {
            /**
             * Register network connection change broadcast receiver
             */
            @Override
            public void onStart(LifecycleOwner owner) {
                // Registration in f and removal in g must stay paired. Android throws
                // IllegalArgumentException when unregistering a receiver that is not registered.
                application.registerReceiver(
                    networkReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                );
            }

            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            /**
             * Unregister network connection change broadcast receiver
             */
            @Override
            public void onStop(LifecycleOwner owner) {
                application.unregisterReceiver(networkReceiver);
            }
        };

        // The receiver is registered and unregistered only through this observer's onStart and onStop
        // callbacks.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(networkConnectionObserver);
    }

    /**
     * Retrieves the current network connection state as the current value from a [BehaviorSubject]
     * observable, or [ConnectionState.UNKNOWN] when no value is held.
     */
    public ConnectionState getConnectionState() {
        ConnectionState connectionState = connectionStateSubject.getValue();
        return (connectionState != null) ? connectionState : ConnectionState.UNKNOWN;
    }

}
