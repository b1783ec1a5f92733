/*
 * Drives one Star printer through a receipt or cash-drawer job, tracking connection state so that
 * calls are accepted only in the right phase. The state moves CLOSED → OPENING → OPEN for
 * openConnection, OPEN → IN_USE → OPEN for printing or popping the drawer, and OPEN → CLOSING →
 * CLOSED for closeConnection. Each operation other than the getters first checks this state and
 * fails at once with code 2007 when it does not match. Port work runs as tasks on printerQueue,
 * which share the mutable port field. Print jobs become byte arrays through printableDataConverter
 * and reach the port through sendCommands.
 */
package com.valvonix.sdk.printing.core.internal

import android.content.Context
import android.graphics.Bitmap
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.printing.core.PrintableTransaction
import com.valvonix.sdk.printing.core.enums.CashDrawerFeature
import com.valvonix.sdk.printing.core.enums.L200
import com.valvonix.sdk.printing.core.enums.PrinterConnectionType
import com.valvonix.sdk.printing.core.enums.PrinterManagerState
import com.valvonix.sdk.printing.core.enums.PrinterModel
import com.valvonix.sdk.printing.core.error.EmptyReceiptError
import com.valvonix.sdk.printing.core.internal.base.BaseStarIOPortManager
import com.valvonix.sdk.printing.core.internal.interfaces.PrintableDataConverter
import com.valvonix.sdk.printing.core.internal.interfaces.PrinterQueue
import com.valvonix.sdk.printing.core.internal.interfaces.StarIOPortManager
import com.valvonix.sdk.printing.core.internal.interfaces.UsablePrinter
import printer.CommandSink
import printer.RasterEncoder
import printer.RasterEncoderFactory
import star.usb.BasePrinter
import star.usb.PrinterException
import star.usb.PrinterInfo
import star.usb.PrinterStatus
import star.usb.StarIOPort

/**
 * Wraps a Star port behind UsablePrinter; port stays null until executeOpenConnection obtains one
 * and is cleared again by closeConnection or by a failed write.
 */
