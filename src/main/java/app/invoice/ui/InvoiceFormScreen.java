/*
 * Builds the create-invoice form in Compose. CreateInvoiceScreen keeps its dialog flag, sheet
 * flags and search queries in remembered slots, wraps a scaffold in the app theme, and adds the
 * item and customer search sheets while their flags are true. Both the system back press and the
 * back action in CreateInvoiceTopBar go through checkUnsavedChanges, which either leaves or takes
 * the confirmation path. Every composable here opens a restart group and reads its remembered
 * slots in a fixed order that must stay the same on every pass. On a non-null scope it registers a
 * lambda built from its arguments to run it again.
 */
package app.invoice.ui;

import androidx.compose.foundation.layout.Arrangement;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import app.ui2.AlertDialogKt;
import app.ui2.TopBarScaffoldKt;

import app.validation.ContactValidators;

import app.invoice.ui2.InvoiceItemRowKt;

import app.compose.Material3Scaffold;

import androidx.compose.foundation.layout.PaddingValues;

import app.customersearch.CustomerSearchContent;
import app.customersearch.CustomerSearchViewModel;
import app.customersearch.ItemSearchScreen;
import app.customersearch.ItemSearchViewModel;

import app.theme.ColorPalette;
import app.theme.AppTheme;

import androidx.compose.foundation.layout.RowKt;
import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;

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
      final Function0<Unit> navToEditItem, final Function0<Unit> navToInvoiceDetails, Composer composer, final int changed
    ) {
        // All eight parameters are checked before the restart group opens, so a null argument
        // throws without leaving a composer group half open.
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(sendInvoiceClicked, "sendInvoiceClicked");
        Intrinsics.checkNotNullParameter(invoiceViewModel, "invoiceViewModel");
        Intrinsics.checkNotNullParameter(itemSearchViewModel, "itemSearchViewModel");
        Intrinsics.checkNotNullParameter(customerSearchViewModel, "customerSearchViewModel");
        Intrinsics.checkNotNullParameter(navToAddItem, "navToAddItem");
        Intrinsics.checkNotNullParameter(navToEditItem, "navToEditItem");
        Intrinsics.checkNotNullParameter(navToInvoiceDetails, "navToInvoiceDetails");

        // Every group opened after this point must be closed before endRestartGroup near the end,
        // or the composer's group stack no longer matches its slot table.
        Composer composerImpl = composer.startRestartGroup(-1399110073);

        // Each -492369756 group holds one remembered slot, read in this order: dialog flag, item
        // sheet flag, customer sheet flag, customer query, item query. Reordering these blocks
        // would hand a stored state to the wrong variable.
        composerImpl.startReplaceableGroup(-492369756);
        Object value = composerImpl.rememberedValue();

        // The empty marker is fetched once and reused for every slot check in this function's own
        // body.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

        if (value == empty) {
            // With the structural policy, writing a value equal to the current one is not treated
            // as a change, so setting the flag to false when it is already false triggers no extra
            // recomposition.
            value = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(value);
        }

        composerImpl.endReplaceableGroup();

        // The cast holds because this slot only ever receives the state created just above.
        final MutableState showDiscardDialog = (MutableState) value;

        // Back press goes through checkUnsavedChanges. With no edits it calls onBackPressed;
        // otherwise it raises the discard dialog instead of leaving.
        final class InvoiceBackHandler extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // A new wrapper is built on each back press. It holds the remembered dialog flag,
                // so it reaches the same state that the dialog block below reads.
                SetStateTrueAction showDialog = new SetStateTrueAction(showDiscardDialog);
                InvoiceFormScreen.checkUnsavedChanges(invoiceViewModel, onBackPressed, showDialog);
                return Unit.INSTANCE;
            }

            public InvoiceBackHandler() {
                super(0);
            }
        }

        // A new handler lambda is passed on every pass, so it always sees the current arguments.
        // The trailing 1 marks the first argument as taking its default, so the false passed there
        // is not the value used.
        BackHandlerKt.BackHandler(false, new InvoiceBackHandler(), composerImpl, 0, 1);

        composerImpl.startReplaceableGroup(-492369756);

        Object value2 = composerImpl.rememberedValue();

        if (value2 == empty) {
            value2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(value2);
        }

        composerImpl.endReplaceableGroup();

        // The item sheet flag starts false, so the item search sheet is absent on the first pass.
        final MutableState showItemSearch = (MutableState) value2;
        composerImpl.startReplaceableGroup(-492369756);

        Object value3 = composerImpl.rememberedValue();

        if (value3 == empty) {
            value3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(value3);
        }

        composerImpl.endReplaceableGroup();

        // The customer sheet flag is a separate state from the item flag, so each sheet opens and
        // closes on its own.
        final MutableState showCustomerSearch = (MutableState) value3;
        composerImpl.startReplaceableGroup(-492369756);

        Object value4 = composerImpl.rememberedValue();

        if (value4 == empty) {
            // Both search fields start from an empty query.
            value4 = SnapshotStateKt.mutableStateOf(app.compose.TextFieldValueFactory.TextFieldValue("", 0L, 6), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(value4);
        }

        composerImpl.endReplaceableGroup();

        // The fourth slot holds the customer query and the fifth the item query, although both are
        // built the same way.
        final MutableState customerSearchText = (MutableState) value4;
        composerImpl.startReplaceableGroup(-492369756);

        Object value5 = composerImpl.rememberedValue();

        if (value5 == empty) {
            value5 = SnapshotStateKt.mutableStateOf(app.compose.TextFieldValueFactory.TextFieldValue("", 0L, 6), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(value5);
        }

        composerImpl.endReplaceableGroup();

        final MutableState itemSearchText = (MutableState) value5;
        // This group wraps the whole conditional dialog, so the slots inside it stay grouped
        // whether or not the dialog shows, and the slots after it keep their positions.
        composerImpl.startReplaceableGroup(464004309);

        MutableState dialogState;
        // The dialog is emitted only while the flag is true. Hiding it just means setting the flag
        // back to false.
        if ((Boolean) showDiscardDialog.getValue()) {
            // The three labels are resolved only while the dialog is shown.
            final String x1 = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_discard_changes, composerImpl, 0);
            final String x2 = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_yes, composerImpl, 0);
            final String x3 = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_no, composerImpl, 0);
            // The bitwise | is used rather than ||, so both changed() calls always run and the
            // composer records each input's current value on every pass.
            composerImpl.startReplaceableGroup(511388516);
            // The confirm lambda captures both the flag and onBackPressed. It is rebuilt when
            // either changes, otherwise a cached lambda would call an outdated onBackPressed.
            final boolean confirmInputsChanged = composerImpl.changed(showDiscardDialog) | composerImpl.changed(onBackPressed);
            Object value6 = composerImpl.rememberedValue();

            if (confirmInputsChanged || value6 == empty) {
                final class ConfirmDiscardAction extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        // The flag is cleared before navigating, so the dialog is already marked
                        // closed when onBackPressed runs.
                        showDiscardDialog.setValue(Boolean.FALSE);
                        // No unsaved-changes check runs here. Confirming leaves directly through
                        // onBackPressed.
                        onBackPressed.invoke();
                        return Unit.INSTANCE;
                    }

                    public ConfirmDiscardAction() {
                        super(0);
                    }
                }
                // The fresh instance is stored, so later passes reuse it until one of the two
                // inputs changes.
                value6 = new ConfirmDiscardAction();
                composerImpl.updateRememberedValue(value6);
            }

            composerImpl.endReplaceableGroup();
            final Function0 function0 = (Function0) value6;
            // This single-key group caches the dismiss lambda against the flag state alone.
            composerImpl.startReplaceableGroup(1157296644);

            final boolean b = composerImpl.changed(showDiscardDialog);
            Object value7 = composerImpl.rememberedValue();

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
                composerImpl.updateRememberedValue(value7);
            }

            composerImpl.endReplaceableGroup();
            final Function0 function02 = (Function0) value7;
            // Both branches assign the same flag, so discardDialogState below is always
            // showDiscardDialog, whether or not the dialog was shown.
            dialogState = showDiscardDialog;
            // Arguments go in this order: discard label, yes label, no label, then the confirm and
            // dismiss lambdas cached above.
            AlertDialogKt.AlertDialog(x1, x2, x3, function0, function02, composerImpl, 0);
        } else {
            dialogState = showDiscardDialog;
        }

        // Closes the 464004309 group in both branches, keeping the group stack balanced.
        composerImpl.endReplaceableGroup();
        final MutableState discardDialogState = dialogState;

        // Screen body run inside the app theme. It captures the five remembered states and both
        // search view models, so reading the flags here ties this body to their writes while the
        // states themselves are never rebuilt.
        final class InvoiceScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer innerComposer = (Composer) obj;
                // The body is skipped only when the masked change bits equal 2 and getSkipping() also
                // agrees. Any other value rebuilds the top bar, form and sheets.
                if ((((Number) obj2).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // The top bar lambda receives the view model, both callbacks, the discard flag
                    // state and the changed bits. Its key 1967558253 keeps the same lambda object
                    // across passes.
                    Function2 topBar = (Function2) ComposableLambdaKt.composableLambda(innerComposer, 1967558253, true, new app.invoice.ui.InvoiceScreenContent(invoiceViewModel, onBackPressed, sendInvoiceClicked, discardDialogState, changed));
                    // The scaffold gets the top bar in its second slot and the body lambda keyed
                    // 239679096. The body receives every navigation callback plus both search
                    // queries and both sheet flags.
                    Material3Scaffold.Scaffold(null, topBar, null, null, null, 0, 0L, 0L, null,
                      (Function3) ComposableLambdaKt.composableLambda(innerComposer, 239679096, true, new InvoiceContentLayout(invoiceViewModel, navToInvoiceDetails, navToAddItem, navToEditItem, changed,
                          itemSearchViewModel, itemSearchText, showItemSearch, customerSearchViewModel,
                          customerSearchText, showCustomerSearch)),
                      innerComposer, 805306416, 509);
                    // Each sheet depends only on its own flag, so both may be present in the same
                    // pass.
                    innerComposer.startReplaceableGroup(2002628876);
                    // The flag is read on every pass, so setting it true brings the item sheet in
                    // on the next recomposition.
                    boolean itemSearchVisible = (Boolean) showItemSearch.getValue();
                    Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (itemSearchVisible) {
                        // The item query is read only while the sheet shows.
                        TextFieldValue itemQuery = (TextFieldValue) itemSearchText.getValue();
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean queryChanged = innerComposer.changed(itemSearchText);
                        Object onQueryChange = innerComposer.rememberedValue();
                        // Text-change and dismiss lambdas are cached per state object and rebuilt
                        // only when that state object changes.
                        if (queryChanged || onQueryChange == emptyValue) {
                            onQueryChange = new ProductStateSetter(itemSearchText);
                            innerComposer.updateRememberedValue(onQueryChange);
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean visibilityChanged = innerComposer.changed(showItemSearch);
                        Object onDismiss = innerComposer.rememberedValue();
                        if (visibilityChanged || onDismiss == emptyValue) {
                            onDismiss = new SetStateFalseAction(showItemSearch);
                            innerComposer.updateRememberedValue(onDismiss);
                        }
                        innerComposer.endReplaceableGroup();
                        // A new selection handler is built on each pass from the invoice view
                        // model, the item search view model and the sheet flag. The editor
                        // visibility value and the price text converted by toIntOrZero are passed
                        // as read on this pass.
                        ItemSearchScreen.ItemSearch(itemQuery, (Function1) onQueryChange, itemSearchViewModel,
                          (Function0) onDismiss, new ItemSelectedHandler(invoiceViewModel, itemSearchViewModel, showItemSearch),
                          invoiceViewModel.itemEditorVisible.getValue(),
                          StringExt.toIntOrZero(invoiceViewModel.itemPrice.getText()), innerComposer, 512);
                    }
                    // Closes the 2002628876 group for both outcomes. The customer sheet's groups
                    // open after it.
                    innerComposer.endReplaceableGroup();
                    // The customer sheet is checked after the item sheet, so when both flags are
                    // true it is emitted second.
                    if ((Boolean) showCustomerSearch.getValue()) {
                        TextFieldValue customerQuery = (TextFieldValue) customerSearchText.getValue();
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean queryChanged = innerComposer.changed(customerSearchText);
                        Object onQueryChange = innerComposer.rememberedValue();
                        if (queryChanged || onQueryChange == emptyValue) {
                            onQueryChange = new ProductSelectionSetter(customerSearchText);
                            innerComposer.updateRememberedValue(onQueryChange);
                        }
                        innerComposer.endReplaceableGroup();
                        innerComposer.startReplaceableGroup(1157296644);
                        boolean visibilityChanged = innerComposer.changed(showCustomerSearch);
                        Object onDismiss = innerComposer.rememberedValue();
                        if (visibilityChanged || onDismiss == emptyValue) {
                            // The customer dismiss lambda wraps the customer flag, not the item
                            // flag.
                            onDismiss = new ResetFlagAction2(showCustomerSearch);
                            innerComposer.updateRememberedValue(onDismiss);
                        }
                        innerComposer.endReplaceableGroup();
                        // Unlike the item sheet, this one gets the invoice view model directly and
                        // no selection handler.
                        CustomerSearchContent.CustomerSearchScreen(customerQuery, (Function1) onQueryChange, invoiceViewModel,
                          customerSearchViewModel, (Function0) onDismiss, innerComposer, 4608);
                    }
                }
                return Unit.INSTANCE;
            }

            public InvoiceScreenContent() {
                super(2);
            }
        }

        // The body lambda is keyed -1352754519, so it keeps its identity across passes.
        AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(composerImpl, -1352754519, true, new InvoiceScreenContent()),
            composerImpl, 6);

        // This must be the last group call in the function, after every group opened since the
        // restart group at the top has closed.
        final ScopeUpdateScope w1 = composerImpl.endRestartGroup();

        // A null scope stores no rerun lambda. Otherwise the rerun calls this function again with
        // the same arguments and callbacks.
        if (w1 != null) {
            final class InvoiceScreenRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // The rerun passes changed with its low bit set, through updateChangedFlags.
                    InvoiceFormScreen.CreateInvoiceScreen(onBackPressed, sendInvoiceClicked, invoiceViewModel,
                      itemSearchViewModel, customerSearchViewModel, navToAddItem, navToEditItem,
                      navToInvoiceDetails, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public InvoiceScreenRecomposer() {
                    super(2);
                }
            }
            // The stored lambda replaces any earlier one for this scope.
            w1.updateScope(new InvoiceScreenRecomposer());
        }
    }

    /**
     * Top bar for a new invoice. Its back arrow uses the same unsaved-changes check as the system
     * back press, with showConfirmationDialog as the path taken when edits exist.
     */
    public static final void CreateInvoiceTopBar(final InvoiceViewModel invoiceViewModel, final Function0<Unit> onBackPressed,
      final Function0<Unit> sendInvoiceClicked, final Function0<Unit> showConfirmationDialog,
      Composer composer, final int changed) {
        // These null checks also run before the restart group opens.
        Intrinsics.checkNotNullParameter(invoiceViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(sendInvoiceClicked, "sendInvoiceClicked");
        Intrinsics.checkNotNullParameter(showConfirmationDialog, "showConfirmationDialog");

        Composer composerImpl = composer.startRestartGroup(-356572069);

        // The back arrow action is built on each pass, so it uses the current callbacks and view
        // model.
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

        // Trailing row content of the top bar. The rowScope receiver is only null-checked and not
        // otherwise used.
        final class TopBarContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                RowScope rowScope = (RowScope) obj;
                Composer innerComposer = (Composer) obj2;
                int innerChanged = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$MainTopAppBar");
                // Skips the send icon only when the masked bits equal 16 and getSkipping() agrees.
                if ((innerChanged & 0x51) == 16 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // The send button is always enabled and calls sendInvoiceClicked directly,
                    // with no unsaved-changes check.
                    app.compose.Material3IconButton.IconButton(sendInvoiceClicked, null, true, null, null,
                      (Function2) InvoiceComposables2.sendInvoiceButton, innerComposer, 196992, 26);
                }
                return Unit.INSTANCE;
            }

            public TopBarContent() {
                super(3);
            }
        }

        // Arguments go in this order: the new-invoice title, the back action, the Clear icon, a
        // null slot and the trailing content keyed -478214869.
        TopBarScaffoldKt.topBarScaffold(
          StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_new_invoice, composerImpl, 0),
          new NewInvoiceBackAction(),
          ClearKt.getClear(androidx.compose.material.icons.Icons.Filled.INSTANCE), null,
          (Function3) ComposableLambdaKt.composableLambda(composerImpl, -478214869, true, new TopBarContent()),
          composerImpl, 24576, 8);

        // A non-null scope gets a lambda that calls this function again with the same four
        // arguments.
        final ScopeUpdateScope w = composerImpl.endRestartGroup();
        if (w != null) {
            final class InvoiceTopBarRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer innerComposer = (Composer) obj;
                    ((Number) obj2).intValue();
                    InvoiceFormScreen.CreateInvoiceTopBar(invoiceViewModel, onBackPressed, sendInvoiceClicked,
                      showConfirmationDialog, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public InvoiceTopBarRecomposer() {
                    super(2);
                }
            }
            w.updateScope(new InvoiceTopBarRecomposer());
        }
    }

    /**
     * Lazy content list. Vertical padding is the caller's padding plus 8, and horizontal padding
     * is a fixed 16.
     */
    public static final void CreateInvoiceContent(PaddingValues paddingValues, InvoiceViewModel invoiceViewModel,
      Function0 navToInvoiceDetails, Function0 onAddItem, Function0 onSelectCustomer, Function0 onEditItem,
      Function0 onItemSearch, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1857887674);

        // Only top and bottom are taken from the caller's padding. Its start and end values are
        // not used.
        float top = app.compose.PaddingValuesSides.calculateTopPadding(paddingValues);
        // spacing is added to both top and bottom, and f is the fixed horizontal padding.
        float spacing = 8;
        float f = 16;
        float bottom = app.compose.PaddingValuesSides.calculateBottomPadding(paddingValues) + spacing;
        // Example: top 56 and bottom 0 give padding (16, 64, 16, 8).
        PaddingValues contentPadding = app.compose.PaddingModifiers.PaddingValues(f, top + spacing, f, bottom, 0);

        // The list fills the full height. Its items come from InvoiceListContent, which receives
        // every callback and the changed bits.
        app.compose.FoundationLazyColumn.LazyColumn(SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f), null, contentPadding, false, null, null, null, false,
         new InvoiceListContent(invoiceViewModel, onSelectCustomer, changed, onAddItem, onItemSearch, onEditItem,
           navToInvoiceDetails),
           composerImpl, 6, 250);

        ScopeUpdateScope scope = composerImpl.endRestartGroup();

        // The rerun wrapper receives all seven arguments and the changed bits.
        if (scope != null) {
            scope.updateScope(new InvoiceFormContent(paddingValues, invoiceViewModel, navToInvoiceDetails, onAddItem,
                                            onSelectCustomer, onEditItem, onItemSearch, changed));
        }
    }

    /**
     * Details button with 16 on all four corners. The click wrapper is rebuilt only when onClick
     * changes.
     */
    public static final void InvoiceDetailsButton(Function0 onClick, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1690324927);

        // Mark the click lambda as changed when the caller didn't state its stability
        int dirty = (changed & 0xe) == 0 ? (composerImpl.changedInstance(onClick) ? 4 : 2) | changed : changed;
        // Example: changed 0 with changedInstance(onClick) false gives dirty 2, so the skip is possible. If
        // changedInstance(onClick) is true, dirty is 4 and the button is always rebuilt.
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The click wrapper lives in its own slot keyed on onClick. A different lambda from
            // the caller replaces it, while an equal one reuses the cached wrapper.
            composerImpl.startReplaceableGroup(1157296644);

            boolean b = composerImpl.changed(onClick);
            Object value = composerImpl.rememberedValue();

            if (b || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                value = new ActionDelegate(onClick);
                composerImpl.updateRememberedValue(value);
            }

            composerImpl.endReplaceableGroup();

            Function0 onButtonClick = (Function0) value;
            RoundedCornerShape defaultShape = RoundedCornerShapeKt.getCircleShape();
            RoundedCornerShape eVar = shape.RoundedCornerShapes.roundedCornerShape(16, 16, 16, 16);

            PaddingValues paddingValues = ButtonDefaults.INSTANCE.getContentPadding();

            // Button colors come from palette slots 17 and 01, and the content is
            // InvoiceComposables2.invoiceDetailsButton.
            ButtonKt.Button(onButtonClick, null, false,
              eVar,
              app.compose.Material3ButtonDefaults.buttonColors(ColorPalette.paletteSlot17, ColorPalette.paletteSlot01, 0L, composerImpl, 12),
              null,
              null,
              null,
              null,
              (Function3) InvoiceComposables2.invoiceDetailsButton,
              composerImpl, 805306368, 486);
        }

        ScopeUpdateScope update = composerImpl.endRestartGroup();
        if (update != null) {
            // The rerun wrapper gets the original changed bits and the same onClick.
            update.updateScope(new ContentWrapper(changed, onClick));
        }
    }

    /**
     * Row with a more-actions icon, its dropdown menu and the item row. menuExpanded starts false,
     * the icon sets it true and dismissing the menu clears it.
     */
    public static final void EditableInvoiceItem(final InvoiceViewModel viewModel, final Invoice.Item item,
      final Function1 onItemChange, final Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(216505467);

        // The first slot holds the menu flag. It is created false only while the slot is empty, so
        // the open or closed state survives recomposition.
        composerImpl.startReplaceableGroup(-492369756);

        Object v = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

        if (v == empty) {
            v = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(v);
        }

        composerImpl.endReplaceableGroup();

        final MutableState menuExpanded = (MutableState) v;
        // The row measure policy below places children from the start and centers them vertically.
        final Vertical b = Alignment.Companion.getCenterVertically();
        // Opens the row's outer group. The layout group and the node follow, and the content group
        // 2058660585 sits innermost.
        composerImpl.startReplaceableGroup(693286680);

        Companion modifier = Modifier.Companion;
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), b, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);

        // The key hash and composition locals are captured before the node is created, so they can
        // be written onto it right after.
        final int p = composerImpl.getCompoundKeyHash();
        final CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();

        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(modifier);
        // Execution never passes this block when composerImpl.getApplier isn't an Applier: either invalidApplier() throws
        // or the throw null does.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // startReusableNode pairs with endNode near the end. Between them the node's properties
        // and content are set.
        composerImpl.startReusableNode();
        // The inserting flag picks node creation through nodeFactory; otherwise useNode() is taken.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        // The measure policy is set first, then the composition locals, both on the current node.
        app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash p is written again only under the inserting flag or when the stored value differs
        // from p.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), p)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(p, composerImpl, p, setCompositeKeyHash);
        }

        // The materialized modifier is applied with change flag 0.
        skippableUpdate.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 0);

        composerImpl.startReplaceableGroup(2058660585);
        composerImpl.startReplaceableGroup(1157296644);

        // The open action is cached against the flag state and rebuilt only when that state object
        // changes.
        final boolean b2 = composerImpl.changed(menuExpanded);
        Object v2 = composerImpl.rememberedValue();

        if (b2 || v2 == empty) {
            v2 = new SetStateTrueAction(menuExpanded);
            composerImpl.updateRememberedValue(v2);
        }

        composerImpl.endReplaceableGroup();

        final Function0 onDropdown = (Function0) v2;

        // The icon button shows moreActionsIcon and opens the menu through the cached action.
        app.compose.Material3IconButton.IconButton(onDropdown,
          null, false, null, null,

          (Function2) InvoiceComposables2.moreActionsIcon,
          composerImpl, 196608, 30);

        // The menu's visibility follows the flag as read on this pass.
        boolean expanded = (Boolean) menuExpanded.getValue();
        // The menu background is palette slot 07 on a bare Modifier.
        Modifier menuModifier = app.compose.BackgroundModifiers.background(modifier, ColorPalette.paletteSlot07);
        composerImpl.startReplaceableGroup(1157296644);

        boolean b3 = composerImpl.changed(menuExpanded);
        Object v3 = composerImpl.rememberedValue();

        if (b3 || v3 == empty) {
            // Dismissal uses its own cached wrapper on the same flag.
            v3 = new ClearFlagAction(menuExpanded);
            composerImpl.updateRememberedValue(v3);
        }

        composerImpl.endReplaceableGroup();

        // Menu entries come from ItemDropdownMenu, keyed 806870226, which receives onItemChange,
        // the item, the menu flag and the view model.
        app.compose.Material3DropdownMenu.DropdownMenu(expanded, (Function0) v3, menuModifier, 0L, null, null,
          (Function3) ComposableLambdaKt.composableLambda(composerImpl, 806870226, true, new ItemDropdownMenu(onItemChange, item, menuExpanded, viewModel)),
          composerImpl, 1572864, 56);

        // `|` binds last, so this is $stable | ((changed >> 3) & 0xE). For example changed 0x10
        // contributes 2.
        InvoiceItemRowKt.InvoiceItemRow(item, viewModel.itemEditorVisible.getValue(),
                                            composerImpl,

                                            Invoice.Item.$stable | changed >> 3 & 0xE, 0);

        // These four closing calls end the groups opened for the row. Their count and order must
        // stay matched with those openings.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();

        // A non-null scope gets a rerun wrapper holding the view model, item, onItemChange and the
        // changed bits.
        final ScopeUpdateScope scope = composerImpl.endRestartGroup();

        if (scope != null) {
            scope.updateScope(new ItemEditorContent(viewModel, item, onItemChange, changed));
        }
    }

    /**
     * Calls onValid only when the form is untouched, otherwise onInvalid. Untouched means: empty
     * name and price, a quantity K maps to 1, default taxable, at most one line item, empty
     * customer name, both contact fields empty and no unsaved invoice changes.
     */
    public static final void checkUnsavedChanges(
        final InvoiceViewModel invoiceViewModel, final Function0 onValid, final Function0 onInvalid) {
        // Only the item name length is stored. The other fields are read inline in the condition.
        final int length = invoiceViewModel.itemName.getText().length();

        // Any filled or changed field counts as unsaved changes
        boolean b = false;
        // One line item still counts as untouched. A quantity of "2" alone, with everything else
        // default, leads to onInvalid.
        if (!(length > 0) && !(invoiceViewModel.itemPrice.getText().length() > 0)
          && StringExt.toIntOrZero(invoiceViewModel.itemQuantity.getText()) == 1 && invoiceViewModel.isDefaultTaxable()
          && invoiceViewModel.lineItems.size() <= 1 && !(invoiceViewModel.customerName.getText().length() > 0)) {
            // Contact fields and the view model's own unsaved flag are consulted only after every
            // item-level and customer-name check has passed.
            ContactValidators contactInfo = invoiceViewModel.phoneAndEmail;
            if ((contactInfo.phoneValidator.getText().length() > 0) || (contactInfo.emailValidator.getText().length() > 0)
              || invoiceViewModel.hasUnsavedChanges()) {
                // Any typed phone or email, or pending changes in the view model, marks the form
                // as edited.
                b = true;
            }
        } else {
            // Reached as soon as one of the first six checks fails, for example a non-empty price
            // or two line items.
            b = true;
        }
        // Exactly one of the two callbacks runs per call.
        if (b) {
            onInvalid.invoke();
        } else {
            onValid.invoke();
        }
    }
}
