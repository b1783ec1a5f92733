package app.invoice.ui;

import androidx.compose.ui.node.d_2$a;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import components.ConfirmationDialogKt;
import app.ui2.TopBarScaffoldKt;

import customer.ContactInfo;

import app.invoice.ui2.InvoiceItemRowKt;

import o0.y8_2;

import s0.j_2$a_2$a;

import search.CustomerSearchSheetKt;
import app.customersearch.CustomerSearchViewModel;
import search.ItemSearchSheetKt;
import app.customersearch.ItemSearchViewModel;

import theme.AppColors;
import theme.Composable2;

import z1.e$a_2$a;
import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Compose functions for the full create-invoice form: screen, top bar, content list, details
 * button and editable item row.
 */
public final class InvoiceFormScreen {
    /**
     * Keeps five states across passes: the discard-dialog flag, the item and customer sheet flags,
     * and the two search fields. Each is created only while its slot is still the empty marker, so
     * later passes reuse the same object and toggles persist.
     */
    public static final void CreateInvoiceScreen(
      final Function0<Unit> onBackPressed, final Function0<Unit> sendInvoiceClicked,
      final InvoiceViewModel invoiceViewModel, final ItemSearchViewModel itemSearchViewModel,
      final CustomerSearchViewModel customerSearchViewModel, final Function0<Unit> navToAddItem,
      final Function0<Unit> navToEditItem, final Function0<Unit> navToInvoiceDetails, s0.j_2 composer, final int changed
    ) {
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(sendInvoiceClicked, "sendInvoiceClicked");
        Intrinsics.checkNotNullParameter(invoiceViewModel, "invoiceViewModel");
        Intrinsics.checkNotNullParameter(itemSearchViewModel, "itemSearchViewModel");
        Intrinsics.checkNotNullParameter(customerSearchViewModel, "customerSearchViewModel");
        Intrinsics.checkNotNullParameter(navToAddItem, "navToAddItem");
        Intrinsics.checkNotNullParameter(navToEditItem, "navToEditItem");
        Intrinsics.checkNotNullParameter(navToInvoiceDetails, "navToInvoiceDetails");

        s0.k_2 composerImpl = composer.q(-1399110073);

        composerImpl.e(-492369756);
        Object value = composerImpl.f();

        j_2$a_2$a empty = s0.j_2.a_2.a;

        if (value == empty) {
            value = a0.p.N(Boolean.FALSE);
            composerImpl.C(value);
        }

        composerImpl.S(false);

        final s0.g1_2 showDiscardDialog = (s0.g1_2) value;

        // Back press goes through checkUnsavedChanges. With no edits it calls onBackPressed;
        // otherwise it raises the discard dialog instead of leaving.
        final class InvoiceBackHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ShowDiscardDialogAction showDialog = new ShowDiscardDialogAction(showDiscardDialog);
                InvoiceFormScreen.checkUnsavedChanges(invoiceViewModel, onBackPressed, showDialog);
                return Unit.INSTANCE;
            }

