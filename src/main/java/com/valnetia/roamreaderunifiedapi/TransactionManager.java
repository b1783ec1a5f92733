package com.valnetia.roamreaderunifiedapi;

import com.valnetia.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

/**
 * Card transactions on a reader. sendCommand takes the command under Parameter.Command and its
 * input values under their own keys (EMV start, final application selection, complete, stop).
 */
public interface TransactionManager {

    void sendCommand(Map<Parameter, Object> input, DeviceResponseHandler handler);

    void waitForMagneticCardSwipe(DeviceResponseHandler handler);

    void stopWaitingForMagneticCardSwipe();

    void startVas(Integer mode, Boolean loadRecord0, Boolean useCustomParameters, Boolean loadLocalOffer, DeviceResponseHandler handler);

    void getVasDataForMerchant(Integer merchantIndex, DeviceResponseHandler handler);
}
