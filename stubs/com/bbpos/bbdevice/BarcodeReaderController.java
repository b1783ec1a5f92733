// Stand-in for the vendor's BarcodeReaderController, the driver of a barcode scanner attached to a
// BBPOS terminal. No scanner is attached here; only the listener type it reports through is kept.
package com.bbpos.bbdevice;

public class BarcodeReaderController {

    public interface BarcodeReaderListener {
        void onBarcodeReaderConnected();

        void onBarcodeReaderDisconnected();

        void onReturnBarcode(String barcode);
    }
}
