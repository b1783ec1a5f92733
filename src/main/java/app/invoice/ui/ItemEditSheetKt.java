package app.invoice.ui;

import androidx.compose.foundation.layout.FillElement;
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

public final class ItemEditSheetKt {
    /**
     * Edit sheet for one invoice item. It keeps two remembered states: whether the item search
     * dialog is open, and its search text. It shows the editor with save, discard and
     * unsaved-change checks, and overlays the search dialog while it is open.
     */
    public static final void ItemEditSheet(InvoiceViewModel viewModel, ItemSearchViewModel itemSearchViewModel,
            Function0<Unit> onDismissRequest, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "invoiceViewModel");
        Intrinsics.checkNotNullParameter(itemSearchViewModel, "itemSearchViewModel");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        s0.k_2 composerImpl = composer.q(-81948837);

        // 弹窗展开状态
        composerImpl.e(-492369756);
        Object expandedSlot = composerImpl.f();
        s0.j_2.a_2.a empty = s0.j_2.a_2.a;
        // The flag is created as false only on the first pass, when the slot holds the empty
        // marker. Later passes reuse the stored state, so the open flag survives.
        if (expandedSlot == empty) {
            expandedSlot = a0.p.N(Boolean.FALSE);
            composerImpl.C(expandedSlot);
        }
        composerImpl.S(false);
        s0.g1_2 expanded = (s0.g1_2) expandedSlot;

        // 搜索词状态
        composerImpl.e(-492369756);
        Object searchSlot = composerImpl.f();
        // Search text starts empty once. After that the same state object is reused.
        if (searchSlot == empty) {
            searchSlot = a0.p.N(new m2.f0_2("", 0L, 6));
            composerImpl.C(searchSlot);
        }
        composerImpl.S(false);
        s0.g1_2 search = (s0.g1_2) searchSlot;

