/*
 * Forwards each barcode reader event (connect, disconnect, scanned barcode) unchanged to the
 * matching notify method of the BBDeviceController given at construction, so that controller
 * receives the reader's callbacks.
 */
package com.bbpos.bbdevice;

final class BarcodeReaderListenerAdapter implements  BarcodeReaderController.BarcodeReaderListener {
    private BBDeviceController controller;

    public BarcodeReaderListenerAdapter(BBDeviceController controller) {
        this.controller = controller;
    }

    @Override
    public void onBarcodeReaderConnected() {
        controller.notifyBarcodeReaderConnected();
    }

    @Override
    public void onBarcodeReaderDisconnected() {
        controller.notifyBarcodeReaderDisconnected();
    }

    @Override
    public void onReturnBarcode(String barcode) {
        controller.notifyReturnBarcode(barcode);
    }


}
