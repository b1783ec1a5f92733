/*
 * Connects to a paired Bluetooth printer over an RFCOMM socket, then exchanges raw bytes with it
 * to read status, wait for readiness or print completion, and fetch the model, firmware and
 * dip-switch data. The constructor parses the option string and opens the socket at once.
 * readBytes and writeBytes each call openConnection, so any later call reconnects when the socket
 * has been cleared. The status methods layer on each other: waitForReady and waitForPrintDone poll
 * readPrinterStatus, which writes a request and gathers reply bytes through readBytes. readStatus
 * and the ESC/POS wait loops share the static statusBuffer, and waitForPrintDone runs initialize
 * first, which reads the model and can change the timeout field.
 */
package star.usb;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one connection's socket, its streams and its parsed options, and talks to one printer at a
 * time through them.
 */
public final class BluetoothPrinter extends BasePrinter {
    /**
     * Raised only inside the search-mode retry loop of openConnection when the adapter is not on
     * or not enabled; that loop catches it and tries again, so it never leaves this class.
     */
    public final class AdapterException extends Exception {
        public AdapterException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Static, so every instance shares it: readStatus stores its whole raw array here when a 0x1b
     * byte is present, and the ESC/POS loops in waitForReady and waitForPrintDone read it first
     * and then set it back to null.
     */
    public static byte[] statusBuffer = null;

    /**
     * The first three characters are a prefix that every lookup skips with substring(3); the rest
     * is matched as a device name or a MAC address, and a length of exactly 3 makes openConnection
     * call findFirstPrinter.
     */
    public String deviceAddress;
    public final String options;
    /**
     * A null socket means no open connection; openConnection returns at once while this is
     * non-null, and disconnect and the error paths set it back to null so the next read or write
     * reconnects.
     */
    public BluetoothSocket socket = null;

    public InputStream inputStream;
    public OutputStream outputStream;
    /**
     * When set, writeBytes flushes the output stream after every write.
     */
    public boolean autoFlush;
    /**
     * The constructor always sets this to "StarLine", and every status and wait method picks its
     * command path by this value.
     */
    public final String protocol;

    /**
     * Chooses the socket type in openConnection: true gives a secure RFCOMM socket, false the
     * insecure one obtained through reflection.
     */
    public boolean portable = false;
    /**
     * The timeout given to the constructor, kept unchanged; readPrinterStatus, waitForPrintDone,
     * readModelInfo and readDipSwitch raise it to at least 10000 ms before use.
     */
    public final int baseTimeout;

    /**
     * Set by parseOptions: true makes openConnection retry until connectTimeout expires, false
     * makes it try only once.
     */
    public boolean searchMode;
    /**
     * Milliseconds the search-mode retry loop keeps trying; parseOptions stores the parsed value
     * here in both branches, including -1.
     */
    public int connectTimeout;
    /**
     * Starts equal to baseTimeout and is changed by setTimeout or by a nonzero dip-switch result;
     * among the methods here only waitForReady reads it.
     */
    public int timeout;
    /**
     * -1 means no delay option; otherwise a value from 0 to 255 parsed from the options, which
     * lengthens the waitForReady limit and adds a delay command in waitForPrintDone.
     */
    public int delaySeconds;

    /**
     * Sums all lengths in a first pass to size the result, then copies each array in list order at
     * a running offset; for example arrays of length 3 and 2 give a 5-byte result with the second
     * copied to index 3. A null element would throw NullPointerException.
     */
    public static byte[] concatBytes (ArrayList<byte[]> args) {
        int total = 0;
        for (int i=0;i<args.size();i++) {
            total += args.get(i).length;
        }
        byte[] ret = new byte[total];
        int index = 0;
        for (int i=0;i<args.size();i++) {
            System.arraycopy(args.get(i), 0, ret, index, args.get(i).length);
            index += args.get(i).length;
        }
        return ret;
    }

    /**
     * Search for the bluetooth printer with the address and get the information list of the
     * devices.
     * @return printer list
     */
    public static ArrayList<PrinterInfo> findPrinters(String portSettings) {
        // portSettings must not be null, and when it is non-empty it needs at least three
        // characters because the first three are skipped before comparing.
        ArrayList<PrinterInfo> allPrinters = new ArrayList<PrinterInfo>();
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A missing or disabled adapter leaves the list empty, so the method returns an empty list
        // instead of failing.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            Set<BluetoothDevice> btDev = mBluetoothAdapter.getBondedDevices();
            if (btDev.size() > 0) {
                for (BluetoothDevice iter : btDev) {
                    // Only bonded devices whose address passes isPrinterAddress are reported;
                    // unpaired devices in range are never listed.
                    if (isPrinterAddress(iter.getAddress())) {
                        allPrinters.add(new PrinterInfo("" + iter.getName(), iter.getAddress(), "", ""));
                    }
                }
            }

        }
        if (!portSettings.equals("")) {
            ArrayList<PrinterInfo> selectedPrinters = new ArrayList<PrinterInfo>();
            // The match is a case-insensitive prefix test on the text after three characters, so a
            // partial name or address selects every entry that begins with it.
            String upperSettings = portSettings.substring(3).toUpperCase();
            for (PrinterInfo iter : allPrinters) {
                if (iter.portName.substring(3).toUpperCase().startsWith(upperSettings)) {
                    selectedPrinters.add(iter);
                }
            }
            return selectedPrinters;
        } else {
            return allPrinters;
        }
    }

