/*
 * Converts one TaxRateEntity to its API model by delegating to TaxRateService.toApiModel, using
 * the service passed to the constructor for every call. A null entity throws at
 * checkNotNullParameter.
 */
package app.taxrate2;

import app.taxrate.TaxRateEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TaxRateEntityMapper extends Lambda implements Function1 {

    public final TaxRateService repository;

    public TaxRateEntityMapper(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object invoke(Object obj) {
        TaxRateEntity it = (TaxRateEntity) obj;
        Intrinsics.checkNotNullParameter(it, "taxRateEntity");
        return this.repository.toApiModel(it);
    }
}
