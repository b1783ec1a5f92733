/*
 * A Runnable that also reports whether its run should be delayed.
 */
package com.valvonix.sdk.internal.interfaces;

public interface PostDisconnectRunnable extends Runnable {
    boolean getShouldDelay();

    @Override
    String toString();
}
