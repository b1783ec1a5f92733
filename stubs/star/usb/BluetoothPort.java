// Stand-in for StarIO's Bluetooth port: no connection is made; the port talks to SimulatedPrinter
// (see StarIOPort).
package star.usb;

public class BluetoothPort extends StarIOPort {

    /** Last automatic status received, shared by the Bluetooth ports. */
    public static byte[] lastStatus = null;

    public BluetoothPort(String portName, String portSettings, int timeoutMillis) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
