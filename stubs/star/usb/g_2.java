// Stand-in for StarIO's network port for portable and ESC/POS mini printers as the SDK's port manager names it (g_2): no
// connection is made; the port talks to SimulatedPrinter (see c_2).
package star.usb;

public class g_2 extends c_2 {

    public g_2(String portName, String portSettings, int timeoutMillis) throws d_2 {
        super(portName, portSettings, timeoutMillis);
    }
}
