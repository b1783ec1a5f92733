package app.taxrate2;

import app.taxrate.TaxRateEntity;

import ml.j_2;
import ml.k_2;

import ll.l_2;

/**
 * Converts one stored entity back to an API model through the owning repository.
 */
public final class TaxRateEntityMapper extends k_2 implements l_2 {

    public final TaxRateService repository;

    public TaxRateEntityMapper(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object i(Object obj) {
        TaxRateEntity it = (TaxRateEntity) obj;
        j_2.f(it, "taxRateEntity");
        return TaxRateService.toApiModel(this.repository, it);
    }
}
