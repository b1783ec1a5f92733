package app.taxrate2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import app.taxrate.TaxRateDao;
import app.taxrate.TaxRateEntity;

import al.n_2;

import ml.j_2;
import ml.k_2;

import ll.l_2;

/**
 * Same as TaxRateSaver except that it calls update, not insert, with one entity per call.
 */
public final class TaxRateUpdater extends k_2 implements l_2 {

    public final TaxRateService repository;

    public TaxRateUpdater(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object i(Object obj) {
        TaxRateApiModel taxRate = (TaxRateApiModel) obj;
        TaxRateDao dao = this.repository.rateStore;
        TaxRateEntity[] entities = new TaxRateEntity[1];
        j_2.e(taxRate, "taxRate");
        entities[0] = TaxRateService.toStoreModel(taxRate);
        dao.update(entities);
        return n_2.a;
    }
}
