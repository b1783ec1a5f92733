package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import app.taxrate.TaxRateDao;
import app.taxrate.TaxRateEntity;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TaxRateSaver extends Lambda implements Function1 {

    public final TaxRateService repository;

    public TaxRateSaver(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object invoke(Object obj) {
        // Inserts exactly one converted entity per call. The one-element array exists because
        // insert takes an array. Returns Unit.INSTANCE as the unit result.
        TaxRateApiModel taxRate = (TaxRateApiModel) obj;
        TaxRateDao dao = this.repository.rateStore;
        TaxRateEntity[] entities = new TaxRateEntity[1];
        Intrinsics.checkNotNullExpressionValue(taxRate, "taxRate");
        entities[0] = this.repository.toStoreModel(taxRate);
        dao.insert(entities);
        return Unit.INSTANCE;
    }
}
