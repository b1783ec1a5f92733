// Stand-in for StarIO's Bluetooth port for portable and ESC/POS mini printers: no connection is
// made; the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

public class PortableBluetoothPort extends StarIOPort {

    public PortableBluetoothPort(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
