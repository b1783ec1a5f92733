/*
 * Enumerates two session modes, DEFAULT and PURGE.
 */
package app.login.flow;

public enum SessionPurgeMode {
    DEFAULT,
    PURGE
}
