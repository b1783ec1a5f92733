// Stand-in for StarIO's network port for wireless LAN printers as the SDK's port manager names it (k_2): no
// connection is made; the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class k_2 extends StarIOPort {

    public k_2(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
