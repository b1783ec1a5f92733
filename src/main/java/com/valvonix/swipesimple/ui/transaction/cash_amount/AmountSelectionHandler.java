/*
 * Receives the transaction amount in cents and fills the view model's four tender options from it.
 * Option one is the exact amount. Option two rounds it up to the next whole multiple of 100.
 * Options three and four each pass the option before them through CurrencyUtils.roundCents. Each
 * option's number is stored in an AtomicInteger for submitting, and its formatted text is posted
 * to LiveData for the buttons.
 */
package com.valvonix.swipesimple.ui.transaction.cash_amount;

import kotlin.Unit;

import app.currency.CurrencyUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmountSelectionHandler extends Lambda implements Function1 {
    public final TransactionCashAmountViewModel $viewModel;

    public AmountSelectionHandler(TransactionCashAmountViewModel transactionCashAmountViewModel) {
        super(1);
        this.$viewModel = transactionCashAmountViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue(integer, "amount");
        int intValue = integer;
        TransactionCashAmountViewModel transactionCashAmountViewModel = this.$viewModel;
        // The exact amount becomes both the floor that submitCashTender checks against and the
        // entered amount.
        transactionCashAmountViewModel.minimumAmount.set(intValue);
        transactionCashAmountViewModel.enteredAmount.set(intValue);
        CurrencyUtils currencyUtils = CurrencyUtils.DEFAULT_INSTANCE;
        String formatSignedCurrency$default = CurrencyUtils.formatSignedCurrency$default(currencyUtils, intValue, false, 6);
        transactionCashAmountViewModel.optionOneText.postValue(formatSignedCurrency$default);
        // Example: 1234 leaves 34, so 66 is added to give 1300. An amount that is already a
        // multiple of 100, such as 1200, goes to roundCents instead.
        int i = intValue % 100;
        if (i == 0) {
            intValue = CurrencyUtils.roundCents(intValue);
        } else {
            intValue += 100 - i;
        }
        transactionCashAmountViewModel.roundedAmount.set(intValue);
        String formatSignedCurrency$default2 = CurrencyUtils.formatSignedCurrency$default(currencyUtils, intValue, false, 6);
        transactionCashAmountViewModel.optionTwoText.postValue(formatSignedCurrency$default2);
        int roundCents = CurrencyUtils.roundCents(intValue);
        transactionCashAmountViewModel.optionThreeAmount.set(roundCents);
        String formatSignedCurrency$default3 = CurrencyUtils.formatSignedCurrency$default(currencyUtils, roundCents, false, 6);
        transactionCashAmountViewModel.optionThreeText.postValue(formatSignedCurrency$default3);
        int roundCents2 = CurrencyUtils.roundCents(roundCents);
        transactionCashAmountViewModel.optionFourAmount.set(roundCents2);
        String formatSignedCurrency$default4 = CurrencyUtils.formatSignedCurrency$default(currencyUtils, roundCents2, false, 6);
        transactionCashAmountViewModel.optionFourText.postValue(formatSignedCurrency$default4);
        return Unit.INSTANCE;
    }
}
