/*
 * Holds the views for keyed card and address entry, and clears each one only when it is the SDK's
 * own entry view type.
 */
package com.valvonix.sdk.core.internal.base;

import android.view.View;

import com.valvonix.sdk.core.KeyedEntryContainer;
import com.valvonix.sdk.core.internal.views.AddressEntryView;
import com.valvonix.sdk.core.internal.views.CardEntryView;

import kotlin.jvm.internal.Intrinsics;

public final class BaseKeyedEntryContainer implements KeyedEntryContainer {

    private final View addressEntryView;
    private final View cardEntryView;

    /**
     * The card view is required; the address view may be null.
     */
    public BaseKeyedEntryContainer(View cardEntryView, View addressEntryView) {
        Intrinsics.checkNotNullParameter(cardEntryView, "cardEntryView");
        this.cardEntryView = cardEntryView;
        this.addressEntryView = addressEntryView;
    }

    @Override
    public void clearAddressEntryView() {
        // instanceof is false both for null and for any other View type, so in those cases
        // clearing is skipped silently rather than failing.
        AddressEntryView addressEntryView = this.addressEntryView instanceof AddressEntryView ?
                (AddressEntryView) this.addressEntryView : null;
        if (addressEntryView != null) {
            addressEntryView.clear();
        }
    }

    @Override
    public void clearCardEntryView() {
        // Same rule for the card view: a plain View passed in cannot be cleared, and the call does
        // nothing.
        CardEntryView cardEntryView = this.cardEntryView instanceof CardEntryView ?
                (CardEntryView) this.cardEntryView : null;
        if (cardEntryView != null) {
            cardEntryView.clear();
        }
    }

    @Override
    public View getAddressEntryView() {
        return addressEntryView;
    }

    @Override
    public View getCardEntryView() {
        return cardEntryView;
    }
}
