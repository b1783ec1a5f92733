/*
 * Maps a company id to the company fetched from the view model's company repository, and fails
 * fast with an exception naming companyId when the id is null; the support info chain flat-maps
 * each id through it.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyIdSupportLookup extends Lambda implements Function1 {
    public final ResellerSupportInfoViewModel model;

    public CompanyIdSupportLookup(final ResellerSupportInfoViewModel model) {
        super(1);

        this.model = model;
    }

    @Override
    public final Object invoke(final Object o) {
        final String companyId = (String) o;
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        return model.companyService.fetchCompany(companyId);
    }
}
