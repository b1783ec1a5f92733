/*
 * Composable invoice search screens in two layouts, both fed by InvoiceSearchViewModel. The
 * compact layout is a search bar whose body is a paged result list, and tapping a row reports the
 * invoice id through onInvoiceClicked. The large layout splits the width into a search column and
 * a details column. Tapping a row stores its id in selectedInvoiceId, which highlights that row
 * and tells the details pane what to show. The selection is cleared when that invoice is not among
 * the loaded items. A successful details or status result refreshes the list. Both layouts read
 * searchQuery and write typed text back through mutableSearchQuery.
 */
package app.customersearch;

import androidx.paging.compose.LazyPagingItemsKt;

import androidx.paging.compose.LazyPagingItems;

import app.result.ApiResult;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import app.invoice.detail.InvoiceDetailsViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.SizeKt;

import app.ui2.PagedListKt;

import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.runtime.Applier;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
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
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class InvoiceSearchScreenKt {
    /**
     * Compact screen: the hint comes from resources, the field text comes from searchQuery, and
     * the body is the paged results. The body is a separate composable lambda, so it reads the
     * query state again on its own recompositions.
     */
    public static final void InvoiceSearchScreen(InvoiceSearchViewModel invoiceSearchViewModel, Function0<Unit> onDismiss, boolean expanded, Function1<? super String, Unit> onInvoiceClicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(invoiceSearchViewModel, "invoiceSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onInvoiceClicked, "onInvoiceClicked");
        Composer restartComposer = composer.startRestartGroup(961424526);
        // The null argument with default mask 1 leaves the collection context at its default.
        State searchQuery = SnapshotStateKt.collectAsState(invoiceSearchViewModel.searchQuery, null, restartComposer, 0, 1);
        // Forwards edits of the search field to the view model
        final class QueryChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                TextFieldValue query = (TextFieldValue) obj;
                Intrinsics.checkNotNullParameter(query, "it");
                InvoiceSearchViewModel viewModel = invoiceSearchViewModel;
                viewModel.getClass();
                // The edit is stored in mutableSearchQuery. The field shows it once searchQuery
                // emits the new value and the screen reads it again.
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
                Composer composer3 = (Composer) obj;
                // The body skips only when masking its flags with 11 leaves exactly 2 and the
                // composer is skipping.
                if ((((Number) num).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The paged list is collected inside the body, so the search bar itself does
                    // not read it.
                    LazyPagingItems results = LazyPagingItemsKt.collectAsLazyPagingItems(invoiceSearchViewModel.invoices, null, composer3, 8, 1);
                    Object[] formatArgs = new Object[1];
                    State<TextFieldValue> queryState = searchQuery;
                    formatArgs[0] = queryState.getValue().getText();
                    // The empty-result text is the template filled with the current query text as
                    // its only argument.
                    String emptyMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_empty_search_message_template, formatArgs, composer3, 0);
                    // hasQuery is true only when at least one character has been typed.
                    boolean hasQuery = queryState.getValue().getText().length() > 0;
                    // The row lambda captures this screen's flags so that the bits for expanded
                    // reach each row.
                    ComposableLambda itemContent = ComposableLambdaKt.composableLambda(composer3, 20718267, true, new InvoiceItemContent(changed, onInvoiceClicked, expanded));
                    int stable = LazyPagingItems.$stable;
                    // The same string resource fills both error slots. The default mask 64 (bit 6)
                    // makes the seventh argument, the second null, take its default.
                    PagedListKt.PagedList(results, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, null, emptyMessage, hasQuery, null, (kotlin.jvm.functions.Function3) itemContent, composer3, 12585992, 64);
                }
                return Unit.INSTANCE;
            }

            public SearchResults() {
                super(2);
            }
        }
        // onDismiss's flags sit in bits 4–6 here. Shifting left by 6 and masking with 7168 moves
        // them to bits 10–12, SearchBar's fourth slot; for example, 16 becomes 1024.
        SearchBarKt.SearchBar(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_invoice_search_hint, restartComposer, 0), (TextFieldValue) searchQuery.getValue(), new QueryChanged(), onDismiss, null, null, false, (Function2) ComposableLambdaKt.composableLambda(restartComposer, -21618810, true, new SearchResults()), restartComposer, (changed << 6 & 7168) | 12607488, 96);
        // endRestartGroup returns null when no restart is needed. Otherwise the Restart lambda is
        // stored so that the composer can re-run the whole function later.
        ScopeUpdateScope W = restartComposer.endRestartGroup();
        if (W != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object num) {
                    Composer composer2 = (Composer) obj;
                    ((Number) num).intValue();
                    // The same captured arguments are passed again. Setting bit 0 (changed | 1)
                    // forces this scope to recompose instead of skipping.
                    InvoiceSearchScreenKt.InvoiceSearchScreen(invoiceSearchViewModel, onDismiss, expanded, onInvoiceClicked, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            W.updateScope(new Restart());
        }
    }

    /**
     * Two-pane screen: a row fills the screen, with the search column weighted by weight and the
     * details column by 1 - weight. weight must lie strictly between 0 and 1, or an
     * IllegalArgumentException is thrown. For example, 1.0 passes the first check and fails the
     * second, because the details weight is 0.
     */
    public static final void LargeInvoiceSearchScreen(InvoiceDetailsViewModel invoiceDetailsViewModel, InvoiceSearchViewModel invoiceSearchViewModel, Function0<Unit> onDismiss, boolean expanded, float weight, Composer composer, int changed) {
        float listWeight = weight;
        Intrinsics.checkNotNullParameter(invoiceDetailsViewModel, "invoiceDetailsViewModel");
        Intrinsics.checkNotNullParameter(invoiceSearchViewModel, "invoiceSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer restartComposer = composer.startRestartGroup(-245990986);
        // This can be null when no software keyboard controller is provided;
        // SearchQueryChangeHandler checks for that before hiding.
        SoftwareKeyboardController keyboardController = restartComposer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
        State searchQuery = SnapshotStateKt.collectAsState(invoiceSearchViewModel.searchQuery, null, restartComposer, 0, 1);
        // The list is collected once, outside the lambdas. The selection check, the results list
        // and the refresh effect therefore all use the same LazyPagingItems.
        LazyPagingItems invoices = LazyPagingItemsKt.collectAsLazyPagingItems(invoiceSearchViewModel.invoices, null, restartComposer, 8, 1);
        // An empty string means no invoice is selected. The value is passed to the details pane
        // and compared with each row's id.
        MutableState selectedInvoiceId = invoiceSearchViewModel.selectedInvoiceId;
        // Clears the selection once the selected invoice is no longer among the loaded items
        if ((((String) selectedInvoiceId.getValue()).length() > 0 ? 1 : 0) != 0) {
            ItemSnapshotList snapshot = invoices.getItemSnapshotList();
            java.util.Iterator iterator = snapshot.iterator();
            while (true) {
                Object match;
                if (iterator.hasNext()) {
                    match = iterator.next();
                    InvoiceDetails invoiceDetails = (InvoiceDetails) match;
                    if (!Intrinsics.areEqual(invoiceDetails != null ? invoiceDetails.getId() : null, (String) selectedInvoiceId.getValue())) {
                        continue;
                    }
                } else {
                    match = null;
                }
                if (match == null) {
                    selectedInvoiceId.setValue("");
                }
                break;
            }
        }
        // The same fill-max-size modifier sizes the row and later serves as the base of the
        // details column's modifier.
        Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        // The row and both columns are emitted by hand. The groups and nodes opened here and for
        // each column must be closed in reverse order further down, or the composer's group
        // structure no longer matches.
        restartComposer.startReplaceableGroup(693286680);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int rowKeyHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 rowContent = LayoutKt.modifierMaterializerOf(fillMaxSize);
        Applier applier = restartComposer.getApplier();
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        // A node is created only while inserting; on recomposition the existing node is reused and
        // only its properties are updated.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        app.compose.ComposeUpdater.set(restartComposer, rowMeasurePolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.compose.ComposeUpdater.set(restartComposer, rowLocals, setLocals);
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only for a new node or when the remembered hash
        // differs, so unchanged recompositions skip this update.
        if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), rowKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(rowKeyHash, restartComposer, rowKeyHash, setKeyHash);
        }
        LayoutOutlines.materializeAndStartContent(0, rowContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(restartComposer), restartComposer, 2058660585);
        // This check also rejects NaN, because any comparison with NaN is false.
        if ((weight > 0.0 ? 1 : 0) == 0) {
            String message = "invalid weight " + weight + "; must be greater than zero";
            throw new IllegalArgumentException(message.toString());
        }
        // An infinite weight is clamped to Float.MAX_VALUE. The second argument, true, makes the
        // column fill the width it is allotted.
        LayoutWeightElement listWeightElement = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : listWeight, true);
        restartComposer.startReplaceableGroup(-483455358);
        Vertical top = Arrangement.INSTANCE.getTop();
        Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy listMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int listKeyHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap listLocals = restartComposer.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 listContent = LayoutKt.modifierMaterializerOf(listWeightElement);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        app.compose.ComposeUpdater.set(restartComposer, listMeasurePolicy, setMeasurePolicy);
        app.compose.ComposeUpdater.set(restartComposer, listLocals, setLocals);
        if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), listKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(listKeyHash, restartComposer, listKeyHash, setKeyHash);
        }
        LayoutOutlines.materializeAndStartContent(0, listContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(restartComposer), restartComposer, 2058660585);
        // Forwards edits of the search field to the view model
        final class QueryChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                TextFieldValue query = (TextFieldValue) obj;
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
                // Both the details and the status results go back to Idle. These values key the
                // refresh effect below, so the effect restarts, finds no Success and leaves the
                // list alone.
                InvoiceDetailsViewModel invoiceDetailsViewModel2 = invoiceDetailsViewModel;
                invoiceDetailsViewModel2.getClass();
                ApiResult.Idle idle = ApiResult.Idle.INSTANCE;
                invoiceDetailsViewModel2.setDetailsState(idle);
                invoiceDetailsViewModel2.statusState.setValue(idle);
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
                Composer composer3 = (Composer) obj;
                if ((((Number) num).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // This reuses the list collected at the top rather than collecting again, so
                    // it shares state with the selection check and the refresh.
                    LazyPagingItems<InvoiceDetails> results = invoices;
                    Object[] formatArgs = new Object[1];
                    State<TextFieldValue> queryState = searchQuery;
                    formatArgs[0] = queryState.getValue().getText();
                    String emptyMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_empty_search_message_template, formatArgs, composer3, 0);
                    boolean hasQuery = queryState.getValue().getText().length() > 0;
                    // Each row gets the view model, so it can compare its id with
                    // selectedInvoiceId and set that id on click, and the keyboard controller, so
                    // the keyboard can be hidden on selection.
                    ComposableLambda itemContent = ComposableLambdaKt.composableLambda(composer3, -1361555895, true, new InvoiceListContent(expanded, invoiceSearchViewModel, changed, keyboardController));
                    int stable = LazyPagingItems.$stable;
                    PagedListKt.PagedList(results, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, com.valvonix.swipesimple.R.string.lbl_fetch_invoice_error, null, emptyMessage, hasQuery, null, (kotlin.jvm.functions.Function3) itemContent, composer3, 12585992, 64);
                }
                return Unit.INSTANCE;
            }

            public SearchResults() {
                super(2);
            }
        }
        // Here onDismiss's flags are in bits 7–9. Shifting left by 3 and masking with 7168 moves
        // them to bits 10–12, SearchBar's fourth slot; for example, 128 becomes 1024.
        SearchBarKt.SearchBar(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_invoice_search_hint, restartComposer, 0), (TextFieldValue) searchQuery.getValue(), new QueryChanged(), onDismiss, null, new ResetDetails(), true, (Function2) ComposableLambdaKt.composableLambda(restartComposer, 147272596, true, new SearchResults()), restartComposer, (changed << 3 & 7168) | 14180352, 0);
        LayoutOutlines.endGroups(restartComposer, false, true, false, false);
        // The details column takes the rest of the width; with weight 0.25 it gets 0.75.
        float detailsWeight = 1 - weight;
        if ((detailsWeight > 0.0 ? 1 : 0) == 0) {
            String message = "invalid weight " + detailsWeight + "; must be greater than zero";
            throw new IllegalArgumentException(message.toString());
        }
        Modifier detailsModifier = app.compose.BackgroundModifiers.background(fillMaxSize.then(new LayoutWeightElement(detailsWeight > Float.MAX_VALUE ? Float.MAX_VALUE : detailsWeight, true)), ColorKt.Color(0x00000000L));
        restartComposer.startReplaceableGroup(-483455358);
        MeasurePolicy detailsMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, restartComposer, 0);
        restartComposer.startReplaceableGroup(-1323940314);
        int detailsKeyHash = restartComposer.getCompoundKeyHash();
        CompositionLocalMap detailsLocals = restartComposer.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 detailsContent = LayoutKt.modifierMaterializerOf(detailsModifier);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
        } else {
            restartComposer.useNode();
        }
        app.compose.ComposeUpdater.set(restartComposer, detailsMeasurePolicy, setMeasurePolicy);
        app.compose.ComposeUpdater.set(restartComposer, detailsLocals, setLocals);
        if (restartComposer.getInserting() || !Intrinsics.areEqual(restartComposer.rememberedValue(), detailsKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(detailsKeyHash, restartComposer, detailsKeyHash, setKeyHash);
        }
        LayoutOutlines.materializeAndStartContent(0, detailsContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(restartComposer), restartComposer, 2058660585);
        // The context is read during composition so that the toast lambda below can use it later.
        Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final class ShowMessage extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                String toastMessage = (String) obj;
                Intrinsics.checkNotNullParameter(toastMessage, "message");
                // Each message from the details screen is shown as a short toast.
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }

            public ShowMessage() {
                super(1);
            }
        }
        // onDismiss's bits 7–9 are shifted down by 6 to bits 1–3, the slot of InvoiceScreen's
        // first argument; for example, 256 becomes 4.
        app.invoice.detail.InvoiceScreenKt.InvoiceScreen(onDismiss, invoiceDetailsViewModel, (String) selectedInvoiceId.getValue(), new ShowMessage(), restartComposer, (changed >> 6 & 14) | 64);
        LayoutOutlines.endGroups(restartComposer, false, true, false, false);
        // Reloads the invoice list after a details action has completed
        final class RefreshOnCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invoke(Object obj, Object continuation) {
                return ((RefreshOnCompletion) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // If the coroutine was resumed with a failure, this rethrows it before any work is
                // done.
                ResultKt.throwOnFailure(result);
                InvoiceDetailsViewModel viewModel = invoiceDetailsViewModel;
                // The list is refreshed when either result is Success. When both are Idle, or
                // neither is Success, nothing happens.
                if (viewModel.detailsState.getValue() instanceof ApiResult.Success || viewModel.getStatusState() instanceof ApiResult.Success) {
                    invoices.refresh();
                }
                return Unit.INSTANCE;
            }

            public RefreshOnCompletion(Continuation<? super RefreshOnCompletion> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                // Each launch builds a fresh instance; the scope argument is not kept.
                return (Continuation<Unit>) (Continuation) new RefreshOnCompletion((Continuation) continuation);
            }
        }
        // The effect is keyed on both current values. Any change to either cancels the running
        // effect and starts a new one. For example, status moving from Idle to Success causes one
        // refresh, and a later reset to Idle causes none.
        EffectsKt.LaunchedEffect(invoiceDetailsViewModel.detailsState.getValue(), invoiceDetailsViewModel.getStatusState(), new RefreshOnCompletion(null), restartComposer, 0);
        // These four calls close the row opened at the top of the function, in reverse order of
        // opening. This keeps the group nesting balanced before the restart group ends.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        ScopeUpdateScope W = restartComposer.endRestartGroup();
        if (W != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object num) {
                    Composer composer2 = (Composer) obj;
                    ((Number) num).intValue();
                    // Re-running passes weight again, so the same range check applies on every
                    // recomposition.
                    InvoiceSearchScreenKt.LargeInvoiceSearchScreen(invoiceDetailsViewModel, invoiceSearchViewModel, onDismiss, expanded, weight, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            W.updateScope(new Restart());
        }
    }
}
