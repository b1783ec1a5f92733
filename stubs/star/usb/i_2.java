// Stand-in for StarIO's USB port as the SDK's port manager names it (i_2): no USB device is
// opened; the port talks to SimulatedPrinter (see StarIOPort).
package star.usb;

import android.content.Context;

public class i_2 extends StarIOPort {

    public i_2(String portName, String portSettings, int timeoutMillis, Context context) throws StarIOPortException {
        super(portName, portSettings, timeoutMillis);
    }
}
