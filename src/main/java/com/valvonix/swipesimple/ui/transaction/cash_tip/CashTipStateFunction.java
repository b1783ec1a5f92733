package com.valvonix.swipesimple.ui.transaction.cash_tip;

import android.app.Application;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import app.currency.CurrencyUtils;
import app.request.PercentUtils;

import io.reactivex.functions.Function3;
import kotlin.Unit;

/**
 * Turns the sale amount, the cash tendered and the settings into the cash tip screen's state: the
 * change due (the keep-the-change tip) and the two tip levels from the settings.
 */
public final class CashTipStateFunction implements Function3<Integer, Integer, Settings, Unit> {
    public final TransactionCashTipViewModel viewModel;

    public CashTipStateFunction(TransactionCashTipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit apply(Integer totalAmountCents, Integer tenderedCents, Settings settings) {
        TransactionCashTipViewModel model = this.viewModel;
        Application app = model.getApp();
        int total = totalAmountCents;
        int tendered = tenderedCents;
        // The zip runs on the io scheduler, so the screen state is posted.
        model.tipAmountText.postValue(app.getString(R.string.lbl_cash_tendered_template, CurrencyUtils.signedCurrency(tendered)));
        // Keeping the change makes the whole change due the tip.
        int change = tendered - total;
        model.retryCounter.set(change);
        model.keepChangeEnabled.postValue(change > 0);
        model.keepChangeText.postValue(app.getString(R.string.lbl_keep_the_change_template, CurrencyUtils.signedCurrency(change)));
        // Buttons one and two offer the first two tip levels, fractions of the sale amount (0.15 is 15%).
        int tipOne = CurrencyUtils.percentOf(total, settings.getTipLevel1());
        model.rejectCounter.set(tipOne);
        model.oneButtonText.postValue(PercentUtils.formatFloatAsPercent(settings.getTipLevel1()) + " (" + CurrencyUtils.signedCurrency(tipOne) + ")");
        int tipTwo = CurrencyUtils.percentOf(total, settings.getTipLevel2());
        model.tipCounter.set(tipTwo);
        model.twoButtonText.postValue(PercentUtils.formatFloatAsPercent(settings.getTipLevel2()) + " (" + CurrencyUtils.signedCurrency(tipTwo) + ")");
        return Unit.INSTANCE;
    }
}
