/*
 * A Provider that, depending on classId, builds either a ViewModelFactory from a provided Map or
 * an InvoiceSearchViewModel from a provided InvoiceService. The single stored provider must yield
 * the type its branch casts to.
 */
package app.viewmodel;

import java.util.Map;

import app.customersearch.InvoiceSearchViewModel;
import app.di.features.InvoiceService;
import javax.inject.Provider;

public final class ProviderMapper implements Provider {
    // Selects which of the merged provider bodies runs.
    public final int classId;

    public final Provider provider;

    public ProviderMapper(Provider provider, int classId) {
        this.classId = classId;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        Provider provider = this.provider;
        // Only 0 selects the factory, and every other classId builds InvoiceSearchViewModel. Each
        // get returns a new object.
        switch (i) {
            case 0:
                Map map = (Map) provider.get();
                return new ViewModelFactory(map);
            default:
                InvoiceService invoiceService = (InvoiceService) provider.get();
                return new InvoiceSearchViewModel(invoiceService);
        }
    }
}
