package app.customersearch;

import androidx.compose.ui.platform.k1_2;

import kotlin.Pair;
import app.item.db.ItemEntity;

import app.ui2.LazyItemList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import s0.g1_2;
import s0.j_2$a_2$a;
import s0.l3_2;
import s0.y1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class ItemSearchScreen {
    /**
     * Search screen for invoice items. Typing updates the term and searches, dismissing clears
     * results, and the custom action adds an item named after the term.
     */
    public static final void ItemSearch(m2.f0_2 searchTerm, Function1<? super m2.f0_2, Unit> onSearchTermUpdated, ItemSearchViewModel itemSearchViewModel, Function0<Unit> onDismiss, Function1<? super Invoice.Item, Unit> onItemClicked, boolean enabled, int quantity, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        Intrinsics.checkNotNullParameter(onSearchTermUpdated, "onSearchTermUpdated");
        Intrinsics.checkNotNullParameter(itemSearchViewModel, "itemSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        s0.k_2 composerImpl = composer.q(1284189745);
        l3_2 localDensity = k1_2.e_3;
        // The 8 and 56 values pass through s0 of the current density and are truncated to int, so
        // 17.9 becomes 17.
        int spacingPx = (int) ((s2.c_2) composerImpl.m(localDensity)).s0(8);
        int sizePx = (int) ((s2.c_2) composerImpl.m(localDensity)).s0(56);
        String hint = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_invoice_item_search_hint, composerImpl);

        // Forwards the new term and searches for it, or clears the results for an empty term.
        final class SearchTermChanged extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o1) {
                m2.f0_2 newTerm = (m2.f0_2) o1;
                Intrinsics.checkNotNullParameter(newTerm, "it");
                // The caller sees the new term before any search starts or results are cleared.
                onSearchTermUpdated.invoke(newTerm);
                String text = newTerm.a_5.a;
                ItemSearchViewModel viewModel = itemSearchViewModel;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(text, "searchTerm");
                // A non-empty term launches ItemSearchTermUpdate. An empty one clears results
                // immediately, without querying.
                if (text.length() > 0) {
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
                // Results are cleared before onDismiss, so the list is already empty when the
                // caller reacts.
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
        // Moves changed left 3 bits and keeps mask 112. For example, changed = 6 gives 48.
        int searchBarChanged = changed << 3 & 112;
        composerImpl.e(1618982084);
        // The custom action captures onItemClicked, searchTerm and quantity. It is rebuilt when
        // any of them changes, so a stored copy never adds an old name or quantity.
        boolean itemChanged = composerImpl.I(onItemClicked) | composerImpl.I(searchTerm);
        boolean keysChanged = composerImpl.I(boxedQuantity) | itemChanged;
        Object customItemAction = composerImpl.f();
        if (keysChanged || customItemAction == s0.j_2.a_2.a) {
            // Adds an item named after the current search term.
            final class CustomItemClick extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o1) {
                    Intrinsics.checkNotNullParameter((String) o1, "it");
                    // The name comes from the captured searchTerm, not the String argument. The id
                    // is empty and the quantity is the screen's.
                    Invoice.Item item = new Invoice.Item("", searchTerm.a_5.a, quantity, true, 1);
                    onItemClicked.invoke(item);
                    return Unit.INSTANCE;
                }

                public CustomItemClick() {
                    super(1);
                }
            }

            customItemAction = new CustomItemClick();
            composerImpl.C(customItemAction);
        }
        composerImpl.S(false);

        final class ResultsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o1, Object o2) {
                s0.j_2 innerComposer = (s0.j_2) o1;
                if ((((Number) o2).intValue() & 11) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    ItemSearchViewModel viewModel = itemSearchViewModel;
                    d1.u_2 results = viewModel.results;
                    // Each result is drawn by ItemResultsContent with the pixel sizes computed
                    // above and the current viewModel.
                    LazyItemList.a(results, a1.b_2.b(innerComposer, -129905378, new ItemResultsContent(sizePx, spacingPx, changed, viewModel, onItemClicked, enabled)), innerComposer, 56);
                }
                return Unit.INSTANCE;
            }

            public ResultsContent() {
                super(2);
            }
        }

        SearchBarKt.SearchBar(hint, searchTerm, searchTermChanged, dismissHandler, (Function1) customItemAction, null, false, a1.b_2.b(composerImpl, 1039650361, new ResultsContent()), composerImpl, searchBarChanged | 0xc00000, 96);
        // A non-null scope gets a Recompose that re-runs ItemSearch with the same arguments and
        // the lowest changed bit forced on.
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    s0.j_2 innerComposer = (s0.j_2) o1;
                    ((Number) o2).intValue();
                    ItemSearchScreen.ItemSearch(searchTerm, onSearchTermUpdated, itemSearchViewModel, onDismiss, onItemClicked, enabled, quantity, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public Recompose() {
                    super(2);
                }
            }

            scope.d = new Recompose();
        }
    }

    /**
     * One result row. The modifier chains 16 and 72 with an ItemClickAction bound to this item,
     * and the content is placed by a constraint layout.
     */
    public static final void ItemResults(ItemEntity item, int size, int sizePx, int spacingPx, Map headers, Function1 onItemClicked, boolean enabled, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(1710498527);
        f1.h_2 modifier = androidx.compose.foundation.e.c(androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.e.i(androidx.compose.foundation.layout.f_2.a, 16, 0.0f, 0.0f, 0.0f, 14), 72), new ItemClickAction(onItemClicked, item));
        composerImpl.e(-270267587);
        composerImpl.e(-3687241);
        Object measurerSlot = composerImpl.f();
        j_2$a_2$a empty = s0.j_2.a_2.a;
        // The measurer, layout scope, remeasure state and constraint set are each created on the
        // first pass and stored. Later passes reuse the same objects.
        if (measurerSlot == empty) {
            measurerSlot = new x2.v_2();
            composerImpl.C(measurerSlot);
        }
        composerImpl.S(false);
        x2.v_2 measurer = (x2.v_2) measurerSlot;
        composerImpl.e(-3687241);
        Object scopeSlot = composerImpl.f();
        if (scopeSlot == empty) {
            scopeSlot = new x2.m_2();
            composerImpl.C(scopeSlot);
        }
        composerImpl.S(false);
        x2.m_2 layoutScope = (x2.m_2) scopeSlot;
        composerImpl.e(-3687241);
        Object remeasureSlot = composerImpl.f();
        if (remeasureSlot == empty) {
            remeasureSlot = a0.p.N(Boolean.FALSE);
            composerImpl.C(remeasureSlot);
        }
        composerImpl.S(false);
        g1_2 remeasureRequesterState = (g1_2) remeasureSlot;
        Intrinsics.checkNotNullParameter(layoutScope, "scope");
        Intrinsics.checkNotNullParameter(remeasureRequesterState, "remeasureRequesterState");
        Intrinsics.checkNotNullParameter(measurer, "measurer");
        composerImpl.e(-441911751);
        composerImpl.e(-3687241);
        Object constraintSetSlot = composerImpl.f();
        if (constraintSetSlot == empty) {
            constraintSetSlot = new x2.o_2(layoutScope);
            composerImpl.C(constraintSetSlot);
        }
        composerImpl.S(false);
        x2.o_2 constraintSet = (x2.o_2) constraintSetSlot;
        // The policy pair is rebuilt only on the first pass or when this key changes. Being a
        // constant, it is built once, sharing the measurer, constraintSet and
        // remeasureRequesterState above.
        Integer optimizationLevel = 257;
        composerImpl.e(-3686930);
        boolean levelChanged = composerImpl.I(optimizationLevel);
        Object policySlot = composerImpl.f();
        if (levelChanged || policySlot == empty) {
            x2.j_2 measurePolicy = new x2.j_2(measurer, constraintSet, remeasureRequesterState);
            x2.k_2 onHelpersChanged = new x2.k_2(remeasureRequesterState, constraintSet);
            policySlot = new Pair<>(measurePolicy, onHelpersChanged);
            composerImpl.C(policySlot);
        }
        composerImpl.S(false);
        Pair policyPair = (Pair) policySlot;
        composerImpl.S(false);
        x1.g0_2 measurePolicy = (x1.g0_2) policyPair.getFirst();
        Function0 onHelpersChanged = (Function0) policyPair.getSecond();
        x1.r_2.a(e2.n_2.a(modifier, false, new SemanticsValueSetter(measurer)),
                a1.b_2.b(composerImpl, -819894182, new ItemRowContent(layoutScope, onHelpersChanged, item, sizePx, changed, size, spacingPx, headers, enabled)), measurePolicy, composerImpl, 48, 0);
        composerImpl.S(false);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            // Recomposition of the row re-calls ItemResults with the same arguments and the lowest
            // changed bit forced on.
            scope.d = new ItemSearchResultsWrapper(item, size, sizePx, spacingPx, headers, onItemClicked, enabled, changed);
        }
    }
}
