package app.taxrate2;

import java.util.ArrayList;
import java.util.List;

import app.taxrate.TaxRateEntity;

import bl.m_2;

import ml.j_2;
import ml.k_2;

import ll.l_2;

/**
 * Same body as TaxRateEntityListMapper: input order is kept, with one API model per entity.
 */
public final class TaxRateEntityListConverter extends k_2 implements l_2 {

    public final TaxRateService repository;

    public TaxRateEntityListConverter(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object i(Object obj) {
        Iterable<TaxRateEntity> taxRateEntities = (List) obj;
        j_2.f(taxRateEntities, "taxRateEntities");
        ArrayList arrayList = new ArrayList<>(m_2.B0(taxRateEntities));
        for (TaxRateEntity apiModel : (Iterable<TaxRateEntity>) taxRateEntities) {
            arrayList.add(TaxRateService.toApiModel(this.repository, apiModel));
        }
        return (List) arrayList;
    }
}
