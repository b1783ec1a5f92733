/*
 * Maps a company id to the result of companyService.fetchCompany on the view model it was built
 * with; ResellerLogoLoader flat-maps the current company id through it.
 */
package com.valvonix.swipesimple.ui.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyLookup extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public CompanyLookup(MainViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object o) {
        String companyId = (String) o;
        Intrinsics.checkNotNullParameter(companyId, "id");
        return this.viewModel.companyService.fetchCompany(companyId);
    }
}
