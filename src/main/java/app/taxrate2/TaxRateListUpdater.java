/*
 * Hands a list of tax rates to cacheTaxRates on the stored TaxRateService, then returns
 * Unit.INSTANCE. The list is passed as it is, and null stops at checkNotNullExpressionValue before
 * the service is called.
 */
package app.taxrate2;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TaxRateListUpdater extends Lambda implements Function1 {

    public final TaxRateService repository;

    public TaxRateListUpdater(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object invoke(Object obj) {
        List taxRates = (List) obj;
        Intrinsics.checkNotNullExpressionValue(taxRates, "taxRates");
        this.repository.cacheTaxRates(taxRates);
        return Unit.INSTANCE;
    }
}
