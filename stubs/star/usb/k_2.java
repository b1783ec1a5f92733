// Stand-in for StarIO's network port for wireless LAN printers as the SDK's port manager names it (k_2): no
// connection is made; the port talks to SimulatedPrinter (see c_2).
package star.usb;

public class k_2 extends c_2 {

    public k_2(String portName, String portSettings, int timeoutMillis) throws d_2 {
        super(portName, portSettings, timeoutMillis);
    }
}
