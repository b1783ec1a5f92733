// Stand-in for StarIO's USB port as the SDK's port manager names it (i_2): no USB device is
// opened; the port talks to SimulatedPrinter (see c_2).
package star.usb;

import android.content.Context;

public class i_2 extends c_2 {

    public i_2(String portName, String portSettings, int timeoutMillis, Context context) throws d_2 {
        super(portName, portSettings, timeoutMillis);
    }
}
