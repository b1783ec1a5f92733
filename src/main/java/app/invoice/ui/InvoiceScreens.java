/*
 * Builds the Compose screens for editing an invoice's details: a confirmation dialog around a lazy
 * list of sections, two due-date dialogs, and labeled toggle rows. The view model keeps paired
 * draft and committed values. Saving copies drafts into committed fields, but only when the
 * invoice number validates; discarding copies committed values back into the drafts. The view
 * model's sheetState picks which due-date dialog is shown: Loading shows the option list and
 * Dismissed shows the calendar picker. The picker reports Loading when dismissed and Idle when
 * confirmed, and the option list reports Idle when dismissed. Each composable opens a restart
 * group and, when the composer returns a scope, registers a lambda that re-runs the same function
 * with the same arguments.
 */
package app.invoice.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.ranges.IntRange;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.currency.CurrencyUtils;
import app.validation.FieldValidator;
import app.request.PercentUtils;
import app.ui2.ConfirmationDialog;
import app.ui2.PaddedTextKt;
import app.ui2.ToggleSwitchKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Holds only static composable functions with no instance state, so all screen state lives in the
 * InvoiceViewModel passed in or in values remembered by the Composer.
 */
public final class InvoiceScreens {

    /**
     * Shows the invoice-details confirmation dialog whose body is InvoiceDetailsContent; onDismiss
     * is called after a successful save or after a discard, and not when saving fails validation.
     */
    public static final void showInvoiceDetails(InvoiceViewModel viewModel, Function0<Unit> onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // Opens a restart group with a fixed key; it must be matched by endRestartGroup at the end
        // of the function so the composer can re-run just this function when state it read
        // changes.
        Composer startRestartGroup = composer.startRestartGroup(-1535383720);
        // Commits the edited values, but only when the invoice number is valid
        final class SaveChanges extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // When validation fails, nothing is copied and onDismiss is not called, so the
                // dialog stays open and the draft values are kept.
                if (viewModel.invoiceNumber.validate()) {
                    // notesVisible is raised to isDirty() only while it is false; isDirty() is
                    // read here before any committed field is overwritten, and read again further
                    // down after the copies.
                    MutableState initialized = viewModel.notesVisible;
                    if (!(Boolean) initialized.getValue()) {
                        initialized.setValue(viewModel.isDirty());
                    }
                    // From here most draft values are copied into their committed counterparts,
                    // and DiscardChanges copies the same pairs the other way, so the two lambdas
                    // have to change together.
                    int draftTermsDays = viewModel.draftTermsDays.getIntValue();
                    MutableIntState termsDays = viewModel.termsDays;
                    termsDays.setIntValue(draftTermsDays);
                    // The committed adjustmentEnabled comes from viewModel.isBypassAllowed(), not
                    // from a draft field.
                    boolean bypassAllowed = viewModel.isBypassAllowed();
                    viewModel.adjustmentEnabled.setValue(bypassAllowed);
                    int draftDiscountIndex = viewModel.draftDiscountIndex.getIntValue();
                    MutableIntState discountIndex = viewModel.discountIndex;
                    discountIndex.setIntValue(draftDiscountIndex);
                    // The invoice number's current text becomes the committed referenceId;
                    // DiscardChanges later writes referenceId back into this validator.
                    String text = viewModel.invoiceNumber.getText();
                    viewModel.referenceId.setValue(text);
                    DueDateOption dueDateOption = viewModel.dueDateOption.getValue();
                    viewModel.invoiceDate.setValue(dueDateOption);
                    // notesVisible is set again from isDirty(), now evaluated after the fields
                    // above were committed, so this value replaces whatever the first step wrote.
                    boolean dirtyState = viewModel.isDirty();
                    viewModel.notesVisible.setValue(dirtyState);
                    String draftNote = viewModel.draftNote.getValue();
                    viewModel.note.setValue(draftNote);
                    // Index 0 means "none", so list entries start at 1
                    Discount discount = discountIndex.getIntValue() == 0 ? null
                            : (Discount) ((List) viewModel.discounts.getValue()).get(discountIndex.getIntValue() - 1);
                    // Worked case for the lookup above: a discountIndex of 3 selects
                    // discounts.get(2), and 0 stores null.
                    viewModel.selectedDiscount.setValue(discount);
                    // The tax rate uses the same 0-for-none, 1-based scheme, indexed by the value
                    // just committed to termsDays: 0 stores null and 2 stores taxRates.get(1); a
                    // value past the list size would make List.get throw
                    // IndexOutOfBoundsException.
                    TaxRate rate = termsDays.getIntValue() != 0
                            ? (TaxRate) ((List) viewModel.taxRates.getValue()).get(termsDays.getIntValue() - 1) : null;
                    viewModel.selectedTaxRate.setValue(rate);
                    // updateAdjustment runs only after every committed field above, including
                    // discount and tax rate, has been written.
                    viewModel.updateAdjustment();
                    // Dismissal comes last, so the dialog closes only once the committed state is
                    // complete.
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }

            public SaveChanges() {
                super(0);
            }
        }
        // Resets the edited values to the committed ones
        final class DiscardChanges extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Unlike SaveChanges, this lambda has no validation gate and always ends by
                // calling onDismiss; each draft is overwritten from its committed value.
                int termsDays = viewModel.termsDays.getIntValue();
                viewModel.draftTermsDays.setIntValue(termsDays);
                boolean adjustmentEnabled = viewModel.adjustmentEnabled.getValue();
                viewModel.adjustmentEnabledDraft.setValue(adjustmentEnabled);
                int discountIndex = viewModel.discountIndex.getIntValue();
                viewModel.draftDiscountIndex.setIntValue(discountIndex);
                String referenceId = viewModel.referenceId.getValue();
                FieldValidator invoiceNumber = viewModel.invoiceNumber;
                // updateText puts the committed referenceId back into the invoice-number field,
                // replacing whatever the user typed.
                invoiceNumber.updateText(referenceId);
                DueDateOption invoiceDate = viewModel.invoiceDate.getValue();
                viewModel.dueDateOption.setValue(invoiceDate);
                // The notes flag and note text are restored through isNotesVisible() and getNote()
                // rather than by reading state fields directly as the steps above do.
                boolean notesVisible = viewModel.isNotesVisible();
                viewModel.notesVisibleState.setValue(notesVisible);
                String note = viewModel.getNote();
                viewModel.draftNote.setValue(note);
                // validate() runs after the text reset and its result is ignored; it re-checks the
                // field against the restored text before the dialog closes.
                invoiceNumber.validate();
                onDismiss.invoke();
                return Unit.INSTANCE;
            }

            public DiscardChanges() {
                super(0);
            }
        }
        // Hands viewModel.isDirty() to the dialog as a lambda, so the answer reflects state at the
        // moment the dialog calls it rather than at composition time.
        final class HasChanges extends Lambda implements Function0 {
            public HasChanges() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return viewModel.isDirty();
            }
        }
        final class DetailsContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer1 = (Composer) composerArg;
                // The body may be skipped only when the changed bits masked with 0xb give 2 (no
                // change reported, force bit clear) and the composer allows skipping; otherwise
                // the details content is composed.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    InvoiceScreens.InvoiceDetailsContent(viewModel, composer1, 8);
                }
                return Unit.INSTANCE;
            }

            public DetailsContent() {
                super(2);
            }
        }
        // The save label is upper-cased with the current locale list. The discard prompt and its
        // yes and no labels go in alongside DiscardChanges and HasChanges. The body lambda is
        // created with a fixed key so its identity survives recomposition.
        ConfirmationDialog.ConfirmationDialog(StringResources_androidKt.stringResource(R.string.lbl_invoice_details, startRestartGroup, 0), new SaveChanges(),
                androidx.compose.ui.text.StringKt.toUpperCase(StringResources_androidKt.stringResource(R.string.lbl_save, startRestartGroup, 0), androidx.compose.ui.text.intl.LocaleList.Companion.getCurrent()),
                StringResources_androidKt.stringResource(R.string.lbl_discard_changes, startRestartGroup, 0),
                StringResources_androidKt.stringResource(R.string.lbl_yes, startRestartGroup, 0),
                StringResources_androidKt.stringResource(R.string.lbl_no, startRestartGroup, 0), new DiscardChanges(), new HasChanges(),
                (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1428172032, true, new DetailsContent()), startRestartGroup,
                100663296);
        // endRestartGroup gives null when this function read no observable state, and then there
        // is nothing to register for re-running.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class ShowInvoiceDetailsRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer1 = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 sets the force bit, and updateChangedFlags adjusts the rest, so
                    // the re-run composes the body instead of skipping it.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceScreens.showInvoiceDetails(viewModel, onDismiss, composer1, updatedChanged);
                    return Unit.INSTANCE;
                }

                public ShowInvoiceDetailsRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new ShowInvoiceDetailsRestart());
        }
    }

    /**
     * Lays out the detail sections in a LazyColumn and, depending on sheetState, adds one of the
     * due-date dialogs on top.
     */
    public static final void InvoiceDetailsContent(InvoiceViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer startRestartGroup = composer.startRestartGroup(1525130003);
        float horizontalPadding = 16;
        PaddingValues paddingValues = app.compose.PaddingModifiers.PaddingValues(horizontalPadding, 8, horizontalPadding, 0.0F, 8);
        final class DetailsItems extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object receiver) {
                LazyListScope lazyListScope = (LazyListScope) receiver;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                InvoiceViewModel invoiceViewModel;
                // invoiceViewModel is assigned inside the first constructor call and reused for
                // every later section, so all sections work on one view model.
                ReferenceNumberItem firstSection = new ReferenceNumberItem(invoiceViewModel = viewModel);
                // Items get null keys and content types, so the list identifies them by position.
                // Including the optional adjustment section shifts the position of the items
                // section after it.
                lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-1623586905, true, firstSection));
                DueDateItem secondSection = new DueDateItem(invoiceViewModel);
                lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-244634018, true, secondSection));
                // The on-screen order is fixed by the call order: reference number, due date,
                // spacer, discount, tax-rate list, spacer, tax section, spacer, optional
                // adjustment block, then the items section.
                lazyListScope.item(null, null, (Function3) InvoiceComposables.SpacerItemAContent);
                DiscountSection thirdSection = new DiscountSection(invoiceViewModel);
                lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-121352352, true, thirdSection));
                TaxRateListItem fourthSection = new TaxRateListItem(invoiceViewModel);
                lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(2087772129, true, fourthSection));
                lazyListScope.item(null, null, (Function3) InvoiceComposables.SpacerItemBContent);
                InvoiceTaxSectionItem fifthSection = new InvoiceTaxSectionItem(invoiceViewModel);
                lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-2083913501, true, fifthSection));
                lazyListScope.item(null, null, (Function3) InvoiceComposables.SpacerItemCContent);
                // When featureEnabled is false, the adjustment-settings item and its spacer are
                // both left out, so the items section directly follows the third spacer.
                if (invoiceViewModel.featureEnabled) {
                    AdjustmentSettingsItemContent optionalSection = new AdjustmentSettingsItemContent(invoiceViewModel);
                    lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(1360898690, true, optionalSection));
                    lazyListScope.item(null, null, (Function3) InvoiceComposables.SpacerItemDContent);
                }
                InvoiceItemsSection lastSection = new InvoiceItemsSection(invoiceViewModel);
                lazyListScope.item(null, null, (Function3) new ComposableLambdaImpl(-1960631835, true, lastSection));
                return Unit.INSTANCE;
            }

            public DetailsItems() {
                super(1);
            }
        }
        // The list fills the full available height, uses the padding built above, and takes its
        // items from DetailsItems.
        app.compose.FoundationLazyColumn.LazyColumn(SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f), null, paddingValues, false, null, null, null, false,
                new DetailsItems(), startRestartGroup, 6, 250);
        // The replaceable group gives the conditional dialog its own group, so adding or removing
        // it when sheetState changes does not shift the groups composed after it.
        startRestartGroup.startReplaceableGroup(492326114);
        MutableState sheetState = viewModel.sheetState;
        // Loading shows the option-list dialog and Dismissed shows the calendar picker; any other
        // sheet value shows neither.
        if ((InvoiceViewModel.InvoiceSheet) sheetState.getValue() instanceof InvoiceViewModel.InvoiceSheet.Loading) {
            final class UpdateSheetFromDialogs extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object sheet) {
                    InvoiceViewModel.InvoiceSheet invoiceSheet = (InvoiceViewModel.InvoiceSheet) sheet;
                    Intrinsics.checkNotNullParameter(invoiceSheet, "dueDateDialogsState");
                    // Writes whatever sheet the option dialog reports straight into sheetState;
                    // for example, Idle from its dismiss request removes the dialog on the next
                    // recomposition.
                    viewModel.sheetState.setValue(invoiceSheet);
                    return Unit.INSTANCE;
                }

                public UpdateSheetFromDialogs() {
                    super(1);
                }
            }
            DueDateDialogs(viewModel, new UpdateSheetFromDialogs(), startRestartGroup, 8);
        }
        startRestartGroup.endReplaceableGroup();
        // The picker reports Loading on dismiss, which brings back the option list, or Idle on
        // confirm, which leaves neither dialog open.
        if ((InvoiceViewModel.InvoiceSheet) sheetState.getValue() instanceof InvoiceViewModel.InvoiceSheet.Dismissed) {
            final class UpdateSheetFromPicker extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object sheet) {
                    InvoiceViewModel.InvoiceSheet invoiceSheet = (InvoiceViewModel.InvoiceSheet) sheet;
                    Intrinsics.checkNotNullParameter(invoiceSheet, "dueDateDialogsState");
                    viewModel.sheetState.setValue(invoiceSheet);
                    return Unit.INSTANCE;
                }

                public UpdateSheetFromPicker() {
                    super(1);
                }
            }
            DueDatePickerDialog(viewModel, new UpdateSheetFromPicker(), startRestartGroup, 8);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class InvoiceDetailsContentRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer1 = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceScreens.InvoiceDetailsContent(viewModel, composer1, updatedChanged);
                    return Unit.INSTANCE;
                }

                public InvoiceDetailsContentRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new InvoiceDetailsContentRestart());
        }
    }

    /**
     * Shows a calendar picker limited to today and later; a confirmed day becomes a DueOnDate
     * option on the view model.
     */
    public static final void DueDatePickerDialog(InvoiceViewModel viewModel,
            Function1<? super InvoiceViewModel.InvoiceSheet, Unit> onDismissRequest, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-27911516);
        // Only today (UTC) or later, and the current year or later, can be picked
        SelectableDates selectableDates = new SelectableDates() {
            @Override
            public final boolean isSelectableDate(long utcTimeMillis) {
                // Compares the candidate with midnight UTC of the current day, computed on every
                // call. If the clock reads 15:30 UTC, the cutoff is 00:00 UTC of that day: a
                // candidate equal to that midnight passes, and the previous midnight, 86,400,000
                // ms lower, fails.
                return utcTimeMillis >= LocalDate.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneId.of("UTC"))
                        .atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            }

            @Override
            public final boolean isSelectableYear(int year) {
                // Calendar.get(1) reads Calendar.YEAR in the default time zone, so the current
                // year and later ones are offered and earlier years are not.
                return year >= Calendar.getInstance().get(1);
            }
        };
        startRestartGroup.startReplaceableGroup(2065763010);
        IntRange yearRange = androidx.compose.material3.DatePickerDefaults.INSTANCE.getYearRange();
        // The picker state is remembered together with the library's default year range and the
        // date rules above, and it holds both the selection and those rules.
        DatePickerState datePickerState = app.compose.Material3DatePickerState.rememberDatePickerState(yearRange, selectableDates, startRestartGroup, 0, 0);
        startRestartGroup.endReplaceableGroup();
        RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(28);
        startRestartGroup.startReplaceableGroup(1157296644);
        // The dismiss lambda is rebuilt only when onDismissRequest differs from the stored one or
        // nothing is stored yet, so recompositions with the same callback hand the dialog the same
        // instance.
        boolean callbackChanged = startRestartGroup.changed(onDismissRequest);
        Object rememberedValue = startRestartGroup.rememberedValue();
        if (callbackChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            final class DismissRequest extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // Dismissing the picker reports Loading, which InvoiceDetailsContent maps back
                    // to the option-list dialog instead of closing the flow.
                    onDismissRequest.invoke(InvoiceViewModel.InvoiceSheet.Loading.INSTANCE);
                    return Unit.INSTANCE;
                }

                public DismissRequest() {
                    super(0);
                }
            }
            rememberedValue = new DismissRequest();
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        // Confirming stores the picked day as a "due on date" option and closes the picker; with
        // no day picked it only closes the picker.
        final class ConfirmDueDateClick extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // getSelectedDateMillis() is null until a day is chosen; a chosen day's millis are
                // wrapped unchanged in DueOnDate.
                Long selectedDateMillis = datePickerState.getSelectedDateMillis();
                if (selectedDateMillis != null) {
                    viewModel.dueDateOption.setValue(new DueDateOption.DueOnDate(selectedDateMillis));
                }
                // Idle is sent even when no day was picked, so Confirm always closes the picker
                // and, unlike dismiss, does not bring back the option list.
                onDismissRequest.invoke(InvoiceViewModel.InvoiceSheet.Idle.INSTANCE);
                return Unit.INSTANCE;
            }

            public ConfirmDueDateClick() {
                super(0);
            }
        }
        final class ConfirmButton extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer1 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    // A new ConfirmDueDateClick is made each time this runs; it reads
                    // datePickerState only when clicked, so the latest selection is used.
                    ButtonKt.TextButton(new ConfirmDueDateClick(), null,
                            false, null, null, null, null, null, null, (Function3) InvoiceComposables.ConfirmButtonContent,
                            composer1, 805306368, 510);
                }
                return Unit.INSTANCE;
            }

            public ConfirmButton() {
                super(2);
            }
        }
        final class DismissButton extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer1 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    // Uses the same remember pattern as the outer dismiss lambda: a
                    // SendDismissEvent around the callback is built only when the callback changed
                    // or nothing is stored.
                    composer1.startReplaceableGroup(1157296644);
                    Function1<? super InvoiceViewModel.InvoiceSheet, Unit> callback = onDismissRequest;
                    boolean changed2 = composer1.changed(callback);
                    Object rememberedValue2 = composer1.rememberedValue();
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue2 = new SendDismissEvent(callback);
                        composer1.updateRememberedValue(rememberedValue2);
                    }
                    composer1.endReplaceableGroup();
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null,
                            (Function3) InvoiceComposables.CancelButtonContent, composer1, 805306368, 510);
                }
                return Unit.INSTANCE;
            }

            public DismissButton(int changed) {
                super(2);
            }
        }
        final class DatePickerContent extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer1 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$DatePickerDialog");
                // With a receiver the flags carry an extra slot, so the mask 0x51 must give 16
                // (the second slot reporting no change, force bit clear) before the picker body
                // may be skipped.
                if ((intValue & 0x51) == 16 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    // The picker is driven entirely by datePickerState; the placeholder lambda
                    // fills one of its content slots.
                    androidx.compose.material3.DatePickerKt.DatePicker(datePickerState, null, null,
                            null, (Function2) InvoiceComposables.SelectDueDatePlaceholderContent, null,
                            false, null, composer1, 24576, 238);
                }
                return Unit.INSTANCE;
            }

            public DatePickerContent() {
                super(3);
            }
        }
        // rememberedValue is the dismiss lambda remembered above; the confirm, dismiss and body
        // lambdas are created with fixed keys so their identity survives recomposition.
        app.compose.Material3DatePickerDialog.DatePickerDialog((Function0) rememberedValue, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1362745682, true, new ConfirmButton()),
                null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 439578256, true, new DismissButton(changed)), shape, 0.0F,
                null, null, (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, 1638030875, true, new DatePickerContent()),
                startRestartGroup, 100666416, 228);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class DueDatePickerDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer1 = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceScreens.DueDatePickerDialog(viewModel, onDismissRequest, composer1, updatedChanged);
                    return Unit.INSTANCE;
                }

                public DueDatePickerDialogRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new DueDatePickerDialogRestart());
        }
    }

    /**
     * Shows the due-date option list inside an alert dialog; the list content receives the same
     * onDismissRequest callback that this dialog's own dismissal uses.
     */
    public static final void DueDateDialogs(InvoiceViewModel viewModel,
            Function1<? super InvoiceViewModel.InvoiceSheet, Unit> onDismissRequest, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer startRestartGroup = composer.startRestartGroup(401447492);
        startRestartGroup.startReplaceableGroup(1157296644);
        // The dismiss lambda is rebuilt only when onDismissRequest changed or nothing is stored,
        // so repeated compositions reuse one instance.
        boolean callbackChanged = startRestartGroup.changed(onDismissRequest);
        Object rememberedValue = startRestartGroup.rememberedValue();
        if (callbackChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            final class DismissRequest extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // Closing this dialog reports Idle, which leaves neither due-date dialog
                    // showing in InvoiceDetailsContent.
                    onDismissRequest.invoke(InvoiceViewModel.InvoiceSheet.Idle.INSTANCE);
                    return Unit.INSTANCE;
                }

                public DismissRequest() {
                    super(0);
                }
            }
            rememberedValue = new DismissRequest();
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        final class DialogText extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer1 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer1.getSkipping()) {
                    composer1.skipToGroupEnd();
                } else {
                    // The dialog body is a LazyColumn filled by InvoiceListContent2, which gets
                    // both the view model and onDismissRequest.
                    app.compose.FoundationLazyColumn.LazyColumn(null, null, null, false, null, null, null, false,
                            new InvoiceListContent2(viewModel, onDismissRequest), composer1, 0, 255);
                }
                return Unit.INSTANCE;
            }

            public DialogText() {
                super(2);
            }
        }
        // Only the body lambda is built here with a fixed key; the other content slots take fixed
        // lambdas held in InvoiceComposables.
        app.compose.Material3AlertDialog.AlertDialog((Function0) rememberedValue, (Function2) InvoiceComposables.EmptyContentA, null,
                (Function2) InvoiceComposables.EmptyContentB, null, (Function2) InvoiceComposables.DueDateDialogTitleContent,
                (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -1171271663, true, new DialogText()), null, 0L,
                0L, 0L, 0L, 0.0F, null, startRestartGroup, 1772592, 0, 16276);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class DueDateDialogsRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer1 = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceScreens.DueDateDialogs(viewModel, onDismissRequest, composer1, updatedChanged);
                    return Unit.INSTANCE;
                }

                public DueDateDialogsRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new DueDateDialogsRestart());
        }
    }

    /**
     * Draws a full-width row with a weighted label and a toggle switch. Bits 1, 2, 4 and 8 of
     * defaults mark label, checked, enabled and onCheckedChange as defaulted, and only enabled
     * then gets a real default value.
     */
    public static final void LabeledCheckboxRow(String label, boolean checked, boolean enabled,
            Function1<? super Boolean, Unit> onCheckedChange, Composer composer, int changed, int defaults) {
        int flags = changed;
        Composer startRestartGroup = composer.startRestartGroup(-668538970);
        // Each parameter owns a 3-bit slot in flags, shifted by 3 per parameter. A defaulted
        // parameter gets the static value; if the caller gave no status, the composer compares
        // with the stored value, giving 4 for changed and 2 for same, or 32 and 16 for checked in
        // the second slot.
        if ((defaults & 1) != 0) {
            flags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            flags = (startRestartGroup.changed(label) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            flags |= startRestartGroup.changed(checked) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            flags |= 0x180;
        } else if ((changed & 0x380) == 0) {
            flags |= startRestartGroup.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            flags |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            // onCheckedChange is compared by instance identity through changedInstance, not by
            // equals.
            flags |= startRestartGroup.changedInstance(onCheckedChange) ? 2048 : 1024;
        }
        // 0x16db keeps the force bit and two bits of each slot. 1170 is 2 + 16 + 128 + 1024,
        // meaning all four slots report "same" with force clear, and that is the only case that
        // may skip.
        if ((flags & 0x16db) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Only a defaulted enabled is replaced: TipPrompt passes false with defaults 4, so its
            // row ends up enabled.
            if (enabledDefault != 0) {
                enabled = true;
            }
            Companion companion = Modifier.Companion;
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Row layout
            startRestartGroup.startReplaceableGroup(693286680);
            // Children are placed from the start of the row and centred vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            int compoundKeyHash = startRestartGroup.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 modifierMaterializer = LayoutKt.modifierMaterializerOf(fillElement);
            // The row's layout node needs a UI applier; with any other applier, invalidApplier()
            // is called to fail composition.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            // A node is created while inserting for the first time; later compositions reuse the
            // existing node.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // The measure policy and the current composition locals are pushed into the node
            // through its setters.
            app.compose.ComposeUpdater.set(startRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(startRestartGroup, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only when inserting or when the stored value
            // differs, which avoids a node update on every recomposition.
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), compoundKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compoundKeyHash, startRestartGroup, compoundKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, modifierMaterializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(startRestartGroup), startRestartGroup,
                    2058660585);
            // Padding modifier for the label, combined below with the weight and height modifiers.
            androidx.compose.ui.Modifier labelModifier = app.compose.PaddingModifiers.padding(companion, 0.0F, 0.0F, 16, 0.0F, 11);
            float weight = 1.0F;
            // The weight is the constant 1.0, so this check never throws; a weight above
            // Float.MAX_VALUE would be clamped below.
            if (!(1.0F > 0.0)) {
                String message = new StringBuilder("invalid weight ").append(1.0F).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(message.toString());
            }
            // The label takes the width left over by the switch (weight 1 with fill), fills the
            // row height, and keeps its own changed slot through flags & 0xe.
            PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, null,
                    SizeKt.fillMaxHeight(labelModifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE
                    ? Float.MAX_VALUE : weight, true)), 1.0f), null, startRestartGroup, flags & 0xe, 766);
            androidx.compose.ui.Modifier switchModifier = app.compose.PaddingModifiers.padding(companion, 0.0F, 0.0F, 0.0F, 8, 7);
            startRestartGroup.startReplaceableGroup(1157296644);
            // The wrapper is rebuilt only when onCheckedChange changed, so the switch sees a
            // stable callback instance across recompositions.
            boolean callbackChanged = startRestartGroup.changed(onCheckedChange);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (callbackChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class CheckedChange extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object value) {
                        // Unboxes the switch's Boolean before forwarding it to onCheckedChange.
                        boolean booleanValue = (Boolean) value;
                        onCheckedChange.invoke(booleanValue);
                        return Unit.INSTANCE;
                    }

                    public CheckedChange() {
                        super(1);
                    }
                }
                rememberedValue = new CheckedChange();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            startRestartGroup.endReplaceableGroup();
            // Flags are remapped to the switch's parameter order. flags >> 3 & 0xe moves checked
            // into the first slot, 0x180 marks the padded modifier as static, and flags << 3 &
            // 0x1c00 moves enabled from slot three to slot four. The callback slot stays 0, so the
            // switch compares it itself.
            ToggleSwitchKt.showToggleSwitch(checked, (Function1) rememberedValue, switchModifier, enabled, null, startRestartGroup,
                    flags >> 3 & 0xe | 0x180 | flags << 3 & 0x1c00, 16);
            // Closes the groups and node opened for the row; it has to pair with the starts above.
            app.compose.LayoutOutlines.endGroups(startRestartGroup, false, true, false, false);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures enabled after the default was applied; defaults is passed again on restart,
            // so a defaulted enabled still resolves to true.
            boolean enabledValue = enabled;
            final class LabeledCheckboxRowRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer composer1 = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    InvoiceScreens.LabeledCheckboxRow(label, checked, enabledValue, onCheckedChange, composer1,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public LabeledCheckboxRowRestart() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new LabeledCheckboxRowRestart());
        }
    }

    /**
     * Draws one automatic-adjustment line as a LabeledCheckboxRow whose label comes from the
     * settings; with null settings no row is drawn.
     */
    public static final void AdjustmentLine(AutomaticAdjustmentSettings settings, boolean checked, Function1 onCheckedChange,
            boolean enabled, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1559423588);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (startRestartGroup.changed(settings) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= startRestartGroup.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            flags |= startRestartGroup.changedInstance(onCheckedChange) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            flags |= startRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        if ((flags & 0x16db) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else if (settings != null) {
            startRestartGroup.startReplaceableGroup(1848380828);
            String lineName;
            // Dual pricing takes precedence: the label then shows only the value as a percentage,
            // whatever the unit.
            if (settings.getLineItemMode().isDualPricingEnabled()) {
                startRestartGroup.startReplaceableGroup(-242141654);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = PercentUtils.formatPercent(settings.getValue(), false);
                lineName = StringResources_androidKt.stringResource(R.string.lbl_invoice_dual_adjustment_name, formatArgs, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceableGroup(-242141479);
                AutomaticAdjustmentUnit unit = settings.getUnit();
                // getUnit() must not be null here, since a Java switch on a null enum throws
                // NullPointerException.
                switch (unit) {
                    case MILLIPERCENT:
                        {
                            startRestartGroup.startReplaceableGroup(-242141383);
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = settings.getName();
                            // Millipercent values are formatted as a percentage with the true flag
                            // and placed after the name in the shared adjustment-name format.
                            formatArgs[1] = PercentUtils.formatPercent(settings.getValue(), true);
                            lineName = StringResources_androidKt.stringResource(R.string.lbl_invoice_additional_line_adjustment_name, formatArgs, startRestartGroup, 0);
                            startRestartGroup.endReplaceableGroup();
                            break;
                        }
                    case CENTS:
                        startRestartGroup.startReplaceableGroup(-242141064);
                        // Cent values are formatted as a signed amount in
                        // CurrencyUtils.DEFAULT_CURRENCY and used in the same name format as the
                        // percentage case.
                        lineName = StringResources_androidKt.stringResource(R.string.lbl_invoice_additional_line_adjustment_name, new Object[]{settings.getName(), CurrencyUtils.formatSignedCurrency(
                                        CurrencyUtils.DEFAULT_CURRENCY, settings.getValue(), true, 2)}, startRestartGroup, 0);
                        startRestartGroup.endReplaceableGroup();
                        break;
                    // Any other unit falls back to the bare name; its group is opened and closed
                    // straight away, as the other branches also open and close a group.
                    default:
                        startRestartGroup.startReplaceableGroup(-242140677);
                        startRestartGroup.endReplaceableGroup();
                        lineName = settings.getName();
                        break;
                }
            }
            // The first end closes the branch group opened in the if or else, and the second
            // closes the outer group; the MILLIPERCENT and CENTS groups were already closed inside
            // the switch.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Flags follow LabeledCheckboxRow's order. checked stays in slot two (0x70), enabled
            // moves from slot four down to three (>> 3 into 0x380), and onCheckedChange moves from
            // three up to four (<< 3 into 0x1c00). The label slot stays 0, so the row compares the
            // computed name itself.
            LabeledCheckboxRow(lineName, checked, enabled, onCheckedChange, startRestartGroup,
                    flags & 0x70 | flags >> 3 & 0x380 | flags << 3 & 0x1c00, 0);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers AdjustmentLineRestart with the same arguments so this line can be
            // recomposed on its own.
            endRestartGroup.updateScope(new AdjustmentLineRestart(settings, checked, onCheckedChange, enabled, changed));
        }
    }

    /**
     * Wraps an exposed dropdown box whose open state and current selection live in state
     * remembered by this call.
     */
    public static final void DropdownMenuField(String label, int selectedIndex, List options, Function1 onSelected,
            Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(1940700644);
        // Remembered without keys: the open flag is created as false on first composition and kept
        // afterwards.
        startRestartGroup.startReplaceableGroup(-492369756);
        Object rememberedValue = startRestartGroup.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (rememberedValue == empty) {
            rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            startRestartGroup.updateRememberedValue(rememberedValue);
        }
        startRestartGroup.endReplaceableGroup();
        MutableState expanded = (MutableState) rememberedValue;
        startRestartGroup.startReplaceableGroup(-492369756);
        Object rememberedValue2 = startRestartGroup.rememberedValue();
        // selectedState is seeded from selectedIndex only on first composition; a different
        // selectedIndex passed in later does not reset it.
        if (rememberedValue2 == empty) {
            rememberedValue2 = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(selectedIndex);
            startRestartGroup.updateRememberedValue(rememberedValue2);
        }
        startRestartGroup.endReplaceableGroup();
        MutableIntState selectedState = (MutableIntState) rememberedValue2;
        boolean isExpanded = (Boolean) expanded.getValue();
        startRestartGroup.startReplaceableGroup(1157296644);
        // BooleanToggler is rebuilt only if the expanded state object changes, which does not
        // happen after the first composition because that object is itself remembered.
        boolean expandedChanged = startRestartGroup.changed(expanded);
        Object rememberedValue3 = startRestartGroup.rememberedValue();
        if (expandedChanged || rememberedValue3 == empty) {
            rememberedValue3 = new BooleanToggler(expanded);
            startRestartGroup.updateRememberedValue(rememberedValue3);
        }
        startRestartGroup.endReplaceableGroup();
        // The box body receives the options, both remembered states, the label, changed and
        // onSelected. There is no skip check, so this runs each time the scope recomposes.
        ExposedDropdownMenuKt.ExposedDropdownMenuBox(isExpanded, (Function1) rememberedValue3, null, (Function3) ComposableLambdaKt.composableLambda(startRestartGroup, -621300742, true, new ItemDropdownContent(options, expanded, selectedState, label, changed, onSelected)), startRestartGroup,
                3072, 4);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DropdownMenuFieldRestart(label, selectedIndex, options, onSelected, changed));
        }
    }

    /**
     * Shows the tip-prompt toggle as a LabeledCheckboxRow with a localized label.
     */
    public static final void TipPrompt(boolean checked, Function1 onCheckedChange, Composer composer, int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-2134698087);
        int flags;
        if ((changed & 0xe) == 0) {
            flags = (startRestartGroup.changed(checked) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x70) == 0) {
            flags |= startRestartGroup.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // 0x5b keeps the force bit and two bits of both slots; 18 is 2 + 16, meaning both
        // parameters are unchanged with force clear.
        if ((flags & 0x5b) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // checked moves from slot one to two (<< 3 into 0x70) and the callback from two to
            // four (<< 6 into 0x1c00). defaults 4 marks enabled as defaulted, so the false passed
            // here becomes true inside the row.
            LabeledCheckboxRow(StringResources_androidKt.stringResource(R.string.prompt_for_tip, startRestartGroup, 0), checked, false, onCheckedChange,
                    startRestartGroup, flags << 3 & 0x70 | flags << 6 & 0x1c00, 4);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers TipPromptRestart with the original changed flags, callback and checked
            // value for later recomposition of this prompt alone.
            endRestartGroup.updateScope(new TipPromptRestart(changed, onCheckedChange, checked));
        }
    }
}
