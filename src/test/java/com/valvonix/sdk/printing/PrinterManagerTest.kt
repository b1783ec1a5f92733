/*
 * Runs print jobs through the shared PrinterManager singleton against a USB printer simulated
 * in-process, whose received bytes can be read back. Scan finds the printer, print opens a
 * connection, sends the rendered receipt and closes it, and the manager's state is read
 * afterwards. A recording printer with scripted failures shows where the next job goes after one
 * that failed. The last test registers a USB device with the shadowed UsbManager and checks that a
 * Star USB printer finds it.
 */
package com.valvonix.sdk.printing

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Parcelable
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.printing.core.HTMLReceiptBuilder
import com.valvonix.sdk.printing.core.PrintableTransaction
import com.valvonix.sdk.printing.core.StarPrinterManager
import com.valvonix.sdk.printing.core.enums.CashDrawerFeature
import com.valvonix.sdk.printing.core.enums.PrinterConnectionType
import com.valvonix.sdk.printing.core.enums.PrinterManagerState
import com.valvonix.sdk.printing.core.enums.PrinterModel
import com.valvonix.sdk.printing.core.enums.TSP143U
import com.valvonix.sdk.printing.core.error.EmptyReceiptError
import com.valvonix.sdk.printing.core.internal.Text
import com.valvonix.sdk.printing.core.internal.interfaces.UsablePrinter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import star.usb.SimulatedPrinter
import star.usb.StarUsbPrinter

/**
 * The print job: scan finds the USB printer, a receipt is rendered and sent to it, and the
 * connection is closed again. Native graphics, so the receipt's text is really drawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrinterManagerTest {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * PrinterManager.INSTANCE and StarPrinterManager.usablePrinter outlive a single test, so both
     * the simulated printer's output and the held printer are cleared first.
     */
    @Before
    fun clearPrinter() {
        SimulatedPrinter.clear()
        StarPrinterManager.usablePrinter = null
    }

    @Test
    fun receiptIsPrintedOnTheScannedUsbPrinter() = runBlocking {
        // The simulated printer is the only one found, and it is listed under its serial number.
        val printers = PrinterManager.INSTANCE.scan(context)
        assertEquals(listOf(SimulatedPrinter.SERIAL_NUMBER), printers.map { it.id })
        val printer = printers[0]
        assertEquals(TSP143U, printer.model)
        assertEquals(PrinterConnectionType.USB, printer.connectionType)

        // Builds a receipt with a centered title, a two-sided line with no middle text, and a
        // paper cut. endReceipt returns the HTML together with the images it refers to.
        val receipt = HTMLReceiptBuilder().apply {
            appendCenterAlignedItem(Text("Corner Cafe"))
            appendLeftAlignedLine(Text("Total"), null, Text("$12.50"))
            cutPaper()
        }.endReceipt()
        PrinterManager.INSTANCE.print(context, receipt.html, receipt.imageMap, printer)

        // Rendered text lines come out as raster rows; blank paper alone would be a few feed bytes.
        assertTrue(SimulatedPrinter.printedBytes().size > 1000)
        // print closes the connection it opened, so the manager ends CLOSED.
        assertEquals(PrinterManagerState.CLOSED, PrinterManager.INSTANCE.state)
    }

    @Test
    fun emptyReceiptIsRefusedAndNothingIsPrinted() = runBlocking {
        val printer = PrinterManager.INSTANCE.scan(context)[0]
        try {
            // An empty HTML string is rejected with EmptyReceiptError, a GeneralError subtype. The
            // check on the next line shows no bytes reached the printer.
            PrinterManager.INSTANCE.print(context, "", emptyMap(), printer)
            fail("printed an empty receipt")
        } catch (e: GeneralError) {
            assertTrue(e is EmptyReceiptError)
        }
        assertEquals(0, SimulatedPrinter.printedBytes().size)
    }

    @Test
    fun afterAFailedPrintTheNextPrintGoesToTheRequestedPrinter() = runBlocking {
        // jammed fails every print and every close. other succeeds and records the HTML it
        // receives.
        val jammed = RecordingPrinter("jammed", failing = true)
        val other = RecordingPrinter("other", failing = false)
        try {
            PrinterManager.INSTANCE.print(context, "first", emptyMap(), jammed)
            fail("the jammed printer printed")
        } catch (e: GeneralError) {
            // 2021 is the code RecordingPrinter's failing html print reports, and it reaches the
            // caller unchanged.
            assertEquals(2021, e.code)
        }

        // The jammed printer's close failed too, so it is still held and OPEN.
        PrinterManager.INSTANCE.print(context, "second", emptyMap(), other)

        // Only the second job reached other, and jammed recorded nothing, because its failing
        // print adds no HTML.
        assertEquals(listOf("second"), other.printed)
        assertEquals(emptyList<String>(), jammed.printed)
    }

    @Test
    fun usbPrinterIsConnectedByItsIndex() {
        // An interface with two endpoints inside a single configuration; the numeric values are
        // taken as they stand.
        val usbInterface = UsbInterface(0, 0, null, 7, 1, 2)
        usbInterface.setEndpoints(arrayOf<Parcelable>(UsbEndpoint(0x81, 2, 64, 0), UsbEndpoint(0x01, 2, 64, 0)))
        val configuration = UsbConfiguration(1, null, 0, 0)
        configuration.setInterfaces(arrayOf<Parcelable>(usbInterface))
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 1305, 2, 0, 0, 0, "Star", "TSP100", "1.0",
            arrayOf(configuration), null, false, false, false, false, false)
            .build(object : IUsbSerialReader.Stub() {
                override fun getSerial(packageName: String?): String? = null
            })
        // Registers the device with the shadowed UsbManager, with permission already granted.
        shadowOf(context.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)

        // A printer created for "USB:1" resolves to the one device registered above.
        assertEquals(device, StarUsbPrinter("USB:1", "TSP100", 1000, context).usbDevice)
    }
}

