package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Smart card slot whose insertion status is read; the slot is sent as P2 of the command.
 */
public enum SmartCardType {
    ;

    private final int p2;

    SmartCardType(int p2) {
        this.p2 = p2;
    }

    public int getP2() {
        return p2;
    }
}
