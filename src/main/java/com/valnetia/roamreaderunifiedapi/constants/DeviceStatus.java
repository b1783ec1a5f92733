package com.valnetia.roamreaderunifiedapi.constants;

import com.bbpos.swiper.SwiperController;

/**
 * State of the link to a reader, as reported when it is opened.
 */
public enum DeviceStatus {
    OPEN_DEVICE_SUCCESS,
    OPEN_DEVICE_FAILED,
    UNKNOWN;

    /**
     * Maps the result of a Landi openDevice call: 0 is success, anything else a failure.
     */
    public static DeviceStatus getReaderState(int openResult) {
        return openResult == 0 ? OPEN_DEVICE_SUCCESS : OPEN_DEVICE_FAILED;
    }

    /**
     * Maps the state of a BBPOS swiper: idle means the swiper is there and ready, waiting for the
     * device means none is attached.
     */
    public static DeviceStatus getReaderState(SwiperController.SwiperControllerState state) {
        if (state == SwiperController.SwiperControllerState.STATE_IDLE) {
            return OPEN_DEVICE_SUCCESS;
        }
        if (state == SwiperController.SwiperControllerState.STATE_WAITING_FOR_DEVICE) {
            return OPEN_DEVICE_FAILED;
        }
        return UNKNOWN;
    }
}
