package app.customersearch;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;
import androidx.fragment.app.b1_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import com.google.android.gms.internal.measurement.f5_2;

import contact.ContactFields;
import invoice.InvoiceViewModel;

import o0.a5_2;
import o0.jc_2;

import s0.j_2$a_2$a;
import s0.p2_2;
import s0.r1_2;
import s0.y1_2;

import app.theme.ColorPalette;

import ui.LazyItemListKt;

import kotlinx.coroutines.Job;

import z1.e$a_2$a;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

public final class CustomerSearchContent {
    /**
     * Screen for picking an invoice customer; choosing a row or submitting typed text writes into
     * invoiceViewModel and then calls onDismiss.
     */
    public static final void CustomerSearchScreen(final m2.f0_2 searchTerm,
            final Function1<? super m2.f0_2, Unit> onSearchTermUpdated, final InvoiceViewModel invoiceViewModel,
            final CustomerSearchViewModel customerSearchViewModel, final Function0<Unit> onDismiss, s0.j_2 composer,
            final int i) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        Intrinsics.checkNotNullParameter(onSearchTermUpdated, "onSearchTermUpdated");
        Intrinsics.checkNotNullParameter(invoiceViewModel, "invoiceViewModel");
        Intrinsics.checkNotNullParameter(customerSearchViewModel, "customerSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        s0.k_2 composerImpl = composer.q(-1062016395);
        // Copies the chosen customer into the invoice and closes the search
        final class OnCustomerSelected extends Lambda implements Function4 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                String id = (String) obj;
                String name = (String) obj2;
                String phone = (String) obj3;
                String email = (String) obj4;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(email, "email");
                InvoiceViewModel invoiceViewModel2 = invoiceViewModel;
                invoiceViewModel2.customerId.setValue(id);
                invoiceViewModel2.customerName.updateText(name);
                // Only digit characters survive, e.g. "(555) 123-4567" becomes "5551234567"; an
                // empty phone gives an empty string.
                StringBuilder filterTo = new StringBuilder();
                int length = phone.length();
                for (int i3 = 0; i3 < length; i3++) {
                    char charAt = phone.charAt(i3);
                    if (Character.isDigit(charAt)) {
                        filterTo.append(charAt);
                    }
                }
                String sb = filterTo.toString();
                Intrinsics.checkNotNullExpressionValue(sb, "filterTo(StringBuilder(), predicate).toString()");
                // The digit string goes through r1 with 10 before it is written to the phone
                // field.
                String digits = StringsKt.takeLast(sb, 10);
                ContactFields contactFields = invoiceViewModel2.contactFields;
                contactFields.phone().updateText(digits);
                contactFields.email().updateText(email);
                // onDismiss runs last, after the id, name, phone and email have all been written.
                onDismiss.invoke();
                return Unit.INSTANCE;
            }

