package com.valvonix.sdk.printing.core;

import com.valvonix.sdk.printing.core.enums.CashDrawerFeature;
import com.valvonix.sdk.printing.core.enums.PrinterConnectionType;
import com.valvonix.sdk.printing.core.enums.PrinterModel;

/**
 * A printer returned by scanning or by the current connection; PrinterManager methods take one to
 * choose the target device.
 */
public interface Printer {

    /**
     * An identifier for the printer.
     */
    String getId();

    /**
     * The name of the printer.
     */
    String getName();

    /**
     * The model of the printer.
     */
    PrinterModel getModel();

    /**
     * Indicates if the printer supports popping open the cash drawer.
     */
    CashDrawerFeature getCashDrawerFeature();

    /**
     * The medium used to connect to the printer.
     */
    PrinterConnectionType getConnectionType();
}
