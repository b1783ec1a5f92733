/*
 * Dependency provider that builds one of two view models on each get(), chosen by kind: 0 yields a
 * FirmwareUpdateViewModel2 and any other value yields a CreateTaxRateViewModel. The two providers
 * are read in order as that view model's constructor arguments.
 */
package app.firmware;

import android.app.Application;

import app.reader.CardReaderService;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionController;

import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateViewModel;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {

    @Override
    public final Object get() {

        // Each call builds a new instance; no result is cached here.
        switch (this.kind) {
            case 0:
                CardReaderService cardReaderService = (CardReaderService) this.firstProvider.get();
                TransactionController transactionManager = (TransactionController) this.secondProvider.get();
                return new FirmwareUpdateViewModel2(cardReaderService, transactionManager);
            default:
                // In this branch the first provider must supply the Application and the second the
                // tax rate service; providers of other types fail the casts with
                // ClassCastException.
                Application app = (Application) this.firstProvider.get();
                TaxRateService taxRateService = (TaxRateService) this.secondProvider.get();
                return new CreateTaxRateViewModel(app, taxRateService);
        }
    }

    public final int kind;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ViewModelFactory(Provider provider, Provider provider2, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }
}
