package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Reader models, each with the name shown to people and the hardware type the reader reports in
 * its version info. RP45BT and RP45USB report the same hardware type.
 */
public enum DeviceType {
    G4x("G4x", "G4X"),
    RP350x("RP350x", "RP350X"),
    RP450c("RP450c", "RP450C"),
    RP45BT("RP45BT", "RP45"),
    RP45USB("RP45USB", "RP45"),
    RP750x("RP750x", "RP750X"),
    MOBY3000("MOBY3000", "MOBY3000"),
    MOBY5500("MOBY5500", "MOBY5500"),
    MOBY6500("MOBY6500", "MOBY6500"),
    MOBY8500("MOBY8500", "MOBY8500"),
    MOBY9500("MOBY9500", "MOBY9500"),
    MOBYTAP("MOBYTAP", "MOBYTAP"),
    UNKNOWN("Unknown", null);

    private final String displayName;
    private final String hardwareType;

    DeviceType(String displayName, String hardwareType) {
        this.displayName = displayName;
        this.hardwareType = hardwareType;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * True when the reported hardware type starts with this model's hardware type, ignoring case.
     */
    public boolean matchesHardwareType(String reportedHardwareType) {
        return hardwareType != null && reportedHardwareType != null
                && reportedHardwareType.toUpperCase().startsWith(hardwareType);
    }

    /**
     * First model whose hardware type matches, or UNKNOWN.
     */
    public static DeviceType getDeviceType(String reportedHardwareType) {
        for (DeviceType deviceType : values()) {
            if (deviceType.matchesHardwareType(reportedHardwareType)) {
                return deviceType;
            }
        }
        return UNKNOWN;
    }
}
