/*
 * Room data access for reseller rows: batch insert and lookup by company.
 */
package app.reseller;

import io.reactivex.Single;

public interface ResellerDao {
    void insert(ResellerEntity... data);

    Single findByCompanyId(String companyId);
}
