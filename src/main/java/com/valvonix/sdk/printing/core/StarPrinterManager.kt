/*
 * Finds printers over Bluetooth and USB through the star.usb library and picks one to use.
 * scanForPrinters builds a cold flow that, once collected, first emits every Bluetooth result and
 * then every USB result, and scan gathers that flow into a list. A failed Bluetooth search ends
 * the scan with a GeneralError, while a failed USB search only drops the USB results. The chosen
 * printer and the manager state both come from usablePrinter in the base class.
 */
package com.valvonix.sdk.printing.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Build

import androidx.core.content.getSystemService

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.printing.core.enums.PrinterConnectionType
import com.valvonix.sdk.printing.core.enums.PrinterManagerState
import com.valvonix.sdk.printing.core.internal.StarPrinter
import com.valvonix.sdk.printing.core.internal.base.BasePrinterManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

import star.usb.BasePrinter
import star.usb.PrinterException

object StarPrinterManager : BasePrinterManager() {
    private const val STARIO_BLUETOOTH_PRINTER_IDENTIFIER = "BT:"
    private const val STARIO_USB_PRINTER_IDENTIFIER = "USB:"

    override fun getPrinter(): Printer? = usablePrinter

    // Prefers a printer with the given name, then a USB printer, then an integrated one.
    override fun getPrinter(name: String?, printers: List<Printer>): Printer? {
        // find returns the first match in list order. With a null name or no name match, Bluetooth
        // printers are never picked, and of two USB printers the one listed first wins.
        return printers.find { it.name == name }
            ?: printers.find { it.connectionType == PrinterConnectionType.USB }
            ?: printers.find { it.connectionType == PrinterConnectionType.INTEGRATED }
    }

    /**
     * With no usable printer the state reads CLOSED.
     */
    override fun getState(): PrinterManagerState = usablePrinter?.state ?: PrinterManagerState.CLOSED

    override suspend fun scan(context: Context): List<Printer> {
        // Collecting the whole flow means a Bluetooth GeneralError propagates out of scan, so no
        // partial list is returned.
        return scanForPrinters(context).toList(mutableListOf())
    }

    override suspend fun scanForPrinters(context: Context): Flow<Printer> = flow {
        logger.v("called [PrinterManager].scanForPrinters")
        scanForBluetoothPrinters().forEach { printer ->
            logger.v("scanForPrinters > scanForBluetoothPrinters: forEach, printer: $printer")

            emit(printer)
        }
        scanForUsbPrinters(context)?.forEach { printer ->
            logger.v("scanForPrinters > scanForUsbPrinters: forEach, printer: $printer")

            emit(printer)
        }
    }

    private fun scanForBluetoothPrinters(): List<Printer> {
        logger.v("scanForBluetoothPrinters: calling scanForBluetoothPrinters")

        try {
            logger.v("scanForBluetoothPrinters: try")

            return BasePrinter.searchBluetoothPrinters().map { portInfo ->
                logger.v("scanForBluetoothPrinters: map, portInfo: usbSerialNumber: ${portInfo.usbSerialNumber} modelName: ${portInfo.modelName} portName: ${portInfo.portName} ")

                StarPrinter(portInfo = portInfo)
            }
        } catch (e: PrinterException) {
            logger.e("Exception will be thrown: Failed to scan for StarIO bluetooth printers (message=${e.localizedMessage}). Exception type: GeneralError.")
            // Falls back to a generic message when the library exception carries none.
            throw GeneralError(e.message ?: "Printer error, please check the printer.", 2021)
        }
    }

    private fun scanForUsbPrinters(context: Context): List<Printer>? {
        logger.v("scanForUsbPrinters: calling scanForUsbPrinters")

        try {
            logger.v("scanForUsbPrinters: try")

            val usbManager = context.getSystemService<UsbManager>()

            val devices = usbManager?.deviceList

            logger.v("scanForUsbPrinters: try, devices: $devices")

            // When targeting Android 12 or later, a PendingIntent must state its mutability. It is
            // mutable so the system can attach the device and the grant result to the broadcast.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }

            // Setting the package means the permission broadcast is delivered only inside this
            // app.
            val permissionIntent = PendingIntent.getBroadcast(
                context,
                0,
                Intent("com.valvonix.sdk.printing.core.USB_PERMISSION").setPackage(context.packageName),
                flags
            )

            devices?.forEach { (_, device) ->
                logger.v("scanForUsbPrinters: forEach, device: $device")

                // Only this exact manufacturer and product pair gets a permission request.
                // requestPermission returns without waiting for the user's answer, so the search
                // below runs before any grant arrives.
                if (device.manufacturerName == "STAR" && device.productName == "Star TSP143IIIU") {
                    logger.v("scanForUsbPrinters: forEach, will requestPermission, device: $device")

                    usbManager?.requestPermission(device, permissionIntent)
                }
            }

            return BasePrinter.searchUsbPrinters(context).map { portInfo ->
                logger.v("scanForUsbPrinters: map, portInfo: usbSerialNumber: ${portInfo.usbSerialNumber} modelName: ${portInfo.modelName} portName: ${portInfo.portName} ")

                StarPrinter(portInfo)
            }
        } catch (e: PrinterException) {
            logger.e("Exception caught: Error while scanning for StarIO usb printers (message=${e.localizedMessage}). ")
        }

        // Null means the USB search threw, and scanForPrinters then emits no USB printers.
        return null
    }
}
