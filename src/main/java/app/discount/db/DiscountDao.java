package app.discount.db;

import java.util.ArrayList;

import kk.i_2;

/**
 * Access to the discount table. Every write method takes any number of entities, so one call can
 * cover a whole batch.
 */
public interface DiscountDao {

    public void clear();

    public void delete(DiscountEntity... discount);

    public void insert(DiscountEntity... discount);

    public ok.a_2 findById(java.lang.String id);

    public ok.a_2 findByIds(ArrayList ids);

    public i_2 getAll();

    public void update(DiscountEntity... discount);
}