    /**
     * Constructor to create object with address and setting string
     *
     * @param   address
     *          host address to connect    for Bluetooth
     * @param   settings
     *          the settings
     */
    public BluetoothPrinter(String address, String settings, int timeout) throws PrinterException {
        // The protocol is fixed here and delaySeconds starts at -1 so parseOptions can replace it
        // only when the delay option is present.
        protocol = "StarLine";
        delaySeconds = -1;
        this.deviceAddress = address;

        this.options = settings;
        this.baseTimeout = timeout;
        this.timeout = timeout;

        // Connecting in the constructor means a missing adapter, unknown printer or failed connect
        // surfaces as a PrinterException from new.
        openConnection();
    }

    /**
     * Derives portable, autoFlush, delaySeconds, searchMode and connectTimeout from options;
     * openConnection calls it before each new connection so these flags are set before the socket
     * is chosen.
     */
    public final void parseOptions() {
        // The PORTABLE keyword is matched case-insensitively with the US locale, so the result
        // does not depend on the device's default locale; this branch sets portable first and then
        // splits the options on semicolons.
        if (options.toUpperCase(Locale.US).contains("PORTABLE")) {
            portable = true;
            String[] opts = options.split(";");
            for (String opt : opts) {
                if (opt.length() == 1) {
                    if (opt.equals("")) {
                        autoFlush = true;
                    } else if (opt.equals("")) {
                        portable = false;
                    }
                }
            }
        } else if (options.contains(";")) {
            String tmp = options.substring(options.indexOf(';') + 1);
            if (tmp.contains("")) {
                autoFlush = true;
            }
            if (tmp.contains("")) {
                portable = true;
            }
            int delay = -1;
            if (tmp.contains("")) {
                Pattern p = Pattern.compile("");
                Matcher m = p.matcher(tmp);
                if (m.find()) {
                    String optionStr = m.group();
                    // The delay number is the first run of digits inside the matched option; for
                    // example a match ending in 30 gives 30, while 300 is over 255 and becomes -1.
                    Pattern psd = Pattern.compile("[0-9]+");
                    Matcher msd = psd.matcher(optionStr);
                    if (msd.find())
                    {
                        String digits = msd.group();
                        delay = Integer.parseInt(digits);
                        if(delay > 255){
                            delay = -1;
                        }
                    } else {
                        // Both failure paths, no digits or no match, leave the delay at -1, which
                        // callers treat as "no delay".
                        delay = -1;
                    }
                } else {
                    delay = -1;
                }
                delaySeconds = delay;
            }
        }
        // The connect timeout starts from baseTimeout raised to at least 10000 ms, so 5000 becomes
        // 10000 while 15000 stays as given.
        int timeout = baseTimeout;
        if (timeout <= 10000) {
            timeout = 10000;
        }
        // StatusParser.parseConnectTimeout decides the mode: a result of -1 means a single direct
        // connect attempt, and any other value enables the retry loop with that many milliseconds.
        timeout = StatusParser.parseConnectTimeout(timeout, options);
        if (timeout != -1) {
            searchMode = true;
            connectTimeout = timeout;
        } else {
            searchMode = false;
            connectTimeout = timeout;
        }
    }

    /**
     * The address is uppercased before the prefix checks, so lowercase MAC text is accepted the
     * same way as uppercase.
     */
    public static boolean isPrinterAddress(String address) {
        address = address.toUpperCase();
        if (address.startsWith("") ||
                address.startsWith("") ||
                address.startsWith("") ||
                address.startsWith("") ||
                address.startsWith("")) {
            return true;
        }
        return false;
    }

    /**
     * Picks the first bonded device, in the set's iteration order, whose address passes
     * isPrinterAddress, and replaces deviceAddress with it; it throws when no bonded device
     * qualifies. It calls the default adapter without a null check, so callers must have checked
     * it already, as openConnection does.
     */
    public final void findFirstPrinter() throws PrinterException {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        // Get array type device list. If not exist paired devices, the array is empty.
        BluetoothDevice str[] = pairedDevices.toArray
                (new BluetoothDevice[pairedDevices.toArray().length]);

        for (int i = 0;i < str.length;i++) {
            String address = str[i].getAddress();
            if (isPrinterAddress(address)) {
                deviceAddress = "" + address;
                return;
            }
        }
        throw new PrinterException("Cannot find bluetooth printer");
    }

