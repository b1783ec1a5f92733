package com.valvonix.sdk.core.interfaces;

/**
 * Reads and writes one boolean preference, whether a batch report is printed.
 */
public interface PreferenceStore {
    boolean getPrintBatchReport();

    void setPrintBatchReport(boolean printBatchReport);
}
