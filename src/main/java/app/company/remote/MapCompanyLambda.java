/*
 * Kotlin function that, given a Company, returns a Single which saves the company's settings
 * through the repository's settings provider and then emits that same company. The save result
 * goes through Callback, which SingleMap uses as its mapper, and ConstantCompanyLambda discards
 * it.
 */
package app.company.remote;

import app.viewmodel.Callback;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleMap;

public final class MapCompanyLambda extends Lambda implements Function1 {
    public final CompanyRepository repository;

    @Override
    public final Object invoke(Object obj) {
        Company company = (Company) obj;
        Intrinsics.checkNotNullParameter(company, "company");
        return new SingleMap(repository.settingsProvider.saveSettings(company.getSettings()), new Callback(10, new ConstantCompanyLambda(company)));
    }

    public MapCompanyLambda(CompanyRepository companyRepository) {
        super(1);
        this.repository = companyRepository;
    }
}
