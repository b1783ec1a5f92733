/*
 * Enumerates four environment values: unknown, local, staging and production.
 */
package app.config;

public enum Environment2 {
    UNKNOWN,
    LOCAL,
    STAGING,
    PRODUCTION,
}
