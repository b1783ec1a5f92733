/*
 * Composes the item editing sheet of an invoice. ItemEditSheet keeps two remembered states:
 * whether the item search dialog is open, and the current search text. It builds local lambdas
 * that read and write the InvoiceViewModel item fields and items list, and passes them to
 * EditSheetKt.EditSheet along with localized labels and a column of item fields. While the open
 * state holds true, it also composes ItemSearchDialog, whose selection copies the chosen item into
 * the view model. The whole function runs in a restart group and registers itself to be recomposed
 * with the same arguments.
 */
package app.invoice.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import app.invoice.itemsearch.ItemSearchDialogKt;
import app.customersearch.ItemSearchViewModel;
import app.ui.components.EditSheetKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import app.compose.Material3Divider;

public final class ItemEditSheetKt {
    /**
     * The three parameters are null-checked before any composition work starts. Every local class
     * below captures these parameters and the two states, so each sees the values of the call that
     * created it.
     */
    public static final void ItemEditSheet(InvoiceViewModel viewModel, ItemSearchViewModel itemSearchViewModel,
            Function0<Unit> onDismissRequest, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "invoiceViewModel");
        Intrinsics.checkNotNullParameter(itemSearchViewModel, "itemSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // The restart group opened here is closed by endRestartGroup at the end. The replaceable
        // groups inside must keep the same order across recompositions for the remembered slots to
        // line up.
        Composer composerImpl = composer.startRestartGroup(-81948837);

        // 弹窗展开状态
        composerImpl.startReplaceableGroup(-492369756);
        // On first composition the slot holds the Empty sentinel, so the state is created with
        // false and stored; later passes get the same MutableState back.
        Object expandedSlot = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (expandedSlot == empty) {
            expandedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(expandedSlot);
        }
        composerImpl.endReplaceableGroup();
        MutableState expanded = (MutableState) expandedSlot;

        // 搜索词状态
        composerImpl.startReplaceableGroup(-492369756);
        Object searchSlot = composerImpl.rememberedValue();
        if (searchSlot == empty) {
            // Created once in the same way as the flag above and kept for the life of this
            // composition.
            searchSlot = SnapshotStateKt.mutableStateOf(app.compose.TextFieldValueFactory.TextFieldValue("", 0L, 6), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(searchSlot);
        }
        composerImpl.endReplaceableGroup();
        MutableState search = (MutableState) searchSlot;

        // Content column of the sheet, composed inside EditSheet: item fields, a divider, a
        // weighted spacer and a full-width button at the bottom.
        final class ItemEditorSheetContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer sheetComposer = (Composer) obj;
                // The whole column is skipped only when the masked flags equal 2 and the sheet
                // composer is skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && sheetComposer.getSkipping()) {
                    sheetComposer.skipToGroupEnd();
                } else {
                    Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                    Companion modifierCompanion = Modifier.Companion;
                    float padding = 16;
                    Modifier columnModifier = app.compose.PaddingModifiers.padding(app.compose.PaddingModifiers.padding(modifierCompanion, padding,
                            0.0F, 2), 0.0F, 0.0F, 0.0F, 8, 7);
                    sheetComposer.startReplaceableGroup(-483455358);
                    // The column layout is emitted by hand in this order: measure policy, then a
                    // node that is created on first insert and reused afterwards, then the measure
                    // policy, composition locals and key hash written onto that node.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = sheetComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap = sheetComposer.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 skippableContent = LayoutKt.modifierMaterializerOf(columnModifier);
                    if (!(sheetComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    sheetComposer.startReusableNode();
                    // getInserting is true the first time this node is composed, when a new node
                    // must be built; on later passes the existing node is reused.
                    if (sheetComposer.getInserting()) {
                        sheetComposer.createNode(nodeConstructor);
                    } else {
                        sheetComposer.useNode();
                    }
                    app.compose.ComposeUpdater.set(sheetComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeUpdater.set(sheetComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a write on every pass.
                    if (sheetComposer.getInserting() || !Intrinsics.areEqual(sheetComposer.rememberedValue(), compositeKeyHash)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, sheetComposer, compositeKeyHash, setCompositeKeyHash);
                    }
                    // Applies the column modifier to the node before any children are emitted.
                    skippableContent.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(sheetComposer), sheetComposer, 0);
                    sheetComposer.startReplaceableGroup(2058660585);
                    MutableState<TextFieldValue> searchState = search;
                    MutableState<Boolean> expandedState = expanded;
                    InvoiceViewModel vm = viewModel;
                    ItemSearchViewModel searchViewModel = itemSearchViewModel;
                    // OpenItemSearchAction receives the search and expanded states along with both
                    // view models; these are the same state objects the search dialog below reads.
                    ItemFieldsKt.ItemFields(vm, new OpenItemSearchAction(searchState, expandedState, vm, searchViewModel), sheetComposer, 8);

                    // 间距分隔线
                    Material3Divider.Divider(app.compose.PaddingModifiers.padding(modifierCompanion, 0.0F, padding, 1), 0.0F, 0L, sheetComposer, 6, 6);
                    // With weight 1 the spacer takes the height left over in the column, which
                    // pushes the button to the bottom of the sheet.
                    Modifier fillMaxWidth = SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f);
                    if ((!(1.0F > 0.0) ? 0 : 1) == 0) {
                        String message = "invalid weight 1.0; must be greater than zero".toString();
                        throw new IllegalArgumentException(message);
                    }
                    SpacerKt.Spacer(fillMaxWidth.then(new LayoutWeightElement(1.0F, false)), sheetComposer, 0);
                    CornerSize cornerSize = CornerSizeKt.CornerSize(4);
                    // All four corners use the same 4-unit CornerSize.
                    RoundedCornerShape shape = new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
                    PaddingValues cardDefaults = ButtonDefaults.INSTANCE.getContentPadding();
                    ButtonColors cardColors = app.compose.Material3ButtonDefaults.buttonColors(o8.a_2.t, o8.a_2.j, 0L, sheetComposer, 12);
                    androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    Function0<Unit> dismiss = onDismissRequest;
                    // The click runs ItemEditCardClickAction with the view model and the dismiss
                    // callback; the label comes from ItemEditSheetSingletons.cardContent.
                    ButtonKt.Button(new ItemEditCardClickAction(vm, dismiss), fillMaxSize, false, shape, cardColors, null, null, null, null, ItemEditSheetSingletons.cardContent, sheetComposer, 805306416,
                            484);
                    // Ends the column layout started above.
                    app.compose.LayoutOutlines.endLayout(sheetComposer);
                }
                return Unit.INSTANCE;
            }

            public ItemEditorSheetContent() {
                super(2);
            }
        }
        // Save handler passed to EditSheet.
        final class SaveItemAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceViewModel vm = viewModel;
                // Invalid input changes nothing and keeps the sheet open, because dismiss runs
                // only inside this branch.
                if (vm.isValid()) {
                    Invoice.Item item = vm.selectedItem;
                    if (item != null) {
                        SnapshotStateList<Invoice.Item> items = vm.items;
                        // The selected item is replaced in place so it keeps its position in the
                        // list. With items [A, B, C] and B selected, indexOf gives 1, B is removed
                        // and vm.newItem() is inserted at 1, giving [A, new, C]. An item that is
                        // not found (index -1) is appended instead.
                        int indexOf = items.indexOf(item);
                        if (indexOf >= 0) {
                            items.remove(indexOf);
                            items.add(indexOf, vm.newItem());
                        } else {
                            items.add(vm.newItem());
                        }
                        // The selection is cleared only after the list has been updated.
                        vm.selectedItem = null;
                    }
                    // Reached for any valid state, including when selectedItem was null and the
                    // list was left unchanged.
                    onDismissRequest.invoke();
                }
                return Unit.INSTANCE;
            }

            public SaveItemAction() {
                super(0);
            }
        }
        // 放弃更改回调：重置并关闭
        final class DiscardItemAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Resets the item fields with fixed values before dismissing, so the discarded
                // edits do not stay in the view model.
                viewModel.setItemDetails(true, "", "", 1, "");
                onDismissRequest.invoke();
                return Unit.INSTANCE;
            }

            public DiscardItemAction() {
                super(0);
            }
        }
        // 是否有未保存更改
        final class HasUnsavedChanges extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceViewModel vm = viewModel;
                Invoice.Item item = vm.selectedItem;
                // With no selected item this reports no changes. Otherwise any single difference
                // counts: the name text, the price text against String.valueOf(price), the
                // quantity text through StringExt.toIntOrZero against the item quantity, or the
                // default taxable flag against the item's flag. For example, a name field holding
                // "Pens" against an item named "Pen" gives true.
                return item != null && (!Intrinsics.areEqual(vm.itemName.getText(), item.getName())
                        || !Intrinsics.areEqual(vm.itemPrice.getText(), String.valueOf(item.getPrice()))
                        || StringExt.toIntOrZero(vm.itemQuantity.getText()) != item.getQuantity() || vm.isDefaultTaxable() != item.isTaxable());
            }

            public HasUnsavedChanges() {
                super(0);
            }
        }
        // EditSheet receives save, discard and unsaved-change lambdas that are built anew on each
        // composition. The sheet content is wrapped in a keyed composableLambda so its identity
        // stays stable.
        EditSheetKt.EditSheet(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_edit_item_sheet_title, composerImpl, 0), new SaveItemAction(),
                StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_edit_item_sheet_save_button, composerImpl, 0),
                StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_discard_changes, composerImpl, 0),
                StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_yes, composerImpl, 0),
                StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_no, composerImpl, 0), new DiscardItemAction(), new HasUnsavedChanges(),
                ComposableLambdaKt.composableLambda(composerImpl, -1890139901, true, new ItemEditorSheetContent()), composerImpl, 100663296);

        // 搜索下拉弹窗
        if ((Boolean) expanded.getValue()) {
            // The dialog exists only while the expanded state is true, so the remembered groups
            // below are entered only in that case.
            TextFieldValue searchValue = (TextFieldValue) search.getValue();
            composerImpl.startReplaceableGroup(1157296644);
            // Rebuilt only when a different search state object comes in; otherwise the stored
            // UpdateSearchAction is reused.
            boolean searchChanged = composerImpl.changed(search);
            Object onSearchChange = composerImpl.rememberedValue();
            if (searchChanged || onSearchChange == empty) {
                final class UpdateSearchAction extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        TextFieldValue value = (TextFieldValue) obj;
                        Intrinsics.checkNotNullParameter(value, "it");
                        // Writes each edited text value back into the remembered search state.
                        search.setValue(value);
                        return Unit.INSTANCE;
                    }

                    public UpdateSearchAction() {
                        super(1);
                    }
                }
                onSearchChange = new UpdateSearchAction();
                composerImpl.updateRememberedValue(onSearchChange);
            }
            composerImpl.endReplaceableGroup();
            Function1 onValueChange = (Function1) onSearchChange;
            composerImpl.startReplaceableGroup(1157296644);
            // Same remember pattern as above, keyed on the expanded state, for the close callback.
            boolean expandedChanged = composerImpl.changed(expanded);
            Object onClose = composerImpl.rememberedValue();
            if (expandedChanged || onClose == empty) {
                final class ClearSelectionAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Boolean collapsed = Boolean.FALSE;
                        // Closing only sets the flag to false, which removes the dialog on the
                        // next recomposition.
                        expanded.setValue(collapsed);
                        return Unit.INSTANCE;
                    }

                    public ClearSelectionAction() {
                        super(0);
                    }
                }
                onClose = new ClearSelectionAction();
                composerImpl.updateRememberedValue(onClose);
            }
            composerImpl.endReplaceableGroup();
            // Built anew on each pass; it runs when an item is picked in the dialog.
            final class ItemSelectedAction extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    Invoice.Item item = (Invoice.Item) obj;
                    Intrinsics.checkNotNullParameter(item, "item");
                    String id = item.getId();
                    InvoiceViewModel vm = viewModel;
                    // The id and name are copied in every case.
                    vm.setItemId(id);
                    vm.itemName.updateText(item.getName());
                    // The price is copied only for items with a non-empty id, and a price of 0
                    // becomes empty text. For example, an item priced 0 leaves the price field
                    // empty, while one priced 12 gives "12".
                    if ((item.getId().length() > 0 ? 1 : 0) != 0) {
                        String price = item.getPrice() == 0 ? "" : String.valueOf(item.getPrice());
                        vm.itemPrice.updateText(price);
                    }
                    vm.setTaxable(item.isTaxable());
                    // Search results are cleared before the dialog closes.
                    itemSearchViewModel.clearResults();
                    Boolean collapsed = Boolean.FALSE;
                    expanded.setValue(collapsed);
                    return Unit.INSTANCE;
                }

                public ItemSelectedAction() {
                    super(1);
                }
            }
            // The dialog also receives viewModel.hasEditedTermsDays and the current price text
            // converted with StringExt.toIntOrZero.
            ItemSearchDialogKt.ItemSearchDialog(searchValue, onValueChange, itemSearchViewModel, (Function0) onClose, new ItemSelectedAction(), (Boolean) viewModel.hasEditedTermsDays.getValue(),
                    StringExt.toIntOrZero(viewModel.itemPrice.getText()), composerImpl, 512);
        }

        // endRestartGroup returns null when no restart scope is needed; a lambda is registered
        // only when it returns a scope.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            final class ItemEditorRecomposeScope extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer scopeComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Calls ItemEditSheet again with the same view models and dismiss callback,
                    // passing changed | 1 through updateChangedFlags.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ItemSearchViewModel searchViewModel = itemSearchViewModel;
                    Function0<Unit> dismiss = onDismissRequest;
                    ItemEditSheetKt.ItemEditSheet(viewModel, searchViewModel, dismiss, scopeComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public ItemEditorRecomposeScope() {
                    super(2);
                }
            }
            recomposeScope.updateScope(new ItemEditorRecomposeScope());
        }
    }
}
