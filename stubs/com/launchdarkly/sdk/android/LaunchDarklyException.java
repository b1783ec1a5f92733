// Stand-in for the LaunchDarkly Android client's LaunchDarklyException (not served here): thrown by
// the LDClient stand-in when a client is asked for before init() or by an unknown environment name.
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
