/*
 * Turns one feature-flag Boolean into a single-item Observable, letting the flag's Single be
 * flat-mapped into a stream that combineLatest can take alongside the other drawer sources.
 */
package com.valvonix.swipesimple.ui.main;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsFlagMapper extends Lambda implements Function1 {
    public static final SettingsFlagMapper INSTANCE = new SettingsFlagMapper();

    public SettingsFlagMapper() {
        super(1);
    }

    /**
     * Wraps the INVOICES_ON_MOBILE flag value with Observable.just. It becomes source5 in
     * MerchantStateCombiner.
     */
    @Override
    public final Object invoke(Object o) {
        Boolean bool2 = (Boolean) o;
        Intrinsics.checkNotNullParameter(bool2, "it");
        return Observable.just(bool2);
    }
}
