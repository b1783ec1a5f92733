/*
 * Stateless mapper from a company to its reseller, shared through one static instance because it
 * holds no state; the error dialog chain applies it to each fetched company before building
 * contact details.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyToReseller extends Lambda implements Function1 {
    public static final CompanyToReseller instance = new CompanyToReseller();

    public CompanyToReseller() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final Company company = (Company) o;
        Intrinsics.checkNotNullParameter(company, "company");
        return company.getReseller();
    }
}
