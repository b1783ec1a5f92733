/*
 * Three network connection states, with UNKNOWN distinct from NOT_CONNECTED.
 */
package app.inject;

public enum ConnectionState {
    UNKNOWN,
    CONNECTED,
    NOT_CONNECTED;
}
