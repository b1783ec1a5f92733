/*
 * Compose screen for finding items and adding them to an invoice. ItemSearch builds a SearchBar
 * whose text changes start a search in ItemSearchViewModel and whose dismiss clears the results
 * before calling onDismiss. Its custom-item action turns the raw term into an Invoice.Item, and
 * its content is a lazy list of viewModel.results drawn row by row through ItemResults. Pixel
 * sizes come from the local density on each composition and go down to every row. Each composable
 * registers a restart lambda so Compose can re-run it alone with the same arguments.
 */
package app.customersearch;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Pair;
import app.item.db.ItemEntity;

import app.ui2.LazyItemList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutKt;

public final class ItemSearchScreen {
    /**
     * quantity is only used for items built from the raw search term; enabled and the pixel sizes
     * only reach the result rows.
     */
    public static final void ItemSearch(TextFieldValue searchTerm, Function1<? super TextFieldValue, Unit> onSearchTermUpdated, ItemSearchViewModel itemSearchViewModel, Function0<Unit> onDismiss, Function1<? super Invoice.Item, Unit> onItemClicked, boolean enabled, int quantity, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        Intrinsics.checkNotNullParameter(onSearchTermUpdated, "onSearchTermUpdated");
        Intrinsics.checkNotNullParameter(itemSearchViewModel, "itemSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        // The restart group opened here is closed by endRestartGroup at the end, and every group
        // started in between must close first.
        Composer composerImpl = composer.startRestartGroup(1284189745);
        ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
        // Both sizes are dp values scaled by density and truncated by the int cast, for example
        // density 1.33 gives 8 * 1.33 = 10.64 and a spacing of 10, and 56 * 1.33 = 74.48 and a
        // size of 74.
        int spacingPx = (int) (((Density) composerImpl.consume(localDensity)).getDensity() * 8);
        int sizePx = (int) (((Density) composerImpl.consume(localDensity)).getDensity() * 56);
        String hint = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_item_search_hint, composerImpl, 0);

        // Forwards the new term and searches for it, or clears the results for an empty term.
        final class SearchTermChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                TextFieldValue newTerm = (TextFieldValue) o1;
                Intrinsics.checkNotNullParameter(newTerm, "it");
                // The caller's state gets the new term before any search starts, so the field
                // shows what was typed even for an empty term.
                onSearchTermUpdated.invoke(newTerm);
                String text = newTerm.getText();
                ItemSearchViewModel viewModel = itemSearchViewModel;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(text, "searchTerm");
                if (text.length() > 0) {
                    // The search runs as a coroutine on the view model's scope, so it ends with
                    // that scope when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemSearchTermUpdate(viewModel, text, null));
                } else {
                    viewModel.mutableResults.clear();
                }
                return Unit.INSTANCE;
            }

            public SearchTermChanged() {
                super(1);
            }
        }

        SearchTermChanged searchTermChanged = new SearchTermChanged();

        final class DismissHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Results are emptied before onDismiss runs, so the list is empty whatever the
                // dismiss does next.
                itemSearchViewModel.clearResults();
                onDismiss.invoke();
                return Unit.INSTANCE;
            }

            public DismissHandler() {
                super(0);
            }
        }

        DismissHandler dismissHandler = new DismissHandler();
        Integer boxedQuantity = quantity;
        // The low flag slot is moved one slot up for SearchBar, for example changed 6 gives 6 << 3
        // = 48, and 48 & 112 = 48.
        int searchBarChanged = changed << 3 & 112;
        composerImpl.startReplaceableGroup(1618982084);
        // The bitwise | (not ||) makes every changed() call run, so the composer records all three
        // keys on each pass. The action is rebuilt when onItemClicked, searchTerm or quantity
        // changes, or on first composition.
        boolean itemChanged = composerImpl.changed(onItemClicked) | composerImpl.changed(searchTerm);
        boolean keysChanged = composerImpl.changed(boxedQuantity) | itemChanged;
        Object customItemAction = composerImpl.rememberedValue();
        if (keysChanged || customItemAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Adds an item named after the current search term.
            final class CustomItemClick extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o1) {
                    Intrinsics.checkNotNullParameter((String) o1, "it");
                    // The String argument is ignored, and the item takes the term and quantity
                    // captured when the action was built, which is why both are remember keys.
                    Invoice.Item item = new Invoice.Item("", searchTerm.getText(), quantity, true, 1);
                    onItemClicked.invoke(item);
                    return Unit.INSTANCE;
                }

                public CustomItemClick() {
                    super(1);
                }
            }

            customItemAction = new CustomItemClick();
            composerImpl.updateRememberedValue(customItemAction);
        }
        composerImpl.endReplaceableGroup();

        final class ResultsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o1, Object o2) {
                Composer innerComposer = (Composer) o1;
                if ((((Number) o2).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    ItemSearchViewModel viewModel = itemSearchViewModel;
                    // results is the same list as mutableResults, so searches and clears that
                    // change it redraw the list.
                    SnapshotStateList results = viewModel.results;
                    LazyItemList.LazyItemList(results, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(innerComposer, -129905378, true, new ItemResultsContent(sizePx, spacingPx, changed, viewModel, onItemClicked, enabled)), innerComposer, 56);
                }
                return Unit.INSTANCE;
            }

            public ResultsContent() {
                super(2);
            }
        }

        // The results list is passed to SearchBar as a tracked composable lambda, so it recomposes
        // within SearchBar's own scope.
        SearchBarKt.SearchBar(hint, searchTerm, searchTermChanged, dismissHandler, (Function1) customItemAction, null, false, (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1039650361, true, new ResultsContent()), composerImpl, searchBarChanged | 0xc00000, 96);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // When Compose returns no scope there is nothing to restart, and no Recompose lambda is
        // registered.
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer innerComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    ItemSearchScreen.ItemSearch(searchTerm, onSearchTermUpdated, itemSearchViewModel, onDismiss, onItemClicked, enabled, quantity, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public Recompose() {
                    super(2);
                }
            }

            scope.updateScope(new Recompose());
        }
    }

    /**
     * One result row. The modifier chains 16 and 72 with an AddInvoiceItemAction bound to this item,
     * and the content is placed by a constraint layout.
     */
    public static final void ItemResults(ItemEntity item, int size, int sizePx, int spacingPx, Map headers, Function1 onItemClicked, boolean enabled, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1710498527);
        // AddInvoiceItemAction receives onItemClicked and this row's item, so a tap reports the
        // entity of the row that was tapped.
        Modifier modifier = app.compose.ClickableModifiers.clickable(app.compose.SizeModifiers.height(app.compose.PaddingModifiers.padding(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 16, 0.0f, 0.0f, 0.0f, 14), 72), new AddInvoiceItemAction(onItemClicked, item));
        // The constraint layout keeps its measurer, scope and constraint set across passes.
        // Optimization level 257 is the library's standard one.
        ConstraintLayoutKt.ConstraintLayout(modifier, 257, null, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, -819894182, true, new ItemRow(item, sizePx, changed, size, spacingPx, headers, enabled)), composerImpl, 0, 12);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemSearchResultsWrapper(item, size, sizePx, spacingPx, headers, onItemClicked, enabled, changed));
        }
    }
}
