package com.valvonix.sdk.clientstorage;

/** Client Storage Endpoint URL Constants. */
public final class Url {
    /** Production endpoint. */
    public static final String PRODUCTION = "https://gateway.east.srv.vendor.example/clientstorage/";

    /** Staging endpoint. */
    public static final String STAGING = "https://gateway.staging.east.srv.vendor.example/clientstorage/";

    /**
     * Both endpoints end in a slash; INSTANCE only holds these constants.
     */
    public static final Url INSTANCE = new Url();

    private Url() {}
}
