/*
 * Keeps one device manager's communication adapter, an initialized flag and the activated device,
 * and declares the abstract link operations that subclasses implement. Setup must happen in order:
 * first setCommunicationAdapter, then initialize, which passes the context to the adapter and sets
 * the flag. isInitialized, isConnected and getActiveCommunicationType all treat a null adapter as
 * not ready, rather than failing.
 */
package com.valnetia.roamreaderunifiedapi.communicationmanager;

import android.content.Context;

import com.valnetia.roamreaderunifiedapi.callback.CalibrationListener;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceStatus;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * Owns the communication adapter of one device manager and the device it talks to. A manager is
 * usable once initialize has handed the context to its adapter; release undoes that.
 */
public abstract class BaseCommunicationManager {
    private CommunicationAdapterInterface communicationAdapter;
    private boolean initialized;
    /**
     * Stored as given; neither its getter nor its setter checks it.
     */
    private Device activatedDevice;

    public abstract String getApiVersion();

    /**
     * Unlike the adapter's open, this also takes a ConnectionBehavior, whose connect receives an
     * adapter, the connection info and a callback.
     */
    public abstract void open(DeviceConnectionInfo deviceConnectionInfo, ConnectionBehavior connectionBehavior, ConnectionCallback connectionCallback);

    public abstract void cancelOpen();

    public abstract void close(String reason, ConnectionCallback connectionCallback);

    public abstract void execute(Command command, String commandString, int timeout, CommandCallback callback);

    public abstract boolean cancelExecute();

    /**
     * Unlike the adapter's updateFirmware, this takes a retry count and no DeviceConnectionInfo.
     */
    public abstract void updateFirmware(String firmwarePackageFilePath, Integer retry, CommandCallback commandCallback, ConnectionCallback connectionCallback);

    public abstract void cancelFirmwareUpdate();

    /**
     * Unlike the adapter's triggerRki, this takes no DeviceConnectionInfo.
     */
    public abstract void triggerRki(String rkiTriggerCommand, CommandCallback callback);

    public abstract void startCalibration(CalibrationListener calibrationListener);

    public abstract void stopCalibration();

    public abstract DeviceStatus getDeviceStatus();

    public abstract void release();

    /**
     * Hands the context to the adapter, which must have been set before.
     */
    public void initialize(Context context) {
        // With no adapter set, nothing happens and no error is raised, and isInitialized keeps
        // returning false.
        if (communicationAdapter != null) {
            communicationAdapter.setContext(context);
            setInitialized(true);
        }
    }

    public boolean isInitialized() {
        // Both checks are needed: clearing the adapter to null after initialize makes this false,
        // even though the flag is still true.
        return initialized && communicationAdapter != null;
    }

    /**
     * This setter is public, so the flag can be cleared without touching the adapter, and
     * isInitialized then returns false.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public CommunicationAdapterInterface getCommunicationAdapter() {
        return communicationAdapter;
    }

    public void setCommunicationAdapter(CommunicationAdapterInterface communicationAdapter) {
        this.communicationAdapter = communicationAdapter;
    }

    public Device getActivatedDevice() {
        return activatedDevice;
    }

    public void setActivatedDevice(Device activatedDevice) {
        this.activatedDevice = activatedDevice;
    }

    public boolean isConnected() {
        // Returns false when there is no adapter, without calling anything.
        return communicationAdapter != null && communicationAdapter.isConnected();
    }

    public CommunicationType getActiveCommunicationType() {
        // For example, before setCommunicationAdapter this returns UNKNOWN; afterwards it returns
        // whatever the adapter reports.
        return communicationAdapter != null ? communicationAdapter.getActiveCommunicationType() : CommunicationType.UNKNOWN;
    }
}
