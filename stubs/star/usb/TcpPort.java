// Stand-in for StarIO's network (TCP) port: no connection is made; the port talks to
// SimulatedPrinter (see StarIOPort).
package star.usb;

public class TcpPort extends StarIOPort {

    public TcpPort(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
