// Stand-in part: the printer behind every stand-in StarIO port (StarIOPort and its subclasses). It is a
// Star TSP143IIIU on USB (port "USB:SN:SIM0001"). It keeps every byte written to it, in order, for
// a test to read (printedBytes, clear), and always reports itself online with paper, cover closed,
// no jam and the cash drawer closed.
package star.usb;

import java.io.ByteArrayOutputStream;

public final class SimulatedPrinter {
    public static final String SERIAL_NUMBER = "SIM0001";
    public static final PrinterInfo INFO = new PrinterInfo("USB:SN:" + SERIAL_NUMBER, "", "Star TSP143IIIU", SERIAL_NUMBER);

    private static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private SimulatedPrinter() {
    }

    public static synchronized byte[] printedBytes() {
        return received.toByteArray();
    }

    public static synchronized void clear() {
        received.reset();
    }

    static synchronized void accept(byte[] data, int length) {
        received.write(data, 0, length);
    }

    /**
     * A Star automatic status of 9 bytes with no condition set.
     */
    static PrinterStatus status() {
        PrinterStatus status = new PrinterStatus();
        byte[] asb = {0x23, (byte) 0x86, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        System.arraycopy(asb, 0, status.raw, 0, asb.length);
        status.rawLength = asb.length;
        StatusParser.parseStarLineStatus(status);
        return status;
    }
}
