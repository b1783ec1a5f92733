/*
 * A javax.inject Provider whose get builds one of four types, picked by classId: ReceiptMapper,
 * CompanyRepository, ModifierGroupRepository or InvoiceDetailsViewModel. Each get pulls the
 * dependencies from the stored providers and constructs a new top-level object, with nothing
 * cached here. The five-provider constructor fixes classId to 3, which selects the
 * InvoiceDetailsViewModel branch. That branch is the only one that reads the extra dependency.
 */
package app.printing2;

import app.company.data.CompanyDao;
import app.company.remote.CompanyRepository;
import app.samples.ThresholdCounter;
import app.di.features.InvoiceService;
import app.featureflag.FeatureFlagRepository;
import app.invoice.detail.InvoiceDetailsViewModel;
import app.merchant.account.MerchantAccountService;
import app.modifiers.ModifierGroupRepository;
import app.item.db.ItemModifierDao;
import app.item.db.ItemModifierGroupDao;
import app.printing.PrintController;
import app.receipt2.ReceiptSender;
import app.reseller.ResellerDao;
import app.settings2.SettingsRepository;
import app.validation.FieldValidator;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.CompanyApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroupApi;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {
    // Selects which of the merged provider bodies runs.
    public final int classId;

    /**
     * In every case, firstProvider feeds the first constructor argument, and the second, third and
     * fourth providers feed the following arguments in order.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    /**
     * Declared as Object, but the default branch casts it to Provider. The five-provider
     * constructor stores the fifth provider here, which supplies NetworkConnectionService.
     */
    public final Object dependency;

    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.classId = 3;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.dependency = provider5;
    }

    /**
     * classId values 0, 1 and 2 pick their own branch, and any other value falls to the
     * InvoiceDetailsViewModel branch. There obj must be a Provider, or get throws
     * ClassCastException.
     */
    public ServiceFactory(Object obj, Provider provider, Provider provider2, Provider provider3, Provider provider4, int classId) {
        this.classId = classId;
        this.dependency = obj;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        // The local names run opposite to the fields: provider is fourthProvider and provider4 is
        // firstProvider. Each constructor below therefore receives the providers in
        // first-to-fourth order.
        Provider provider = this.fourthProvider;
        Provider provider2 = this.thirdProvider;
        Provider provider3 = this.secondProvider;
        Provider provider4 = this.firstProvider;
        Object obj = this.dependency;
        switch (i) {
            case 0:
                return new ReceiptMapper((MerchantAccountService) provider4.get(), (PrintController) provider3.get(), (ReceiptSender) provider2.get(), (SettingsRepository) provider.get());
            case 1:
                return new CompanyRepository((CompanyApi) provider4.get(), (CompanyDao) provider3.get(), (ResellerDao) provider2.get(), (SettingsRepository) provider.get());
            case 2:
                return new ModifierGroupRepository((ThresholdCounter) provider4.get(), (ItemModifierGroupApi) provider3.get(), (ItemModifierGroupDao) provider2.get(), (ItemModifierDao) provider.get());
            default:
                // The two FieldValidator arguments come from separate providers, the second and
                // the third, so each may supply its own validator.
                return new InvoiceDetailsViewModel((InvoiceService) provider4.get(), (FieldValidator) provider3.get(), (FieldValidator) provider2.get(), (FeatureFlagRepository) provider.get(), (NetworkConnectionService) ((Provider) obj).get());
        }
    }
}
