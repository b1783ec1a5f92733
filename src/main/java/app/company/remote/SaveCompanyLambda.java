/*
 * Kotlin function that replaces the cached company with a freshly received Company. It empties the
 * company table, converts the API model into a CompanyEntity and a ResellerEntity, and inserts
 * both through the repository's DAOs on the calling thread. It returns Unit.
 */
package app.company.remote;

import app.company.data.CompanyDao;
import app.company.data.CompanyEntity;
import app.reseller.ResellerDao;
import app.reseller.ResellerEntity;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import merchant.CompanyMerchantAccountEntity;

public final class SaveCompanyLambda extends Lambda implements Function1 {
    public final CompanyRepository repository;

    @Override
    public final Object invoke(Object obj) {
        Company company = (Company) obj;
        CompanyDao companyDao = repository.companyDao;
        // clear commits in its own transaction before anything else. A null company, or a failure
        // in mapping or in insertAll afterwards, therefore leaves the company table empty.
        companyDao.clear();
        Intrinsics.checkNotNullExpressionValue(company, "company");
        String phoneNumber = company.getPhoneNumber();
        Iterable listItems = company.getMerchantAccounts().getListItems();
        // The starting capacity is the source size when listItems is a Collection, and 10
        // otherwise.
        ArrayList merchantAccounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(listItems, 10));
        Iterator it = listItems.iterator();
        while (it.hasNext()) {
            Company.MerchantAccount merchantAccount = (Company.MerchantAccount) it.next();
            merchantAccounts.add(new CompanyMerchantAccountEntity(merchantAccount.getId(), merchantAccount.getName()));
        }
        // A null phone number becomes an empty string because CompanyEntity rejects null; merchant
        // accounts keep their order.
        CompanyEntity[] entity = {
                new CompanyEntity(company.getId(), company.getName(), phoneNumber == null ? "" : phoneNumber, company.isClosed(), company.getFeatures().isRegister(), company.getFeatures().isCustomers(), merchantAccounts)
        };
        companyDao.insertAll(entity);

        ResellerDao resellerDao = repository.resellerDao;
        Company.Reseller reseller = company.getReseller();
        // The reseller row also carries company.getId(), next to the reseller's own id.
        ResellerEntity[] entity2 = {
                new ResellerEntity(reseller.getId(), company.getId(), reseller.getEmail(), reseller.getPhoneNumber(), reseller.getLogoUrl(), reseller.getName(), reseller.getSupportText())
        };
        resellerDao.insert(entity2);

        return Unit.INSTANCE;
    }

    public SaveCompanyLambda(CompanyRepository companyRepository) {
        super(1);
        this.repository = companyRepository;
    }
}
