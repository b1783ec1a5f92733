/*
 * Carries one EMV start request to a worker thread. The constructor stores twenty arguments in
 * final fields, and run hands them, unchanged and in the same order, to
 * EmvSwipeController.forwardStartEmv. Each timeout arrives twice: once as the text given by the
 * caller and once as a whole number of seconds, and both forms travel on together. Nothing is read
 * or checked here, so whatever the poster passes is what the transaction starts with.
 */
package com.bbpos.bbdevice;

import java.util.Hashtable;

/**
 * Starts EMV on a worker thread with the options startTransaction2 checked and converted.
 */
public final class StartTransactionTask implements Runnable {
    private final EmvSwipeController controller;
    private final EmvSwipeController2.EmvStartMode emvOption;
    private final EmvSwipeController2.CardEntryMode cardEntryMode;
    private final String terminalTime;
    private final String checkCardTimeout;
    private final String setAmountTimeout;
    private final String selectApplicationTimeout;
    private final String finalConfirmTimeout;
    private final String onlineProcessTimeout;
    private final String pinEntryTimeout;
    private final String orderId;
    private final String randomNumber;
    private final Object enableDisplayText;
    /**
     * The table and the byte array are stored as the references passed in, so changes the caller
     * makes to them before run executes are seen by forwardStartEmv.
     */
    private final Hashtable tags;
    private final byte[] terminalTimeBytes;
    /**
     * The seconds fields list the set-amount value before the check-card one, the reverse of the
     * text timeouts above; the constructor and run both keep this order.
     */
    private final int setAmountTimeoutSeconds;
    private final int checkCardTimeoutSeconds;
    private final int selectApplicationTimeoutSeconds;
    private final int finalConfirmTimeoutSeconds;
    private final int onlineProcessTimeoutSeconds;

    public StartTransactionTask(EmvSwipeController controller, EmvSwipeController2.EmvStartMode emvOption,
            EmvSwipeController2.CardEntryMode cardEntryMode, String terminalTime, String checkCardTimeout,
            String setAmountTimeout, String selectApplicationTimeout, String finalConfirmTimeout,
            String onlineProcessTimeout, String pinEntryTimeout, String orderId, String randomNumber,
            Object enableDisplayText, Hashtable tags, byte[] terminalTimeBytes, int setAmountTimeoutSeconds,
            int checkCardTimeoutSeconds, int selectApplicationTimeoutSeconds, int finalConfirmTimeoutSeconds,
            int onlineProcessTimeoutSeconds) {
        this.controller = controller;
        this.emvOption = emvOption;
        this.cardEntryMode = cardEntryMode;
        this.terminalTime = terminalTime;
        this.checkCardTimeout = checkCardTimeout;
        this.setAmountTimeout = setAmountTimeout;
        this.selectApplicationTimeout = selectApplicationTimeout;
        this.finalConfirmTimeout = finalConfirmTimeout;
        this.onlineProcessTimeout = onlineProcessTimeout;
        this.pinEntryTimeout = pinEntryTimeout;
        this.orderId = orderId;
        this.randomNumber = randomNumber;
        this.enableDisplayText = enableDisplayText;
        this.tags = tags;
        this.terminalTimeBytes = terminalTimeBytes;
        this.setAmountTimeoutSeconds = setAmountTimeoutSeconds;
        this.checkCardTimeoutSeconds = checkCardTimeoutSeconds;
        this.selectApplicationTimeoutSeconds = selectApplicationTimeoutSeconds;
        this.finalConfirmTimeoutSeconds = finalConfirmTimeoutSeconds;
        this.onlineProcessTimeoutSeconds = onlineProcessTimeoutSeconds;
    }

    @Override
    public final void run() {
        // The arguments are positional and most share a type, so swapping two String or two int
        // parameters still compiles. Keep this list in step with the constructor and with
        // forwardStartEmv's parameter order. Calling run again starts the same request again.
        EmvSwipeController.forwardStartEmv(controller, emvOption, cardEntryMode, terminalTime, checkCardTimeout,
                setAmountTimeout, selectApplicationTimeout, finalConfirmTimeout, onlineProcessTimeout, pinEntryTimeout,
                orderId, randomNumber, enableDisplayText, tags, terminalTimeBytes, setAmountTimeoutSeconds,
                checkCardTimeoutSeconds, selectApplicationTimeoutSeconds, finalConfirmTimeoutSeconds,
                onlineProcessTimeoutSeconds);
    }
}
