// Stand-in for StarIO's network port for portable and ESC/POS mini printers: no connection is made;
// the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class PortableTcpPort extends StarIOPort {

    public PortableTcpPort(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
