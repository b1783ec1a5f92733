package com.valvonix.sdk.core.internal.interfaces;

import com.valvonix.sdk.core.KeyedEntryContainer;

public interface KeyedEntryController {
  /**
   * Callbacks for manual entry; the card values arrive in the order number, month, year, cvv,
   * cardholder name.
   */
  interface Handler {
    void onCardEntryComplete(
       String cardNumber,
       String month,
       String year,
       String cvv,
       String cardholderName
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
