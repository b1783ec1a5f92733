/*
 * Compose screens for invoices, all driven by state read from one InvoiceListViewModel: the
 * connection flag, the tab labels, the per-tab paging flows and the selected invoice id. The
 * single-pane screen wraps a top bar, a conditional add button and the tabbed list in a scaffold.
 * The two-pane screen puts a weighted list pane beside the details of the selected invoice. Inside
 * the tabbed list, one PagerState feeds both the tab row and the horizontal pager, and each pager
 * page collects the paging flow for its tab. Each function opens a restart group and registers a
 * block that calls it again with the same arguments when Compose invalidates it.
 */
package app.invoice.ui;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;

import com.valvonix.sdk.common.utils.CrashlyticsEngine;

import java.util.List;

import material.TabKt;
import androidx.compose.material3.TabPosition;
import material.TabRowDefaults;
import material.TabRowKt;
import app.compose.Material3Scaffold;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import androidx.compose.foundation.layout.ColumnKt;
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
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class InvoiceScreens3 {
    public static final void InvoiceListScreen(Function0<Unit> createInvoiceClicked, Function1<? super String, Unit> invoiceClicked,
            InvoiceListViewModel listViewModel, Function0<Unit> navigateToInvoiceSearch, Composer composer, int changed) {
        // Opens the restart group that the recompose block at the end of this function reruns;
        // every group opened below must be closed before endRestartGroup.
        Composer restartComposer = composer.startRestartGroup(-1187597573);
        // Collects listViewModel.isConnected into Compose state, so the add button recomposes when
        // the value changes.
        State showAddButton = SnapshotStateKt.collectAsState(listViewModel.isConnected, null, restartComposer, 0, 1);
        // Search action of the top bar: one icon button that opens the invoice search.
        final class SearchActionContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                Composer innerComposer = (Composer) obj2;
                if ((((Number) obj3).intValue() & 0x51) == 16 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // navigateToInvoiceSearch is passed straight to the icon button, and
                    // SearchIconTrailing supplies its content.
                    app.compose.Material3IconButton.IconButton(navigateToInvoiceSearch, null, false, null, null,
                            (Function2) SearchIconTrailing.INSTANCE, innerComposer, 196608, 30);
                }
                return Unit.INSTANCE;
            }

            public SearchActionContent() {
                super(3);
            }
        }
        final class TopBarContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer innerComposer = (Composer) obj;
                // Skips this lambda when the change bits report no change and getSkipping() permits
                // skipping.
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    String title = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoices, innerComposer, 0);
                    // topBarScaffold gets the invoices title, an InvokeDelegateAction over
                    // listViewModel and the filled menu icon, plus the search button lambda.
                    InvokeDelegateAction topBarAction = new InvokeDelegateAction(listViewModel);
                    ImageVector icon = androidx.compose.material.icons.filled.MenuKt.getMenu(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    app.ui2.TopBarScaffoldKt.topBarScaffold(title, topBarAction, icon, null,
                            (Function3) ComposableLambdaKt.composableLambda(innerComposer, 1791087079, true, new SearchActionContent()),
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
                Composer innerComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else if ((Boolean) showAddButton.getValue()) {
                    // Shifts the caller's change bits for createInvoiceClicked up three places,
                    // out of the 0xe slot where it is the first argument here. They land in the
                    // 0x70 slot, which ActionButton reads for its second argument.
                    int flags = changed << 3 & 0x70;
                    app.ui2.ActionButtonKt.ActionButton(com.valvonix.swipesimple.R.string.lbl_add_invoices_button,
                            createInvoiceClicked, innerComposer, flags);
                }
                return Unit.INSTANCE;
            }

            public AddButtonContent() {
                super(2);
            }
        }
        // Scaffold body: a full-size column, inset by the scaffold's padding, that holds
        // InvoiceListContent.
        final class ListBodyContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer innerComposer = (Composer) obj2;
                int flags = ((Number) obj3).intValue();
                // When the caller left the bits for paddingValues unset, the composer compares it
                // with the last value: 4 means changed and 2 means unchanged. The body is skipped
                // only when the combined bits match and skipping is allowed.
                if ((((flags & 0xe) == 0 ? flags | (innerComposer.changed(paddingValues) ? 4 : 2) : flags) & 0x5b) == 18
                        && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // The column fills the scaffold's content area and is inset by the padding the
                    // scaffold passes in.
                    Modifier modifier = PaddingKt.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                            paddingValues);
                    // Column layout written out inline, with top arrangement and start alignment
                    // feeding its measure policy.
                    innerComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int compositeKey = innerComposer.getCompoundKeyHash();
                    CompositionLocalMap locals = innerComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(modifier);
                    // A node can only be emitted into an applier of type Applier. Any other kind
                    // ends here with a throw.
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    innerComposer.startReusableNode();
                    // A new node is created on first insertion; on recomposition the existing node
                    // is reused and only its properties are updated.
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(nodeFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    app.compose.ComposeUpdater.set(innerComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeUpdater.set(innerComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written on insertion, or when the value remembered
                    // for it differs from the current hash.
                    if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), compositeKey)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(compositeKey, innerComposer, compositeKey, setCompositeKeyHash);
                    }
                    app.compose.LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(innerComposer), innerComposer, 2058660585);
                    // Passes showSelection as true and NoOpAction for tab clicks. The flag shift
                    // moves the bits for invoiceClicked out of the 0x70 slot, where it is the
                    // second argument here, into the 0xe slot, since it is the first argument of
                    // InvoiceListContent.
                    InvoiceScreens3.InvoiceListContent(invoiceClicked, "", listViewModel, true, NoOpAction.INSTANCE,
                            innerComposer, changed >> 3 & 0xe | 0x6e30);
                    app.compose.LayoutOutlines.endLayout(innerComposer);
                }
                return Unit.INSTANCE;
            }

            public ListBodyContent() {
                super(3);
            }
        }
        // The scaffold gets the top bar, the add button and the list body as composable lambdas.
        // Each key passed to composableLambda identifies that lambda's group across
        // recompositions.
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1859142839, true, new TopBarContent()), null, null,
                (Function2) ComposableLambdaKt.composableLambda(restartComposer, 613162388, true, new AddButtonContent()), 2, 0L, 0L, null,
                (Function3) ComposableLambdaKt.composableLambda(restartComposer, -1270465076, true, new ListBodyContent()), restartComposer, 805330992, 461);
        // endRestartGroup returns null when this group needs no restart, and then no recompose
        // block is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class ScreenRecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    InvoiceScreens3.InvoiceListScreen(createInvoiceClicked, invoiceClicked, listViewModel,
                            navigateToInvoiceSearch, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public ScreenRecomposeBlock() {
                    super(2);
                }
            }
            scope.updateScope(new ScreenRecomposeBlock());
        }
    }

    /**
     * Tab row and horizontal pager for the invoice tabs. Both read the same pagerState, so the tab
     * selection follows the pager's current page, and each tab's click action receives that pager.
     */
    public static final void InvoiceListContent(Function1<? super String, Unit> invoiceClicked, String selectedInvoiceId,
            InvoiceListViewModel viewModel, boolean showSelection, Function0<Unit> invoiceTabClicked, Composer composer,
            int changed) {
        Composer restartComposer = composer.startRestartGroup(-1947837803);
        final class TabCountProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The page count follows tabLabels and is read each time the pager asks, so there
                // is exactly one page per tab label.
                return viewModel.tabLabels.size();
            }

            public TabCountProvider() {
                super(0);
            }
        }
        // Starts on page 0 with no offset.
        androidx.compose.foundation.pager.PagerState pagerState = androidx.compose.foundation.pager.PagerStateKt.rememberPagerState(0, 0.0F, new TabCountProvider(), restartComposer, 0, 3);
        restartComposer.startReplaceableGroup(773894976);
        restartComposer.startReplaceableGroup(-492369756);
        // Remembered coroutine scope, built the way rememberCoroutineScope builds it: created on
        // the first composition only, then kept for later recompositions. The holder cancels the
        // scope when it leaves the composition.
        Object remembered = restartComposer.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            CoroutineScope coroutineContext = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, restartComposer);
            CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(coroutineContext);
            restartComposer.updateRememberedValue(scopeHolder);
            remembered = scopeHolder;
        }
        restartComposer.endReplaceableGroup();
        // The scope is read back from the holder on every composition, so each tab's click action
        // gets the same scope.
        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
        restartComposer.endReplaceableGroup();
        final class TabIndicator extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                List tabPositions = (List) obj;
                Composer innerComposer = (Composer) obj2;
                androidx.compose.foundation.pager.PagerState pager = pagerState;
                // The indicator is drawn only when the current page has a tab position. With three
                // positions, page 3 draws nothing instead of indexing past the end of the list.
                if (pager.getCurrentPage() < tabPositions.size()) {
                    // The offset modifier places the indicator at the tab position of the current
                    // page, and its color comes from a color resource.
                    TabRowDefaults.INSTANCE.Indicator(androidx.compose.material3.TabRowDefaults.INSTANCE.tabIndicatorOffset(androidx.compose.ui.Modifier.Companion, (TabPosition) tabPositions.get(pager.getCurrentPage())), 0.0F,
                            ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, innerComposer, 0), innerComposer, 0, 2);
                }
                return Unit.INSTANCE;
            }

            public TabIndicator() {
                super(3);
            }
        }
        // Title of one tab, from its string resource.
        final class TabTitleContent extends Lambda implements Function2 {
            private final int titleRes;

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer innerComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    app.compose.Material3Text.Text(StringResources_androidKt.stringResource(titleRes, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            public TabTitleContent(int titleRes) {
                super(2);
                this.titleRes = titleRes;
            }
        }
        final class TabItemsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer innerComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    Iterable tabTitles = viewModel.tabLabels;
                    int index = 0;
                    // Walks tabLabels with a running index, as forEachIndexed does; each item is a
                    // string resource id used as that tab's title.
                    for (Object item : tabTitles) {
                        int nextIndex = index + 1;
                        // A negative index means the counter wrapped past Int.MAX_VALUE;
                        // throwIndexOverflow throws, so the following throw null is never reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int titleRes = ((Number) item).intValue();
                        androidx.compose.foundation.pager.PagerState pager = pagerState;
                        // A tab is selected when its index equals the pager's current page. The
                        // click action gets that flag, invoiceTabClicked, the remembered scope,
                        // the pager and the index.
                        boolean selected = pager.getCurrentPage() == index;
                        TabKt.Tab(selected, new DismissAndLaunch(selected, invoiceTabClicked, coroutineScope, pager, index), null,
                                false, (Function2) ComposableLambdaKt.composableLambda(innerComposer, -1174674383, true, new TabTitleContent(titleRes)), null, 0L, 0L,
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
        // The selected index comes from pagerState.currentPage, so the tab row recomposes when the
        // page changes; the container color comes from a color resource.
        TabRowKt.TabRow(pagerState.getCurrentPage(), null,
                ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.primary_button_destructive_disabled_background, restartComposer, 0),
                0L, (Function3) ComposableLambdaKt.composableLambda(restartComposer, -251674465, true, new TabIndicator()), null,
                (Function2) ComposableLambdaKt.composableLambda(restartComposer, -376802657, true, new TabItemsContent()), restartComposer, 1597440, 42);
        final class PagerPageContent extends Lambda implements Function4 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                Composer innerComposer = (Composer) obj3;
                // The flow is picked from the page index passed to this lambda, so each pager
                // page shows its own tab's invoices.
                int page = ((Number) obj2).intValue();
                Flow invoices;
                // Page 0 and any unknown page use allInvoices, page 1 uses unpaidInvoices and page
                // 2 uses pastDueInvoices. An unknown page is also reported: with four tab labels,
                // page 3 logs "Invoice tab value was 3 not 0, 1 or 2" as a non-fatal exception.
                if (page != 0) {
                    if (page == 1) {
                        // Each branch opens a group with its own key. The single endReplaceableGroup() after
                        // collecting the flow closes whichever group was opened.
                        innerComposer.startReplaceableGroup(-1379315612);
                        invoices = viewModel.unpaidInvoices;
                    } else if (page == 2) {
                        innerComposer.startReplaceableGroup(-1379315536);
                        invoices = viewModel.pastDueInvoices;
                    } else {
                        innerComposer.startReplaceableGroup(-1379315489);
                        CrashlyticsEngine engine = CrashlyticsEngine.INSTANCE;
                        String message = "Invoice tab value was " + page
                                + " not 0, 1 or 2";
                        engine.logNonFatal(new Exception(message));
                        invoices = viewModel.allInvoices;
                    }
                } else {
                    innerComposer.startReplaceableGroup(-1379315687);
                    invoices = viewModel.allInvoices;
                }
                // Collecting inside the page's keyed group keeps the collected items of different
                // flows in separate slot groups.
                androidx.paging.compose.LazyPagingItems pagingItems = androidx.paging.compose.LazyPagingItemsKt.collectAsLazyPagingItems(invoices, null, innerComposer, 8, 1);
                innerComposer.endReplaceableGroup();
                Integer emptyText = com.valvonix.swipesimple.R.string.lbl_no_invoices;
                // Each paged item is drawn by InvoiceDetailsContent, which gets invoiceClicked,
                // the caller's change flags, showSelection and selectedInvoiceId.
                androidx.compose.runtime.internal.ComposableLambda itemContent = ComposableLambdaKt.composableLambda(innerComposer, -1154696409, true, new InvoiceDetailsContent(invoiceClicked, changed, showSelection, selectedInvoiceId));
                int pagingFlags = androidx.paging.compose.LazyPagingItems.$stable;
                // PagedList receives the fetch error message in two argument positions, plus the
                // lbl_no_invoices message.
                app.ui2.PagedListKt.PagedList(pagingItems, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error,
                        com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, emptyText, null, false, null,
                        (Function3) itemContent, innerComposer, 12804104, 64);
                return Unit.INSTANCE;
            }

            public PagerPageContent() {
                super(4);
            }
        }
        // Pages come from pagerState, so there are tabLabels.size() of them, and PagerPageContent
        // composes each one with its page index.
        pager.HorizontalPagerKt.HorizontalPager(pagerState, null, null, null, 0, 0.0F, null, null, false, false, null, null,
                (Function4) ComposableLambdaKt.composableLambda(restartComposer, 1047878258, true, new PagerPageContent()), restartComposer, 0, 384, 4094);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class ListRecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    // Reruns this function with the same arguments and the forced flag, as the
                    // screen above does.
                    InvoiceScreens3.InvoiceListContent(invoiceClicked, selectedInvoiceId, viewModel, showSelection,
                            invoiceTabClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public ListRecomposeBlock() {
                    super(2);
                }
            }
            scope.updateScope(new ListRecomposeBlock());
        }
    }

    // Two-pane layout: the invoice list next to the details of the selected invoice.
    public static final void InvoiceDetailsScreen(float listPaneWeight, InvoiceListViewModel listViewModel,
            app.invoice.detail.InvoiceDetailsViewModel detailsViewModel, Function0<Unit> createInvoiceClicked,
            Function0<Unit> navigateToInvoiceSearch, Composer composer, int changed) {
        // The row, its node and the groups opened from here are closed in reverse order after
        // ThemedContent returns, before endRestartGroup.
        Composer restartComposer = composer.startRestartGroup(-1962490551);
        // Same connection flag as in the single-pane screen; it is handed as state to the add
        // button of the list pane.
        State showAddButton = SnapshotStateKt.collectAsState(listViewModel.isConnected, null, restartComposer, 0, 1);
        // The outer row fills the screen, centers its children along the row and aligns them to
        // the top.
        HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
        androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), restartComposer, 0);
        // Row layout written out inline: the measure policy, composition locals and modifier
        // materializer are resolved before the node is emitted.
        restartComposer.startReplaceableGroup(-1323940314);
        int compositeKey = restartComposer.getCompoundKeyHash();
        CompositionLocalMap locals = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(fillMaxSize);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        app.compose.ComposeUpdater.set(restartComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(restartComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), compositeKey)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(compositeKey, restartComposer, compositeKey, setCompositeKeyHash);
        }
        // Applies the materialized fillMaxSize modifier to the row node before its children are
        // composed.
        content.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(restartComposer), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        // Runs when the details or status result changes: once a status change has gone through,
        // the list's pagers are invalidated so every tab shows the new status.
        final class SyncSelectionEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((SyncSelectionEffect) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            public SyncSelectionEffect(kotlin.coroutines.Continuation<? super SyncSelectionEffect> completion) {
                super(2, (kotlin.coroutines.Continuation) completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                // Each launch builds a fresh instance; invoke creates one and runs invokeSuspend
                // on it with Unit.
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SyncSelectionEffect((kotlin.coroutines.Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object outcome) {
                // throwOnFailure rethrows if the coroutine was resumed with a failure.
                kotlin.ResultKt.throwOnFailure(outcome);
                // Any status other than ApiResult.Success leaves all three pagers as they are.
                if (detailsViewModel.getStatusState() instanceof app.result.ApiResult.Success) {
                    listViewModel.allPager.invalidate();
                    listViewModel.unpaidPager.invalidate();
                    listViewModel.pastDuePager.invalidate();
                }
                return Unit.INSTANCE;
            }
        }
        final class DetailsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer innerComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    Companion modifier = Modifier.Companion;
                    // The list pane takes listPaneWeight of the row and the details pane takes the
                    // rest. With 0.4, the list gets weight 0.4 and the details 0.6, so the row
                    // width splits 40 to 60.
                    Modifier listModifier = rowScope.weight(modifier, listPaneWeight, true);
                    androidx.compose.runtime.internal.ComposableLambda topBar = ComposableLambdaKt.composableLambda(innerComposer, -601166965, true, new InvoicesScreenContent(listViewModel, detailsViewModel, navigateToInvoiceSearch));
                    State<Boolean> addButtonState = showAddButton;
                    // The list-pane scaffold uses InvoicesScreenContent for the top bar,
                    // AddInvoicesButtonContent with the connection state for the button, and
                    // InvoiceColumnContent for the body.
                    Material3Scaffold.Scaffold(listModifier, (Function2) topBar, null, null,
                            (Function2) ComposableLambdaKt.composableLambda(innerComposer, 935781454, true, new AddInvoicesButtonContent(changed, addButtonState, createInvoiceClicked)),
                            2, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(innerComposer, 1041423126, true, new InvoiceColumnContent(listViewModel)),
                            innerComposer, 805330992, 460);
                    // fillMaxHeight lets the details column span the full height of the row,
                    // whatever the list pane measures.
                    Modifier detailsModifier = SizeKt
                            .fillMaxHeight(rowScope.weight(modifier, 1.0F - listPaneWeight, true), 1.0f);
                    innerComposer.startReplaceableGroup(-483455358);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), innerComposer, 0);
                    innerComposer.startReplaceableGroup(-1323940314);
                    int innerKey = innerComposer.getCompoundKeyHash();
                    CompositionLocalMap innerLocals = innerComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 innerFactory = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 detailsContent = LayoutKt.modifierMaterializerOf(detailsModifier);
                    if (!(innerComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    innerComposer.startReusableNode();
                    if (innerComposer.getInserting()) {
                        innerComposer.createNode(innerFactory);
                    } else {
                        innerComposer.useNode();
                    }
                    app.compose.ComposeUpdater.set(innerComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeUpdater.set(innerComposer, innerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setInnerKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), innerKey)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(innerKey, innerComposer, innerKey, setInnerKeyHash);
                    }
                    app.compose.LayoutOutlines.materializeAndStartContent(0, detailsContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(innerComposer), innerComposer, 2058660585);
                    Context context = innerComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // The details screen gets the currently selected id from listViewModel;
                    // reading that state here recomposes the pane when the selection changes.
                    // ShowToastAction is built from the Context read from LocalContext.
                    app.invoice.detail.InvoiceScreenKt.InvoiceDetailsScreen(true, null, detailsViewModel,
                            (String) listViewModel.selectedInvoiceId.getValue(), new ShowToastAction(context),
                            innerComposer, 566);
                    // Closes the column's content group, its node and the two groups opened for
                    // it, in reverse order of opening.
                    innerComposer.endReplaceableGroup();
                    innerComposer.endNode();
                    innerComposer.endReplaceableGroup();
                    innerComposer.endReplaceableGroup();
                    // Keyed on the details and status results, so SyncSelectionEffect is started
                    // again whenever either changes.
                    EffectsKt.LaunchedEffect(detailsViewModel.detailsState.getValue(), detailsViewModel.getStatusState(), new SyncSelectionEffect(null), innerComposer, 0);
                }
                return Unit.INSTANCE;
            }

            public DetailsContent() {
                super(2);
            }
        }
        // The whole two-pane content is composed inside the app theme.
        app.theme.AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(restartComposer, -1119453753, true, new DetailsContent()), restartComposer, 6);
        // Closes the content group, the row node and the two layout groups opened above, in
        // reverse order; Compose requires every group start to be matched by its end in this
        // order.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class DetailsRecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    InvoiceScreens3.InvoiceDetailsScreen(listPaneWeight, listViewModel, detailsViewModel,
                            createInvoiceClicked, navigateToInvoiceSearch, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public DetailsRecomposeBlock() {
                    super(2);
                }
            }
            scope.updateScope(new DetailsRecomposeBlock());
        }
    }
}
