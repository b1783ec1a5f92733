// Stand-in for StarIO's network (TCP) port as the SDK's port manager names it (f_2): no
// connection is made; the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class f_2 extends StarIOPort {

    public f_2(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
