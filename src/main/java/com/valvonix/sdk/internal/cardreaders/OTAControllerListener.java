/*
 * Adapts the BBPOS OTA controller's listener interface to three Kotlin function callbacks given at
 * construction. Progress events, remote firmware update results and set-target-version results are
 * forwarded to those callbacks. Every other listener event is accepted and dropped.
 */
package com.valvonix.sdk.internal.cardreaders;

import kotlin.Unit;

import com.bbpos.bbdevice.ota.BBDeviceOTAController;

import java.util.Hashtable;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class OTAControllerListener implements BBDeviceOTAController.BBDeviceOTAControllerListener {
    /**
     * Receives the result and hash of a remote firmware update, passed through unchanged.
     */
    private final Function2<BBDeviceOTAController.OTAResult, String, Unit> onReturnRemoteFirmwareUpdateResult;
    /**
     * Receives OTA progress already truncated to a whole number.
     */
    private final Function1<Integer, Unit> onReturnOTAProgress;
    /**
     * Fed only by onReturnSetTargetVersionResult; the listener's own onReturnTargetVersionResult
     * event does nothing.
     */
    private final Function2<BBDeviceOTAController.OTAResult, String, Unit> onReturnTargetVersionResult;

    public OTAControllerListener(Function1<? super Integer, Unit> onReturnOTAProgress, Function2<? super BBDeviceOTAController.OTAResult, ? super String, Unit> onReturnRemoteFirmwareUpdateResult, Function2<? super BBDeviceOTAController.OTAResult, ? super String, Unit> onReturnTargetVersionResult) {
        Intrinsics.checkNotNullParameter(onReturnOTAProgress, "onReturnOTAProgress");
        Intrinsics.checkNotNullParameter(onReturnRemoteFirmwareUpdateResult, "onReturnRemoteFirmwareUpdateResult");
        Intrinsics.checkNotNullParameter(onReturnTargetVersionResult, "onReturnTargetVersionResult");
        // The casts narrow the wildcard parameter types to the exact stored types, and the
        // callbacks are only ever passed arguments of those types.
        this.onReturnOTAProgress = (Function1<Integer, Unit>) onReturnOTAProgress;
        this.onReturnRemoteFirmwareUpdateResult = (Function2<BBDeviceOTAController.OTAResult, String, Unit>) onReturnRemoteFirmwareUpdateResult;
        this.onReturnTargetVersionResult = (Function2<BBDeviceOTAController.OTAResult, String, Unit>) onReturnTargetVersionResult;
    }

    /**
     * Local firmware and config results, debug logs, remote config and key injection results, and
     * target version queries have no callback here and are ignored.
     */
    @Override
    public void onReturnLocalConfigUpdateResult(BBDeviceOTAController.OTAResult result, String hash) {
    }

    @Override // com.bbpos.bbdevice.ota.BBDeviceOTAController.BBDeviceOTAControllerListener
    public void onReturnLocalFirmwareUpdateResult(BBDeviceOTAController.OTAResult result, String hash) {
    }

    @Override
    public void onReturnOTADebugLog(Hashtable<String, Object> data) {
    }

    @Override
    public void onReturnOTAProgress(double progress) {
        // The int cast truncates toward zero, so a progress of 42.9 is reported as 42 and anything
        // below 1 as 0.
        this.onReturnOTAProgress.invoke(Integer.valueOf((int) progress));
    }

    @Override
    public void onReturnRemoteConfigUpdateResult(BBDeviceOTAController.OTAResult result, String hash) {
    }

    @Override
    public void onReturnRemoteFirmwareUpdateResult(BBDeviceOTAController.OTAResult result, String hash) {
        this.onReturnRemoteFirmwareUpdateResult.invoke(result, hash);
    }

    @Override
    public void onReturnRemoteKeyInjectionResult(BBDeviceOTAController.OTAResult result, String hash) {
    }

    @Override
    public void onReturnSetTargetVersionResult(BBDeviceOTAController.OTAResult result, String hash) {
        // Set-target-version results go to the callback named onReturnTargetVersionResult.
        this.onReturnTargetVersionResult.invoke(result, hash);
    }

    @Override
    public void onReturnTargetVersionListResult(BBDeviceOTAController.OTAResult result, List<Hashtable<String, String>> data, String hash) {
    }

    @Override
    public void onReturnTargetVersionResult(BBDeviceOTAController.OTAResult result, Hashtable<String, String> data) {
    }
}
