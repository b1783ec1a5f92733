package com.valvonix.sdk.core.internal.interfaces;

import com.valvonix.sdk.core.KeyedEntryContainer;

public interface KeyedEntryController {
  /**
   * Callbacks for manual entry; the card values arrive in the order number, month, cvv, year,
   * postal code.
   */
  interface Handler {
    void onCardEntryComplete(
       String cardNumber,
       String month,
       String cvv,
       String year,
       String postalCode
    );
    void onAddressEntryComplete(
       String address,
       String city,
       String state,
       String zip
    );
    void onCardEntryIncomplete();
    void onAddressEntryIncomplete();
    void onCardEntryClear();
    void onAddressEntryClear();
  }

  KeyedEntryContainer getKeyedEntryContainer();
  void clear();
}