internal class StarPrinter internal constructor(
    /**
     * The unique ID for the printer.
     */
    private val id: String,
    private val logger: Logger = com.valvonix.sdk.common.Logger,
    private val name: String,
    private val portName: String,
    private val starIoPortManager: StarIOPortManager,
    private val printerQueue: PrinterQueue,
    private val printableDataConverter: PrintableDataConverter,
    private val commandBuilder: CommandSink,
    initialState: PrinterManagerState,
    private var port: BasePrinter?
) : UsablePrinter {

    /**
     * Written from caller threads and from queue callbacks; it is the only gate that stops two
     * jobs from running on the printer at once.
     */
    private var state: PrinterManagerState = initialState

    /**
     * Model, connection type and drawer feature are all derived once from the display name, so a
     * name the model lookup cannot identify affects all three.
     */
    private val model: PrinterModel = PrinterModel.identifyPrinterModel(name)

    private val connectionType: PrinterConnectionType = model.connectionType

    private val cashDrawerFeature: CashDrawerFeature = model.cashDrawerFeature

    override fun getId(): String = id

    override fun getName(): String = name

    override fun getState(): PrinterManagerState = state

    override fun getModel(): PrinterModel = model

    override fun getConnectionType(): PrinterConnectionType = connectionType

    override fun getCashDrawerFeature(): CashDrawerFeature = cashDrawerFeature

    /**
     * Per-write timeout in milliseconds: 120 000 for the L200 model and 30 000 for every other
     * model, applied before each write in sendCommands.
     */
    private val portTimeoutInMillis: Int = if (model == L200) 120 * 1000 else 30 * 1000

    // USB ports carry the serial number in the port name; other ports are identified by their MAC address
    internal constructor(
        portInfo: PrinterInfo,
        logger: Logger = com.valvonix.sdk.common.Logger
    ) : this(
        if (portInfo.portName.startsWith(USB, ignoreCase = true)) {
            // Example: port name "USB:SN:12345" gives id "12345"; substringAfter returns the whole
            // port name if "USB:SN:" is absent.
            portInfo.portName.substringAfter(USBSN)
        } else {
            portInfo.macAddress
        },
        logger,
        if (portInfo.portName.startsWith(USB, ignoreCase = true)) {
            // Example: model name "Star TSP654" gives "TSP654", while a model name that does not
            // start with "Star" falls back to TSP143IIIU.
            if (!portInfo.modelName.startsWith(STAR, ignoreCase = true)) TSP143IIIU
            else portInfo.modelName.substringAfter(STAR).trim()
        } else {
            // Example: "BT:STAR mPOP" becomes "STAR mPOP" and then "mPOP"; the "STAR" match is
            // case-sensitive, so without it the whole text after the colon is kept.
            portInfo.portName.substringAfter(":").substringAfter(STAR.uppercase()).trim()
        },
        portInfo.portName,
        BaseStarIOPortManager.INSTANCE,
        com.valvonix.sdk.printing.core.internal.PrinterQueue,
        com.valvonix.sdk.printing.core.internal.PrintableDataConverter,
        RasterEncoderFactory.createEncoder(2),
        PrinterManagerState.CLOSED,
        null
    )

    /**
     * Sends the cash drawer pulse command to the printer and invokes the callback [onComplete]
     * with the result.
     */
    override fun popCashDrawer(onComplete: (isSuccess: Boolean, error: GeneralError?) -> Unit) {
        logger.v("called popCashDrawer. printer: $this")

        // Only an open, idle printer may pulse the drawer; IN_USE blocks a concurrent print until
        // onPortClosed runs.
        if (state === PrinterManagerState.OPEN) {
            state = PrinterManagerState.IN_USE

            // Resets the state to OPEN whether or not the pulse succeeded, so the printer can be
            // used again after a failure.
            val onPortClosed: (Boolean, GeneralError?) -> Unit = { isSuccess, error ->
                state = PrinterManagerState.OPEN
                error?.let { logger.e("could not pop cash drawer using StarPrinter. error message: ${it.localizedMessage}") }
                logger.v("completed popCashDrawer. printer: $this isSuccess: $isSuccess" + "error: $error")
                onComplete(isSuccess, error)
            }

            // Builds the document in order: feed, drawer pulse, end of document, then the encoded
            // bytes are queued; this relies on commandBuilder also being a RasterEncoder, which
            // the secondary constructor supplies.
            commandBuilder.run {
                feed()
                (this as RasterEncoder).pulse()
                endDocument()
                sendCommands((this as RasterEncoder).toByteArray(), onPortClosed)
            }
        } else {
            logger.e("failed to pop StarPrinter cash drawer: the printer is in invalid state ${state.name}")
            onComplete(
                false,
                GeneralError(
                    "Invalid state.",
                    2007
                )
            )
        }
    }

    /**
     * The printer initiates a connection to the printer and invokes the callback [onComplete]
     * when the connection is opened or if the connection fails.
     */
    override fun openConnection(context: Context, onComplete: (Boolean, GeneralError?) -> Unit) {
        logger.v("called openConnection. printer: $this")

        if (state === PrinterManagerState.CLOSED) {
            // OPENING makes repeated openConnection calls fail with 2007 until onPortOpened
            // settles the state.
            state = PrinterManagerState.OPENING

            val originalThread = Thread.currentThread()
            // On success the state becomes OPEN, otherwise it returns to CLOSED so the caller can
            // try again.
            val onPortOpened: (Boolean, GeneralError?) -> Unit = { isSuccess, error ->
                state = if (isSuccess) PrinterManagerState.OPEN else PrinterManagerState.CLOSED
                error?.also { logger.e("failed to open connection to StarPrinter $this: ${it.localizedMessage}") }
                logger.v("completed openConnection. printer: $this isSuccess: $isSuccess" + "error: $error")
                notifyOnComplete(originalThread, isSuccess, error, onComplete)
            }

            // Returns at once; the port is opened later on the printer queue and reported through
            // onPortOpened.
            executeOpenConnection(context, onPortOpened)
        } else {
            logger.e("failed to open connection to StarPrinter $this: the printer is in an invalid state: ${state.name}.")
            onComplete(
                false,
                GeneralError(
                    "Invalid state.",
                    2007
                )
            )
        }
    }

    /**
     * Releases the port on the printer queue and reports the result through onComplete; the state
     * becomes CLOSED on success or returns to OPEN on failure.
     */
    override fun closeConnection(onComplete: (isSuccess: Boolean, error: GeneralError?) -> Unit) {
        logger.v("called closeConnection. printer: $this")
        if (state === PrinterManagerState.OPEN) {
            state = PrinterManagerState.CLOSING

            val originalThread = Thread.currentThread()
            val wrappedCallback: (Boolean, GeneralError?) -> Unit = { isSuccess, error ->
                state = if (isSuccess) PrinterManagerState.CLOSED else PrinterManagerState.OPEN
                logger.v("completed closeConnection. printer: $this isSuccess: $isSuccess error: $error")
                notifyOnComplete(originalThread, isSuccess, error, onComplete)
            }

            // Releasing on the queue orders it after any sends already queued on this printer.
            printerQueue.execute {
                val connectedPort = port
                // A missing port is reported as success with error 2002, so the state still
                // becomes CLOSED.
                if (connectedPort == null) {
                    val error = GeneralError("Printer connection already closed.", 2002)
                    logger.e("failed to close connection to StarPrinter: no record of the connection's port was found.")
                    wrappedCallback(true, error)
                    return@execute
                }

                try {
                    // releasePort is given the port as a StarIOPort, so the stored BasePrinter
                    // must be one.
                    starIoPortManager.releasePort(connectedPort as StarIOPort)
                    // Clearing the field lets a later openConnection get a new port instead of
                    // reporting 2001.
                    port = null
                    wrappedCallback(true, null)
                } catch (e: PrinterException) {
                    val error = GeneralError(
                        "Printer communication error, please check your printer.",
                        2000
                    )
                    logger.e("unable to close connection to StarPrinter: failed to release port ${(connectedPort as StarIOPort).getPortName()}. error message: ${e.localizedMessage}")
                    // The port field is kept when release fails, and the state goes back to OPEN.
                    wrappedCallback(false, error)
                }
            }
        } else {
            logger.e("failed to close connection to StarPrinter: the printer is in invalid state ${state.name}")
            onComplete(
                false,
                GeneralError(
                    "Invalid state.",
                    2007
                )
            )
        }
    }

    /*
     * Opens a port to the printer on the printer queue and invokes the callback with the result.
     * A single attempt is made to open the port.
     */
    private fun executeOpenConnection(context: Context, onComplete: (isSuccess: Boolean, error: GeneralError?) -> Unit) {
        printerQueue.execute {
            // An existing port is reported as success with error 2001, which still moves the state
            // to OPEN.
            if (port != null) {
                val openedPort = (port as StarIOPort?)?.getPortName()
                val error = GeneralError(
                    "Printer connection already open.",
                    2001
                )
                logger.e("could not open connection to StarPrinter $this: a connection to the printer already exists on port $openedPort.")
                onComplete(true, error)
                return@execute
            }

            var numberAttempts = 0

            // The bound of 1 means a single attempt; a PrinterException is logged and leaves port
            // null.
            while (numberAttempts < 1 && port == null) {
                port = try {
                    // PORT_TIMEOUT (3000) applies only to opening; writes use portTimeoutInMillis
                    // instead.
                    starIoPortManager.getPort(portName, PORT_SETTINGS, PORT_TIMEOUT, context)
                } catch (e: PrinterException) {
                    logger.e("failed to connect to StarPrinter $this on port $portName: ${e.localizedMessage}")
                    null
                }

                numberAttempts++
            }

            // Success here means a port was stored; any other result is reported as code 2000 and
            // the state returns to CLOSED.
            if (port != null) {
                onComplete(true, null)
            } else {
                val error = GeneralError(
                    "Printer communication error, please check your printer.",
                    2000
                )
                logger.e("failed to open connection to StarPrinter $this: could not find an available port to connect to the printer on.")
                onComplete(false, error)
            }
        }
    }

    /**
     * Checks run in a fixed order: cover open, then out of paper, then paper jam. Example: a
     * status showing both cover open and out of paper yields 2013. A null status, or one with none
     * of these flags, yields 2021.
     */
    private fun getErrorFromStatus(status: PrinterStatus?): GeneralError = when {
        status != null && status.coverOpen -> GeneralError(
            "Printer cover is open, please check the printer.",
            2013
        )
        status != null && status.outOfPaper -> GeneralError(
            "Printer out of paper, please check the printer.",
            2011
        )
        status != null && status.paperJam -> GeneralError(
            "Printer paper jam, please check the printer.",
            2012
        )
        else -> GeneralError("Printer error, please check the printer.", 2021)
    }

    /**
     * Prints the given [printableTransaction].
     */
    override fun print(
        context: Context,
        printableTransaction: PrintableTransaction,
        onComplete: (isSuccess: Boolean, error: GeneralError?) -> Unit
    ) {
        logger.v("called print for printableTransaction. printer: $this")

        if (state === PrinterManagerState.OPEN) {
            state = PrinterManagerState.IN_USE

            val onBytesSent: (Boolean, GeneralError?) -> Unit = { isSuccess, error ->
                state = PrinterManagerState.OPEN
                error?.let { logger.e("failed to print using StarPrinter: ${it.localizedMessage}") }
                logger.v("completed print. printer: $this isSuccess: $isSuccess" + "error: $error")
                onComplete(isSuccess, error)
            }

            // The converter renders the transaction with a formatter built for this printer's
            // model; inside with, the resulting byte array is this.
            with(
                printableDataConverter.generatePrintableTransaction(
                    printableTransaction,
                    StarRasterizedFormatter(
                        context,
                        model
                    )
                )
            ) {
                // onBytesSent restores OPEN once the queued write finishes.
                sendCommands(this, onBytesSent)
            }
        } else {
            logger.e("could not print using StarPrinter: the printer is in an invalid state ${state.name}")
            onComplete(
                false,
                GeneralError(
                    "Invalid state.",
                    2007
                )
            )
        }
    }

    /**
     * Prints the given [htmlContent].
     */
    override fun print(
        context: Context,
        htmlContent: String,
        bitmaps: Map<String, Bitmap>?,
        onComplete: (isSuccess: Boolean, error: GeneralError?) -> Unit
    ) {
        logger.v("called print for htmlContent. printer: $this")

        // Stays false on every failure path that reaches the final onComplete call.
        var isSuccess = false
        var error: GeneralError?

        if (state === PrinterManagerState.OPEN) {
            state = PrinterManagerState.IN_USE

            val onBytesSent: (Boolean, GeneralError?) -> Unit = { isSuccess, error ->
                state = PrinterManagerState.OPEN
                error?.let { logger.e("failed to print using StarPrinter: ${it.localizedMessage}") }
                logger.v("completed print. printer: $this isSuccess: $isSuccess" + "error: $error")
                onComplete(isSuccess, error)
            }

            // Empty HTML is rejected before any conversion, and the state is restored to OPEN
            // because no callback will do it.
            if (htmlContent.isEmpty()) {
                val message = "The supplied HTML content was empty."
                error = EmptyReceiptError(message)
                state = PrinterManagerState.OPEN
                onComplete(isSuccess, error)
                return
            }

            // Convert the HTML to printable bytes
            val receiptData = printableDataConverter.generatePrintableHTML(htmlContent, bitmaps, StarRasterizedFormatter(context, model))

            // A null result from the converter means nothing printable was produced, so no bytes
            // are sent.
            if (receiptData != null) {
                sendCommands(receiptData, onBytesSent)
                return
            } else {
                val message = "The supplied receipt contained no receipt HTML or invalid HTML."
                error = EmptyReceiptError(message)
                isSuccess = false
                state = PrinterManagerState.OPEN
            }
        } else {
            logger.e("could not print using StarPrinter: the printer is in an invalid state ${state.name}")
            error = GeneralError(
                "Invalid state.",
                2007
            )
        }

        // Shared exit for the invalid-state and null-data paths; it calls onComplete directly, so
        // these paths do not go through onBytesSent.
        onComplete(isSuccess, error)
    }

    /*
     * Queues a request to send the commands contained within [cmds] to the port.
     * When done, the callback [onComplete] is invoked with whether the bytes were sent successfully
     * and, on failure, the error derived from the printer status.
     */
    private fun sendCommands(cmds: ByteArray, onComplete: (isSuccess: Boolean, error: GeneralError?) -> Unit) {
        // Passed on to notifyOnComplete with every result.
        val originalThread = Thread.currentThread()

        // Declared outside the task so that the catch block can map the last status it read to an
        // error.
        var status: PrinterStatus? = null

        printerQueue.execute {
            val connectedPort = port
            if (connectedPort == null) {
                logger.e("could not send command to StarPrinter: no printer port found.")
                notifyOnComplete(originalThread, false, GeneralError("Printer connection not open.", 2003), onComplete)
                return@execute
            }

            try {
                connectedPort.setTimeout(portTimeoutInMillis)

                // Read before writing, so a write that throws is reported using the printer's
                // pre-write condition.
                status = connectedPort.status
                connectedPort.write(cmds.size, cmds)
                val readStatus = connectedPort.readStatus()
                status = readStatus

                // Success needs a non-null status that is not offline; a null or offline status is
                // mapped through getErrorFromStatus.
                if (readStatus != null && !readStatus.offline) {
                    notifyOnComplete(originalThread, true, null, onComplete)
                } else {
                    notifyOnComplete(originalThread, false, getErrorFromStatus(status), onComplete)
                }
            } catch (e: PrinterException) {
                // After a PrinterException the port is released and cleared, so later sends fail
                // with code 2003 until a new port is stored.
                val error = getErrorFromStatus(status)
                closePort(connectedPort)
                port = null
                notifyOnComplete(originalThread, false, error, onComplete)
            }
        }
    }

    /**
     * Release errors are only logged, so the caller still receives the error taken from the
     * printer status.
     */
    private fun closePort(port: BasePrinter?) {
        try {
            starIoPortManager.releasePort(port as StarIOPort?)
        } catch (e: PrinterException) {
            logger.e("failed to release port on StarPrinter: ${e.localizedMessage}")
        }
    }

    /**
     * Invokes onComplete straight away on the thread that calls it, which is the queue thread for
     * results reported from queued tasks.
     */
    private fun notifyOnComplete(
        originalThread: Thread,
        isSuccess: Boolean,
        error: GeneralError?,
        onComplete: (Boolean, GeneralError?) -> Unit
    ) {
        onComplete(isSuccess, error)
    }

    /**
     * Used in the log messages of every operation to identify the printer.
     */
    override fun toString(): String = "{model=$model, name=$name, id=$id}"

    companion object {
        private const val PORT_SETTINGS = "d3"
        private const val PORT_TIMEOUT = 3000 // Timeout used when opening the port
        /**
         * Prefix that the secondary constructor strips from a USB port name to get the serial
         * number used as the id.
         */
        private const val USBSN = "USB:SN:"
        private const val USB = "USB"
        private const val STAR = "Star"
        private const val TSP143IIIU = "TSP143IIIU"
    }
}
