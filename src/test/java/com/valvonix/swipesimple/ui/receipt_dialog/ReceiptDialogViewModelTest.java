/*
 * Drives ReceiptDialogViewModel against the running app's backend. A signed-in session yields the
 * company's first merchant account, a 1250 cash sale is created on it, and its id becomes the
 * model's transaction id. Email, SMS and print requests are then submitted one after another as
 * callables. Every value the model emits on its three LiveData fields is recorded in one list, so
 * the test can count finished requests. Each step waits for its event before the next starts, and
 * the print step also checks that bytes reached the simulated printer.
 */
package com.valvonix.swipesimple.ui.receipt_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di3.SwipeSimpleDaggerComponent;
import app.receipt.EmailReceiptCallable;
import app.receipt.PrintReceiptCallable;
import app.receipt.SmsReceiptCallable;
import com.valvonix.swipesimple.AppStart;
import com.valvonix.swipesimple.RunningApp;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import star.usb.SimulatedPrinter;

/** Receipt by email, by SMS and on the printer from the receipt dialog's view model, for a cash sale recorded on the stand-in. */
@RunWith(AppStart.HostRunner.class)
public class ReceiptDialogViewModelTest {

    @Test
    public void receiptIsSentByEmailBySmsAndPrinted() throws InterruptedException {
        SwipeSimpleDaggerComponent component = RunningApp.signedIn();
        // Each call is subscribed on the io scheduler and blocked on, so the test thread holds the
        // result before using it.
        Session session = (Session) component.sessionRepositoryProvider.get().observeCurrentSession()
                .subscribeOn(Schedulers.io()).blockingGet();
        // The sale below is recorded under the first merchant account listed for the session's
        // company.
        String accountId = component.companyApiProvider.get().getCompany(session.getCompany().getId())
                .subscribeOn(Schedulers.io()).blockingGet().body().getMerchantAccounts().getListItems().get(0).getId();
        // All twelve metadata fields are null, so the sale carries only the amount and the
        // account.
        TransactionMetadata metadata = new TransactionMetadata(null, null, null, null, null, null, null, null, null, null, null, null);
        String saleId = component.cashApiProvider.get()
                .createCashTransaction(new CashTransaction(1250, new CashTransaction.MerchantAccount(accountId), metadata))
                .subscribeOn(Schedulers.io()).blockingGet().body().getId();

        ReceiptDialogViewModel model = RunningApp.viewModel(ReceiptDialogViewModel.class);
        model.transactionId = saleId;
        // receiptSent, printSucceeded and errors all feed this single list in arrival order. Its
        // size therefore counts finished requests of any outcome, and the final comparison with
        // three nulls fails if any non-null value arrived.
        List<Object> events = new ArrayList<>();
        model.receiptSent.observeForever(events::add);
        model.printSucceeded.observeForever(events::add);
        model.errors.observeForever(events::add);

        // The stand-in answers a send only after checking the address or number, so each null event
        // is a receipt it accepted.
        model.addDisposable(new EmailReceiptCallable(model, "buyer@shop.example"));
        awaitEvents(events, 1);
        model.addDisposable(new SmsReceiptCallable(model, "555-123-4567"));
        awaitEvents(events, 2);
        // The receipt the stand-in renders goes to the simulated USB printer.
        SimulatedPrinter.clear();
        model.addDisposable(new PrintReceiptCallable(model));
        awaitEvents(events, 3);
        assertEquals(Arrays.asList(null, null, null), events);
        assertTrue(SimulatedPrinter.printedBytes().length > 0);
        assertFalse(model.isSending.getValue());
    }

    /**
     * Idles the main looper every 10 ms for up to 10 seconds so LiveData posts are delivered. It
     * then asserts that the count was reached, so a stalled request fails at the step that
     * stalled.
     */
    private static void awaitEvents(List<Object> events, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(events.size() >= count);
    }
}
