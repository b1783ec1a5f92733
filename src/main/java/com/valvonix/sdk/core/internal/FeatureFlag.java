/*
 * Lists feature flags, each carrying the string key that flag lookups use.
 */
package com.valvonix.sdk.core.internal;

public enum FeatureFlag {

    POSLINK_PROCESSING("poslink-processing");

    private final String key;

    FeatureFlag(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
