package com.valvonix.swipesimple.ui.settings.merchant_account;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A [k_2] that will be used to observe active merchant account changes.
 * When an active merchant account ID changes this observer can be used to update the adapter
 * that's used to display the merchant accounts to the user
 *
 * @property adapter The adapter that will be updated on when the active merchant account changes
 */
public final class ActiveAccountObserver
        extends Lambda
        implements Function1 {

    // region Constants

    public final MerchantAccountSettingsFragment.MerchantAccountAdapter adapter;

    // endregion

    // region Lifecycle

    public ActiveAccountObserver(final MerchantAccountSettingsFragment.MerchantAccountAdapter adapter) {

        super(1);

        this.adapter = adapter;
    }

    // endregion

    // region l_2 Methods

    @Override
    public Object invoke(final Object value) {

        final String activeMerchantAccountId = (String) value;

        final MerchantAccountSettingsFragment.MerchantAccountAdapter adapter = this.adapter;

        // Only the id is stored. All rows are redrawn because both the old and the new active row
        // change appearance.
        adapter.activeMerchantAccountId = activeMerchantAccountId;

        adapter.notifyDataSetChanged();

        return p.l_2.a;
    }

    // endregion
}
