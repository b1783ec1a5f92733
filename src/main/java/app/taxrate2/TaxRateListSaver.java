package app.taxrate2;

import java.util.List;

import ml.j_2;
import ml.k_2;

import al.n_2;

import ll.l_2;

/**
 * Hands the whole list to the repository's cache step in one call. The body matches
 * TaxRateListUpdater.
 */
public final class TaxRateListSaver extends k_2 implements l_2 {

    public final TaxRateService repository;

    public TaxRateListSaver(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object i(Object obj) {
        List taxRates = (List) obj;
        j_2.e(taxRates, "taxRates");
        TaxRateService.access$cacheTaxRates(this.repository, taxRates);
        return n_2.a;
    }
}
