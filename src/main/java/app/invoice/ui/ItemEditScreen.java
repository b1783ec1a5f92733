/*
 * Builds the form for editing one invoice line item from an InvoiceViewModel. It holds an
 * item-name box, a unit-price box, the quantity editor from QuantityEditorSheet and, while the
 * view model's hasEditedTermsDays state is true, a taxable switch. Field text and validity come
 * from the view model's FieldValidator objects. Typed price input is written back through
 * updateText after a range check, while the name box reports taps to the caller instead of taking
 * typed text. taxableSwitch is a separate row composable that forwards switch changes to the
 * callback it gets, and itemEditForm wires that callback to viewModel.setTaxable.
 */
package app.invoice.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;

import app.ui2.PaddedTextKt;
import app.ui2.Switches;
import app.ui2.OutlinedTextBoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import app.theme.ColorPalette;
import app.validation.FieldValidator;

import androidx.compose.foundation.layout.RowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ItemEditScreen {
    /**
     * No dirty flags are computed and there is no skip branch, so each call or restart rebuilds
     * the whole form. changed is read only when building the restart flags.
     */
    public static final void itemEditForm(InvoiceViewModel viewModel, Function0<Unit> onItemNameClicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onItemNameClicked, "onItemNameClicked");
        Composer comp = composer.startRestartGroup(843246022);
        // The column is opened with the same group and node steps as the layouts in InvoiceScreen,
        // using a plain Modifier.Companion. The four calls after the last field close it, so a
        // step added or removed here needs its partner there.
        comp.startReplaceableGroup(-483455358);
        Companion modifierCompanion = Modifier.Companion;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), comp, 0);
        comp.startReplaceableGroup(-1323940314);
        int compositeHash = comp.getCompoundKeyHash();
        CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(modifierCompanion);
        if (!(comp.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        comp.startReusableNode();
        if (comp.getInserting()) {
            comp.createNode(nodeFactory);
        } else {
            comp.useNode();
        }
        app.compose.ComposeUpdater.set(comp, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(comp, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), Integer.valueOf(compositeHash))) {
            app.compose.LayoutOutlines.setCompositeKeyHash(compositeHash, comp, compositeHash, setHash);
        }
        app.compose.LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(comp), comp, 2058660585);
        // Text and validity for each box are read from its FieldValidator during composition, so
        // the boxes show whatever the view model holds at this pass.
        FieldValidator fieldValidator = viewModel.itemName;
        String itemNameText = fieldValidator.getText();
        boolean booleanValue = ((Boolean) fieldValidator.isValidState.getValue()).booleanValue();
        androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
        String nameRequired = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_item_name_required, comp, 0);
        // NoOpStringHandler drops every string it gets, so typing in the name box never reaches
        // viewModel.itemName from here. The box's text changes only when the view model's text
        // does.
        NoOpStringHandler noOpStringHandler = NoOpStringHandler.INSTANCE;
        ComposableLambdaImpl itemNameLabel = InvoiceLabels.itemLabelContent;
        comp.startReplaceableGroup(1157296644);
        // The click wrapper is rebuilt and stored only when callbackChanged is true or the stored
        // value is androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored instance is reused across recompositions.
        boolean callbackChanged = comp.changed(onItemNameClicked);
        Object remembered = comp.rememberedValue();
        if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            final class ItemNameClick extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    onItemNameClicked.invoke();
                    return Unit.INSTANCE;
                }

                public ItemNameClick() {
                    super(0);
                }
            }
            // The new wrapper only forwards to onItemNameClicked. Storing it changes nothing about
            // what a tap does, only which instance the box receives.
            remembered = new ItemNameClick();
            comp.updateRememberedValue(remembered);
        }
        comp.endReplaceableGroup();
        OutlinedTextBoxKt.OutlinedTextBox(itemNameText, noOpStringHandler, fillWidth, false, true, null, (Function2) itemNameLabel, null, null, null, null, null, null, booleanValue, nameRequired, null, null, null, false, 0, 0, null, null, null, (Function0) remembered, comp, 1597872, 0, 0, 16752552);
        // The price box shows viewModel.itemPrice text through CurrencyVisualTransformation,
        // paired with lbl_non_zero_amount_required and its validity flag. Its input passes through
        // ItemPriceChange below.
        FieldValidator fieldValidator2 = viewModel.itemPrice;
        String itemPriceText = fieldValidator2.getText();
        KeyboardOptions amountKeyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 3, 0, 27);
        boolean booleanValue2 = ((Boolean) fieldValidator2.isValidState.getValue()).booleanValue();
        String amountRequired = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_non_zero_amount_required, comp, 0);
        CurrencyVisualTransformation amountVisualTransformation = new CurrencyVisualTransformation();
        // ItemPriceChange filters each new string before it is stored. "250" is stored, and "" is
        // stored, which clears the field. "0", "-5", "12.5" and "10000000" are dropped, as is any
        // number outside the Int range, since toIntOrNull then gives null. A dropped string leaves
        // itemPrice unchanged, so the box keeps showing its earlier text.
        final class ItemPriceChange extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                String it = (String) value;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean isEmpty = true;
                if (it.length() != 0) {
                    isEmpty = false;
                }
                // Accept an empty field or a whole amount from 1 to 9999999.
                if (!isEmpty) {
                    Number parsed = StringsKt.toIntOrNull(it);
                    if (parsed != null) {
                        int intValue = parsed.intValue();
                        if (intValue > 0 && intValue <= 9999999) {
                            viewModel.itemPrice.updateText(it);
                        }
                    }
                } else {
                    viewModel.itemPrice.updateText(it);
                }
                return Unit.INSTANCE;
            }

            public ItemPriceChange() {
                super(1);
            }
        }
        OutlinedTextBoxKt.OutlinedTextBox(itemPriceText, new ItemPriceChange(), fillWidth, false, false, null, (Function2) InvoiceLabels.unitPriceLabelContent, null, null, null, null, null, null, booleanValue2, amountRequired, amountVisualTransformation, amountKeyboardOptions, null, false, 0, 0, null, null, null, null, comp, 1573248, 0, 0, 33431480);
        // The quantity editor sits between the price box and the optional switch, and it reads and
        // writes through the same viewModel.
        QuantityEditorSheet.QuantityEditorContent(viewModel, comp, 8);
        // The switch exists only while hasEditedTermsDays is true. No space is reserved for it
        // otherwise.
        if (viewModel.hasEditedTermsDays.getValue().booleanValue()) {
            // TaxableChange unboxes the switch's new value and hands it to viewModel.setTaxable. A
            // new instance is built on every composition that reaches this branch.
            final class TaxableChange extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object value) {
                    boolean checked = (Boolean) value;
                    viewModel.setTaxable(checked);
                    return Unit.INSTANCE;
                }

                public TaxableChange() {
                    super(1);
                }
            }
            // The switch shows viewModel.isDefaultTaxable() and is passed changed 0, so
            // taxableSwitch asks the composer itself whether both arguments changed. Each pass
            // hands it a new TaxableChange instance.
            taxableSwitch(viewModel.isDefaultTaxable(), new TaxableChange(), comp, 0);
        }
        // These four calls close the column in reverse order of its opening steps. Removing one
        // leaves the composer's groups unbalanced.
        comp.endReplaceableGroup();
        comp.endNode();
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Re-runs this composable when its scope is invalidated.
        final class ItemEditFormRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer restartComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 is passed on, but itemEditForm reads changed only here, so the
                // restart always redraws the full form.
                ItemEditScreen.itemEditForm(viewModel, onItemNameClicked, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

            public ItemEditFormRestart() {
                super(2);
            }
        }
        scope.updateScope(new ItemEditFormRestart());
    }

    /**
     * Draws one full-width row: the lbl_invoice_taxable label, weighted to take the spare width,
     * then a Switch showing checked. Slot 14 of changed holds checked and slot 112 holds
     * onCheckedChange, and a zero slot is filled in from the composer.
     */
    public static final void taxableSwitch(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Composer composer, int changed) {
        int dirty;
        Composer comp = composer.startRestartGroup(1563984164);
        int checkedFlags = changed & 14;
        int dirtyChecked = changed;
        if (checkedFlags == 0) {
            dirtyChecked |= comp.changed(checked) ? 4 : 2;
        }
        // Example: changed 0 with neither argument changed gives 2 | 16 = 18, which meets the skip
        // test. A flipped checked gives 4 | 16 = 20, and 20 & 91 is 16, so the row is drawn.
        if ((changed & 112) == 0) {
            dirty = dirtyChecked | (comp.changedInstance(onCheckedChange) ? 32 : 16);
        } else {
            dirty = dirtyChecked;
        }
        // 91 is 1+2+8+16+64, and 18 is 2+16. Equality means both slots read the lower value and
        // bit 0 is clear. Only then, with comp.getSkipping() true, is drawing skipped.
        if ((dirty & 91) == 18 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            Vertical alignment = Alignment.Companion.getCenterVertically();
            comp.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, comp, 0);
            comp.startReplaceableGroup(-1323940314);
            int compositeHash = comp.getCompoundKeyHash();
            CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(fillWidth);
            if (!(comp.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            app.compose.ComposeUpdater.set(comp, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(comp, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (comp.getInserting() || !Intrinsics.areEqual(comp.rememberedValue(), Integer.valueOf(compositeHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeHash, comp, compositeHash, setHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(comp), comp, 2058660585);
            String label = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_taxable, comp, 0);
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                String message = new StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(message.toString());
            }
            // Weight 1 with fill true makes the label take all the width the Switch leaves. With
            // Start arrangement, that places the switch at the row's end.
            PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, null,
                    new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), null, comp, 0, 766);
            // As with the item-name click, the CheckedChange wrapper is rebuilt and stored only
            // when onCheckedChange changed or nothing is stored yet. Otherwise the stored one is
            // reused.
            comp.startReplaceableGroup(1157296644);
            boolean callbackChanged = comp.changed(onCheckedChange);
            Object remembered = comp.rememberedValue();
            if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class CheckedChange extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object value) {
                        boolean isChecked = (Boolean) value;
                        onCheckedChange.invoke(isChecked);
                        return Unit.INSTANCE;
                    }

                    public CheckedChange() {
                        super(1);
                    }
                }
                remembered = new CheckedChange();
                comp.updateRememberedValue(remembered);
            }
            comp.endReplaceableGroup();
            Function1 onChange = (Function1) remembered;
            // dirty & 14 forwards the checked slot from this method's flags to Switch.
            SwitchKt.Switch(checked, onChange, null, null, false, Switches.switchColors(ColorPalette.paletteSlot07, ColorPalette.paletteSlot01, ColorPalette.paletteSlot15, ColorPalette.paletteSlot17, comp, 0), null, comp, dirty & 14, 92);
            app.compose.LayoutOutlines.endGroups(comp, false, true, false, false);
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope == null) {
            return;
        }
        final class TaxableSwitchRestart extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer restartComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Restarts with the captured checked and callback, ignoring changedArg.
                ItemEditScreen.taxableSwitch(checked, onCheckedChange, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }

            public TaxableSwitchRestart() {
                super(2);
            }
        }
        scope.updateScope(new TaxableSwitchRestart());
    }
}
