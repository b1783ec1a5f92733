// Stand-in for StarIO's Bluetooth port for portable and ESC/POS mini printers as the SDK's port manager names it (j_2): no
// connection is made; the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class j_2 extends StarIOPort {

    public j_2(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
