package com.bbpos.bbdevice;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the command exchange with the reader core: whether a link is up and free for the next
 * command, the commands in flight, the retry count and what the last replies left behind. The
 * fields shared by every command are static; the link state belongs to the instance.
 */
class CommandState {
    static int retryCount;
    static ApduCommand command;
    static ApduCommand currentCommand;
    static ApduCommand pendingCommand;
    static ApduCommand pendingApdu;
    static ApduCommand response;
    static String pendingData = "";
    static boolean serialMode;
    static boolean legacyMode;
    static boolean newProtocol;
    static boolean waiting;
    static boolean waitingForResponse;
    static boolean aborted;
    static boolean checkCardActive;
    static boolean cardReadDone;
    static boolean cardReaderOptions;
    static boolean sequenceDataRequested;
    static boolean parsePanData;
    static boolean deprecatedCommand;
    static double[] batteryThresholds = {3.45, 3.6, 3.75, 3.9};
    static List<String> languageList = new ArrayList<String>();

    final Object lock = new Object();
    private final CardReaderListener core;
    private boolean connected;
    private byte[] lastResultCode;
    private byte lastResultStatus;

    int step;
    List<ApplicationEntry> apps;
    int mode;
    byte[] extra;

    CommandState(CardReaderListener core) {
        this.core = core;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    boolean isConnected() {
        return connected;
    }

    /** Connected and not waiting for the reply to an earlier command. */
    boolean isReady() {
        return connected && !waiting;
    }

    CardReaderListener.ConnectionType getConnectionType() {
        return core.getConnectionType();
    }

    /** Records the reply status of a command (0 is success) and frees the link for the next one. */
    void setCommandResult(byte[] code, byte status) {
        lastResultCode = code;
        lastResultStatus = status;
        waiting = false;
        retryCount = 0;
    }

    void setStatus(byte[] code, byte status) {
        setCommandResult(code, status);
    }

    void finish(byte[] code, byte status) {
        setCommandResult(code, status);
        currentCommand = null;
    }

    byte getLastResultStatus() {
        return lastResultStatus;
    }

    /** The command timed out: it is dropped and the link is free again. */
    static void a() {
        waiting = false;
        currentCommand = null;
    }

    /** The reader reset: everything in flight is dropped. */
    static void b() {
        waiting = false;
        waitingForResponse = false;
        retryCount = 0;
        command = null;
        currentCommand = null;
        pendingCommand = null;
        pendingApdu = null;
        pendingData = "";
    }

    /** Keeps a raw reply for the command that is waiting for it. */
    static void c(CommandState state, byte[] reply) {
        response = new ApduCommand(new byte[0], (byte) 0, (byte) 0, reply);
        waitingForResponse = false;
        state.setCommandResult(null, (byte) 0);
    }
}
