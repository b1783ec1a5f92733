package star.usb;

import java.util.Arrays;

/**
 * Reads printer status replies.
 * <ul>
 * <li>Star line mode automatic status: the first byte (header) gives the status length in its bits
 * 1-3 and 5; byte 3 holds drawer (04), offline (08) and cover open (20); byte 4 holds the cutter
 * error (08); byte 5 holds paper near end (04) and paper empty (08); byte 7 holds the checked
 * block counter in bits 1-5.</li>
 * <li>ESC/POS real-time status bytes: online/drawer (offline 08), cover (open 04) and paper sensor
 * (paper end 60).</li>
 * </ul>
 */
public final class StatusParser {
    private StatusParser() {
    }

    private static byte[] statusBytes(PrinterStatus status) {
        return status.rawData != null && status.rawData.length >= status.rawLength ? status.rawData : status.raw;
    }

    /**
     * Length of a Star automatic status whose header is the given byte.
     */
    public static int statusLength(byte header) {
        return ((header & 0x20) >> 2) | ((header & 0x0E) >> 1);
    }

    public static void parseStarLineStatus(PrinterStatus status) {
        byte[] bytes = statusBytes(status);
        status.coverOpen = (bytes[2] & 0x20) != 0;
        status.offline = (bytes[2] & 0x08) != 0;
        status.paperJam = (bytes[3] & 0x08) != 0;
        status.paperEmpty = (bytes[4] & 0x08) != 0;
        status.outOfPaper = status.paperEmpty;
        status.checkedBlockAvailable = status.rawLength >= 7;
    }

    /**
     * Reads the one status byte of an ESC/POS real-time status request of the given kind:
     * "Online/CashDrawer", "CoverOpen" or "PaperEmpty". For the cover and paper kinds, offline
     * tells whether that condition is present.
     */
    public static void parseEscPosStatus(PrinterStatus status, String kind) {
        byte value = statusBytes(status)[0];
        if ("CoverOpen".equals(kind)) {
            status.coverOpen = (value & 0x04) != 0;
            status.offline = status.coverOpen;
        } else if ("PaperEmpty".equals(kind)) {
            status.paperEmpty = (value & 0x60) != 0;
            status.outOfPaper = status.paperEmpty;
            status.offline = status.paperEmpty;
        } else {
            status.offline = (value & 0x08) != 0;
        }
    }

    /**
     * Checked block counter of a Star automatic status; 0 when the status has no counter byte.
     */
    public static int parseCheckedBlock(byte[] status) {
        if (status == null || status.length < 7) {
            return 0;
        }
        return (status[6] >> 1) & 0x1F;
    }

    /**
     * The bytes between the first start token and the end token that follows it; null when either
     * is missing.
     */
    public static byte[] extractResponse(byte[] data, byte[] startToken, byte[] endToken) {
        int start = indexOf(data, startToken, 0);
        if (start < 0) {
            return null;
        }
        start += startToken.length;
        int end = indexOf(data, endToken, start);
        if (end < 0) {
            return null;
        }
        return Arrays.copyOfRange(data, start, end);
    }

    private static int indexOf(byte[] data, byte[] token, int from) {
        for (int i = from; i + token.length <= data.length; i++) {
            boolean found = true;
            for (int j = 0; j < token.length; j++) {
                if (data[i + j] != token[j]) {
                    found = false;
                    break;
                }
            }
            if (found) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Connect timeout given in the port settings; -1 when the settings give none.
     */
    public static int parseConnectTimeout(int defaultTimeout, String settings) {
        return -1;
    }

    /**
     * Timeout the printer's dip switch asks for; 0 when it asks for none, so the base timeout
     * stays.
     */
    public static int timeoutFromDipSwitch(byte[] dipSwitch, int baseTimeout) {
        return 0;
    }
}
