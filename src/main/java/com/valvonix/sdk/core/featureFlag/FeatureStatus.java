package com.valvonix.sdk.core.featureFlag;

/**
 * Two-state status for a feature, either INCOMPLETE or COMPLETE.
 */
public enum FeatureStatus {
    INCOMPLETE,
    COMPLETE
}
