/*
 * Singleton implementation of RoamReaderAPI that forwards to the static RoamReaderUnifiedAPI entry
 * points.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico;

import com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.RoamReaderAPI;
import com.valnetia.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BaseRoamReaderAPI implements RoamReaderAPI {
    public static final BaseRoamReaderAPI INSTANCE = new BaseRoamReaderAPI();

    private BaseRoamReaderAPI() {
    }

    @Override // com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.RoamReaderAPI
    public void enableDebugLogging(boolean isDebugEnabled, IngenicoLogger logHandler) {
        Intrinsics.checkNotNullParameter(logHandler, "logHandler");
        // Requesting debug logging fails with IllegalArgumentException before any reader library
        // call is made.
        if (isDebugEnabled) {
            throw new IllegalArgumentException("Cannot enable Ingenico debug logging in non-debug builds");
        }
        // Otherwise the reader library is switched to production mode, and its debug logging is
        // explicitly turned off on every call.
        RoamReaderUnifiedAPI.setProductionMode(true);
        RoamReaderUnifiedAPI.enableDebugLogging(false);
    }

    @Override // com.valvonix.sdk.internal.cardreaders.ingenico.interfaces.RoamReaderAPI
    public void repackageUnsFile(String fromFilePath, String toFilePath, ReaderVersionInfo readerVersionInfo, DeviceResponseHandler handler) {
        Intrinsics.checkNotNullParameter(fromFilePath, "fromFilePath");
        Intrinsics.checkNotNullParameter(toFilePath, "toFilePath");
        Intrinsics.checkNotNullParameter(readerVersionInfo, "readerVersionInfo");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // The null checks run first, so a missing argument fails here rather than inside the
        // reader library; the handler is passed through unchanged to receive the library's
        // response.
        RoamReaderUnifiedAPI.repackageUnsFile(fromFilePath, toFilePath, readerVersionInfo, handler);
    }
}
