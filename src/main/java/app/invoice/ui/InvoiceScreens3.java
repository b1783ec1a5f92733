package app.invoice.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;

import com.valvonix.sdk.common.utils.CrashlyticsEngine;

import java.util.List;

import o0.bb_2;
import o0.eb_2;
import o0.gb_2;
import o0.ib_2;
import o0.y8_2;

import z.d_2$b;

import z1.e$a_2$a;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Composables for the invoice list: a single-pane list screen, the tabbed pager content, and the
 * two-pane list-plus-details layout.
 */
public final class InvoiceScreens3 {
    /**
     * Scaffold with a top bar, an add button and the list body. The body always turns selection on
     * and ignores tab clicks.
     */
    public static final void InvoiceListScreen(Function0<Unit> createInvoiceClicked, Function1<? super String, Unit> invoiceClicked,
            InvoiceListViewModel listViewModel, Function0<Unit> navigateToInvoiceSearch, s0.j_2 composer, int changed) {
        s0.k_2 restartComposer = composer.q(-1187597573);
        // AddButtonContent reads this value, and the add button is emitted only while it is true.
        s0.g1_2 showAddButton = a0.p.y(listViewModel.showAddButton, restartComposer);
        final class TopBarContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 innerComposer = (s0.j_2) obj;
                // Skips this lambda when the change bits report no change and t() permits
                // skipping.
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    String title = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_invoices, innerComposer);
                    ListTopBarAction topBarAction = new ListTopBarAction(listViewModel);
                    p1.c_2 icon = l0.h_2.a();
                    components.TopBars.TopBar(title, topBarAction, icon, null,
                            a1.b_2.b(innerComposer, 1791087079, new SearchActionContent(changed, navigateToInvoiceSearch)),
                            innerComposer, 24576, 8);
                }
                return Unit.INSTANCE;
            }

            public TopBarContent() {
                super(2);
            }
        }
        final class AddButtonContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 innerComposer = (s0.j_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else if ((Boolean) ((s0.k3_2) showAddButton).getValue()) {
                    // Moves bits 0-3 of changed into bits 4-6, the slot AddButton reads for
                    // createInvoiceClicked. For example, changed 0x6 gives 0x30.
                    int flags = changed << 3 & 0x70;
                    components.AddButtons.AddButton(com.valvonix.swipesimple.R.string.lbl_add_invoices_button,
                            createInvoiceClicked, innerComposer, flags);
                }
                return Unit.INSTANCE;
            }

            public AddButtonContent() {
                super(2);
            }
        }
        final class ListBodyContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                z.k1_2 paddingValues = (z.k1_2) obj;
                s0.j_2 innerComposer = (s0.j_2) obj2;
                int flags = ((Number) obj3).intValue();
                // When the caller left the padding bits (0xe) empty, they are filled in here: 4 if
                // paddingValues changed, 2 if not. The body is skipped only when the masked result
                // is 18.
                if ((((flags & 0xe) == 0 ? flags | (innerComposer.I(paddingValues) ? 4 : 2) : flags) & 0x5b) == 18
                        && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    f1.h_2 modifier = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.f_2.c,
                            paddingValues);
                    innerComposer.e(-483455358);
                    x1.g0_2 columnPolicy = z.p.a(z.d_2.c, f1.b_2.a_2.l, innerComposer);
                    innerComposer.e(-1323940314);
                    int compositeKey = innerComposer.D();
                    s0.r1_2 locals = innerComposer.A();
                    z1.e.R0.getClass();
                    d_2$a nodeFactory = z1.e.a_2.b_4;
                    a1.a_2 content = x1.r_2.b(modifier);
                    // A node can only be emitted into an applier of type s0.d_2. Any other kind
                    // ends here with a throw.
                    if (!(innerComposer.w() instanceof s0.d_2)) {
                        yg.b_2.L();
                        throw null;
                    }
                    innerComposer.s();
                    if (innerComposer.l()) {
                        innerComposer.v(nodeFactory);
                    } else {
                        innerComposer.B();
                    }
                    a9.c_2.A(innerComposer, columnPolicy, z1.e.a_2.e_3);
                    a9.c_2.A(innerComposer, locals, z1.e.a_2.d_4);
                    e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
                    // The composite key hash is written on first insert or when the stored value
                    // differs from compositeKey. An unchanged key causes no write.
                    if (innerComposer.l() || !Intrinsics.areEqual(innerComposer.f(), compositeKey)) {
                        androidx.activity.f_2.d(compositeKey, innerComposer, compositeKey, setCompositeKeyHash);
                    }
                    jj.c_2.b(0, content, new s0.p2_2<>(innerComposer), innerComposer, 2058660585);
                    // Moves bits 4-6 of changed (invoiceClicked) down into bits 1-3 and ORs in
                    // fixed bits for the other arguments. For example, changed 0x30 gives 0x6, and
                    // the result is 0x6e36.
                    InvoiceScreens3.InvoiceListContent(invoiceClicked, "", listViewModel, true, NoOpTabClick.INSTANCE,
                            innerComposer, changed >> 3 & 0xe | 0x6e30);
                    d3.f_2.e(innerComposer);
                }
                return Unit.INSTANCE;
            }

            public ListBodyContent() {
                super(3);
            }
        }
        y8_2.b(null, a1.b_2.b(restartComposer, 1859142839, new TopBarContent()), null, null,
                a1.b_2.b(restartComposer, 613162388, new AddButtonContent()), 2, 0L, 0L, null,
                a1.b_2.b(restartComposer, -1270465076, new ListBodyContent()), restartComposer, 805330992, 461);
        // A restart scope, if one exists, gets a block that calls this screen again with the same
        // captured arguments and changed | 1.
        s0.y1_2 scope = restartComposer.W();
        if (scope != null) {
            final class ScreenRecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    s0.j_2 innerComposer = (s0.j_2) obj;
                    InvoiceScreens3.InvoiceListScreen(createInvoiceClicked, invoiceClicked, listViewModel,
                            navigateToInvoiceSearch, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public ScreenRecomposeBlock() {
                    super(2);
                }
            }
            scope.d = new ScreenRecomposeBlock();
        }
    }

    /**
     * Tab row plus pager, one tab per entry in tabTitles. Pages 0, 1 and 2 map to the first,
     * second and third invoice flows.
     */
    public static final void InvoiceListContent(Function1<? super String, Unit> invoiceClicked, String selectedInvoiceId,
            InvoiceListViewModel viewModel, boolean showSelection, Function0<Unit> invoiceTabClicked, s0.j_2 composer,
            int changed) {
        s0.k_2 restartComposer = composer.q(-1947837803);
        final class TabCountProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The pager's page count always follows the current size of tabTitles.
                return viewModel.tabTitles.size();
            }

            public TabCountProvider() {
                super(0);
            }
        }
        d0.j0_2 pagerState = d0.m0_2.a(new TabCountProvider(), restartComposer);
        restartComposer.e(773894976);
        restartComposer.e(-492369756);
        Object remembered = restartComposer.f();
        // The coroutine scope is created once and then reused from the slot table. Tab clicks
        // receive it through TabClickAction.
        if (remembered == s0.j_2.a_2.a) {
            cm.d_2 coroutineContext = s0.l0_2.e(restartComposer);
            s0.b0_2 scopeHolder = new s0.b0_2(coroutineContext);
            restartComposer.C(scopeHolder);
            remembered = scopeHolder;
        }
        restartComposer.S(false);
        CoroutineScope coroutineScope = ((s0.b0_2) remembered).a;
        restartComposer.S(false);
        final class TabIndicator extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                List tabPositions = (List) obj;
                s0.j_2 innerComposer = (s0.j_2) obj2;
                d0.h0_2 pager = (d0.h0_2) pagerState;
                // Without this check, get() would throw when the current page has no entry in
                // tabPositions, for example when the list is empty.
                if (pager.i() < tabPositions.size()) {
                    gb_2.a_5.b(gb_2.c((eb_2) tabPositions.get(pager.i())), 0.0F,
                            d2.b_2.a(com.valvonix.sdk.R.color.valvonix_blue, innerComposer), innerComposer, 0, 2);
                }
                return Unit.INSTANCE;
            }

            public TabIndicator() {
                super(3);
            }
        }
        final class TabItemsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 innerComposer = (s0.j_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    Iterable tabTitles = viewModel.tabTitles;
                    int index = 0;
                    for (Object item : tabTitles) {
                        int nextIndex = index + 1;
                        // index can only turn negative after wrapping past Integer.MAX_VALUE
                        // entries. That case ends in a throw.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int titleRes = ((Number) item).intValue();
                        d0.h0_2 pager = (d0.h0_2) pagerState;
                        // A tab counts as selected only when its position equals the pager's
                        // current page.
                        boolean selected = pager.i() == index;
                        bb_2.b(selected, new TabClickAction(selected, invoiceTabClicked, coroutineScope, pager, index), null,
                                false, a1.b_2.b(innerComposer, -1174674383, new TabTitleContent(titleRes)), null, 0L, 0L,
                                null, innerComposer, 24576, 492);
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }

            public TabItemsContent() {
                super(2);
            }
        }
        ib_2.a(pagerState.i(), null,
                d2.b_2.a(com.valvonix.swipesimple.R.color.primary_button_destructive_disabled_background,
                        restartComposer),
                0L, a1.b_2.b(restartComposer, -251674465, new TabIndicator()), null,
                a1.b_2.b(restartComposer, -376802657, new TabItemsContent()), restartComposer, 1597440, 42);
        final class PagerPageContent extends Lambda implements Function4 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                s0.j_2 innerComposer = (s0.j_2) obj3;
                // The flow is picked from the pager's current page read from pagerState, not from
                // this lambda's arguments.
                int page = ((d0.h0_2) pagerState).i();
                Flow invoices;
                if (page != 0) {
                    if (page == 1) {
                        // Each branch opens a group with its own key. The single G() after
                        // collecting the flow closes whichever group was opened.
                        innerComposer.e(-1379315612);
                        invoices = viewModel.secondTabInvoices;
                    } else if (page == 2) {
                        innerComposer.e(-1379315536);
                        invoices = viewModel.thirdTabInvoices;
                    } else {
                        // Any page other than 0, 1 or 2 is logged as a non-fatal, such as "Invoice
                        // tab value was 3 not 0, 1 or 2", and still shows the first tab's
                        // invoices.
                        innerComposer.e(-1379315489);
                        CrashlyticsEngine engine = CrashlyticsEngine.INSTANCE;
                        String message = androidx.activity.result.d_2.m("Invoice tab value was ", page,
                                " not 0, 1 or 2");
                        engine.logNonFatal(new Exception(message));
                        invoices = viewModel.firstTabInvoices;
                    }
                } else {
                    innerComposer.e(-1379315687);
                    invoices = viewModel.firstTabInvoices;
                }
                u4.a_2 pagingItems = u4.g_2.a(invoices, innerComposer);
                innerComposer.G();
                Integer emptyText = com.valvonix.swipesimple.R.string.lbl_no_invoices;
                a1.a_2 itemContent = a1.b_2.b(innerComposer, -1154696409,
                        new InvoiceListItemContent(invoiceClicked, changed, showSelection, selectedInvoiceId));
                int pagingFlags = u4.a_2.f;
                // The same error string fills both error slots.
                components.PagingLists.PagingList(pagingItems, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error,
                        com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, emptyText, null, false, null,
                        itemContent, innerComposer, 12804104, 64);
                return Unit.INSTANCE;
            }

            public PagerPageContent() {
                super(4);
            }
        }
        // The pager gets the same pagerState as the tab row, so the selected tab and the visible
        // page come from one source.
        d0.p.a(pagerState, null, null, null, 0, 0.0F, null, null, false, false, null, null,
                a1.b_2.b(restartComposer, 1047878258, new PagerPageContent()), restartComposer, 0, 384, 4094);
        s0.y1_2 scope = restartComposer.W();
        if (scope != null) {
            final class ListRecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    s0.j_2 innerComposer = (s0.j_2) obj;
                    InvoiceScreens3.InvoiceListContent(invoiceClicked, selectedInvoiceId, viewModel, showSelection,
                            invoiceTabClicked, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public ListRecomposeBlock() {
                    super(2);
                }
            }
            scope.d = new ListRecomposeBlock();
        }
    }

    // Two-pane layout: the invoice list next to the details of the selected invoice.
    public static final void InvoiceDetailsScreen(float listPaneWeight, InvoiceListViewModel listViewModel,
            app.invoice.detail.InvoiceDetailsViewModel detailsViewModel, Function0<Unit> createInvoiceClicked,
            Function0<Unit> navigateToInvoiceSearch, s0.j_2 composer, int changed) {
        s0.k_2 restartComposer = composer.q(-1962490551);
        // Read by ListPaneAddButton through addButtonState in DetailsContent.
        s0.g1_2 showAddButton = a0.p.y(listViewModel.showAddButton, restartComposer);
        d_2$b arrangement = z.d_2.e_3;
        FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
        restartComposer.e(693286680);
        x1.g0_2 rowPolicy = z.r1_2.a(arrangement, f1.b_2.a_2.i, restartComposer);
        restartComposer.e(-1323940314);
        int compositeKey = restartComposer.P;
        s0.r1_2 locals = restartComposer.O();
        z1.e.R0.getClass();
        d_2$a nodeFactory = z1.e.a_2.b_4;
        a1.a_2 content = x1.r_2.b(fillMaxSize);
        if (!(restartComposer.a instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        restartComposer.s();
        if (restartComposer.O) {
            restartComposer.v(nodeFactory);
        } else {
            restartComposer.B();
        }
        a9.c_2.A(restartComposer, rowPolicy, z1.e.a_2.e_3);
        a9.c_2.A(restartComposer, locals, z1.e.a_2.d_4);
        e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
        if (restartComposer.O || !Intrinsics.areEqual(restartComposer.f(), compositeKey)) {
            androidx.fragment.app.b1_2.e(compositeKey, restartComposer, compositeKey, setCompositeKeyHash);
        }
        // The row's content is invoked before its children are added in DetailsContent.
        content.g(new s0.p2_2<>(restartComposer), restartComposer, 0);
        restartComposer.e(2058660585);
        final class DetailsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 innerComposer = (s0.j_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    z.t1_2 rowScope = z.t1_2.a;
                    f1.h_2.a_2 modifier = f1.h_2.a_2.b;
                    // The list pane takes listPaneWeight and the details pane takes 1 -
                    // listPaneWeight. For example, 0.4 leaves 0.6 for details, while a value of 1
                    // or more leaves details a zero or negative weight.
                    f1.h_2 listModifier = rowScope.a(modifier, listPaneWeight, true);
                    a1.a_2 topBar = a1.b_2.b(innerComposer, -601166965,
                            new ListPaneTopBar(listViewModel, detailsViewModel, navigateToInvoiceSearch));
                    s0.k3_2<Boolean> addButtonState = (s0.k3_2) showAddButton;
                    y8_2.b(listModifier, topBar, null, null,
                            a1.b_2.b(innerComposer, 935781454,
                                    new ListPaneAddButton(changed, addButtonState, createInvoiceClicked)),
                            2, 0L, 0L, null, a1.b_2.b(innerComposer, 1041423126, new ListPaneBody(listViewModel)),
                            innerComposer, 805330992, 460);
                    f1.h_2 detailsModifier = androidx.compose.foundation.layout.f_2
                            .d(rowScope.a(modifier, 1.0F - listPaneWeight, true));
                    innerComposer.e(-483455358);
                    x1.g0_2 columnPolicy = z.p.a(z.d_2.c, f1.b_2.a_2.l, innerComposer);
                    innerComposer.e(-1323940314);
                    int innerKey = innerComposer.D();
                    s0.r1_2 innerLocals = innerComposer.A();
                    z1.e.R0.getClass();
                    d_2$a innerFactory = z1.e.a_2.b_4;
                    a1.a_2 detailsContent = x1.r_2.b(detailsModifier);
                    if (!(innerComposer.w() instanceof s0.d_2)) {
                        yg.b_2.L();
                        throw null;
                    }
                    innerComposer.s();
                    if (innerComposer.l()) {
                        innerComposer.v(innerFactory);
                    } else {
                        innerComposer.B();
                    }
                    a9.c_2.A(innerComposer, columnPolicy, z1.e.a_2.e_3);
                    a9.c_2.A(innerComposer, innerLocals, z1.e.a_2.d_4);
                    e$a_2$a setInnerKeyHash = z1.e.a_2.f;
                    if (innerComposer.l() || !Intrinsics.areEqual(innerComposer.f(), innerKey)) {
                        androidx.activity.f_2.d(innerKey, innerComposer, innerKey, setInnerKeyHash);
                    }
                    jj.c_2.b(0, detailsContent, new s0.p2_2<>(innerComposer), innerComposer, 2058660585);
                    // The Context comes from the composition local and is handed to
                    // DetailsContextAction.
                    Context context = (Context) innerComposer.m(androidx.compose.ui.platform.q0_2.b_4);
                    // Details follow the list's selected invoice id, read from its current value
                    // when this block composes.
                    invoicedetails.InvoiceDetailsScreens.InvoiceDetails(true, null, detailsViewModel,
                            (String) listViewModel.selectedInvoiceId.getValue(), new DetailsContextAction(context),
                            innerComposer, 566);
                    // These four calls close the details column's groups in reverse of the order
                    // they were opened. Dropping or reordering one leaves the composer unbalanced.
                    innerComposer.G();
                    innerComposer.H();
                    innerComposer.G();
                    innerComposer.G();
                    // Keyed on invoiceKey() and refreshKey(), so SyncSelectionEffect is started
                    // again whenever either key changes.
                    s0.l0_2.c(detailsViewModel.invoiceKey(), detailsViewModel.refreshKey(),
                            new SyncSelectionEffect(detailsViewModel, listViewModel, null), innerComposer);
                }
                return Unit.INSTANCE;
            }

            public DetailsContent() {
                super(2);
            }
        }
        o8.b_2.a(a1.b_2.b(restartComposer, -1119453753, new DetailsContent()), restartComposer, 6);
        // These calls close the row's groups in reverse order. Their count and order must match
        // the calls made before DetailsContent.
        restartComposer.S(false);
        restartComposer.S(true);
        restartComposer.S(false);
        restartComposer.S(false);
        s0.y1_2 scope = restartComposer.W();
        if (scope != null) {
            final class DetailsRecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    s0.j_2 innerComposer = (s0.j_2) obj;
                    InvoiceScreens3.InvoiceDetailsScreen(listPaneWeight, listViewModel, detailsViewModel,
                            createInvoiceClicked, navigateToInvoiceSearch, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public DetailsRecomposeBlock() {
                    super(2);
                }
            }
            scope.d = new DetailsRecomposeBlock();
        }
    }
}