        // Sheet body: a column holding the item fields, a divider, a weighted spacer, and a card
        // below them.
        final class ItemEditorSheetContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 sheetComposer = (s0.j_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && sheetComposer.t()) {
                    sheetComposer.y();
                } else {
                    z.d_2.j verticalArrangement = z.d_2.c;
                    f1.h_2.a_2 modifierCompanion = f1.h_2.a_2.b;
                    float padding = 16;
                    f1.h_2 columnModifier = androidx.compose.foundation.layout.e.i(androidx.compose.foundation.layout.e.g(modifierCompanion, padding,
                            0.0F, 2), 0.0F, 0.0F, 0.0F, 8, 7);
                    sheetComposer.e(-483455358);
                    x1.g0_2 measurePolicy = z.p.a(verticalArrangement, f1.b_2.a_2.l, sheetComposer);
                    sheetComposer.e(-1323940314);
                    int compositeKeyHash = sheetComposer.D();
                    s0.r1_2 localMap = sheetComposer.A();
                    z1.e.R0.getClass();
                    androidx.compose.ui.node.d_2.a nodeConstructor = z1.e.a_2.b_4;
                    a1.a_2 skippableContent = x1.r_2.b(columnModifier);
                    // Unless w() is an s0.d_2, L() is called and the null throw ends the pass
                    // before any layout call.
                    if (!(sheetComposer.w() instanceof s0.d_2)) {
                        yg.b_2.L();
                        throw null;
                    }
                    sheetComposer.s();
                    // l() chooses between creating the node with nodeConstructor and calling B().
                    // Both paths then apply the measure policy and the local map.
                    if (sheetComposer.l()) {
                        sheetComposer.v(nodeConstructor);
                    } else {
                        sheetComposer.B();
                    }
                    a9.c_2.A(sheetComposer, measurePolicy, z1.e.a_2.e_3);
                    a9.c_2.A(sheetComposer, localMap, z1.e.a_2.d_4);
                    z1.e.a_2.a setCompositeKeyHash = z1.e.a_2.f;
                    // The key hash is written when l() is true or when the stored value differs
                    // from it. Otherwise the write is skipped.
                    if (sheetComposer.l() || !Intrinsics.areEqual(sheetComposer.f(), compositeKeyHash)) {
                        androidx.activity.f_2.d(compositeKeyHash, sheetComposer, compositeKeyHash, setCompositeKeyHash);
                    }
                    skippableContent.g(new s0.p2_2<>(sheetComposer), sheetComposer, 0);
                    sheetComposer.e(2058660585);
                    s0.g1_2<m2.f0_2> searchState = search;
                    s0.g1_2<Boolean> expandedState = expanded;
                    InvoiceViewModel vm = viewModel;
                    ItemSearchViewModel searchViewModel = itemSearchViewModel;
                    ItemFieldsKt.ItemFields(vm, new OpenItemSearchAction(searchState, expandedState, vm, searchViewModel), sheetComposer, 8);

                    // 间距分隔线
                    o0.a5_2.a(androidx.compose.foundation.layout.e.g(modifierCompanion, 0.0F, padding, 1), 0.0F, 0L, sheetComposer, 6, 6);
                    f1.h_2 fillMaxWidth = androidx.compose.foundation.layout.f_2.b;
                    // This check always passes because 1.0 is positive. A weight of zero or below
                    // would throw IllegalArgumentException here.
                    if ((!(1.0F > 0.0) ? 0 : 1) == 0) {
                        String message = "invalid weight 1.0; must be greater than zero".toString();
                        throw new IllegalArgumentException(message);
                    }
                    // The weighted spacer takes the space left in the column, which places the
                    // card after it at the bottom.
                    a0.p.g(fillMaxWidth.c(new LayoutWeightElement(1.0F, false)), sheetComposer);
                    g0.c_2 cornerSize = new g0.c_2(4);
                    g0.e shape = new g0.e(cornerSize, cornerSize, cornerSize, cornerSize);
                    z.l1_2 cardDefaults = o0.a1_2.a;
                    o0.z0_2 cardColors = o0.a1_2.a(o8.a_2.t, o8.a_2.j, 0L, sheetComposer, 12);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.a;
                    Function0<Unit> dismiss = onDismissRequest;
                    o0.e1_2.a(new ItemEditCardClickAction(vm, dismiss), fillMaxSize, false, shape, cardColors, null, null, null, null, ItemEditSheetSingletons.cardContent, sheetComposer, 805306416,
                            484);
                    d3.f_2.e(sheetComposer);
                }
                return Unit.INSTANCE;
            }

            public ItemEditorSheetContent() {
                super(2);
            }
        }
        // Does nothing unless canSaveItem() is true. Once saving is allowed the sheet is
        // dismissed, even when editingItem is null and nothing is written.
        final class SaveItemAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceViewModel vm = viewModel;
                if (vm.canSaveItem()) {
                    Invoice.Item item = vm.editingItem;
                    if (item != null) {
                        d1.u_2<Invoice.Item> items = vm.items;
                        // The item is found by indexOf, so an edited item that is no longer in the
                        // list is appended as a new one.
                        int indexOf = items.indexOf(item);
                        if (indexOf >= 0) {
                            // Removing before inserting at the same index keeps the item in place.
                            // For example, editing the third of five items leaves it third.
                            items.remove(indexOf);
                            items.add(indexOf, vm.buildItem());
                        } else {
                            items.add(vm.buildItem());
                        }
                        vm.editingItem = null;
                    }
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
                viewModel.resetItem();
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
                Invoice.Item item = vm.editingItem;
                // With no item being edited this is always false. Price is compared as the text
                // produced by String.valueOf(item.getPrice()), so any formatting difference counts
                // as a change. Quantity text goes through K() before it is compared.
                return item != null && (!Intrinsics.areEqual(vm.nameField.a(), item.getName())
                        || !Intrinsics.areEqual(vm.priceField.a(), String.valueOf(item.getPrice()))
                        || b9.t_2.K(vm.quantityField.a()) != item.getQuantity() || vm.isTaxable() != item.isTaxable());
            }

            public HasUnsavedChanges() {
                super(0);
            }
        }
        // The string arguments are, in order: title, save label, discard prompt, yes, no. They are
        // followed by the discard action and the unsaved-change check.
        EditSheetKt.EditSheet(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_edit_item_sheet_title, composerImpl), new SaveItemAction(),
                yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_edit_item_sheet_save_button, composerImpl),
                yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_discard_changes, composerImpl),
                yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_yes, composerImpl),
                yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_no, composerImpl), new DiscardItemAction(), new HasUnsavedChanges(),
                a1.b_2.b(composerImpl, -1890139901, new ItemEditorSheetContent()), composerImpl, 100663296);

        // 搜索下拉弹窗
        if ((Boolean) expanded.getValue()) {
            m2.f0_2 searchValue = (m2.f0_2) search.getValue();
            composerImpl.e(1157296644);
            boolean searchChanged = composerImpl.I(search);
            Object onSearchChange = composerImpl.f();
            // The search-change callback is rebuilt only when the search state instance changes or
            // the slot is empty.
            if (searchChanged || onSearchChange == empty) {
                final class UpdateSearchAction extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        m2.f0_2 value = (m2.f0_2) obj;
                        Intrinsics.checkNotNullParameter(value, "it");
                        search.setValue(value);
                        return Unit.INSTANCE;
                    }

                    public UpdateSearchAction() {
                        super(1);
                    }
                }
                onSearchChange = new UpdateSearchAction();
                composerImpl.C(onSearchChange);
            }
            composerImpl.S(false);
            Function1 onValueChange = (Function1) onSearchChange;
            composerImpl.e(1157296644);
            boolean expandedChanged = composerImpl.I(expanded);
            Object onClose = composerImpl.f();
            // The close callback is keyed on the expanded state in the same way. It only sets that
            // state to false.
            if (expandedChanged || onClose == empty) {
                final class ClearSelectionAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        Boolean collapsed = Boolean.FALSE;
                        expanded.setValue(collapsed);
                        return Unit.INSTANCE;
                    }

                    public ClearSelectionAction() {
                        super(0);
                    }
                }
                onClose = new ClearSelectionAction();
                composerImpl.C(onClose);
            }
            composerImpl.S(false);
            // Copies id, name, price and taxable flag from the picked item. It then resets the
            // item search view model and closes the dialog.
            final class ItemSelectedAction extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    Invoice.Item item = (Invoice.Item) obj;
                    Intrinsics.checkNotNullParameter(item, "item");
                    String id = item.getId();
                    InvoiceViewModel vm = viewModel;
                    vm.setItemId(id);
                    vm.nameField.b(item.getName());
                    // Price is copied only when the picked item's id is non-empty; otherwise the
                    // current price text stays. A null id throws NullPointerException here.
                    if ((item.getId().length() > 0 ? 1 : 0) != 0) {
                        // A price of 0 fills the field with empty text rather than "0".
                        String price = item.getPrice() == 0 ? "" : String.valueOf(item.getPrice());
                        vm.priceField.b(price);
                    }
                    vm.setTaxable(item.isTaxable());
                    itemSearchViewModel.reset();
                    Boolean collapsed = Boolean.FALSE;
                    expanded.setValue(collapsed);
                    return Unit.INSTANCE;
                }

                public ItemSelectedAction() {
                    super(1);
                }
            }
            ItemSearchDialogKt.ItemSearchDialog(searchValue, onValueChange, itemSearchViewModel, (Function0) onClose, new ItemSelectedAction(), (Boolean) viewModel.itemSearchFlag.getValue(),
                    b9.t_2.K(viewModel.priceField.a()), composerImpl, 512);
        }

        // When W() returns a scope, its d is set to call ItemEditSheet again with the same
        // arguments and changed | 1.
        s0.y1_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            final class ItemEditorRecomposeScope extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    s0.j_2 scopeComposer = (s0.j_2) obj;
                    ((Number) obj2).intValue();
                    int updatedChanged = ac.d_2.j0(changed | 1);
                    ItemSearchViewModel searchViewModel = itemSearchViewModel;
                    Function0<Unit> dismiss = onDismissRequest;
                    ItemEditSheetKt.ItemEditSheet(viewModel, searchViewModel, dismiss, scopeComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public ItemEditorRecomposeScope() {
                    super(2);
                }
            }
            recomposeScope.d = new ItemEditorRecomposeScope();
        }
    }
}
