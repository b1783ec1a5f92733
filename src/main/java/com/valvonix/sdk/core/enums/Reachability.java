/*
 * Two-level reachability value, either full or restricted, with no other states.
 */
package com.valvonix.sdk.core.enums;

public enum Reachability {
    FULL,
    RESTRICTED
}
