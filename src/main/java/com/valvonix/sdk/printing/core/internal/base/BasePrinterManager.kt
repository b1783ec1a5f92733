package com.valvonix.sdk.printing.core.internal.base

import kotlinx.coroutines.flow.Flow
import android.content.Context
import android.graphics.Bitmap
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.printing.core.PrintableTransaction
import com.valvonix.sdk.printing.core.Printer
import com.valvonix.sdk.printing.core.enums.PrinterManagerState
import com.valvonix.sdk.printing.core.internal.interfaces.PrinterManager
import com.valvonix.sdk.printing.core.internal.interfaces.UsablePrinter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The base PrinterManager that contains shared logic between manager implementations.
 *
 * @property logger Helpful object used in debugging, by default it points to a singleton `Logger`.
 * @property usablePrinter Current instance of the [UsablePrinter]
 */
abstract class BasePrinterManager(
    val logger: Logger = com.valvonix.sdk.common.Logger,
    usablePrinter: UsablePrinter? = null
) : PrinterManager {

    /**
     * A null usablePrinter reads as CLOSED, which openConnection treats as ready to connect.
     */
    override fun getState(): PrinterManagerState =
        usablePrinter?.state ?: PrinterManagerState.CLOSED

    /**
     * Besides the constructor and direct assignment, this is set only by a successful
     * openConnection and cleared only by a successful closeConnection.
     */
    var usablePrinter: UsablePrinter? = usablePrinter

    override fun getPrinter(): Printer? = usablePrinter

    abstract override suspend fun scan(context: Context): List<Printer>
    abstract override suspend fun scanForPrinters(context: Context): Flow<out Printer>
    abstract override fun getPrinter(name: String?, printers: List<Printer>): Printer?

    override suspend fun popCashDrawer(context: Context, printer: Printer) {
        // If popping the drawer throws, the connection is still closed, as in print.
        this.openConnection(context, printer)
        closeAfter { this.popCashDrawer() }
    }

    override suspend fun print(
        context: Context,
        transaction: PrintableTransaction,
        printer: Printer
    ) {
        // If print throws, closeConnection still runs, so the connection is released.
        this.openConnection(context, printer)
        closeAfter { this.print(context, transaction) }
    }

    override suspend fun print(
        context: Context,
        htmlContent: String,
        images: Map<String, Bitmap>,
        printer: Printer
    ) {
        this.openConnection(context, printer)
        closeAfter { this.print(context, htmlContent, images) }
    }

    // Runs the job on the open connection, then closes it, also when the job throws.
    private suspend inline fun closeAfter(job: () -> Unit) {
        try {
            job()
        } catch (e: Exception) {
            // A failed close must not hide the error that ended the job.
            runCatching { this.closeConnection() }
            throw e
        }
        this.closeConnection()
    }

    /**
     * Opens up a connection to a printer device.
     *
     * @param context the context used to open the connection
     * @param printer The printer instance to open a connection to
     */
    internal suspend fun openConnection(context: Context, printer: Printer?) {
        // The callback must resume cont exactly once; a second resume throws
        // IllegalStateException.
        suspendCoroutine<Unit> { cont ->
            logger.v("called openConnection. printer: $printer")

            // State is read from the currently held usablePrinter, not from the printer argument.
            // With no held printer it reads CLOSED. A held printer left OPEN that is not the one
            // asked for does not stand in for it: the asked-for printer is opened instead.
            if (this.state == PrinterManagerState.CLOSED ||
                this.state == PrinterManagerState.OPEN && printer !== this.usablePrinter) {
                when (printer) {
                    is UsablePrinter -> {
                        // usablePrinter is replaced only when success is true. A non-null error
                        // resumes with that exception even if success is true.
                        printer.openConnection(context) { success, error ->
                            if (success) this.usablePrinter = printer

                            logger.v("completed openConnection. printer=${printer.toString()} : isSuccess=$success, error=$error")
                            if (error != null) {
                                logger.e("Exception will be thrown: Failed to open connection to printer (errorMessage=${error.message}). Exception type: GeneralError.")
                                cont.resumeWithException(error)
                            } else {
                                cont.resume(Unit)
                            }
                        }
                    }

                    else -> {
                        logger.e("Exception will be thrown: Failed to open a connection to the printer ${printer} because the printer is not recognized by the printing SDK. Exception type: GeneralError.")
                        cont.resumeWithException(GeneralError("Unknown printer.", 2008))
                    }
                }
            } else if (this.state == PrinterManagerState.OPEN) {
                // When already OPEN with the asked-for printer, the held usablePrinter serves the
                // following calls.
                logger.d("Connection is already open, continuing.")
                cont.resume(Unit)
            }
            else {
                // If the printer is not open/closed then we can just not do anything, except
                // an error saying this is an invalid state.
                logger.e("Exception will be thrown: Cannot open connection to printer ${printer} because the printer's state" +
                        "is currently ${this.state.name}. Exception type: GeneralError.")
                // OPENING, IN_USE and any other state fail with the same code 2008 used for an
                // unrecognized printer.
                cont.resumeWithException(GeneralError("Unknown printer.", 2008))
            }
        }
    }

    /**
     * Closes a connection from an opened instance of a printer
     */
    internal suspend fun closeConnection() {
        suspendCoroutine<Unit> { cont ->
            logger.v("called closeConnection. printer:${this.printer}.")

            when (this.state) {
                // Closing accepts OPENING and IN_USE, while print and popCashDrawer accept only
                // OPEN.
                PrinterManagerState.OPEN, PrinterManagerState.OPENING, PrinterManagerState.IN_USE -> {
                    // These states come from a non-null usablePrinter, so this call is never
                    // skipped. Clearing usablePrinter on success returns the state to CLOSED. On
                    // failure it stays set.
                    this.usablePrinter?.closeConnection { success, error ->
                        if (success) this.usablePrinter = null

                        logger.v("completed closeConnection. printer:${this.printer} : isSuccess=$success, error=$error")
                        if (error != null) {
                            logger.e("Exception will be thrown: Failed to close connection to printer (message=${error.localizedMessage}). Exception type: ${error::class.java}.")
                            cont.resumeWithException(error)
                        } else {
                            cont.resume(Unit)
                        }

                    }
                }

                else -> {
                    logger.e("Exception will be thrown: Unable to close connection to printer ${this.printer} " +
                            "because the printer is in an invalid state ${this.state.name}. Exception type: GeneralError.")
                    cont.resumeWithException(GeneralError("Invalid state.", 2007))
                }
            }
        }
    }

    /**
     * Pops the cash drawer for a printer (If available to the printer type)
     */
    internal suspend fun popCashDrawer() {
        suspendCoroutine<Unit> { cont ->
            if (this.state == PrinterManagerState.OPEN) {
                usablePrinter?.popCashDrawer { success, error ->
                    logger.v("completed popCashDrawer. printer:${this.printer} : isSuccess=$success, error=$error")
                    if (error != null) {
                        logger.e("failed to pop cash drawer with printer ${this.printer}. error message: ${error.localizedMessage}")
                        cont.resumeWithException(error)
                    }
                    else cont.resume(Unit)
                }
            }
            else {
                logger.e("unable to pop cash drawer using printer ${this.printer}. the printer is in an invalid state: ${this.state.name}")
                cont.resumeWithException(GeneralError("Invalid state.", 2007))
            }
        }
    }

    /**
     * The print functionality of the printer manager.
     * This handles taking in the transaction information and making it readable to the printer.
     */
    internal suspend fun print(context: Context, transaction: PrintableTransaction) {
        suspendCoroutine<Unit> { cont ->
            logger.v("BasePrinterManager called print for printableTransaction")

            if (this.state == PrinterManagerState.OPEN) {
                // OPEN implies usablePrinter is non-null, so this block always runs.
                this.usablePrinter?.let {
                    it.print(context, transaction) { success, error ->
                        logger.v("completed print. printer:${this.printer} : isSuccess=$success, error=$error")
                        if (error != null) {
                            logger.e("Exception will be thrown: Failed to print with printer ${this.printer}: ${error.message} Exception type: ${error::class.java}.")
                            cont.resumeWithException(error)
                        } else {
                            cont.resume(Unit)
                        }
                    }
                }
            } else {
                logger.e("Exception will be thrown: Failed to print: the printer ${this.printer} is in an invalid state ${this.state.name} " +
                        "Exception type: GeneralError.")
                cont.resumeWithException(GeneralError("Invalid state.", 2007))
            }
        }
    }

    internal suspend fun print(
        context: Context,
        htmlContent: String,
        images: Map<String, Bitmap>
    ) {
        suspendCoroutine<Unit> { cont ->
            logger.v("BasePrinterManager called print for htmlContent")

            // There is no state check here, unlike the transaction print. Only a held
            // usablePrinter is required, otherwise the call fails with code 1700.
            this.usablePrinter?.let {
                it.print(context, htmlContent, images) { success, error ->
                    logger.v("completed print. printer:${it.toString()} : isSuccess=$success, error=$error")
                    if (error != null) {
                        logger.e("Exception will be thrown: Failed to print (errorMessage=${error.message}). Exception type: ${error::class.java}.")
                        cont.resumeWithException(error)
                    } else {
                        cont.resume(Unit)
                    }
                }
            } ?: run {
                cont.resumeWithException(
                    GeneralError(
                        "The provided printer is not usable.",
                        1700
                    )
                )
            }
        }
    }
}
