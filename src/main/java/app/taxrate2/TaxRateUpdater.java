/*
 * Converts one TaxRateApiModel to a TaxRateEntity with toStoreModel and passes it to the service's
 * rateStore DAO through update, returning Unit. The entity is wrapped in a one-element array
 * because update takes an array.
 */
package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import app.taxrate.TaxRateDao;
import app.taxrate.TaxRateEntity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TaxRateUpdater extends Lambda implements Function1 {

    public final TaxRateService repository;

    public TaxRateUpdater(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object invoke(Object obj) {
        TaxRateApiModel taxRate = (TaxRateApiModel) obj;
        // The DAO is read before the null check, so it is read even when taxRate is null.
        TaxRateDao dao = this.repository.rateStore;
        TaxRateEntity[] entities = new TaxRateEntity[1];
        Intrinsics.checkNotNullExpressionValue(taxRate, "taxRate");
        entities[0] = this.repository.toStoreModel(taxRate);
        dao.update(entities);
        return Unit.INSTANCE;
    }
}