            public InvoiceBackHandler() {
                super(0);
            }
        }

        BackHandlerKt.BackHandler(false, new InvoiceBackHandler(), composerImpl, 0, 1);

        composerImpl.e(-492369756);

        Object value2 = composerImpl.f();

        if (value2 == empty) {
            value2 = a0.p.N(Boolean.FALSE);
            composerImpl.C(value2);
        }

        composerImpl.S(false);

        final s0.g1_2 showItemSearch = (s0.g1_2) value2;
        composerImpl.e(-492369756);

        Object value3 = composerImpl.f();

        if (value3 == empty) {
            value3 = a0.p.N(Boolean.FALSE);
            composerImpl.C(value3);
        }

        composerImpl.S(false);

        final s0.g1_2 showCustomerSearch = (s0.g1_2) value3;
        composerImpl.e(-492369756);

        Object value4 = composerImpl.f();

        if (value4 == empty) {
            // Both search fields start from an empty query.
            value4 = a0.p.N(new m2.f0_2("", 0L, 6));
            composerImpl.C(value4);
        }

        composerImpl.S(false);

        final s0.g1_2 customerSearchText = (s0.g1_2) value4;
        composerImpl.e(-492369756);

        Object value5 = composerImpl.f();

        if (value5 == empty) {
            value5 = a0.p.N(new m2.f0_2("", 0L, 6));
            composerImpl.C(value5);
        }

        composerImpl.S(false);

        final s0.g1_2 itemSearchText = (s0.g1_2) value5;
        composerImpl.e(464004309);

        s0.g1_2 dialogState;
        // The dialog is emitted only while the flag is true. Hiding it just means setting the flag
        // back to false.
        if ((Boolean) showDiscardDialog.getValue()) {
            final String x1 = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_discard_changes, composerImpl);
            final String x2 = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_yes, composerImpl);
            final String x3 = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_no, composerImpl);
            composerImpl.e(511388516);
            // The confirm lambda captures both the flag and onBackPressed. It is rebuilt when
            // either changes, otherwise a cached lambda would call an outdated onBackPressed.
            final boolean i4 = composerImpl.I(showDiscardDialog) | composerImpl.I(onBackPressed);
            Object value6 = composerImpl.f();

            if (i4 || value6 == empty) {
                final class ConfirmDiscardAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        // The flag is cleared before navigating, so the dialog is already marked
                        // closed when onBackPressed runs.
                        showDiscardDialog.setValue(Boolean.FALSE);
                        onBackPressed.invoke();
                        return Unit.INSTANCE;
                    }

                    public ConfirmDiscardAction() {
                        super(0);
                    }
                }
                value6 = new ConfirmDiscardAction();
                composerImpl.C(value6);
            }

            composerImpl.S(false);
            final Function0 function0 = (Function0) value6;
            composerImpl.e(1157296644);

            final boolean b = composerImpl.I(showDiscardDialog);
            Object value7 = composerImpl.f();

            // Dismiss only clears the flag and stays on the screen.
            if (b || value7 == empty) {
                final class DismissDiscardDialogAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        showDiscardDialog.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }

                    public DismissDiscardDialogAction() {
                        super(0);
                    }
                }
                value7 = new DismissDiscardDialogAction();
                composerImpl.C(value7);
            }

            composerImpl.S(false);
            final Function0 function02 = (Function0) value7;
            dialogState = showDiscardDialog;
            ConfirmationDialogKt.ConfirmationDialog(x1, x2, x3, function0, function02, composerImpl, 0);
        } else {
            dialogState = showDiscardDialog;
        }

        composerImpl.S(false);
        final s0.g1_2 discardDialogState = dialogState;

        final class InvoiceScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 innerComposer = (s0.j_2) obj;
                // The body is skipped only when the masked change bits equal 2 and t() also
                // agrees. Any other value rebuilds the top bar, form and sheets.
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    a1.a_2 topBar = a1.b_2.b(innerComposer, 1967558253,
                      new TopBarSection(invoiceViewModel, onBackPressed, sendInvoiceClicked, discardDialogState, changed));
                    y8_2.b(null, topBar, null, null, null, 0, 0L, 0L, null,
                      a1.b_2.b(innerComposer, 239679096,
                        new FormBody(invoiceViewModel, navToInvoiceDetails, navToAddItem, navToEditItem, changed,
                          itemSearchViewModel, itemSearchText, showItemSearch, customerSearchViewModel,
                          customerSearchText, showCustomerSearch)),
                      innerComposer, 805306416, 509);
                    // Each sheet depends only on its own flag, so both may be present in the same
                    // pass.
                    innerComposer.e(2002628876);
                    boolean itemSearchVisible = (Boolean) showItemSearch.getValue();
                    j_2$a_2$a emptyValue = s0.j_2.a_2.a;
                    if (itemSearchVisible) {
                        m2.f0_2 itemQuery = (m2.f0_2) itemSearchText.getValue();
                        innerComposer.e(1157296644);
                        boolean queryChanged = innerComposer.I(itemSearchText);
                        Object onQueryChange = innerComposer.f();
                        // Text-change and dismiss lambdas are cached per state object and rebuilt
                        // only when that state object changes.
                        if (queryChanged || onQueryChange == emptyValue) {
                            onQueryChange = new ItemSearchTextChange(itemSearchText);
                            innerComposer.C(onQueryChange);
                        }
                        innerComposer.G();
                        innerComposer.e(1157296644);
                        boolean visibilityChanged = innerComposer.I(showItemSearch);
                        Object onDismiss = innerComposer.f();
                        if (visibilityChanged || onDismiss == emptyValue) {
                            onDismiss = new DismissItemSearch(showItemSearch);
                            innerComposer.C(onDismiss);
                        }
                        innerComposer.G();
                        ItemSearchSheetKt.ItemSearchSheet(itemQuery, (Function1) onQueryChange, itemSearchViewModel,
                          (Function0) onDismiss, new ItemSearchSelection(invoiceViewModel, itemSearchViewModel, showItemSearch),
                          (Boolean) invoiceViewModel.itemDetailsVisible.getValue(),
                          b9.t_2.K(invoiceViewModel.itemPrice.a()), innerComposer, 512);
                    }
                    innerComposer.G();
                    if ((Boolean) showCustomerSearch.getValue()) {
                        m2.f0_2 customerQuery = (m2.f0_2) customerSearchText.getValue();
                        innerComposer.e(1157296644);
                        boolean queryChanged = innerComposer.I(customerSearchText);
                        Object onQueryChange = innerComposer.f();
                        if (queryChanged || onQueryChange == emptyValue) {
                            onQueryChange = new CustomerSearchTextChange(customerSearchText);
                            innerComposer.C(onQueryChange);
                        }
                        innerComposer.G();
                        innerComposer.e(1157296644);
                        boolean visibilityChanged = innerComposer.I(showCustomerSearch);
                        Object onDismiss = innerComposer.f();
                        if (visibilityChanged || onDismiss == emptyValue) {
                            onDismiss = new DismissCustomerSearch(showCustomerSearch);
                            innerComposer.C(onDismiss);
                        }
                        innerComposer.G();
                        CustomerSearchSheetKt.CustomerSearchSheet(customerQuery, (Function1) onQueryChange, invoiceViewModel,
                          customerSearchViewModel, (Function0) onDismiss, innerComposer, 4608);
                    }
                }
                return Unit.INSTANCE;
            }

            public InvoiceScreenContent() {
                super(2);
            }
        }

        Composable2.ThemedContent(a1.b_2.b(composerImpl, -1352754519, new InvoiceScreenContent()),
            composerImpl, 6);

        final s0.y1_2 w1 = composerImpl.W();

        // A null scope stores no rerun lambda. Otherwise the rerun calls this function again with
        // the same arguments and callbacks.
        if (w1 != null) {
            final class InvoiceScreenRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    s0.j_2 innerComposer = (s0.j_2) obj;
                    ((Number) obj2).intValue();
                    InvoiceFormScreen.CreateInvoiceScreen(onBackPressed, sendInvoiceClicked, invoiceViewModel,
                      itemSearchViewModel, customerSearchViewModel, navToAddItem, navToEditItem,
                      navToInvoiceDetails, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public InvoiceScreenRecomposer() {
                    super(2);
                }
            }
            w1.d = new InvoiceScreenRecomposer();
        }
    }

    /**
     * Top bar for a new invoice. Its back arrow uses the same unsaved-changes check as the system
     * back press, with showConfirmationDialog as the path taken when edits exist.
     */
    public static final void CreateInvoiceTopBar(final InvoiceViewModel invoiceViewModel, final Function0<Unit> onBackPressed,
      final Function0<Unit> sendInvoiceClicked, final Function0<Unit> showConfirmationDialog,
      s0.j_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(invoiceViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(sendInvoiceClicked, "sendInvoiceClicked");
        Intrinsics.checkNotNullParameter(showConfirmationDialog, "showConfirmationDialog");

        s0.k_2 composerImpl = composer.q(-356572069);

        final class NewInvoiceBackAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceFormScreen.checkUnsavedChanges(invoiceViewModel, onBackPressed, showConfirmationDialog);
                return Unit.INSTANCE;
            }

            public NewInvoiceBackAction() {
                super(0);
            }
        }

        final class TopBarContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                z.s1_2 rowScope = (z.s1_2) obj;
                s0.j_2 innerComposer = (s0.j_2) obj2;
                int innerChanged = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$MainTopAppBar");
                // Skips the send icon only when the masked bits equal 16 and t() agrees.
                if ((innerChanged & 0x51) == 16 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    o0.e6_2.a(new SendInvoiceAction(invoiceViewModel, sendInvoiceClicked), null, true, null, null,
                      InvoiceComposables2.sendInvoiceIcon, innerComposer, 196992, 26);
                }
                return Unit.INSTANCE;
            }

            public TopBarContent() {
                super(3);
            }
        }

        TopBarScaffoldKt.topBarScaffold(
          yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_new_invoice, composerImpl),
          new NewInvoiceBackAction(),
          l0.d_2.a(), null,
          a1.b_2.b(composerImpl, -478214869, new TopBarContent()),
          composerImpl, 24576, 8);

        final s0.y1_2 w = composerImpl.W();
        if (w != null) {
            final class InvoiceTopBarRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    s0.j_2 innerComposer = (s0.j_2) obj;
                    ((Number) obj2).intValue();
                    InvoiceFormScreen.CreateInvoiceTopBar(invoiceViewModel, onBackPressed, sendInvoiceClicked,
                      showConfirmationDialog, innerComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }

                public InvoiceTopBarRecomposer() {
                    super(2);
                }
            }
            w.d = new InvoiceTopBarRecomposer();
        }
    }

    /**
     * Lazy content list. Vertical padding is the caller's padding plus 8, and horizontal padding
     * is a fixed 16.
     */
    public static final void CreateInvoiceContent(z.k1_2 paddingValues, InvoiceViewModel invoiceViewModel,
      Function0 navToInvoiceDetails, Function0 onAddItem, Function0 onSelectCustomer, Function0 onEditItem,
      Function0 onItemSearch, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(1857887674);

        float top = paddingValues.c();
        float spacing = 8;
        float f = 16;
        float bottom = paddingValues.a() + spacing;
        // Example: top 56 and bottom 0 give padding (16, 64, 16, 8).
        z.l1_2 contentPadding = new z.l1_2(f, top + spacing, f, bottom);

        a0.a_2.a(androidx.compose.foundation.layout.f_2.b, null, contentPadding, false, null, null, null, false,
         new InvoiceListContent(invoiceViewModel, onSelectCustomer, changed, onAddItem, onItemSearch, onEditItem,
           navToInvoiceDetails),
           composerImpl, 6, 250);

        s0.y1_2 scope = composerImpl.W();

        if (scope != null) {
            scope.d = new InvoiceFormContent(paddingValues, invoiceViewModel, navToInvoiceDetails, onAddItem,
                                            onSelectCustomer, onEditItem, onItemSearch, changed);
        }
    }

    /**
     * Details button with 16 on all four corners. The click wrapper is rebuilt only when onClick
     * changes.
     */
    public static final void InvoiceDetailsButton(Function0 onClick, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(-1690324927);

        // Mark the click lambda as changed when the caller didn't state its stability
        int dirty = (changed & 0xe) == 0 ? (composerImpl.k(onClick) ? 4 : 2) | changed : changed;
        // Example: changed 0 with k(onClick) false gives dirty 2, so the skip is possible. If
        // k(onClick) is true, dirty is 4 and the button is always rebuilt.
        if ((dirty & 0xb) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            composerImpl.e(1157296644);

            boolean b = composerImpl.I(onClick);
            Object value = composerImpl.f();

            if (b || value == s0.j_2.a_2.a) {
                value = new ActionDelegate(onClick);
                composerImpl.C(value);
            }

            composerImpl.S(false);

            Function0 onButtonClick = (Function0) value;
            g0.c_2 cVar = new g0.c_2(16);
            g0.e defaultShape = g0.f_2.a;
            g0.e eVar = new g0.e(cVar, cVar, cVar, cVar);

            z.l1_2 paddingValues = o0.a1_2.a;

            o0.e1_2.a(onButtonClick, null, false,
              eVar,
              o0.a1_2.a(AppColors.paletteSlot17, AppColors.paletteSlot01, 0L, composerImpl, 12),
              null,
              null,
              null,
              null,
              InvoiceComposables2.invoiceDetailsButton,
              composerImpl, 805306368, 486);
        }

        s0.y1_2 update = composerImpl.W();
        if (update != null) {
            update.d = new ContentWrapper(changed, onClick);
        }
    }

    /**
     * Row with a more-actions icon, its dropdown menu and the item row. menuExpanded starts false,
     * the icon sets it true and dismissing the menu clears it.
     */
    public static final void EditableInvoiceItem(final InvoiceViewModel viewModel, final Invoice.Item item,
      final Function1 onItemChange, final s0.j_2 composer, final int changed) {
        s0.k_2 composerImpl = composer.q(216505467);

        composerImpl.e(-492369756);

        Object v = composerImpl.f();
        j_2$a_2$a empty = s0.j_2.a_2.a;

        if (v == empty) {
            v = a0.p.N(Boolean.FALSE);
            composerImpl.C(v);
        }

        composerImpl.S(false);

        final s0.g1_2 menuExpanded = (s0.g1_2) v;
        final f1.d_2.b_2 b = f1.b_2.a_2.j;
        composerImpl.e(693286680);

        f1.h_2.a_2 modifier = f1.h_2.a_2.b;
        x1.g0_2 measurePolicy = z.r1_2.a(z.d_2.a, b, composerImpl);
        composerImpl.e(-1323940314);

        final int p = composerImpl.P;
        final s0.r1_2 localMap = composerImpl.O();

        d_2$a nodeFactory = z1.e.a_2.b_4;
        a1.a_2 skippableUpdate = x1.r_2.b(modifier);
        // Execution never passes this block when composerImpl.a isn't an s0.d_2: either L() throws
        // or the throw null does.
        if (!(composerImpl.a instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        composerImpl.s();
        // The O flag picks node creation through nodeFactory; otherwise B() is taken.
        if (composerImpl.O) {
            composerImpl.v(nodeFactory);
        } else {
            composerImpl.B();
        }
        a9.c_2.A(composerImpl, measurePolicy, z1.e.a_2.e_3);
        a9.c_2.A(composerImpl, localMap, z1.e.a_2.d_4);
        e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
        // The key hash p is written again only under the O flag or when the stored value differs
        // from p.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), p)) {
            androidx.fragment.app.b1_2.e(p, composerImpl, p, setCompositeKeyHash);
        }

        skippableUpdate.g(new s0.p2_2<>(composerImpl), composerImpl, 0);

        composerImpl.e(2058660585);
        composerImpl.e(1157296644);

        final boolean b2 = composerImpl.I(menuExpanded);
        Object v2 = composerImpl.f();

        if (b2 || v2 == empty) {
            v2 = new SetStateTrueAction(menuExpanded);
            composerImpl.C(v2);
        }

        composerImpl.S(false);

        final Function0 onDropdown = (Function0) v2;

        o0.e6_2.a(onDropdown,
          null, false, null, null,

          InvoiceComposables2.moreActionsIcon,
          composerImpl, 196608, 30);

        boolean expanded = (Boolean) menuExpanded.getValue();
        f1.h_2 menuModifier = androidx.compose.foundation.c_2.b(modifier, AppColors.paletteSlot07);
        composerImpl.e(1157296644);

        boolean b3 = composerImpl.I(menuExpanded);
        Object v3 = composerImpl.f();

        if (b3 || v3 == empty) {
            v3 = new ClearFlagAction(menuExpanded);
            composerImpl.C(v3);
        }

        composerImpl.S(false);

        o0.e0_2.a(expanded, (Function0) v3, menuModifier, 0L, null, null,
          a1.b_2.b(composerImpl, 806870226, new ItemDropdownMenu(onItemChange, item, menuExpanded, viewModel)),
          composerImpl, 1572864, 56);

        // `|` binds last, so this is $stable | ((changed >> 3) & 0xE). For example changed 0x10
        // contributes 2.
        InvoiceItemRowKt.InvoiceItemRow(item, (Boolean) viewModel.itemDetailsVisible.getValue(),
                                            composerImpl,

                                            Invoice.Item.$stable | changed >> 3 & 0xE, 0);

        // These four closing calls end the groups opened for the row. Their count and order must
        // stay matched with those openings.
        composerImpl.S(false);
        composerImpl.S(true);
        composerImpl.S(false);
        composerImpl.S(false);

        final s0.y1_2 scope = composerImpl.W();

        if (scope != null) {
            scope.d = new ItemEditorContent(viewModel, item, onItemChange, changed);
        }
    }

    /**
     * Calls onValid only when the form is untouched, otherwise onInvalid. Untouched means: empty
     * name and price, a quantity K maps to 1, default taxable, at most one line item, empty
     * customer name, both contact fields empty and hasOtherChanges false.
     */
    public static final void checkUnsavedChanges(
        final InvoiceViewModel invoiceViewModel, final Function0 onValid, final Function0 onInvalid) {
        final int length = invoiceViewModel.itemName.a().length();

        // Any filled or changed field counts as unsaved changes
        boolean b = false;
        // One line item still counts as untouched. A quantity of "2" alone, with everything else
        // default, leads to onInvalid.
        if (!(length > 0) && !(invoiceViewModel.itemPrice.a().length() > 0)
          && b9.t_2.K(invoiceViewModel.itemQuantity.a()) == 1 && invoiceViewModel.isDefaultTaxable()
          && invoiceViewModel.lineItems.size() <= 1 && !(invoiceViewModel.customerName.a().length() > 0)) {
            ContactInfo contactInfo = invoiceViewModel.contactInfo;
            if ((contactInfo.getSecondaryField().a().length() > 0) || (contactInfo.getPrimaryField().a().length() > 0)
              || (Boolean) invoiceViewModel.hasOtherChanges.getValue()) {
                b = true;
            }
        } else {
            b = true;
        }
        if (b) {
            onInvalid.invoke();
        } else {
            onValid.invoke();
        }
    }
}
