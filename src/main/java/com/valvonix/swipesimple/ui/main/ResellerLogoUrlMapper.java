/*
 * Extracts the reseller logo URL from a fetched company. In ResellerLogoLoader, any exception
 * thrown here is absorbed by onErrorResumeNext, so logoUrl simply stays unchanged.
 */
package com.valvonix.swipesimple.ui.main;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResellerLogoUrlMapper extends Lambda implements Function1 {
    public static final ResellerLogoUrlMapper INSTANCE = new ResellerLogoUrlMapper();

    public ResellerLogoUrlMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Company company2 = (Company) o;
        Intrinsics.checkNotNullParameter(company2, "company");
        return company2.getReseller().getLogoUrl();
    }
}
