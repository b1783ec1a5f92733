// Stand-in for StarIO's port exception (StarIOPortException); it is a
// PrinterException, so the printing code catches it under either name.
package star.usb;

public class StarIOPortException extends PrinterException {

    public StarIOPortException(String message) {
        super(message);
    }
}