    /**
     * Opens the RFCOMM socket and both streams unless a socket already exists. In direct mode it
     * makes one attempt and converts any failure into a PrinterException; in search mode it
     * retries every 500 ms until connectTimeout passes.
     */
    public final void openConnection() throws PrinterException {
        if (socket != null) {
            return;
        }
        try {
            parseOptions();
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                throw new PrinterException("No bluetooth adapter found");
            }

            // Direct mode checks the adapter state once and fails at once if it is not on.
            if (searchMode == false) {
                if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                    throw new PrinterException("bluetooth adapter is off");
                }

                if (deviceAddress.length() == 3) {
                    findFirstPrinter();
                }

                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                BluetoothDevice pairedDevicesArray[] =
                        pairedDevices.toArray(new BluetoothDevice[pairedDevices.toArray().length]);
                // check by printer name first
                BluetoothDevice btDevice = null;
                for (int i = 0;i < pairedDevicesArray.length;i++) {
                    BluetoothDevice printer = pairedDevicesArray[i];
                    if (printer.getName().equals(deviceAddress.substring(3)) &&
                            isPrinterAddress(printer.getAddress())) {
                        btDevice = printer;
                        break;
                    }
                }
                // then check by MAC address
                if (btDevice == null && BluetoothAdapter.checkBluetoothAddress
                        (deviceAddress.substring(3))) {
                    for (int i = 0;i < pairedDevicesArray.length;i++) {
                        if (pairedDevicesArray[i].getAddress().equals(deviceAddress.substring(3)) &&
                                isPrinterAddress(pairedDevicesArray[i].getAddress())) {
                            btDevice = pairedDevicesArray[i];
                            break;
                        }
                    }
                }

                if (btDevice == null) {
                    throw new PrinterException("Cannot find printer");
                }

                if (portable) {
                    socket = btDevice.createRfcommSocketToServiceRecord(UUID.
                                fromString(""));
                } else {
                    // The insecure socket factory is reached through reflection; when the method
                    // does not exist, the NoSuchMethodException handler below turns it into a
                    // PrinterException.
                    Method method = btDevice.getClass().getMethod
                            ("createInsecureRfcommSocketToServiceRecord", UUID.class);
                    socket = (BluetoothSocket) method.invoke(btDevice,
                                UUID.fromString(""));
                }
                // Android documents that ongoing discovery slows down a connection, so it is
                // cancelled before connect.
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }

