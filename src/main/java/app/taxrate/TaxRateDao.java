/*
 * Room DAO contract for the tax-rate table: blocking varargs writes, a one-shot Single lookup by
 * id, and Flowables that re-emit lists as the table changes.
 */
package app.taxrate;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface TaxRateDao {
    void delete(TaxRateEntity... taxRateEntityArr);

    void deleteAll();

    Single<TaxRateEntity> findById(String id);

    Flowable<List<TaxRateEntity>> getAll();

    Flowable<List<TaxRateEntity>> findByIds(List<String> list);

    void insert(TaxRateEntity... taxRateEntityArr);

    void update(TaxRateEntity... taxRateEntityArr);
}
