package com.valnetia.roamreaderunifiedapi.magstripereaders;

import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;

import java.util.Map;

/**
 * Device manager of the BBPOS G4x magnetic stripe reader.
 */
public class G4XDeviceManager {

    /**
     * Command callback of the G4x: a decoded swipe arrives as the swiper's named fields (plus the
     * packed encrypted track) instead of raw bytes.
     */
    public abstract static class BbposCommandCallback implements CommandCallback {

        public abstract void onSuccess(Command command, Map<String, String> data);
    }
}
