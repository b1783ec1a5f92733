package star.usb;

/**
 * A printer found by a search: the port name to open it by ("BT:..." or "USB:SN:..."), its
 * Bluetooth address, model name and USB serial number (empty when they do not apply).
 */
public class PrinterInfo {
    public final String portName;
    public final String macAddress;
    public final String modelName;
    public final String usbSerialNumber;

    public PrinterInfo(String portName, String macAddress, String modelName, String usbSerialNumber) {
        this.portName = portName;
        this.macAddress = macAddress;
        this.modelName = modelName;
        this.usbSerialNumber = usbSerialNumber;
    }

    @Override
    public String toString() {
        return "PrinterInfo{portName=" + portName + ", macAddress=" + macAddress + ", modelName=" + modelName
                + ", usbSerialNumber=" + usbSerialNumber + "}";
    }
}
