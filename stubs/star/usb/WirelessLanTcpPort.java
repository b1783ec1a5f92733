// Stand-in for StarIO's network port for wireless LAN printers: no connection is made; the port
// talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class WirelessLanTcpPort extends StarIOPort {

    public WirelessLanTcpPort(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
