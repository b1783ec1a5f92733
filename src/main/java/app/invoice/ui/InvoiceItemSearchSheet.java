/*
 * Builds the add-item sheet for an invoice: a confirmation dialog whose body is a lazy column of
 * item fields, with an item search screen composed after it while showSearch is true. Two
 * remembered states, showSearch and searchQuery, survive recomposition and are handed to
 * InvoiceLazyListScope. Saving appends the view model's new item only when the form is valid, then
 * resets the form and dismisses. Discarding resets and dismisses. Picking a search result copies
 * its id, name, price and taxable flag into the form and hides the search.
 */
package app.invoice.ui;

import androidx.compose.runtime.Composer;

import app.customersearch.ItemSearchScreen;
import app.customersearch.ItemSearchViewModel;


import app.ui2.ConfirmationDialog;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class InvoiceItemSearchSheet {
    /**
     * Must be called during composition with the caller's composer. changed carries the caller's
     * change flags and is reused when the scope restarts.
     */
    public static final void showItemSearchSheet(final InvoiceViewModel invoiceViewModel, final ItemSearchViewModel itemSearchViewModel, final Function0<Unit> onDismissRequest, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(invoiceViewModel, "invoiceViewModel");
        Intrinsics.checkNotNullParameter(itemSearchViewModel, "itemSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // This restart group is closed by endRestartGroup at the end. Every start and
        // endReplaceableGroup in between must be matched, in the same order on each pass, so
        // remembered slots line up.
        Composer composerImpl = composer.startRestartGroup(-421902953);
        composerImpl.startReplaceableGroup(-492369756);
        // On first composition the slot holds Composer's empty marker, so the state is created and
        // stored once and then returned as-is on later passes.
        Object showSearchSlot = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (showSearchSlot == empty) {
            showSearchSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(showSearchSlot);
        }
        composerImpl.endReplaceableGroup();
        final MutableState showSearch = (MutableState) showSearchSlot;
        composerImpl.startReplaceableGroup(-492369756);
        Object searchQuerySlot = composerImpl.rememberedValue();
        if (searchQuerySlot == empty) {
            // The query starts as an empty TextFieldValue. Nothing in this method resets it, so it
            // persists across openings of the search screen.
            searchQuerySlot = SnapshotStateKt.mutableStateOf(app.compose.TextFieldValueFactory.TextFieldValue("", 0L, 6), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(searchQuerySlot);
        }
        composerImpl.endReplaceableGroup();
        final MutableState searchQuery = (MutableState) searchQuerySlot;
        final class SaveItemAction extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                InvoiceViewModel viewModel = invoiceViewModel;
                // An invalid form leaves the sheet open and unchanged. On success the new item is
                // appended, the form is reset with the same values DiscardAction uses, and only
                // then is the sheet dismissed.
                if (viewModel.isValid()) {
                    Invoice.Item item = viewModel.newItem();
                    viewModel.items.add(item);
                    viewModel.setItemDetails(true, "", "", 1, "");
                    onDismissRequest.invoke();
                }
                return Unit.INSTANCE;
            }

            public SaveItemAction() {
                super(0);
            }
        }
        final class DiscardAction extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                // Resets the form without saving and dismisses, whatever has been entered.
                invoiceViewModel.setItemDetails(true, "", "", 1, "");
                onDismissRequest.invoke();
                return Unit.INSTANCE;
            }

            public DiscardAction() {
                super(0);
            }
        }
        // Reports whether the item form differs from its defaults
        final class HasChangesCheck extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                InvoiceViewModel viewModel = invoiceViewModel;
                // Returns true for any non-empty name or price, a quantity whose toIntOrZero value
                // is not 1, or a non-default taxable setting.
                return viewModel.itemName.getText().length() > 0 || viewModel.itemPrice.getText().length() > 0
                        || StringExt.toIntOrZero(viewModel.itemQuantity.getText()) != 1 || !viewModel.isDefaultTaxable();
            }

            public HasChangesCheck() {
                super(0);
            }
        }
        final class SheetContent extends Lambda implements Function2 {
            @Override // kotlin.jvm.functions.Function2
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer contentComposer = (Composer) composerArg;
                // Unchanged inputs with a skipping composer reuse the previous column instead of
                // rebuilding it.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    Companion modifierCompanion = Modifier.Companion;
                    float padding = 16;
                    // The same 16 value is also passed to spacedBy below as the gap between column
                    // items.
                    Modifier modifier = app.compose.PaddingModifiers.padding(modifierCompanion, padding, 0.0F, 2);
                    Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                    // InvoiceLazyListScope gets the same MutableState instances that this method
                    // reads, so any write it makes to them recomposes this sheet.
                    app.compose.FoundationLazyColumn.LazyColumn(modifier, null, null, false, app.compose.SpacedByArrangements.spacedBy(padding, Alignment.Companion.getTop()), null, null, false,
                            new InvoiceLazyListScope(searchQuery, showSearch, invoiceViewModel, itemSearchViewModel), contentComposer, 24582, 238);
                }
                return Unit.INSTANCE;
            }

            public SheetContent() {
                super(2);
            }
        }
        // The three actions are new instances on each composition. The content lambda is wrapped
        // by composableLambda under a fixed key, so its identity stays stable across
        // recompositions.
        ConfirmationDialog.ConfirmationDialog(StringResources_androidKt.stringResource(R.string.lbl_add_item_sheet_title, composerImpl, 0), new SaveItemAction(),
                StringResources_androidKt.stringResource(R.string.lbl_add_item_sheet_save_button, composerImpl, 0),
                StringResources_androidKt.stringResource(R.string.lbl_discard_changes, composerImpl, 0),
                StringResources_androidKt.stringResource(R.string.lbl_yes, composerImpl, 0),
                StringResources_androidKt.stringResource(R.string.lbl_no, composerImpl, 0), new DiscardAction(), new HasChangesCheck(),
                (Function2) ComposableLambdaKt.composableLambda(composerImpl, -8142529, true, new SheetContent()), composerImpl, 100663296);
        // Reading showSearch here makes this scope recompose when it flips. The search screen is
        // then added or removed after the dialog.
        if ((Boolean) showSearch.getValue()) {
            TextFieldValue value = (TextFieldValue) searchQuery.getValue();
            // Remembered and keyed on searchQuery: the callback is rebuilt only on first use or
            // when composer.changed reports a different state object.
            composerImpl.startReplaceableGroup(1157296644);
            boolean queryChanged = composerImpl.changed(searchQuery);
            Object rememberedQueryAction = composerImpl.rememberedValue();
            if (queryChanged || rememberedQueryAction == empty) {
                final class QueryChangeAction extends Lambda implements Function1 {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object valueArg) {
                        TextFieldValue newValue = (TextFieldValue) valueArg;
                        Intrinsics.checkNotNullParameter(newValue, "it");
                        // Writes go straight into the remembered state, which recomposes the
                        // search screen with the new text.
                        searchQuery.setValue(newValue);
                        return Unit.INSTANCE;
                    }

                    public QueryChangeAction() {
                        super(1);
                    }
                }
                rememberedQueryAction = new QueryChangeAction();
                composerImpl.updateRememberedValue(rememberedQueryAction);
            }
            composerImpl.endReplaceableGroup();
            Function1 onQueryChange = (Function1) rememberedQueryAction;
            composerImpl.startReplaceableGroup(1157296644);
            // Same keyed remember as the query callback, this time keyed on showSearch.
            boolean showSearchChanged = composerImpl.changed(showSearch);
            Object rememberedDismissAction = composerImpl.rememberedValue();
            if (showSearchChanged || rememberedDismissAction == empty) {
                final class DismissSearchAction extends Lambda implements Function0 {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        Boolean hidden = Boolean.FALSE;
                        // Only hides the search screen. The dialog, the form and the typed query
                        // stay as they were.
                        showSearch.setValue(hidden);
                        return Unit.INSTANCE;
                    }

                    public DismissSearchAction() {
                        super(0);
                    }
                }
                rememberedDismissAction = new DismissSearchAction();
                composerImpl.updateRememberedValue(rememberedDismissAction);
            }
            composerImpl.endReplaceableGroup();
            final class ItemSelectAction extends Lambda implements Function1 {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object itemArg) {
                    Invoice.Item item = (Invoice.Item) itemArg;
                    Intrinsics.checkNotNullParameter(item, "item");
                    String id = item.getId();
                    InvoiceViewModel viewModel = invoiceViewModel;
                    viewModel.setItemId(id);
                    viewModel.itemName.setText(item.getName());
                    // A price of 0 shows as an empty field rather than "0"; for example, 250
                    // becomes "250".
                    String price = item.getPrice() == 0 ? "" : String.valueOf(item.getPrice());
                    viewModel.itemPrice.setText(price);
                    viewModel.setTaxable(item.isTaxable());
                    // Results are cleared before the search is hidden, while searchQuery keeps its
                    // text.
                    itemSearchViewModel.clearResults();
                    Boolean hidden = Boolean.FALSE;
                    showSearch.setValue(hidden);
                    return Unit.INSTANCE;
                }

                public ItemSelectAction() {
                    super(1);
                }
            }
            ItemSearchScreen.ItemSearch(value, onQueryChange, itemSearchViewModel, (Function0) rememberedDismissAction, new ItemSelectAction(), invoiceViewModel.hasEditedTermsDays.getValue(),
                    StringExt.toIntOrZero(invoiceViewModel.itemPrice.getText()), composerImpl, 512);
        }
        // endRestartGroup returns null when nothing in this scope needs to restart. Otherwise the
        // scope receives a lambda that calls this method again with the same arguments.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class RestartAction extends Lambda implements Function2 {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The incoming changedArg is ignored. The original changed flags, with bit 1
                    // set and run through updateChangedFlags, are used for the restarted call.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ItemSearchViewModel searchViewModel = itemSearchViewModel;
                    Function0<Unit> dismiss = onDismissRequest;
                    InvoiceItemSearchSheet.showItemSearchSheet(invoiceViewModel, searchViewModel, dismiss, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public RestartAction() {
                    super(2);
                }
            }
            scope.updateScope(new RestartAction());
        }
    }
}
