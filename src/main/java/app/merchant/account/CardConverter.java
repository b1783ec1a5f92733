package app.merchant.account;

import app.model.CardBrand2;

/**
 * Room type converter for the card brand of a deferred transaction: the enum's name is stored,
 * and reads match it back against the enum names.
 */
public final class CardConverter {
    /** VISA gives "VISA"; null stays null. */
    public static String cardBrandToString(CardBrand2 cardBrand) {
        return cardBrand == null ? null : cardBrand.name();
    }
}
