/*
 * Builds a NetworkState snapshot of the active network from a ConnectivityManager: whether it is
 * connected, validated, metered and not roaming. Connection and roaming come from the legacy
 * NetworkInfo, validation from NetworkCapabilities on API 23 and up, and metering from
 * ConnectivityManagerCompat. A failure to read capabilities is logged under the shared tag and
 * leaves validation false.
 */
package app.constraints2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.net.ConnectivityManagerCompat;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.Logger;


import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateTrackerKt {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("NetworkStateTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkStateTracker\")");
        TAG = tagWithPrefix;
    }

    public static final NetworkState activeNetworkState(ConnectivityManager $this$activeNetworkState) {
        Intrinsics.checkNotNullParameter($this$activeNetworkState, "<this>");
        boolean connected = false;
        NetworkInfo networkInfo = $this$activeNetworkState.getActiveNetworkInfo();
        // A null NetworkInfo, meaning no active network, leaves connected false.
        if (!(networkInfo == null || !networkInfo.isConnected())) {
            connected = true;
        }
        boolean validated = false;
        // Below API 23 getActiveNetwork is unavailable, so validated stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                NetworkCapabilities actNw = $this$activeNetworkState.getNetworkCapabilities($this$activeNetworkState.getActiveNetwork());
                if (actNw != null) {
                    // 16: the network has been validated
                    validated = actNw.hasCapability(16);
                }
            } catch (SecurityException e) {
                // The exception is logged rather than rethrown, so the snapshot is still returned
                // with validated false.
                Logger.get().error(TAG, "Unable to validate active network", e);
            }
        }
        boolean isActiveNetworkMetered = ConnectivityManagerCompat.isActiveNetworkMetered($this$activeNetworkState);
        // Not-roaming needs a non-null NetworkInfo; with no active network it is false.
        return new NetworkState(connected, validated, isActiveNetworkMetered, networkInfo != null && !networkInfo.isRoaming());
    }
}
