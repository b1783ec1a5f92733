// Stand-in for StarIO's network port for portable and ESC/POS mini printers as the SDK's port manager names it (g_2): no
// connection is made; the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class g_2 extends StarIOPort {

    public g_2(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