/**
 * A stand-in printer that keeps the HTML it prints. A failing one fails each print and each close,
 * so it stays OPEN.
 */
private class RecordingPrinter(private val id: String, private val failing: Boolean) : UsablePrinter {
    /**
     * HTML of each successful html print, in order.
     */
    val printed = mutableListOf<String>()
    /**
     * Changed only by openConnection and by a successful close.
     */
    private var current = PrinterManagerState.CLOSED

    override fun getId(): String = id
    override fun getName(): String = id
    override fun getModel(): PrinterModel = TSP143U
    override fun getCashDrawerFeature(): CashDrawerFeature = CashDrawerFeature.NONE
    override fun getConnectionType(): PrinterConnectionType = PrinterConnectionType.USB
    override fun getState(): PrinterManagerState = current

    /**
     * Always succeeds and marks the printer OPEN, calling back before it returns.
     */
    override fun openConnection(context: Context, requestCompleted: (Boolean, GeneralError?) -> Unit) {
        current = PrinterManagerState.OPEN
        requestCompleted(true, null)
    }

    /**
     * The PrintableTransaction overload always fails with code 2021, whether or not the printer is
     * failing.
     */
    override fun print(
        context: Context,
        printableTransaction: PrintableTransaction,
        requestCompleted: (Boolean, GeneralError?) -> Unit
    ) = requestCompleted(false, GeneralError("Printer error, please check the printer.", 2021))

    override fun print(
        context: Context,
        html: String,
        bitmaps: Map<String, Bitmap>?,
        requestCompleted: (Boolean, GeneralError?) -> Unit
    ) {
        // A failing printer reports 2021 and records nothing. Otherwise the HTML is added to
        // printed before success is reported.
        if (failing) {
            requestCompleted(false, GeneralError("Printer error, please check the printer.", 2021))
        } else {
            printed.add(html)
            requestCompleted(true, null)
        }
    }

    override fun popCashDrawer(requestCompleted: (Boolean, GeneralError?) -> Unit) = requestCompleted(true, null)

    override fun closeConnection(requestCompleted: (Boolean, GeneralError?) -> Unit) {
        // A failing close reports code 2000 and leaves current at OPEN.
        if (failing) {
            requestCompleted(false, GeneralError("Printer communication error, please check your printer.", 2000))
        } else {
            current = PrinterManagerState.CLOSED
            requestCompleted(true, null)
        }
    }
}
