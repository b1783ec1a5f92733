/*
 * Describes one upload: its request body, content type and file name.
 */
package com.valvonix.sdk.clientstorage.internal.interfaces;

import okhttp3.RequestBody;

public interface ClientStorageContent {
    RequestBody getBody();

    String getContentType();

    String getFilename();
}
