package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Predefined reader screen; its index is sent by the display predefined screen command.
 */
public enum ScreenIndex {
    ;

    private final int screenIndex;

    ScreenIndex(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    public int getScreenIndex() {
        return screenIndex;
    }
}
