/*
 * Builds a Company from locally cached data. fetchCompany zips the stored company row with its
 * reseller row and, once both arrive, combines them with the current settings into the API-side
 * Company model. Both lookups run only when the returned Single is subscribed. If either one
 * fails, for example with EmptyResultSetException when nothing is cached, the result fails.
 */
package app.company.remote;

import io.reactivex.Single;

import app.company.data.CompanyDao;
import app.company.data.CompanyEntity;
import app.reseller.ResellerDao;
import app.reseller.ResellerEntity;
import app.settings2.SettingsRepository;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import merchant.CompanyMerchantAccountEntity;


public final class CompanyRepository {
    public final CompanyApi api;
    public final CompanyDao companyDao;
    public final ResellerDao resellerDao;
    public final SettingsRepository settingsProvider;

    public final Single<Company> fetchCompany(String companyId) {
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        // Neither Single touches the database yet; zip subscribes to both.
        Single companyEntitySingle = companyDao.findById(companyId);
        Single resellerEntitySingle = resellerDao.findByCompanyId(companyId);

        // This local class captures the repository so the combiner can read settingsProvider, and
        // a new instance is made for each fetchCompany call.
        final class CompanyCombiner extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object p0, Object p1) {
                CompanyEntity companyEntity = (CompanyEntity) p0;
                ResellerEntity resellerEntity = (ResellerEntity) p1;
                Intrinsics.checkNotNullParameter(companyEntity, "companyEntity");
                Intrinsics.checkNotNullParameter(resellerEntity, "resellerEntity");

                // Settings are loaded synchronously at combine time, on the thread where zip
                // receives the second result.
                Settings settings = settingsProvider.loadSettings();
                Company.Reseller reseller = new Company.Reseller(resellerEntity.id, resellerEntity.email, resellerEntity.phoneNumber, resellerEntity.logoUrl, resellerEntity.name, resellerEntity.supportText);

                String id = companyEntity.id;
                String name = companyEntity.name;
                String phone = companyEntity.phoneNumber;
                boolean isClosed = companyEntity.isClosed;
                Company.FeatureSummary features = new Company.FeatureSummary(companyEntity.isRegisterFeature, companyEntity.isCustomersFeature);
                List<CompanyMerchantAccountEntity> list = companyEntity.merchantAccounts;
                // The size comes from the stored list, and collectionSizeOrDefault returns that
                // same size for a List. So for 3 stored accounts the ArrayList starts at capacity
                // 3 and the wrapper reports 3, with order preserved.
                int size = list.size();
                ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (CompanyMerchantAccountEntity entity : list) {
                    collection.add(new Company.MerchantAccount(entity.getId(), entity.getName()));
                }
                return new Company(id, name, phone, isClosed, features, new SwipeSimpleApiV4List(size, collection), reseller, settings);
            }

            public CompanyCombiner() {
                super(2);
            }
        }

        CompanyCombiner companyCombiner = new CompanyCombiner();
        // CombineFunction adapts the Kotlin combiner; zip emits only after both lookups succeed.
        return Single.zip(companyEntitySingle, resellerEntitySingle, new CombineFunction(companyCombiner));
    }

    public CompanyRepository(CompanyApi companyApi, CompanyDao companyDao2, ResellerDao resellerDao2, SettingsRepository settingsProvider2) {
        this.api = companyApi;
        this.companyDao = companyDao2;
        this.resellerDao = resellerDao2;
        this.settingsProvider = settingsProvider2;
    }
}
