/*
 * Holds the production and staging base URLs of the client storage session service, and one shared
 * instance of a class nobody else can construct.
 */
package com.valvonix.sdk.clientstorage.internal;

public final class Constants {
    public static final String CLIENT_STORAGE_PRODUCTION_URL = "https://gateway.east.srv.payments.example/clientstorage/sessions/";
    public static final String CLIENT_STORAGE_STAGING_URL = "https://gateway.staging.east.srv.payments.example/clientstorage/sessions/";
    public static final Constants INSTANCE = new Constants();

    private Constants() {}
}
