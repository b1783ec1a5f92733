/*
 * Callback contract through which firmware update progress and final success are reported.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico;

public interface FirmwareUpdateDelegate {
    void onFirmwareUpdateProgress(int progress);

    void onFirmwareUpdateSuccess();
}
