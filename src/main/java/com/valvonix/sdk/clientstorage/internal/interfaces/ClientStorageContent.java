package com.valvonix.sdk.clientstorage.internal.interfaces;

import im.e0_2;

/**
 * Describes one upload: the body plus the content type and file name sent with it.
 */
public interface ClientStorageContent {
    e0_2 getBody();

    String getContentType();

    String getFilename();
}
