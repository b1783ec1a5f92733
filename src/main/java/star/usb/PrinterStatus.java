package star.usb;

/**
 * Status of a printer: the raw status bytes it returned and what they say. raw and rawData start
 * as the same buffer; the two port kinds fill one or the other, and StatusParser reads rawData
 * when it holds the status, otherwise raw.
 */
public class PrinterStatus {
    public byte[] raw = new byte[1024];
    public byte[] rawData = raw;
    public int rawLength;

    public boolean offline;
    public boolean coverOpen;
    public boolean paperEmpty;
    public boolean outOfPaper;
    public boolean paperJam;

    /** Whether the printer reports a checked block (print completion) counter. */
    public boolean checkedBlockAvailable;
    /** 0 none, 1 a checked block is open, 2 it has completed. */
    public int checkedBlockState;
}
