package com.valnetia.roamreaderunifiedapi.constants;

/**
 * How the card was read, carried under Parameter.CardType.
 */
public enum CardType {
    MagneticStripe,
    ContactEMV,
    ContactlessEMV
}
