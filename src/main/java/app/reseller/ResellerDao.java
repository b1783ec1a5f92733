package app.reseller;

public interface ResellerDao {
    /**
     * Accepts any number of entities in one call.
     */
    void insert(ResellerEntity... data);

    /**
     * Looks up the reseller stored under one company id.
     */
    ok.a_2 findByCompanyId(String companyId);
}
