package com.valvonix.sdk.printing

import android.app.Application
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.printing.core.HTMLReceiptBuilder
import com.valvonix.sdk.printing.core.enums.PrinterConnectionType
import com.valvonix.sdk.printing.core.enums.PrinterManagerState
import com.valvonix.sdk.printing.core.enums.TSP143U
import com.valvonix.sdk.printing.core.error.EmptyReceiptError
import com.valvonix.sdk.printing.core.internal.Text
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import star.usb.SimulatedPrinter

/**
 * The print job: scan finds the USB printer, a receipt is rendered and sent to it, and the
 * connection is closed again. Native graphics, so the receipt's text is really drawn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrinterManagerTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearPrinter() {
        SimulatedPrinter.clear()
    }

    @Test
    fun receiptIsPrintedOnTheScannedUsbPrinter() = runBlocking {
        val printers = PrinterManager.INSTANCE.scan(context)
        assertEquals(listOf(SimulatedPrinter.SERIAL_NUMBER), printers.map { it.id })
        val printer = printers[0]
        assertEquals(TSP143U, printer.model)
        assertEquals(PrinterConnectionType.USB, printer.connectionType)

        val receipt = HTMLReceiptBuilder().apply {
            appendCenterAlignedItem(Text("Corner Cafe"))
            appendLeftAlignedLine(Text("Total"), null, Text("$12.50"))
            cutPaper()
        }.endReceipt()
        PrinterManager.INSTANCE.print(context, receipt.html, receipt.imageMap, printer)

        // Rendered text lines come out as raster rows; blank paper alone would be a few feed bytes.
        assertTrue(SimulatedPrinter.printedBytes().size > 1000)
        assertEquals(PrinterManagerState.CLOSED, PrinterManager.INSTANCE.state)
    }

    @Test
    fun emptyReceiptIsRefusedAndNothingIsPrinted() = runBlocking {
        val printer = PrinterManager.INSTANCE.scan(context)[0]
        try {
            PrinterManager.INSTANCE.print(context, "", emptyMap(), printer)
            fail("printed an empty receipt")
        } catch (e: GeneralError) {
            assertTrue(e is EmptyReceiptError)
        }
        assertEquals(0, SimulatedPrinter.printedBytes().size)
    }
}
