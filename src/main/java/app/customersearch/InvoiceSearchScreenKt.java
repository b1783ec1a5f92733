package app.customersearch;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.d_2$a;
import androidx.compose.ui.platform.b3_2;
import androidx.compose.ui.platform.k1_2;
import androidx.compose.ui.platform.q0_2;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import app.invoice.detail.InvoiceDetailsViewModel;

import s0.g1_2;
import s0.k3_2;
import s0.p2_2;
import s0.y1_2;
import s0.y2_2;

import app.ui2.PagedListKt;

import z.d_2$j;
import z.r1_2;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;
import androidx.paging.ItemSnapshotList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class InvoiceSearchScreenKt {
    /**
     * Single-pane search. A row click only forwards the invoice id to onInvoiceClicked, and no
     * selection is kept here, unlike LargeInvoiceSearchScreen.
     */
    public static final void InvoiceSearchScreen(InvoiceSearchViewModel invoiceSearchViewModel, Function0<Unit> onDismiss, boolean expanded, Function1<? super String, Unit> onInvoiceClicked, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(invoiceSearchViewModel, "invoiceSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onInvoiceClicked, "onInvoiceClicked");
        s0.k_2 restartComposer = composer.q(961424526);
        // The query is read again inside SearchResults, so the empty message and hasQuery always
        // follow the latest text.
        g1_2 searchQuery = a0.p.y(invoiceSearchViewModel.searchQuery, restartComposer);
        // Forwards edits of the search field to the view model
        final class QueryChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                m2.f0_2 query = (m2.f0_2) obj;
                Intrinsics.checkNotNullParameter(query, "it");
                InvoiceSearchViewModel viewModel = invoiceSearchViewModel;
                viewModel.getClass();
                viewModel.mutableSearchQuery.setValue(query);
                return Unit.INSTANCE;
            }

            public QueryChanged() {
                super(1);
            }
        }
        // Paged list of matching invoices, with an empty message for the current query
        final class SearchResults extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object num) {
                s0.j_2 composer3 = (s0.j_2) obj;
                if ((((Number) num).intValue() & 11) == 2 && composer3.t()) {
                    composer3.y();
                } else {
                    // This screen collects the paged invoices inside the results lambda, because
                    // nothing outside the list needs them.
                    u4.a_2 results = u4.g_2.a(invoiceSearchViewModel.invoices, composer3);
                    Object[] formatArgs = new Object[1];
                    k3_2<m2.f0_2> queryState = (k3_2) searchQuery;
                    // The raw query text fills the single placeholder of the empty-result
                    // template. For example, "acme" gives the template with "acme" in place.
                    formatArgs[0] = queryState.getValue().a_5.a;
                    String emptyMessage = yg.b_2.Y(com.valvonix.swipesimple.R.string.lbl_empty_search_message_template, formatArgs, composer3);
                    // True only for non-empty text, so an empty field is reported to PagedList
                    // differently from a search with no hits.
                    boolean hasQuery = queryState.getValue().a_5.a.length() > 0;
                    a1.a_2 itemContent = a1.b_2.b(composer3, 20718267, new InvoiceItemContent(changed, onInvoiceClicked, expanded));
                    int stable = u4.a_2.f;
                    PagedListKt.PagedList(results, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, null, emptyMessage, hasQuery, null, itemContent, composer3, 12585992, 64);
                }
                return Unit.INSTANCE;
            }

            public SearchResults() {
                super(2);
            }
        }
        SearchBarKt.SearchBar(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_invoice_invoice_search_hint, restartComposer), (m2.f0_2) searchQuery.getValue(), new QueryChanged(), onDismiss, null, null, false, a1.b_2.b(restartComposer, -21618810, new SearchResults()), restartComposer, (changed << 6 & 7168) | 12607488, 96);
        y1_2 W = restartComposer.W();
        if (W != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object num) {
                    s0.j_2 composer2 = (s0.j_2) obj;
                    ((Number) num).intValue();
                    // Calls this function again with the same arguments.
                    InvoiceSearchScreenKt.InvoiceSearchScreen(invoiceSearchViewModel, onDismiss, expanded, onInvoiceClicked, composer2, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            W.d = new Restart();
        }
    }

    /**
     * Two-pane layout: the search list takes weight and the details pane takes 1 - weight. Weight
     * must lie strictly between 0 and 1, or one of the checks below throws
     * IllegalArgumentException. For example, 0.4 gives the list 0.4 and the details 0.6.
     */
    public static final void LargeInvoiceSearchScreen(InvoiceDetailsViewModel invoiceDetailsViewModel, InvoiceSearchViewModel invoiceSearchViewModel, Function0<Unit> onDismiss, boolean expanded, float weight, s0.j_2 composer, int changed) {
        float listWeight = weight;
        Intrinsics.checkNotNullParameter(invoiceDetailsViewModel, "invoiceDetailsViewModel");
        Intrinsics.checkNotNullParameter(invoiceSearchViewModel, "invoiceSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        s0.k_2 restartComposer = composer.q(-245990986);
        b3_2 keyboardController = (b3_2) restartComposer.m(k1_2.m_3);
        g1_2 searchQuery = a0.p.y(invoiceSearchViewModel.searchQuery, restartComposer);
        // Invoices are collected once at this level, because the selection check below and
        // RefreshOnCompletion both need them, not only the list.
        u4.a_2 invoices = u4.g_2.a(invoiceSearchViewModel.invoices, restartComposer);
        y2_2 selectedInvoiceId = invoiceSearchViewModel.selectedInvoiceId;
        // Clears the selection once the selected invoice is no longer among the loaded items
        if ((((String) selectedInvoiceId.getValue()).length() > 0 ? 1 : 0) != 0) {
            ItemSnapshotList snapshot = (ItemSnapshotList) invoices.d.getValue();
            bl.b_2.b_3 iterator = snapshot.new b_3();
            while (true) {
                Object match;
                if (iterator.hasNext()) {
                    match = iterator.next();
                    InvoiceDetails invoiceDetails = (InvoiceDetails) match;
                    // Null placeholders give a null id, which never equals a non-empty selection,
                    // so they are passed over.
                    if (!Intrinsics.areEqual(invoiceDetails != null ? invoiceDetails.getId() : null, (String) selectedInvoiceId.getValue())) {
                        continue;
                    }
                } else {
                    match = null;
                }
                // The loop reaches here with the first matching item, or with null after the last
                // item. Only the null case clears the selection.
                if (match == null) {
                    selectedInvoiceId.setValue("");
                }
                break;
            }
        }
        f1.h_2 fillMaxSize = androidx.compose.foundation.layout.f_2.c;
        restartComposer.e(693286680);
        x1.g0_2 rowMeasurePolicy = r1_2.a(z.d_2.a, f1.b_2.a_2.i, restartComposer);
        restartComposer.e(-1323940314);
        int rowKeyHash = restartComposer.P;
        s0.r1_2 rowLocals = restartComposer.O();
        z1.e.R0.getClass();
        d_2$a nodeFactory = z1.e.a_2.b_4;
        a1.a_2 rowContent = x1.r_2.b(fillMaxSize);
        s0.d_2 applier = restartComposer.a;
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        restartComposer.s();
        if (restartComposer.O) {
            restartComposer.v(nodeFactory);
        } else {
            restartComposer.B();
        }
        e$a_2$b setMeasurePolicy = z1.e.a_2.e_3;
        a9.c_2.A(restartComposer, rowMeasurePolicy, setMeasurePolicy);
        e$a_2$d setLocals = z1.e.a_2.d_4;
        a9.c_2.A(restartComposer, rowLocals, setLocals);
        e$a_2$a setKeyHash = z1.e.a_2.f;
        if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), rowKeyHash)) {
            b1_2.e(rowKeyHash, restartComposer, rowKeyHash, setKeyHash);
        }
        d1_2.c(0, rowContent, new p2_2<>(restartComposer), restartComposer, 2058660585);
        // NaN, zero and negative weights all fail this test, because NaN > 0 is false.
        if ((weight > 0.0 ? 1 : 0) == 0) {
            String message = "invalid weight " + weight + "; must be greater than zero";
            throw new IllegalArgumentException(message.toString());
        }
        // An infinite weight passes the check above and is capped here, but 1 - weight is then
        // negative infinity and fails the details check.
        LayoutWeightElement listWeightElement = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : listWeight, true);
        restartComposer.e(-483455358);
        d_2$j top = z.d_2.c;
        f1.d_2.a_2 start = f1.b_2.a_2.l;
        x1.g0_2 listMeasurePolicy = z.p.a(top, start, restartComposer);
        restartComposer.e(-1323940314);
        int listKeyHash = restartComposer.P;
        s0.r1_2 listLocals = restartComposer.O();
        a1.a_2 listContent = x1.r_2.b(listWeightElement);
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        restartComposer.s();
        if (restartComposer.O) {
            restartComposer.v(nodeFactory);
        } else {
            restartComposer.B();
        }
        a9.c_2.A(restartComposer, listMeasurePolicy, setMeasurePolicy);
        a9.c_2.A(restartComposer, listLocals, setLocals);
        if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), listKeyHash)) {
            b1_2.e(listKeyHash, restartComposer, listKeyHash, setKeyHash);
        }
        d1_2.c(0, listContent, new p2_2<>(restartComposer), restartComposer, 2058660585);
        // Forwards edits of the search field to the view model
        final class QueryChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                m2.f0_2 query = (m2.f0_2) obj;
                Intrinsics.checkNotNullParameter(query, "it");
                InvoiceSearchViewModel viewModel = invoiceSearchViewModel;
                viewModel.getClass();
                viewModel.mutableSearchQuery.setValue(query);
                return Unit.INSTANCE;
            }

            public QueryChanged() {
                super(1);
            }
        }
        // Puts the details view model back into its idle state
        final class ResetDetails extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceDetailsViewModel invoiceDetailsViewModel2 = invoiceDetailsViewModel;
                invoiceDetailsViewModel2.getClass();
                h8.ScreenState.Idle idle = h8.ScreenState.Idle.INSTANCE;
                invoiceDetailsViewModel2.applyState(idle);
                invoiceDetailsViewModel2.screenState.setValue(idle);
                return Unit.INSTANCE;
            }

            public ResetDetails() {
                super(0);
            }
        }
        // Paged list of matching invoices; clicking one selects it
        final class SearchResults extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object num) {
                s0.j_2 composer3 = (s0.j_2) obj;
                if ((((Number) num).intValue() & 11) == 2 && composer3.t()) {
                    composer3.y();
                } else {
                    u4.a_2<InvoiceDetails> results = invoices;
                    Object[] formatArgs = new Object[1];
                    k3_2<m2.f0_2> queryState = (k3_2) searchQuery;
                    formatArgs[0] = queryState.getValue().a_5.a;
                    String emptyMessage = yg.b_2.Y(com.valvonix.swipesimple.R.string.lbl_empty_search_message_template, formatArgs, composer3);
                    boolean hasQuery = queryState.getValue().a_5.a.length() > 0;
                    // Rows get the keyboard controller and the view model, so a click selects the
                    // invoice in place instead of navigating.
                    a1.a_2 itemContent = a1.b_2.b(composer3, -1361555895, new InvoiceListContent(expanded, invoiceSearchViewModel, changed, keyboardController));
                    int stable = u4.a_2.f;
                    PagedListKt.PagedList(results, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, null, emptyMessage, hasQuery, null, itemContent, composer3, 12585992, 64);
                }
                return Unit.INSTANCE;
            }

            public SearchResults() {
                super(2);
            }
        }
        // Unlike the single-pane screen, the search bar also receives ResetDetails, so the details
        // view model can be returned to Idle from the bar.
        SearchBarKt.SearchBar(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_invoice_invoice_search_hint, restartComposer), (m2.f0_2) searchQuery.getValue(), new QueryChanged(), onDismiss, null, new ResetDetails(), true, a1.b_2.b(restartComposer, 147272596, new SearchResults()), restartComposer, (changed << 3 & 7168) | 14180352, 0);
        androidx.fragment.app.p.d(restartComposer, false, true, false, false);
        // The remainder after the list share. Weight 1.0 or more makes this zero or negative and
        // throws.
        float detailsWeight = 1 - weight;
        if ((detailsWeight > 0.0 ? 1 : 0) == 0) {
            String message = "invalid weight " + detailsWeight + "; must be greater than zero";
            throw new IllegalArgumentException(message.toString());
        }
        // The details pane fills the space left by the list through its own weight.
        f1.h_2 detailsModifier = androidx.compose.foundation.c_2.b(fillMaxSize.c(new LayoutWeightElement(detailsWeight > Float.MAX_VALUE ? Float.MAX_VALUE : detailsWeight, true)), l1.t_2.g);
        restartComposer.e(-483455358);
        x1.g0_2 detailsMeasurePolicy = z.p.a(top, start, restartComposer);
        restartComposer.e(-1323940314);
        int detailsKeyHash = restartComposer.P;
        s0.r1_2 detailsLocals = restartComposer.O();
        a1.a_2 detailsContent = x1.r_2.b(detailsModifier);
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        restartComposer.s();
        if (restartComposer.O) {
            restartComposer.v(nodeFactory);
        } else {
            restartComposer.B();
        }
        a9.c_2.A(restartComposer, detailsMeasurePolicy, setMeasurePolicy);
        a9.c_2.A(restartComposer, detailsLocals, setLocals);
        if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), detailsKeyHash)) {
            b1_2.e(detailsKeyHash, restartComposer, detailsKeyHash, setKeyHash);
        }
        d1_2.c(0, detailsContent, new p2_2<>(restartComposer), restartComposer, 2058660585);
        Context context = (Context) restartComposer.m(q0_2.b_4);
        final class ShowMessage extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "message");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, str2, 0).show();
                return Unit.INSTANCE;
            }

            public ShowMessage() {
                super(1);
            }
        }
        // The selected id is read at this composition, so the error handling follows the current
        // selection. An empty id means none is selected.
        app.invoice.detail.InvoiceScreenKt.showErrorDialog(onDismiss, invoiceDetailsViewModel, (String) selectedInvoiceId.getValue(), new ShowMessage(), restartComposer, (changed >> 6 & 14) | 64);
        androidx.fragment.app.p.d(restartComposer, false, true, false, false);
        // Reloads the invoice list after a details action has completed
        final class RefreshOnCompletion extends SuspendLambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object continuation) {
                return ((RefreshOnCompletion) (Object) create((CoroutineScope) obj, (Continuation) continuation)).y(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                InvoiceDetailsViewModel viewModel = invoiceDetailsViewModel;
                // Runs each time this block is started, but reloads only when the details or
                // action state is Completed. Idle and other states leave the list untouched.
                if (viewModel.getDetailsState() instanceof h8.ScreenState.Completed || viewModel.getActionState() instanceof h8.ScreenState.Completed) {
                    invoices.c.e();
                }
                return Unit.INSTANCE;
            }

            public RefreshOnCompletion(Continuation<? super RefreshOnCompletion> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new RefreshOnCompletion((Continuation) continuation);
            }
        }
        s0.l0_2.c(invoiceDetailsViewModel.getDetailsState(), invoiceDetailsViewModel.getActionState(), new RefreshOnCompletion(null), restartComposer);
        restartComposer.S(false);
        restartComposer.S(true);
        restartComposer.S(false);
        restartComposer.S(false);
        y1_2 W = restartComposer.W();
        if (W != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object num) {
                    s0.j_2 composer2 = (s0.j_2) obj;
                    ((Number) num).intValue();
                    // Calls this function again with the same arguments, including weight, so the
                    // weight checks run again.
                    InvoiceSearchScreenKt.LargeInvoiceSearchScreen(invoiceDetailsViewModel, invoiceSearchViewModel, onDismiss, expanded, weight, composer2, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            W.d = new Restart();
        }
    }
}
