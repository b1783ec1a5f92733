package com.bbpos.bbdevice;

/**
 * The EmvSwipeController created last.
 */
final class SessionRegistry {
    static EmvSwipeController instance;
}
