// Stand-in for StarIO's network (TCP) port as the SDK's port manager names it (f_2): no
// connection is made; the port talks to SimulatedPrinter (see c_2).
package star.usb;

public class f_2 extends c_2 {

    public f_2(String portName, String portSettings, int timeoutMillis) throws d_2 {
        super(portName, portSettings, timeoutMillis);
    }
}
