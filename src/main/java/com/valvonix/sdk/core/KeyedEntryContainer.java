/*
 * Supplies Android views for keyed card and address entry and clears each one on request.
 */
package com.valvonix.sdk.core;

import android.view.View;

public interface KeyedEntryContainer {

    View getCardEntryView();

    View getAddressEntryView();

    void clearCardEntryView();

    void clearAddressEntryView();
}