            public OnCustomerSelected() {
                super(4);
            }
        }
        final OnCustomerSelected onCustomerSelected = new OnCustomerSelected();
        String hint = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_invoice_customer_search_hint, composerImpl);
        // Passes the new text on and restarts the customer lookup
        final class OnSearchTermChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                m2.f0_2 it = (m2.f0_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The caller receives every new value, including empty text, before any lookup
                // starts.
                onSearchTermUpdated.invoke(it);
                String searchText = it.a_5.a;
                CustomerSearchViewModel customerSearchViewModel2 = customerSearchViewModel;
                Intrinsics.checkNotNullParameter(searchText, "searchTerm");
                // The previous searchJob is passed to c(null) before a replacement is stored, so
                // searchJob only ever holds the newest job.
                Job searchJob = customerSearchViewModel2.searchJob;
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                boolean z = true;
                // Empty text starts no lookup and clears customerResults instead.
                if (searchText.length() <= 0) {
                    z = false;
                }
                if (z) {
                    // The job is kept so the next change of text can reach it through searchJob.
                    customerSearchViewModel2.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(customerSearchViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchCustomersTask(customerSearchViewModel2, searchText, null));
                } else {
                    customerSearchViewModel2.customerResults.clear();
                }
                return Unit.INSTANCE;
            }

            public OnSearchTermChanged() {
                super(1);
            }
        }
        OnSearchTermChanged onSearchTermChanged = new OnSearchTermChanged();
        // The dismiss wrapper is rebuilt only when I(onDismiss) is true or nothing is stored yet;
        // otherwise the stored one is reused.
        composerImpl.e(1157296644);
        boolean z2 = composerImpl.I(onDismiss);
        Object rememberedDismiss = composerImpl.f();
        j_2$a_2$a empty = s0.j_2.a_2.a;
        if (z2 || rememberedDismiss == empty) {
            final class DismissAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }

                public DismissAction() {
                    super(0);
                }
            }
            rememberedDismiss = new DismissAction();
            composerImpl.C(rememberedDismiss);
        }
        composerImpl.S(false);
        Function0 dismissAction = (Function0) rememberedDismiss;
        composerImpl.e(1157296644);
        // Same reuse rule for the submit handler, keyed on onCustomerSelected.
        boolean z3 = composerImpl.I(onCustomerSelected);
        Object rememberedSubmit = composerImpl.f();
        if (z3 || rememberedSubmit == empty) {
            // Uses the typed text as the customer name, without an id, phone or email
            final class SelectTypedName extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    String it = (String) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Submitting typed text passes empty strings, so customerId becomes "" and
                    // phone and email are set from empty input.
                    onCustomerSelected.o("", it, "", "");
                    return Unit.INSTANCE;
                }

                public SelectTypedName() {
                    super(1);
                }
            }
            rememberedSubmit = new SelectTypedName();
            composerImpl.C(rememberedSubmit);
        }
        composerImpl.S(false);
        final class SearchResults extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 composer2 = (s0.j_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.t()) {
                    composer2.y();
                } else {
                    // customerItems is the same holder as customerResults, so clearing on empty
                    // text also empties this list.
                    LazyItemListKt.LazyItemList(customerSearchViewModel.customerItems,
                            a1.b_2.b(composer2, 2141497888, new CustomerItemLambda(onCustomerSelected)), composer2, 56);
                }
                return Unit.INSTANCE;
            }

            public SearchResults() {
                super(2);
            }
        }
        // Only bits under mask 112 survive the shift, then 12582912 is added; e.g. i = 6 gives 48
        // | 12582912.
        int i2 = i << 3;
        SearchBarKt.SearchBar(hint, searchTerm, onSearchTermChanged, dismissAction, (Function1) rememberedSubmit, null,
                false, a1.b_2.b(composerImpl, -1730432659, new SearchResults()), composerImpl,
                (i2 & 112) | 12582912, 96);
        y1_2 endRestartGroup = composerImpl.W();
        if (endRestartGroup != null) {
            final class RecomposeCustomerSearch extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    ((Number) obj2).intValue();
                    int updateChangedFlags = ac.d_2.j0(i | 1);
                    CustomerSearchContent.CustomerSearchScreen(searchTerm, onSearchTermUpdated, invoiceViewModel,
                            customerSearchViewModel, onDismiss, (s0.j_2) obj, updateChangedFlags);
                    return Unit.INSTANCE;
                }

                public RecomposeCustomerSearch() {
                    super(2);
                }
            }
            // On restart the screen is called again with the same arguments and i | 1 passed
            // through j0.
            endRestartGroup.d = new RecomposeCustomerSearch();
        }
    }

    public static final void CustomerRow(final Customer customer, final Function4 onSelect, s0.j_2 composer,
            final int i) {
        int i2;
        s0.k_2 composerImpl = composer.q(-56999842);
        // Missing bits for customer come from I(customer): 4 if true, else 2; onSelect gets 32 or
        // 16 from k() the same way.
        if ((i & 14) == 0) {
            if (composerImpl.I(customer)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.k(onSelect) ? 32 : 16;
        }
        // y() replaces drawing only when i2 & 91 equals 18, e.g. 2 | 16, and t() is true.
        if ((i2 & 91) == 18 && composerImpl.t()) {
            composerImpl.y();
        } else {
            f1.h_2.a_2 modifier = f1.h_2.a_2.b;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.f_2.a;
            float f = 14;
            // CustomerSelectAction is attached to the row modifier, so this row sends its own
            // customer to onSelect.
            f1.h_2 columnModifier = androidx.compose.foundation.e.c(
                    androidx.compose.foundation.layout.e.i(fillMaxWidth, 32, f, 0.0f, 0.0f, 12),
                    new CustomerSelectAction(onSelect, customer));
            composerImpl.e(-483455358);
            x1.g0_2 measurePolicy = z.p.a(z.d_2.c, f1.b_2.a_2.l, composerImpl);
            composerImpl.e(-1323940314);
            int i3 = composerImpl.P;
            r1_2 currentCompositionLocalMap = composerImpl.O();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 skippableUpdate = x1.r_2.b(columnModifier);
            // The throw is reached only if L() returns; nothing below runs unless the composer's
            // field a is an s0.d_2.
            if (!(composerImpl.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.O) {
                composerImpl.v(constructor);
            } else {
                composerImpl.B();
            }
            a9.c_2.A(composerImpl, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composerImpl, currentCompositionLocalMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            // The hash i3 is written only when O is set or the stored value differs from i3.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), i3)) {
                b1_2.e(i3, composerImpl, i3, setCompositeKeyHash);
            }
            skippableUpdate.g(new p2_2<>(composerImpl), composerImpl, 0);
            composerImpl.e(2058660585);
            String name = customer.getName();
            l2.y_2 fontWeight = l2.y_2.f;
            long sp = f5_2.q(24);
            long sp2 = f5_2.q(16);
            // q(24) and q(16) feed the name style; the phone and email lines below use 20 and 14.
            g2.c0_2 textStyle = new g2.c0_2(0L, sp2, fontWeight, 0L, 0, sp, null, 16646137);
            jc_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                    composerImpl, 0, 3120, 55294);
            String phone = customer.getPhone();
            // This e() call pairs with the S(false) after the block whether or not the phone is
            // shown; the phone needs to be non-null and non-empty.
            composerImpl.e(834371905);
            if (phone != null) {
                boolean z = true;
                if (phone.length() <= 0) {
                    z = false;
                }
                if (z) {
                    f1.h_2 phoneModifier = androidx.compose.foundation.layout.e.i(modifier, 0.0f, 2, 0.0f, 0.0f, 13);
                    long j = ColorPalette.secondaryText;
                    long sp3 = f5_2.q(20);
                    long sp4 = f5_2.q(14);
                    jc_2.b(phone, phoneModifier, j, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            new g2.c0_2(j, sp4, fontWeight, 0L, 0, sp3, null, 16646136), composerImpl, 48, 3120,
                            55288);
                }
            }
            composerImpl.S(false);
            String email = customer.getEmail();
            composerImpl.e(834372526);
            // Same rule as the phone: a null or empty email draws nothing, but its group is still
            // closed below.
            if (email != null && email.length() > 0) {
                long j = ColorPalette.secondaryText;
                jc_2.b(email, androidx.compose.foundation.layout.e.i(modifier, 0.0f, 2, 0.0f, 0.0f, 13), j, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        new g2.c0_2(j, f5_2.q(14), fontWeight, 0L, 0, f5_2.q(20), null, 16646136), composerImpl, 48,
                        3120, 55288);
            }
            composerImpl.S(false);
            a0.p.g(androidx.compose.foundation.layout.f_2.f(modifier, f), composerImpl);
            a5_2.a(null, 0.0f, 0L, composerImpl, 0, 7);
            androidx.fragment.app.p.d(composerImpl, false, true, false, false);
        }
        y1_2 endRestartGroup = composerImpl.W();
        if (endRestartGroup != null) {
            // Restart reuses the caller's i, not the i2 computed above.
            endRestartGroup.d = new CustomerRowLambda(customer, onSelect, i);
        }
    }
}
