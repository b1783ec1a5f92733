/*
 * Converts a list of TaxRateEntity into a new list that holds one toApiModel result per entity, in
 * the same order, using the TaxRateService passed in. An empty input gives an empty list.
 */
package app.taxrate2;

import java.util.ArrayList;
import java.util.List;

import app.taxrate.TaxRateEntity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class TaxRateEntityListConverter extends Lambda implements Function1 {

    public final TaxRateService repository;

    public TaxRateEntityListConverter(TaxRateService taxRateService) {
        super(1);
        this.repository = taxRateService;
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable<TaxRateEntity> taxRateEntities = (List) obj;
        Intrinsics.checkNotNullParameter(taxRateEntities, "taxRateEntities");
        // collectionSizeOrDefault gives the input's size when it is a Collection, and 10
        // otherwise; a List always is a Collection.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxRateEntities, 10));
        for (TaxRateEntity apiModel : taxRateEntities) {
            arrayList.add(this.repository.toApiModel(apiModel));
        }
        return (List) arrayList;
    }
}
