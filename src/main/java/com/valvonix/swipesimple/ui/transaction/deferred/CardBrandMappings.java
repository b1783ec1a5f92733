package com.valvonix.swipesimple.ui.transaction.deferred;

import com.valvonix.sdk.core.enums.CardBrand;

import app.model.CardBrand2;

/**
 * Enum switch tables of the deferred screen: the SDK card brand to the app's card network
 * (DeferredTransactionHandler; BindCardInfo reads the same table) and the card network to its icon
 * (CardBrandIconBinder). A brand
 * without an entry keeps 0 and takes the switches' default branch.
 */
public final class CardBrandMappings {
    public static final int[] $SwitchMap$com$valvonix$sdk$core$enums$CardBrand;
    public static final int[] $SwitchMap$model$CardNetwork;

    static {
        int[] brands = new int[CardBrand.values().length];
        brands[CardBrand.AMERICAN_EXPRESS.ordinal()] = 1;
        brands[CardBrand.UNION_PAY.ordinal()] = 2;
        brands[CardBrand.DINERS_CLUB.ordinal()] = 3;
        brands[CardBrand.DISCOVER_CARD.ordinal()] = 4;
        brands[CardBrand.JCB.ordinal()] = 5;
        brands[CardBrand.MASTERCARD.ordinal()] = 6;
        brands[CardBrand.VISA.ordinal()] = 7;
        $SwitchMap$com$valvonix$sdk$core$enums$CardBrand = brands;
        int[] networks = new int[CardBrand2.values().length];
        networks[CardBrand2.AMERICAN_EXPRESS.ordinal()] = 1;
        networks[CardBrand2.DINERS_CLUB.ordinal()] = 2;
        networks[CardBrand2.DISCOVER_CARD.ordinal()] = 3;
        networks[CardBrand2.MASTERCARD.ordinal()] = 4;
        networks[CardBrand2.VISA.ordinal()] = 5;
        networks[CardBrand2.UNION_PAY.ordinal()] = 6;
        networks[CardBrand2.JCB.ordinal()] = 7;
        $SwitchMap$model$CardNetwork = networks;
    }
}
