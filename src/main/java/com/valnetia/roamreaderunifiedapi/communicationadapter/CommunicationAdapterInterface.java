package com.valnetia.roamreaderunifiedapi.communicationadapter;

import android.content.Context;

import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * Link to a reader through a vendor library: open and close it, send commands as hex strings,
 * update the firmware, inject keys and calibrate the audio jack.
 */
public interface CommunicationAdapterInterface {

    void setContext(Context context);

    void open(DeviceConnectionInfo deviceConnectionInfo, ConnectionCallback connectionCallback);

    void cancelOpen();

    void close(String reason, ConnectionCallback connectionCallback);

    boolean isConnected();

    CommunicationType getActiveCommunicationType();

    void execute(Command command, String commandData, int timeout, CommandCallback commandCallback);

    boolean cancelExecute();

    void updateFirmware(String firmwarePackageFilePath, DeviceConnectionInfo deviceConnectionInfo, CommandCallback commandCallback, ConnectionCallback connectionCallback);

    void cancelFirmwareUpdate();

    void triggerRki(String data, DeviceConnectionInfo deviceConnectionInfo, CommandCallback commandCallback);

    void startCalibration(CalibrationListener calibrationListener);

    void stopCalibration();
}
