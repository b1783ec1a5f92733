package star.usb;

/**
 * Failure talking to a printer port: it could not be found, opened, written or read in time.
 */
public class PrinterException extends Exception {

    public PrinterException(String message) {
        super(message);
    }
}
