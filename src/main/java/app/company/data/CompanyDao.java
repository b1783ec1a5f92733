package app.company.data;

import ok.a_2;

public interface CompanyDao {
    /**
     * The result fails with an error when no row has this id.
     */
    abstract a_2 findById(String id);

    abstract void insertAll(CompanyEntity... companies);

    abstract void clear();
}
