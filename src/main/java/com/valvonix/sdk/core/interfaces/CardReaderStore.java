package com.valvonix.sdk.core.interfaces;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.exceptions.PreferredReaderNotSetException;

/**
 * Supplies the preferred card reader, and may throw PreferredReaderNotSetException instead of
 * returning one.
 */
public interface CardReaderStore {
    CardReaderInfo fetchPreferredReader() throws PreferredReaderNotSetException;
}
