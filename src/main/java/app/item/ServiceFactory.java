/*
 * Provides one of two objects through a single Provider type: the item repository or the
 * ElsaLioErrorDialogViewModel. The constructor used decides which, by setting the kind field that
 * get() branches on, and the meaning of dependency and of the five provider fields changes with
 * it. Each get() call resolves every stored provider again and constructs a fresh object, so any
 * sharing depends on what those providers return.
 */
package app.item;

import android.app.Application;

import app.company.remote.CompanyRepository;
import app.currency.StatusParser;
import app.device.DeviceChecks;
import app.di.RemoteLogger;
import app.item.db.ItemItemModifierGroupsCrossRefDao;
import app.item.db.ItemModifierStore;
import app.item.db.ItemTaxRatesCrossRefDao;
import app.navdrawer.DrawerItemEmitter;
import app.samples.ThresholdCounter;
import session.SessionRepository;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.ItemApi;
import com.valvonix.swipesimple.ui.settings.support_info.ElsaLioErrorDialogViewModel;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class ServiceFactory implements Provider {

    /** 0 builds the item repository, any other value the contact-reseller error dialog view model. */
    public final int kind;

    /** The status parser for kind 0, the session repository provider otherwise. */
    public final Object dependency;

    /**
     * Supplies the ThresholdCounter for kind 0 and the Application otherwise; the next four
     * providers shift the same way, as read in get().
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    /**
     * Builds the view model variant: kind becomes 1, and the sixth provider, for the session
     * repository, is kept in dependency.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.kind = 1;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.dependency = provider6;
    }

    /**
     * Builds the repository variant: kind becomes 0, and the parser is stored directly rather than
     * behind a provider.
     */
    public ServiceFactory(StatusParser statusParser, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.kind = 0;
        this.dependency = statusParser;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                StatusParser statusParser = (StatusParser) this.dependency;
                ThresholdCounter thresholdCounter = (ThresholdCounter) this.firstProvider.get();
                ItemApi itemApi = (ItemApi) this.secondProvider.get();
                ItemModifierStore itemModifierStore = (ItemModifierStore) this.thirdProvider.get();
                ItemItemModifierGroupsCrossRefDao itemItemModifierGroupsCrossRefDao = (ItemItemModifierGroupsCrossRefDao) this.fourthProvider.get();
                ItemTaxRatesCrossRefDao itemTaxRatesCrossRefDao = (ItemTaxRatesCrossRefDao) this.fifthProvider.get();
                // Throws NullPointerException if the parser is null, before the repository is
                // built.
                statusParser.getClass();
                // Each resolved dependency is null-checked under its constructor parameter name,
                // so a provider returning null fails here instead of inside ItemRepository.
                Intrinsics.checkNotNullParameter(thresholdCounter, "demoService");
                Intrinsics.checkNotNullParameter(itemApi, "itemApi");
                Intrinsics.checkNotNullParameter(itemModifierStore, "itemRepository");
                Intrinsics.checkNotNullParameter(itemItemModifierGroupsCrossRefDao, "itemsItemItemModifierGroupsRepository");
                Intrinsics.checkNotNullParameter(itemTaxRatesCrossRefDao, "itemsItemTaxRatesRepository");
                return new ItemRepository(thresholdCounter, itemApi, itemModifierStore, itemItemModifierGroupsCrossRefDao, itemTaxRatesCrossRefDao);
            // Any kind other than 0 lands here, and the constructors only ever set 1; the session
            // repository is resolved last, from the provider held in dependency.
            default:
                Application application = (Application) this.firstProvider.get();
                CompanyRepository companyRepository = (CompanyRepository) this.secondProvider.get();
                DeviceChecks deviceChecks = (DeviceChecks) this.thirdProvider.get();
                RemoteLogger remoteLogger = (RemoteLogger) this.fourthProvider.get();
                DrawerItemEmitter drawerItemEmitter = (DrawerItemEmitter) this.fifthProvider.get();
                SessionRepository sessionRepository = (SessionRepository) ((Provider) this.dependency).get();
                return new ElsaLioErrorDialogViewModel(application, companyRepository, deviceChecks, remoteLogger, drawerItemEmitter, sessionRepository);
        }
    }
}
