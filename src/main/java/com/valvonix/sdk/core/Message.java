/*
 * Text in two parts, a primary and a secondary string.
 */
package com.valvonix.sdk.core;

public interface Message {

    String getPrimary();

    String getSecondary();
}
