/*
 * Declares the discount table operations: synchronous clear, delete, insert and update that take
 * any number of entities, plus reactive reads by one id, by a list of ids, and of the whole table.
 */
package app.discount.db;

import java.util.ArrayList;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface DiscountDao {

    public void clear();

    public void delete(DiscountEntity... discount);

    public void insert(DiscountEntity... discount);

    public Single findById(java.lang.String id);

    public Single findByIds(ArrayList ids);

    public Flowable getAll();

    public void update(DiscountEntity... discount);
}
