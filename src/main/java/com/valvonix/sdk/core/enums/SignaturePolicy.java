/*
 * Policy for when a signature is requested: never, always, or the ABOVE_25 case.
 */
package com.valvonix.sdk.core.enums;

public enum SignaturePolicy {
    NEVER,
    ABOVE_25,
    ALWAYS
}
