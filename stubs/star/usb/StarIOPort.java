// Stand-in for StarIO's port class (StarIOPort): the registry of open ports (openPorts), each with
// its port name, settings and holder count. Every port here talks to SimulatedPrinter: written
// bytes are kept there and the status is always online with paper.
package star.usb;

import java.util.Vector;

public abstract class StarIOPort extends BasePrinter {
    /** Open ports, shared by every port manager. */
    public static final Vector<StarIOPort> openPorts = new Vector<>();

    /** Port name. */
    public String portName;
    /** Port settings. */
    public String portSettings;
    /** Number of holders; the port is closed when it drops to 0. */
    public int holderCount;

    protected int timeoutMillis;

    protected StarIOPort(String portName, String portSettings, int timeoutMillis) {
        this.portName = portName;
        this.portSettings = portSettings;
        this.timeoutMillis = timeoutMillis;
    }

    /** Port name. */
    public String getPortName() {
        return portName;
    }

    /** Closes the port. */
    public void close() throws StarIOPortException {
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
