// Stand-in for StarIO's port exception as the SDK's port manager names it (d_2); it is a
// PrinterException, so the printing code catches it under either name.
package star.usb;

public class d_2 extends PrinterException {

    public d_2(String message) {
        super(message);
    }
}
