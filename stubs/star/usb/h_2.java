// Stand-in for StarIO's Bluetooth port as the SDK's port manager names it (h_2): no
// connection is made; the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class h_2 extends StarIOPort {

    /** Last automatic status received, shared by the Bluetooth ports. */
    public static byte[] t = null;

    public h_2(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