                socket.connect();
                // A short pause after connect, before the streams are taken.
                Thread.sleep(100);
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
            } else {
                // The retry window is measured from this moment and checked only after a failed
                // attempt, so a slow attempt can run past connectTimeout before the loop gives up.
                long startTime = System.currentTimeMillis();
                while (true) {
                    String exceptionType;
                    String exceptionMessage;
                    try {
                        if (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
                            throw new AdapterException("Adapter failed: code 001");
                        }

                        if (!mBluetoothAdapter.isEnabled()) {
                            throw new AdapterException("Adapter failed: code 002");
                        }

                        if (deviceAddress.length() == 3) {
                            findFirstPrinter();
                        }

                        Set<BluetoothDevice> pairedDevices2 = mBluetoothAdapter.getBondedDevices();
                        BluetoothDevice pairedDevicesArray2[] = pairedDevices2.toArray
                                (new BluetoothDevice[pairedDevices2.toArray().length]);
                        // check by device name first
                        BluetoothDevice btDevice = null;
                        for (int i = 0;i < pairedDevicesArray2.length;i++) {
                            BluetoothDevice printer = pairedDevicesArray2[i];
                            if (printer.getName().equals(deviceAddress.substring(3)) &&
                                    isPrinterAddress(printer.getAddress())) {
                                btDevice = printer;
                                break;
                            }
                        }
                        // then check by MAC address
                        if (btDevice == null && BluetoothAdapter.checkBluetoothAddress
                                (deviceAddress.substring(3))) {
                            for (int i = 0;i < pairedDevicesArray2.length;i++) {
                                if (pairedDevicesArray2[i].getAddress().equals
                                        (deviceAddress.substring(3)) &&
                                        isPrinterAddress(pairedDevicesArray2[i].getAddress())) {
                                    btDevice = pairedDevicesArray2[i];
                                    break;
                                }
                            }
                        }

                        if (btDevice == null) {
                            // This PrinterException is not caught inside the loop, so an unknown
                            // printer ends the search at once instead of being retried.
                            throw new PrinterException("Cannot find printer");
                        }

                        if (portable) {
                            socket = btDevice.createRfcommSocketToServiceRecord(UUID.
                                fromString(""));
                        } else {
                            Method m = btDevice.getClass().
                                getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
                            socket = (BluetoothSocket) m.invoke(btDevice,
                                UUID.fromString(""));
                        }

                        if (mBluetoothAdapter.isDiscovering()) {
                            mBluetoothAdapter.cancelDiscovery();
                        }
                        socket.connect();
                        Thread.sleep(100);
                        outputStream = socket.getOutputStream();
                        inputStream = socket.getInputStream();
                        return ;
                    } catch (AdapterException adapterExcption) {
                        exceptionType = AdapterException.class.toString();
                        exceptionMessage = adapterExcption.getMessage();
                    } catch (IOException ioException) {
                        exceptionType = ioException.getClass().toString();
                        exceptionMessage = ioException.getMessage();
                        socket.close();
                        socket = null;
                        outputStream = null;
                        inputStream = null;
                    }

                    if (System.currentTimeMillis() - startTime > connectTimeout) {
                        throw new PrinterException("Failed to connect port within the timeout period."+
                                exceptionType + " : " + exceptionMessage);
                    }
                    Thread.sleep(500);
                }
            }
        } catch (PrinterException pe) {
            throw pe;
        } catch (IOException ioe) {
            socket = null;
            ioe.printStackTrace();
            throw new PrinterException(ioe.getMessage());
        } catch (SecurityException se) {
            socket = null;
            throw new PrinterException(se.getMessage());
        } catch (NoSuchMethodException nsme) {
            socket = null;
            throw new PrinterException("Need android version 3.1 to use unsecure method");
        } catch (IllegalArgumentException iae) {
            socket = null;
            throw new PrinterException(iae.getMessage());
        } catch (IllegalAccessException iae) {
            socket = null;
            throw new PrinterException(iae.getMessage());
        } catch (InvocationTargetException ite) {
            socket = null;
            throw new PrinterException(ite.getMessage());
        } catch (InterruptedException ie) {
        }

    }

    /**
     * Closes the output stream, the input stream and then the socket. If any close fails, the
     * socket is cleared and a PrinterException is thrown; otherwise it waits 500 ms before
     * clearing the socket, so the next read or write reconnects.
     */
    @Override
    public final void disconnect() throws PrinterException {
        try {
            outputStream.close();
            inputStream.close();
            socket.close();
        } catch (IOException ioe) {
            socket = null;
            throw new PrinterException(ioe.getMessage());
        }
        try {
            Thread.sleep(500);
            socket = null;
        } catch (InterruptedException ie) {
        }
    }

    /**
     * Only waitForReady uses this value; the other wait and read methods use baseTimeout.
     */
    @Override
    public final void setTimeout(int value) {
        timeout = value;
    }

    /**
     * Waits 100 ms and does one read of whatever has already arrived. If at least 8 bytes came and
     * one of them is 0x1b, the whole raw array is published in statusBuffer. With more than 8
     * bytes, it skips each 8-byte block that starts at 0x1b (i += 7 plus the loop's i++) and
     * returns a new one-byte status holding the first other byte with both 0x10 and 0x02 set. For
     * example 9 bytes starting with 0x1b and ending with 0x12 skip indexes 0 to 7 and return the
     * single byte 0x12.
     */
    public final PrinterStatus readStatus() throws PrinterException {
        PrinterStatus stat = new PrinterStatus();
        try {
            Thread.sleep(100);
        } catch (InterruptedException ie) {
        }
        stat.rawLength = this.readBytes(0, stat.raw.length, stat.raw);
        if (8 <= stat.rawLength) {
            /* printer status */
            for (int i = 0; i < stat.rawLength; i++) {
                if (0x1b == stat.raw[i]) {
                    statusBuffer = stat.raw;
                    break;
                }
            }
            if (8 < stat.rawLength) {
                for (int i = 0; i < stat.rawLength; i++) {
                    if (0x1b == stat.raw[i]) {
                        i += 7;
                        continue;
                    }
                    if ((0x12 & stat.raw[i]) == 0x12) {
                        byte[] st;
                        st = stat.raw;
                        byte b = st[i];
                        stat = new PrinterStatus();
                        stat.raw = new byte[] {b};
                        stat.rawLength = stat.raw.length;
                        break;
                    }
                }
            }
        }
        return stat;
    }

    /**
     * Sends a status request for the current protocol and returns the parsed reply. For StarLine
     * it gathers bytes until their length matches the length that StatusParser.statusLength reads
     * from the first byte; for ESCPOS it sends three separate queries and merges their flags into
     * the last reply.
     */
    public final PrinterStatus readPrinterStatus() throws PrinterException {
        PrinterStatus stat = null;
        try {
            openConnection();
            if ("StarLine".equals(protocol)) {
                byte[] commands = {};

                writeBytes(9, commands);

                // The wait for a StarLine reply uses baseTimeout raised to at least 10000 ms.
                long timeout = baseTimeout;
                if (timeout <= 10000) {
                    timeout = 10000;
                }

                long startTime = System.currentTimeMillis();

                stat = new PrinterStatus();
                int maxlen = stat.raw.length;
                byte[] mystat = new byte[maxlen];
                int pos = 0;
                int complen = 0;
                boolean nc = false;
                boolean prevNc = false;
                for (;; ) {
                    Thread.sleep(100);
                    // Each read is capped at the space left in mystat, so pos never passes the
                    // array length.
                    int buflen = readBytes(pos, maxlen - pos, mystat);
                    // The comparison is true only when buflen is nonzero, so nc records whether
                    // this pass received any bytes.
                    if (pos != pos + buflen) {
                        nc = true;
                    }
                    pos += buflen;
                    if (pos != 0) {
                        // The expected length is recomputed from the first byte on every pass,
                        // because trimming or realigning may have moved a different byte to index
                        // 0.
                        complen = StatusParser.statusLength(mystat[0]);
                    }
                    // while the status length is unknown, keep only the last 15 bytes
                    if (complen == 0 && pos > 15) {
                        System.arraycopy(mystat, pos - 15, mystat, 0, 15);
                        pos = 15;
                    }
                    // once data stopped arriving, look for a complete status at the tail
                    if (complen == 0 && !nc && prevNc) {
                        for (int i = 15; i > 0; i--) {
                            int start = pos - i;
                            if (start >= 0 && i == StatusParser.statusLength(mystat[start])) {
                                complen = i;
                                System.arraycopy(mystat, start, mystat, 0, i);
                                pos = i;
                                break;
                            }
                        }
                    }
                    prevNc = nc;
                    nc = false;
                    // The loop ends as soon as at least complen bytes are held; any bytes past
                    // complen are dropped by the copy below.
                    if (complen != 0 && complen <= pos) {
                        break;
                    }
                    if (System.currentTimeMillis() - startTime > timeout) {
                        throw new PrinterException("There was no response of the device within the" +
                                " timeout period.");
                    }
                }

                System.arraycopy(mystat, 0, stat.raw, 0, complen);
                stat.rawLength = complen;
                // Fewer than 7 bytes leave the raw bytes set but unparsed.
                if (7 <= stat.rawLength) {
                    StatusParser.parseStarLineStatus(stat);
                }
            } else if ("ESCPOS".equals(protocol)) {
                byte[] commands = {};

                writeBytes(9, commands);
                PrinterStatus stats = readStatus();
                boolean isCoverOpenError = false;
                if (1 <= stats.rawLength) {
                    StatusParser.parseEscPosStatus(stats, "CoverOpen");
                    isCoverOpenError = stats.coverOpen;
                }

                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                }

                commands = new byte[] {};
                writeBytes(9, commands);
                stats = readStatus();
                boolean isPaperEmptyError = false;
                if (1 <= stats.rawLength) {
                    StatusParser.parseEscPosStatus(stats, "PaperEmpty");
                    isPaperEmptyError = stats.paperEmpty;
                    if (isCoverOpenError) {
                        stats.coverOpen = true;
                    }
                }

                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                }

                commands = new byte[] {};
                writeBytes(9, commands);
                stat = readStatus();
                // The branches copy the two earlier flags onto the final status, so coverOpen
                // always equals isCoverOpenError and paperEmpty equals isPaperEmptyError; an empty
                // third reply keeps its unparsed defaults.
                if (1 <= stat.rawLength) {
                    StatusParser.parseEscPosStatus(stat, "Online/CashDrawer");

                    if (isCoverOpenError && isPaperEmptyError) {
                        stat.coverOpen = true;
                        stat.paperEmpty = true;
                    } else if (isCoverOpenError) {
                        stat.coverOpen = true;
                        stat.paperEmpty = false;
                    } else if (isPaperEmptyError) {
                        stat.coverOpen = false;
                        stat.paperEmpty = true;
                    } else {
                        stat.coverOpen = false;
                        stat.paperEmpty = false;
                    }
                }
            }
        } catch (InterruptedException ie) {
            throw new PrinterException(ie.getMessage());
        } catch (PrinterException pe) {
            throw new PrinterException(pe.getMessage()); 
        }
        return stat;
    }

    /**
     * read status of Printer (this method call after write the commands)
     *
     * @return    PrinterStatus object
     *
     * @exception PrinterException
     */
    @Override
    public final PrinterStatus waitForReady() throws PrinterException {
        // Sends the ready request for the protocol, then polls readPrinterStatus until the printer
        // reports ready or the deadline passes. For StarLine, offline or a checked-block state of
        // 2 ends the wait and returns that status; for ESCPOS, offline throws and a checked block
        // of 1 ends it.
        PrinterStatus stat = null;
        try {
            byte[] commands = null;
            if ("StarLine".equals(protocol)) {
                commands = new byte[] {0x17};
            } else if ("ESCPOS".equals(protocol)) {
                commands = new byte[] {};
            }
            writeBytes(commands.length, commands);
            commands = new byte[] {};
            writeBytes(6, commands);

            // The limit is the timeout field raised to at least 10000 ms and then to (3 +
            // delaySeconds) seconds if that is longer: delaySeconds -1 gives 2000, which changes
            // nothing, while 20 gives 23000, which replaces 10000.
            int timeout = this.timeout;
            if (timeout <= 10000) {
                timeout = 10000;
            }

            int limit = (3 + delaySeconds) * 1000;
            if (limit > timeout) {
                timeout = limit;
            }
            long startTime = System.currentTimeMillis();

            stat = readPrinterStatus();

            if ("StarLine".equals(protocol)) {
                // Polls every 200 ms; the elapsed time is measured from before the first status
                // read, so slow reads count toward the limit.
                do {
                    stat = readPrinterStatus();
                    if (stat.offline) {
                        break;
                    }
                    if (2 == stat.checkedBlockState) {
                        break;
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    if (System.currentTimeMillis() - startTime > timeout) {
                        throw new TimeoutException("There was no response of the printer within the"
                                + " timeout period.");
                    }
                } while (true);
            } else if ("ESCPOS".equals(protocol)) {
                byte[] readStatusBuffer = new byte[10];
                int bufLength = 0;

                commands = new byte[] {};
                writeBytes(6, commands);

                do {
                    PrinterStatus tempStat = readPrinterStatus();
                    if (tempStat.offline) {
                        throw new PrinterException("Printer is offline");
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    // The block written by readStatus during readPrinterStatus is preferred;
                    // otherwise up to 10 bytes are read directly. When the shared buffer is used,
                    // bufLength is that array's length, not a count of fresh bytes.
                    if (statusBuffer != null) {
                        readStatusBuffer = statusBuffer;
                        bufLength = readStatusBuffer.length;
                    } else {
                        bufLength = this.readBytes(0, readStatusBuffer.length, readStatusBuffer);
                    }

                    // With 8 or more bytes, the shared buffer is cleared before the check so a
                    // stale block is not parsed twice; a value other than 1 sends the request
                    // again and keeps waiting.
                    if (bufLength >= 8) {
                        int checkedBlock = StatusParser.parseCheckedBlock(readStatusBuffer);
                        statusBuffer = null;
                        if (checkedBlock == 1) {
                            stat = tempStat;
                            break;
                        }
                        commands = new byte[] {};
                        writeBytes(6, commands);
                    }

                    if (System.currentTimeMillis() - startTime > timeout) {
                        throw new TimeoutException("There was no response of the printer within the"
                                + " timeout period.");
                    }

                } while (true);
            }
        } catch (TimeoutException e) {
            throw new PrinterException(e.getMessage());
        } catch (PrinterException pe) {
            throw new PrinterException(pe.getMessage()); 
        }

        return stat;
    }

    /**
     * read status of Printer after print
     *
     * @return    PrinterStatus object
     *
     * @exception PrinterException
     */
    @Override
    public final PrinterStatus waitForPrintDone() throws PrinterException {
        // Checks that the printer is online (and for StarLine that checked blocks are supported),
        // runs initialize, then sends one combined end-of-document command and polls until the
        // checked block reports completion. It finishes with a reset write, which is skipped when
        // any step throws.
        PrinterStatus stat = null;
        String ptl = protocol;
        try {
            stat = readPrinterStatus();
            if (stat.offline) {
                throw new PrinterException("Printer is offline");
            }
            if ("StarLine".equals(ptl)) {
                if (!stat.checkedBlockAvailable) {
                    throw new PrinterException("Checked block is not available for this printer");
                }
            }

            try {
                // initialize may change the timeout field through readDipSwitch, but the wait
                // below uses baseTimeout.
                initialize();
            } catch (PrinterException pe) {
                throw new PrinterException(pe.getMessage());
            }

            // Commands are sent in this order as one write: the optional delay, end of document,
            // beep, and then either the print-only command or the status transmit request.
            ArrayList<byte[]> cmd = new ArrayList<byte[]>();
            if (-1 != delaySeconds) {
                byte[] dlyCmd = {};
                cmd.add(dlyCmd);
            }

            byte[] endDocCmd;
            if ("StarLine".equals(ptl)) {
                endDocCmd = new byte[] {};
            } else {
                endDocCmd = new byte[] {};
            }

            cmd.add(endDocCmd);

            if ("StarLine".equals(ptl)) {
                byte[] beepCmd = {};
                cmd.add(beepCmd);
            } else if ("ESCPOS".equals(ptl)) {
                byte[] beepCmd = {};
                cmd.add(beepCmd);
            } else {
                cmd.add(null);
            }

            int timeout = baseTimeout;
            if (timeout <= 10000) {
                timeout = 10000;
            }
            long startTime = System.currentTimeMillis();
            byte[] writeCmd = {};
            if ("StarLine".equals(ptl)) {
                byte[] printOnly = {};
                cmd.add(printOnly);
                writeCmd = concatBytes(cmd);
                writeBytes(writeCmd.length, writeCmd);
                // StarLine polling stops when the checked-block state is 1 and throws when the
                // printer goes offline; it polls every 200 ms.
                while (true) {
                    stat = readPrinterStatus();
                    if (stat.offline) {
                        throw new PrinterException("Printer is offline");
                    } else if (1 == stat.checkedBlockState) {              // if checked block is 1
                        break;
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    if (System.currentTimeMillis() - startTime > timeout) {
                        throw new TimeoutException("There was no response of the printer within the"
                                + " timeout period.");
                    }
                }
            } else {
                // The ESC/POS loop follows the same buffer rules as waitForReady, but here a
                // checked block of 0 means the print is done.
                byte[] transmitStatus = {};
                byte[] readStatusBuffer = new byte[10];
                int bufLength = 0;

                cmd.add(transmitStatus);
                writeCmd = concatBytes(cmd);
                writeBytes(writeCmd.length, writeCmd);
                do {
                    stat = readPrinterStatus();
                    if (stat.offline) {
                        throw new PrinterException("Printer is offline");
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    if (statusBuffer != null) {
                        readStatusBuffer = statusBuffer;
                        bufLength = readStatusBuffer.length;
                    } else {
                        bufLength = this.readBytes(0, readStatusBuffer.length, readStatusBuffer);
                    }

                    if (bufLength >= 8) {
                        int checkedBlock = StatusParser.parseCheckedBlock(readStatusBuffer);
                        statusBuffer = null;
                        if (checkedBlock == 0) {
                            break;
                        }
                        transmitStatus = new byte[] {};
                        writeBytes(6, transmitStatus);
                    }

                    if (System.currentTimeMillis() - startTime > timeout) {
                        throw new TimeoutException("There was no response of the printer within the"
                                + " timeout period.");
                    }

                } while (true);

            }

            byte[] resetBuf = {};
            writeBytes(6, resetBuf);
        } catch (TimeoutException e) {
            throw new PrinterException(e.getMessage());
        }

        return stat;
    }

    /**
     * Opens the connection if needed and reads only when available() reports waiting bytes, so it
     * does not block on an idle stream; it returns 0 when nothing is waiting or the stream has
     * ended, and callers poll in loops.
     */
    public final int readBytes(int offset, int length, byte[] buffer) throws PrinterException {
        try {
            openConnection();
            int len = 0;
            if (0 != inputStream.available()) {
                len = inputStream.read(buffer, offset, length);
                if (-1 == len) {
                    len = 0;
                }
            }
            return len;
        } catch (IOException ioe) {
            throw new PrinterException("Failed to read");
        }
    }

    /**
     * Writes length bytes starting at index 0, so length must not exceed the buffer size. Writes
     * longer than 1024 bytes are sent in 1024-byte chunks: for example 2500 bytes go out as 1024
     * at 0, 1024 at 1024 and 452 at 2048, with Thread.sleep(0) between chunks.
     */
    @Override
    public final void writeBytes(int length, byte[] buffer)
    throws PrinterException {
        try {
            openConnection();
            if (1024 < length) {
                int totalLength = 0;
                int packetLength = 1024;
                while (totalLength < length) {
                    outputStream.write(buffer, totalLength, packetLength);
                    totalLength += packetLength;
                    packetLength = length - totalLength;
                    if (1024 < packetLength) {
                        packetLength = 1024;
                    }
                    try {
                        Thread.sleep(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                outputStream.write(buffer, 0, length);
            }
            if (autoFlush) {
                outputStream.flush();
            }
        } catch (IOException ioe) {
            throw new PrinterException("failed to write");
        }
    }

    /**
     * Filled by readModelInfo; initialize reads them to decide whether to query the dip switch.
     */
    public String modelName = "";
    public String firmwareVersion = "";

    /**
     * Requests model and firmware information and collects up to 128 reply bytes, polling every 50
     * ms. From 6 bytes on, each pass copies the received prefix and asks
     * StatusParser.extractResponse for the text between the start token and the 0x0a 0x00 end
     * token. If the buffer fills without a match, it throws a parse failure; if time runs out
     * first, it throws a timeout.
     */
    public final void readModelInfo() throws PrinterException {
        byte[] command = {};
        try {
            writeBytes(5, command);
        } catch (PrinterException pe) {
            throw new PrinterException(pe.getMessage()); 
        }

        int timeout = baseTimeout;
        if (timeout <= 10000) {
            timeout = 10000;
        }

        long startTime = System.currentTimeMillis();

        final int resModelAndVerMaxSize = 128;
        byte[] respModelAndVerBuf = new byte[resModelAndVerMaxSize];
        byte[] respModelAndVer = null;
        byte[] startToken = {};
        byte[] endToken = {0x0a, 0x00};
        int recvSize = 0;
        try {
            while (recvSize < resModelAndVerMaxSize) {
                int readSize = resModelAndVerMaxSize - recvSize;
                recvSize += readBytes(recvSize, readSize, respModelAndVerBuf); 

                if (6 <= recvSize) {
                    byte[] vb = new byte[recvSize];
                    System.arraycopy(respModelAndVerBuf, 0, vb, 0, vb.length);
                    respModelAndVer = StatusParser.extractResponse(vb, startToken, endToken);
                }

                if (null != respModelAndVer) {
                    /* parse complete */
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ie) {
                }

                if (System.currentTimeMillis() - startTime > timeout) {
                    throw new TimeoutException("There was no response of the device within the" +
                            " timeout period.");
                }
            }
            if (null == respModelAndVer) {
                throw new PrinterException("Failed to parse model and version");
            }
        } catch (TimeoutException e) {
            throw new PrinterException(e.getMessage());
        } catch (PrinterException pe) {
            throw new PrinterException(pe.getMessage()); 
        }

        // Both keys default so that modelName and firmwareVersion are always set, even if no
        // branch below fills one.
        HashMap<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("MODEL_NAME", "");
        resultMap.put("FW_VERSION", "");

        String modelAndVersion = null;
        try {
            modelAndVersion = new String(respModelAndVer, "UTF-8");
        } catch (UnsupportedEncodingException uee) {
            resultMap.put("MODEL_NAME", "");
            resultMap.put("FW_VERSION", "");
            modelAndVersion = "";
        }

        // When the separator is found, the model is the text before it and the firmware is
        // everything from three characters after its start.
        if (-1 != modelAndVersion.indexOf("")) {
            int fwindex = modelAndVersion.indexOf("");
            resultMap.put("MODEL_NAME", modelAndVersion.substring(0, fwindex));
            resultMap.put("FW_VERSION", modelAndVersion.substring(fwindex + 3));
        } else if (!modelAndVersion.startsWith("")) {
            resultMap.put("MODEL_NAME", modelAndVersion);
        } else {
            String modelTmp = "";
            resultMap.put("MODEL_NAME", modelTmp); // initialize
            // For prefixed text the model stays at its default, and the firmware starts at index 4
            // when one of the checked markers follows at index 2, or at index 2 otherwise.
            if (modelAndVersion.startsWith("", 2) ||
                modelAndVersion.startsWith("", 2) ||
                modelAndVersion.startsWith("", 2)) {
                resultMap.put("FW_VERSION", modelAndVersion.substring(4));
            } else {
                resultMap.put("FW_VERSION", modelAndVersion.substring(2));
            }
        }

        modelName = resultMap.get("MODEL_NAME");
        firmwareVersion = resultMap.get("FW_VERSION");
    }

    /**
     * Requests the dip-switch state and reads the reply straight from inputStream, without calling
     * openConnection, so a connection must already be open. Once at least 7 bytes have arrived, it
     * looks for the seven-byte frame 0x1b 0x23 0x2c 0x31, one switch byte, then 0x0a 0x00.
     */
    public final void readDipSwitch() throws PrinterException {
        try {
            byte[] command = {};
            writeBytes(6, command);
        } catch (PrinterException pe) {
            throw new PrinterException(pe.getMessage()); 
        }

        int timeout = baseTimeout;
        if (timeout <= 10000) {
            timeout = 10000;
        }

        long startTime = System.currentTimeMillis();

        final int resModelAndVerMaxSize = 100;
        byte[] respModelAndVerBuf = new byte[resModelAndVerMaxSize];
        int readLength;
        try {
            int recvSize = 0;
            while (true) {
                // Polls every 100 ms, reading only when bytes are waiting, and stops as soon as at
                // least 7 bytes are held.
                if (0 < inputStream.available()) {
                    int readSize = resModelAndVerMaxSize - recvSize;
                    recvSize += inputStream.read(respModelAndVerBuf, recvSize, readSize);
                    readLength = recvSize;

                    if (7 <= readLength) {
                        break;
                    }
                }

                if (System.currentTimeMillis() - startTime > timeout) {
                    throw new TimeoutException("There was no response of the device within the" +
                            " timeout period.");
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                }
            }
        } catch (IOException ioe) {
            throw new PrinterException(ioe.getMessage());
        } catch (TimeoutException e) {
            throw new PrinterException(e.getMessage());
        }
        boolean ok = false;
        int index = 0;
        int len = readLength;
        // Slides the match window one byte at a time while at least 7 bytes remain, so index + 6
        // stays inside the data. For example, with 9 bytes and the frame at index 2, the checks at
        // 0 and 1 fail and index 2 matches with len 7.
        while (7 <= len) {
            if (0x1b == respModelAndVerBuf[index] &&
                0x23 == respModelAndVerBuf[index + 1] &&
                0x2c == respModelAndVerBuf[index + 2] &&
                0x31 == respModelAndVerBuf[index + 3] &&
                0x0a == respModelAndVerBuf[index + 5] &&
                0x00 == respModelAndVerBuf[index + 6]) {
                ok = true;
                break;
            }
            index++;
            len--;
        }
        if (ok != true) {
            throw new PrinterException("Failed to parse dip-switch1 condition.");
        }

        byte[] ib = new byte[1];
        // The byte between the fixed header and the 0x0a 0x00 trailer holds the switch value,
        // which StatusParser.timeoutFromDipSwitch turns into a timeout; a result of 0 leaves the
        // current timeout unchanged.
        ib[0] = respModelAndVerBuf[index+4] ;
        int tout = StatusParser.timeoutFromDipSwitch(ib, baseTimeout);
        if (0 != tout) {
            this.timeout = tout;
        }
    }

    /**
     * check model string
     *
     * @exception PrinterException
     */
    public final void initialize() throws PrinterException {

        // Always reads the model info. When modelName equals the literal checked here, the first
        // three characters of the firmware are parsed as a number: "2.1" gives 2.1, which triggers
        // readDipSwitch, while "1.5" does not. Non-numeric text raises a PrinterException, and any
        // PrinterException is rethrown with its message.
        try {
            readModelInfo();

            if (modelName.equals("")) {
                String buf = firmwareVersion.substring(0, 3);
                try {
                    float fw = Float.parseFloat(buf);
                    if (fw >= 2.0f) {
                        readDipSwitch();
                    }
                } catch (NumberFormatException nfe) {
                    throw new PrinterException(nfe.getMessage());
                }
            }
        } catch (PrinterException pe) {
            throw new PrinterException(pe.getMessage()); 
        }
    }
}
