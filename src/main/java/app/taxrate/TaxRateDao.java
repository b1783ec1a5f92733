package app.taxrate;

import java.util.List;

import async.AsyncResult;
import reactive.ItemStream;

/**
 * Every mutating varargs call runs all of the given rows inside one transaction.
 */
public interface TaxRateDao {
    void delete(TaxRateEntity... taxRateEntityArr);

    void deleteAll();

    AsyncResult findById(String id);

    ItemStream getAll();

    ItemStream findByIds(List list);

    void insert(TaxRateEntity... taxRateEntityArr);

    void update(TaxRateEntity... taxRateEntityArr);
}
