// Stand-in for StarIO's USB port: no USB device is opened; the port talks to SimulatedPrinter (see
// StarIOPort).
package star.usb;

import android.content.Context;

public class UsbPort extends StarIOPort {

    public UsbPort(String portName, String portSettings, int timeoutMillis, Context context) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
