package com.valvonix.swipesimple.ui.settings.merchant_account;

import com.valvonix.sdk.core.MerchantAccount;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A [k_2] that will be used to observe available merchant account changes.
 * When the available merchant accounts change this observer can be used to update the adapter
 * that's used to display the merchant accounts to the user
 *
 * @property adapter The adapter that will be updated on when the available merchant accounts change
 */
public final class AccountsObserver
        extends Lambda
        implements Function1 {

    // region Constants

    public final MerchantAccountSettingsFragment.MerchantAccountAdapter adapter;

    // endregion

    // region Lifecycle

    public AccountsObserver(final MerchantAccountSettingsFragment.MerchantAccountAdapter adapter) {

        super(1);

        this.adapter = adapter;
    }

    // endregion

    // region l_2 Methods

    @Override
    public Object invoke(final Object value) {

        final List availableMerchantAccounts = (List) value;

        final MerchantAccountSettingsFragment.MerchantAccountAdapter adapter = this.adapter;

        final List<MerchantAccount> merchantAccounts = adapter.merchantAccounts;

        // The adapter's list is cleared and refilled in place, so it remains the same instance. An
        // empty value leaves the adapter with no rows.
        merchantAccounts.clear();

        merchantAccounts.addAll(availableMerchantAccounts);

        // A full redraw is used because the new list may differ from the old one at any position.
        adapter.notifyDataSetChanged();

        return p.l_2.a;
    }

    // endregion
}
