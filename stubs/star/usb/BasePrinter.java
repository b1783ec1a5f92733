// Stand-in for StarIO's printer port base (BasePrinter): the port API the printing code calls
// (timeout, status, write) is kept, but the two searches do not look at Bluetooth or USB: they find
// the one simulated printer (see SimulatedPrinter), a Star TSP143IIIU on USB. No Bluetooth printer
// is found.
package star.usb;

import android.content.Context;

import java.util.ArrayList;

public abstract class BasePrinter {

    public static ArrayList<PrinterInfo> searchBluetoothPrinters() throws PrinterException {
        return new ArrayList<>();
    }

    public static ArrayList<PrinterInfo> searchUsbPrinters(Context context) throws PrinterException {
        ArrayList<PrinterInfo> printers = new ArrayList<>();
        printers.add(SimulatedPrinter.INFO);
        return printers;
    }

    public abstract void writeBytes(int length, byte[] data) throws PrinterException;

    public abstract PrinterStatus readStatus() throws PrinterException;

    public abstract void disconnect() throws PrinterException;

    public void write(int length, byte[] data) throws PrinterException {
        writeBytes(length, data);
    }

    /**
     * Status read now, before anything is written.
     */
    public PrinterStatus getStatus() throws PrinterException {
        return readStatus();
    }

    /**
     * Milliseconds each write and status read may take.
     */
    public void setTimeout(int timeoutMillis) {
        setWaitTimeoutMillis(timeoutMillis);
    }

    public void setWaitTimeoutMillis(int timeoutMillis) {
    }

    // Each port kind implements one name of each pair below (ready/idle: a checked block may
    // start; print done/completion: it has ended).

    public PrinterStatus waitForReady() throws PrinterException {
        return waitForIdle();
    }

    public PrinterStatus waitForIdle() throws PrinterException {
        return waitForReady();
    }

    public PrinterStatus waitForPrintDone() throws PrinterException {
        return waitForCompletion();
    }

    public PrinterStatus waitForCompletion() throws PrinterException {
        return waitForPrintDone();
    }
}
