// Stand-in for StarIO's port class as the SDK's port manager names it (c_2): the registry of open
// ports (d), each with its port name (a), settings (b) and holder count (c). Every port here talks
// to SimulatedPrinter: written bytes are kept there and the status is always online with paper.
package star.usb;

import java.util.Vector;

public abstract class c_2 extends BasePrinter {
    /** Open ports, shared by every port manager. */
    public static final Vector<c_2> d = new Vector<>();

    /** Port name. */
    public String a;
    /** Port settings. */
    public String b;
    /** Number of holders; the port is closed when it drops to 0. */
    public int c;

    protected int timeoutMillis;

    protected c_2(String portName, String portSettings, int timeoutMillis) {
        this.a = portName;
        this.b = portSettings;
        this.timeoutMillis = timeoutMillis;
    }

    /** Port name. */
    public String d() {
        return a;
    }

    /** Closes the port. */
    public void a() throws d_2 {
        disconnect();
    }

    @Override
    public void writeBytes(int length, byte[] data) {
        SimulatedPrinter.accept(data, length);
    }

    @Override
    public PrinterStatus readStatus() {
        return SimulatedPrinter.status();
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void setWaitTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public PrinterStatus waitForIdle() {
        return readStatus();
    }

    @Override
    public PrinterStatus waitForCompletion() {
        return readStatus();
    }
}
