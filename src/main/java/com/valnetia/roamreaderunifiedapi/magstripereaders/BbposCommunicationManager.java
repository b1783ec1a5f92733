/*
 * Exposes a BBPOS swiper through BaseCommunicationManager. The constructor creates a
 * BbposCommunicationAdapter, and close, execute and open are forwarded to it. open does not reach
 * the adapter until the base class reports the manager initialized, and release clears that flag.
 * The API version and device status come straight from the SwiperController library rather than
 * from the adapter.
 */
package com.valnetia.roamreaderunifiedapi.magstripereaders;

import com.bbpos.swiper.SwiperController;
import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * Communication manager for BBPOS swipers; delegates to a {@link BbposCommunicationAdapter}.
 */
public class BbposCommunicationManager extends BaseCommunicationManager {

    public BbposCommunicationManager() {
        setCommunicationAdapter(new BbposCommunicationAdapter());
    }

    @Override
    public boolean cancelExecute() {
        // Returns true without calling the adapter, which also returns true from its own
        // cancelExecute.
        return true;
    }

    @Override
    public void cancelFirmwareUpdate() {

    }

    @Override
    public void cancelOpen() {

    }

    @Override
    public void close(String currentReaderAddress, ConnectionCallback callback) {
        getCommunicationAdapter().close(currentReaderAddress, callback);
    }

    @Override
    public void execute(Command command, String s, int timeOut, CommandCallback callback) {
        // The adapter uses the timeout only for WaitForMagneticCardSwipe, applying it before the
        // swipe command is queued.
        getCommunicationAdapter().execute(command, s, timeOut, callback);
    }

    @Override
    public String getApiVersion() {
        return SwiperController.getSwiperAPIVersion();
    }

    @Override
    public DeviceStatus getDeviceStatus() {
        // Reads the library's shared controller instance rather than the adapter's field, then
        // maps its state with DeviceStatus.getReaderState.
        return DeviceStatus.getReaderState(SwiperController.getInstance().getSwiperControllerState());
    }

    @Override
    public void open(DeviceConnectionInfo deviceConnectionInfo, ConnectionBehavior connectionBehavior, ConnectionCallback callback) {
        if (!isInitialized()) {
            // A null callback here throws NullPointerException. The adapter's open is not called
            // in this case.
            callback.onOpenError(DeviceStatus.OPEN_DEVICE_FAILED);
            return;
        }
        getCommunicationAdapter().open(deviceConnectionInfo, callback);
    }

    @Override
    public void release() {
        // Only clears the initialized flag and does not call the adapter; open then fails until
        // the flag is set again.
        setInitialized(false);
    }

    @Override
    public void startCalibration(CalibrationListener listener) {

    }

    @Override
    public void stopCalibration() {

    }

    @Override
    public void triggerRki(String s, CommandCallback callback) {

    }

    @Override
    public void updateFirmware(String s, Integer integer, CommandCallback callback, ConnectionCallback connectionCallback) {

    }
}
