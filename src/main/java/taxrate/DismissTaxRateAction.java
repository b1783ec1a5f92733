package taxrate;

import al.n_2;

import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateViewModel;

import ll.a_2;

import ml.k_2;

public final class DismissTaxRateAction extends k_2 implements a_2 {

    public final ModifyTaxRateViewModel viewModel;

    public DismissTaxRateAction(ModifyTaxRateViewModel modifyTaxRateViewModel) {
        super(0);
        this.viewModel = modifyTaxRateViewModel;
    }

    @Override
    public final Object c() {
        this.viewModel.events.setValue(ModifyTaxRateViewModel.Event.Finished.INSTANCE);
        return n_2.a;
    }
}
