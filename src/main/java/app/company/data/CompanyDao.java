/*
 * Storage contract for cached company rows: look one up by id as a Single, insert a batch, or
 * delete them all.
 */
package app.company.data;

import io.reactivex.Single;

public interface CompanyDao {
    abstract Single findById(String id);

    abstract void insertAll(CompanyEntity... companies);

    abstract void clear();
}
