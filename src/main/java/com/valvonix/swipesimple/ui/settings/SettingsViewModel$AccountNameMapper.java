/*
 * Mapping function for Transformations.map that turns each MerchantAccount set on
 * activeMerchantAccount into its name for activeMerchantAccountName. It is stateless, so one
 * shared INSTANCE is used.
 */
package com.valvonix.swipesimple.ui.settings;

import com.valvonix.sdk.core.MerchantAccount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SettingsViewModel$AccountNameMapper extends Lambda implements Function1 {
    public static final SettingsViewModel$AccountNameMapper INSTANCE = new SettingsViewModel$AccountNameMapper();

    public SettingsViewModel$AccountNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return ((MerchantAccount) o).getName();
    }
}
