/*
 * Exercises ModifyTaxRateViewModel's update callbacks directly, with no services behind it. setUp
 * puts the view model into the Loaded state with one fixed rate. Each test then calls
 * onUpdateStarted and a failure or success callback, or deleteTaxRate, and inspects state, the
 * form fields, and the events and errorMessage LiveData.
 */
package com.valvonix.swipesimple.ui.settings.sales_tax.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Editing a tax rate: the screen state through an update that starts, fails or succeeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyTaxRateViewModelTest {

    private ModifyTaxRateViewModel viewModel;
    /**
     * One shared rate object lets assertSame check that a failed update returns to this exact
     * instance.
     */
    private final TaxRateApiModel taxRate = new TaxRateApiModel("rate-1", "City", 0.0825f, 0, new Date(0L));

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The services are not reached by the update callbacks.
        viewModel = new ModifyTaxRateViewModel(app, null, null);
        // applyState is called statically with the view model as its first argument.
        // loadedRateFillsTheForm checks that it fills name and ratePercentage from this rate.
        ModifyTaxRateViewModel.applyState(viewModel, new ModifyTaxRateViewModel.LoadState.Loaded(taxRate));
    }

    @Test
    public void loadedRateFillsTheForm() {
        assertEquals("City", viewModel.name);
        assertEquals(taxRate.getRatePercentageString(), viewModel.ratePercentage);
    }

    @Test
    public void failedUpdateRestoresTheRateAndShowsAnError() {
        viewModel.onUpdateStarted(null);
        assertTrue(viewModel.state instanceof ModifyTaxRateViewModel.LoadState.Updating);
        // Changing name during the update shows that a failure resets the form from the saved rate
        // instead of keeping the typed text.
        viewModel.name = "Typed";

        viewModel.onTaxRateUpdateFailed(new Throwable("server said no"));

        assertTrue(viewModel.state instanceof ModifyTaxRateViewModel.LoadState.Loaded);
        assertSame(taxRate, ((ModifyTaxRateViewModel.LoadState.Loaded) viewModel.state).taxRate);
        assertEquals("City", viewModel.name);
        assertEquals("server said no", viewModel.errorMessage.getValue());
    }

    @Test
    public void successfulUpdateClosesTheScreen() {
        TaxRateApiModel updated = new TaxRateApiModel("rate-1", "County", 0.05f, 0, new Date(0L));
        viewModel.onUpdateStarted(null);

        viewModel.onTaxRateUpdated(updated);

        assertSame(updated, ((ModifyTaxRateViewModel.LoadState.Loaded) viewModel.state).taxRate);
        // Finished is a single INSTANCE, so it is compared by identity.
        assertSame(ModifyTaxRateViewModel.Event.Finished.INSTANCE, viewModel.events.getValue());
    }

    @Test
    public void deletingBeforeTheRateLoadedDoesNothing() {
        // events is never set earlier in this test, so null means the delete posted nothing.
        viewModel.deleteTaxRate(null);
        assertNull(viewModel.events.getValue());
    }
}
