/*
 * Holds the reader's protocol version and the last EMV event dispatched to it. The versions start
 * at 0 and the event at null until they are set.
 */
package com.bbpos.bbdevice;

/**
 * Protocol version and EMV progress of the connected reader.
 */
final class DeviceStateMachine {

    enum EmvEvent {
        START_EMV
    }

    private int majorVersion;
    private int minorVersion;
    private EmvEvent lastEvent;

    int getMajorVersion() {
        return majorVersion;
    }

    int getMinorVersion() {
        return minorVersion;
    }

    void setVersion(int major, int minor) {
        majorVersion = major;
        minorVersion = minor;
    }

    /**
     * Only records the event and sends nothing; each call replaces the previous event.
     */
    void dispatch(EmvEvent event) {
        lastEvent = event;
    }

    EmvEvent getLastEvent() {
        return lastEvent;
    }
}
