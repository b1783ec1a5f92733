/*
 * Shows the card network of a deferred transaction as an icon. The fragment wraps this function in
 * a LiveDataObserver on the view model's cardBrand, so each posted CardBrand2 value is mapped to a
 * drawable and set on the held ImageView.
 */
package com.valvonix.swipesimple.ui.transaction.deferred;

import app.model.CardBrand2;

import android.widget.ImageView;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Sets the card info icon from each new CardBrand2 value.
 */
public final class CardBrandIconBinder extends Lambda implements Function1 {
    public final ImageView view;

    public CardBrandIconBinder(ImageView imageView) {
        super(1);
        this.view = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        CardBrand2 cardBrand = (CardBrand2) obj;
        int iconResId;
        // Picks the icon drawable for the card network.
        switch (cardBrand == null ? -1 : CardBrandMappings.$SwitchMap$model$CardNetwork[cardBrand.ordinal()]) {
            case 1:
                iconResId = R.drawable.ic_card_amex;
                break;
            case 2:
                iconResId = R.drawable.card_icon_vector_diners;
                break;
            case 3:
                iconResId = R.drawable.ic_card_discover;
                break;
            case 4:
                iconResId = R.drawable.ic_card_mastercard;
                break;
            case 5:
                iconResId = R.drawable.ic_card_visa;
                break;
            case 6:
                iconResId = R.drawable.ic_card_cup;
                break;
            case 7:
                iconResId = R.drawable.ic_card_jcb;
                break;
            // A null brand yields -1 and lands here, as does any brand whose switch-map entry is
            // not 1 to 7, so the view always receives some icon.
            default:
                iconResId = R.drawable.ic_card_default;
                break;
        }
        this.view.setImageResource(iconResId);
        // Unit is returned only because Function1 must return an Object.
        return Unit.INSTANCE;
    }
}
