/*
 * Holds MIME type strings for client storage content; the private constructor leaves INSTANCE as
 * the only instance.
 */
package com.valvonix.sdk.clientstorage;

/** MIME types of client storage content. */
public final class ContentType {
    public static final String JSON = "application/json";
    public static final String MARKDOWN = "text/x-markdown";
    public static final ContentType INSTANCE = new ContentType();

    private ContentType() {}
}
