/*
 * Thin contract over the reader library: toggle its debug logging through an IngenicoLogger, and
 * run repackageUnsFile from inputFile to outputFile for a given reader version, with responses
 * sent to responseHandler.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.interfaces;

import com.valvonix.sdk.internal.cardreaders.ingenico.IngenicoLogger;
import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;

public interface RoamReaderAPI {

    void enableDebugLogging(boolean debug, IngenicoLogger logger);

    void repackageUnsFile(String inputFile, String outputFile, ReaderVersionInfo readerVersionInfo, DeviceResponseHandler responseHandler);
}
