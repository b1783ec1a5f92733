/*
 * Composable functions that drive the resend-invoice flow on the invoice detail screen: a card for
 * choosing how to resend, entry dialogs for a new email or phone number, and toasts that report
 * the resend outcome. ResendMethodDialogs reads two pieces of view-model state on each
 * composition, the resend result and the dialog state, and picks which toast and which dialog to
 * show from them. The entry dialogs' dismiss and confirm handlers write back to the view model
 * through setErrorState and resendInvoice, and the next recomposition shows whatever UI the new
 * state selects. EmailDialog and PhoneDialog both build on InputDialog, which lays out a validated
 * text field above the shared ActionButtonRow of cancel and confirm buttons.
 */
package app.invoice.detail;


import app.result.ApiResult;

import android.content.Context;
import android.widget.Toast;


import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import app.invoice.ui.PhoneNumberTransformation;

import java.util.Locale;

import androidx.compose.foundation.layout.Arrangement.SpacedAligned;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.VisualTransformation;
import app.compose.Material3Divider;

public final class ResendDialogsKt {
    /**
     * Email entry dialog. Dismissing sets the dialog state to PickMethod with NoContact, which
     * makes ResendMethodDialogs show the method chooser again. Confirming resends with the entered
     * email and a null phone, but only after the view model's email validator passes.
     */
    public static final void EmailDialog(final InvoiceDetailsViewModel invoiceDetailsViewModel, final String invoiceId, Composer composer, final int changed) {
        // Each startRestartGroup here must be closed by the endRestartGroup further down. The
        // scope it returns is what lets Compose re-run only this function when state it read
        // changes.
        Composer composerImpl = composer.startRestartGroup(-55555956);
        final class EmailDismiss extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ContactAction.PickMethod selectMethod = new ContactAction.PickMethod(ContactChoice.NoContact.INSTANCE);
                invoiceDetailsViewModel.setErrorState(selectMethod);
                return Unit.INSTANCE;
            }

            public EmailDismiss() {
                super(0);
            }
        }
        final class EmailConfirm extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceDetailsViewModel viewModel = invoiceDetailsViewModel;
                viewModel.getClass();
                String id = invoiceId;
                Intrinsics.checkNotNullParameter(id, "id");
                app.validation.FieldValidator emailField = viewModel.emailValidator;
                // If validate fails, nothing is sent and the dialog state is left unchanged, so
                // the dialog stays open. Any error shown is whatever the validator's own state
                // drives in the text field.
                if (emailField.validate()) {
                    viewModel.resendInvoice(id, null, emailField.getText());
                }
                return Unit.INSTANCE;
            }

            public EmailConfirm() {
                super(0);
            }
        }
        InputDialog(new EmailDismiss(), new EmailConfirm(), StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_email, composerImpl, 0),
                StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_please_enter_a_valid_email_address, composerImpl, 0),
                app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 6, 0, 27), VisualTransformation.Companion.getNone(), invoiceDetailsViewModel.emailValidator,
                composerImpl, 2293760);
        // endRestartGroup returns null when this call read nothing that can invalidate it; in that
        // case no restart lambda is registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class EmailDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // OR-ing in bit 0 marks the re-run as forced so it cannot skip.
                    // updateChangedFlags adjusts the saved flags for a re-run that starts here
                    // instead of from the original caller.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ResendDialogsKt.EmailDialog(invoiceDetailsViewModel, invoiceId, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public EmailDialogRestart() {
                    super(2);
                }
            }
            scope.updateScope(new EmailDialogRestart());
        }
    }

    /**
     * Phone entry dialog, built the same way as EmailDialog. Here dismissing sets PickMethod with
     * Skipped instead of NoContact. The field uses PhoneNumberTransformation to format the digits
     * for display. Confirming sends the phone text with a null email.
     */
    public static final void PhoneDialog(final InvoiceDetailsViewModel invoiceDetailsViewModel, final String invoiceId, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(1484116446);
        final class PhoneDismiss extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                ContactAction.PickMethod selectMethod = new ContactAction.PickMethod(ContactChoice.Skipped.INSTANCE);
                invoiceDetailsViewModel.setErrorState(selectMethod);
                return Unit.INSTANCE;
            }

            public PhoneDismiss() {
                super(0);
            }
        }
        final class PhoneConfirm extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                InvoiceDetailsViewModel viewModel = invoiceDetailsViewModel;
                viewModel.getClass();
                String id = invoiceId;
                Intrinsics.checkNotNullParameter(id, "id");
                app.validation.FieldValidator phoneField = viewModel.phoneValidator;
                // Same gate as the email dialog: on a failed validation resendInvoice is not
                // called and the dialog stays open.
                if (phoneField.validate()) {
                    viewModel.resendInvoice(id, phoneField.getText(), null);
                }
                return Unit.INSTANCE;
            }

            public PhoneConfirm() {
                super(0);
            }
        }
        InputDialog(new PhoneDismiss(), new PhoneConfirm(), StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_phone, composerImpl, 0),
                StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_please_enter_a_valid_phone_number, composerImpl, 0),
                app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 3, 0, 27), new PhoneNumberTransformation(), invoiceDetailsViewModel.phoneValidator,
                composerImpl, 2097152);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class PhoneDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ResendDialogsKt.PhoneDialog(invoiceDetailsViewModel, invoiceId, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public PhoneDialogRestart() {
                    super(2);
                }
            }
            scope.updateScope(new PhoneDialogRestart());
        }
    }

    /**
     * Entry point for the resend UI. It runs in two independent passes: first a toast effect
     * chosen from the resend result, then one dialog chosen from the dialog state. Both arguments
     * must be non-null, and the checks below throw otherwise.
     */
    public static final void ResendMethodDialogs(final InvoiceDetailsViewModel invoiceDetailsViewModel, final InvoiceDetails invoiceDetails, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(invoiceDetailsViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(invoiceDetails, "invoiceDetails");
        Composer composerImpl = composer.startRestartGroup(-148888657);
        // The context and both messages are resolved during composition because consume and
        // stringResource are composable calls. They cannot run inside the toast coroutines, which
        // capture these values instead.
        final Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final String successMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_sent_success_message, composerImpl, 0);
        final String errorMessage = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.error_unknown, composerImpl, 0);
        ApiResult<InvoiceDetails, ApiErrors> resendResult = invoiceDetailsViewModel.getResendResult();
        // Each result branch opens a replaceable group with its own key, and the single
        // endReplaceableGroup after the chain closes them all. This keeps a switch between
        // branches from mixing their slot data.
        if (resendResult instanceof ApiResult.Success) {
            composerImpl.startReplaceableGroup(521818297);
            @DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.detail.ResendDialogsKt$ResendMethodDialogs$1", f = "ResendDialogs.kt", l = {}, m = "invokeSuspend")
            final class ShowSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((ShowSuccessToast) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                public ShowSuccessToast(Continuation<? super ShowSuccessToast> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ShowSuccessToast((Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    String message = successMessage;
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
            }
            // The effect is keyed on the result value. The toast shows once when a new Success
            // arrives, and is not shown again by recompositions that see an equal result.
            EffectsKt.LaunchedEffect(resendResult, new ShowSuccessToast(null), composerImpl, 0);
        } else if (!(resendResult instanceof ApiResult.ServerError ? true : resendResult instanceof ApiResult.UnknownError) ? resendResult instanceof ApiResult.NetworkError : true) {
            composerImpl.startReplaceableGroup(521818728);
            @DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.detail.ResendDialogsKt$ResendMethodDialogs$2", f = "ResendDialogs.kt", l = {}, m = "invokeSuspend")
            final class ShowErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((ShowErrorToast) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                public ShowErrorToast(Continuation<? super ShowErrorToast> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ShowErrorToast((Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    String message = errorMessage;
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
            }
            EffectsKt.LaunchedEffect(resendResult, new ShowErrorToast(null), composerImpl, 0);
        } else {
            composerImpl.startReplaceableGroup(521819027);
        }
        composerImpl.endReplaceableGroup();
        // PickMethod shows the method chooser card, Confirm shows the email dialog, and Dismiss
        // shows the phone dialog. Any other value, including the null set by the card's dismiss
        // handler, shows no dialog.
        final ContactAction dialogState = invoiceDetailsViewModel.errorState.getValue();
        if (dialogState instanceof ContactAction.PickMethod) {
            composerImpl.startReplaceableGroup(521819139);
            final class DismissMethodDialog extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    invoiceDetailsViewModel.setErrorState(null);
                    return Unit.INSTANCE;
                }

                public DismissMethodDialog() {
                    super(0);
                }
            }
            final class MethodOptionsContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer contentComposer = (Composer) composerArg;
                    // Mask 0xb covers the force bit (bit 0) and the single parameter slot. A value
                    // of 2 means not forced and parameters unchanged; only then may the content be
                    // skipped, and only if the composer is skipping.
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        InvoiceDetails details = invoiceDetails;
                        String invoicePhone = details.getInvoicePhone();
                        contentComposer.startReplaceableGroup(-541256817);
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        ContactAction state = dialogState;
                        InvoiceDetailsViewModel viewModel = invoiceDetailsViewModel;
                        // The stored-phone option appears only for a non-empty phone. The label is
                        // run through PhoneNumberTransformation.filter purely for display, while
                        // the action receives the raw invoicePhone string.
                        if (invoicePhone != null && invoicePhone.length() > 0) {
                            String formattedPhone = new PhoneNumberTransformation().filter(new androidx.compose.ui.text.AnnotatedString(invoicePhone, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList())).getText().getText();
                            contentComposer.startReplaceableGroup(1157296644);
                            boolean phoneStateChanged = contentComposer.changed(state);
                            Object phoneSelected = contentComposer.rememberedValue();
                            // The selected-check lambda is remembered per dialog state.
                            // changed(state) rebuilds it whenever the state object changes, and
                            // the Empty check covers the first composition. The same pattern
                            // repeats for each option below.
                            if (phoneStateChanged || phoneSelected == empty) {
                                phoneSelected = new ErrorStateCheck(state);
                                contentComposer.updateRememberedValue(phoneSelected);
                            }
                            contentComposer.endReplaceableGroup();
                            app.ui2.ComposeOptionsKt.LabeledCheckbox(formattedPhone, (Function0) phoneSelected, new ReferenceIdSearchAction(viewModel, invoicePhone), contentComposer, 0);
                            Material3Divider.Divider(null, 0.0F, 0L, contentComposer, 0, 7);
                        }
                        contentComposer.endReplaceableGroup();
                        String invoiceEmail = details.getInvoiceEmail();
                        contentComposer.startReplaceableGroup(-541256099);
                        // The stored-email option likewise needs a non-empty email, and it shows
                        // the address as-is with no formatting.
                        if (invoiceEmail != null && invoiceEmail.length() > 0) {
                            contentComposer.startReplaceableGroup(1157296644);
                            boolean emailStateChanged = contentComposer.changed(state);
                            Object emailSelected = contentComposer.rememberedValue();
                            if (emailStateChanged || emailSelected == empty) {
                                emailSelected = new ContentStateCheck(state);
                                contentComposer.updateRememberedValue(emailSelected);
                            }
                            contentComposer.endReplaceableGroup();
                            app.ui2.ComposeOptionsKt.LabeledCheckbox(invoiceEmail, (Function0) emailSelected, new InvoiceIdSearchAction(viewModel, invoiceEmail), contentComposer, 0);
                            Material3Divider.Divider(null, 0.0F, 0L, contentComposer, 0, 7);
                        }
                        contentComposer.endReplaceableGroup();
                        // The new-phone and new-email options are always shown. For example, an
                        // invoice with a phone but no email lists three options: the formatted
                        // phone, new phone and new email.
                        String newPhoneLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.resend_invoice_new_phone, contentComposer, 0);
                        contentComposer.startReplaceableGroup(1157296644);
                        boolean newPhoneStateChanged = contentComposer.changed(state);
                        Object newPhoneSelected = contentComposer.rememberedValue();
                        if (newPhoneStateChanged || newPhoneSelected == empty) {
                            newPhoneSelected = new IsOtherDialogOpenLambda(state);
                            contentComposer.updateRememberedValue(newPhoneSelected);
                        }
                        contentComposer.endReplaceableGroup();
                        app.ui2.ComposeOptionsKt.LabeledCheckbox(newPhoneLabel, (Function0) newPhoneSelected, new HideDialogLambda(viewModel), contentComposer, 0);
                        Material3Divider.Divider(null, 0.0F, 0L, contentComposer, 0, 7);
                        String newEmailLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.resend_invoice_new_email, contentComposer, 0);
                        contentComposer.startReplaceableGroup(1157296644);
                        boolean newEmailStateChanged = contentComposer.changed(state);
                        Object newEmailSelected = contentComposer.rememberedValue();
                        if (newEmailStateChanged || newEmailSelected == empty) {
                            newEmailSelected = new IsDialogOpenLambda(state);
                            contentComposer.updateRememberedValue(newEmailSelected);
                        }
                        contentComposer.endReplaceableGroup();
                        app.ui2.ComposeOptionsKt.LabeledCheckbox(newEmailLabel, (Function0) newEmailSelected, new ShowDialogLambda(viewModel), contentComposer, 0);
                        // Uppercasing with Locale.ROOT makes the button text independent of the
                        // device locale, so casing rules such as Turkish dotted and dotless i
                        // never change it.
                        String upperCase = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_next_all_caps, contentComposer, 0)
                                .toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        // Next is wired to a ResolveInvoiceStateLambda built from the view model
                        // and the details, and Cancel to a ClearDialogLambda built from the view
                        // model.
                        ResendDialogsKt.ActionButtonRow(upperCase, new ResolveInvoiceStateLambda(viewModel, details), new ClearDialogLambda(viewModel), contentComposer, 0);
                    }
                    return Unit.INSTANCE;
                }

                public MethodOptionsContent() {
                    super(2);
                }
            }
            // The card's own dismiss sets the dialog state to null, which selects the final else
            // branch on the next recomposition and removes the card.
            app.ui2.CardSectionKt.CardSection(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.resend_invoice_title, composerImpl, 0), new DismissMethodDialog(),
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, -101481355, true, new MethodOptionsContent()), composerImpl, 384, 0);
        } else if (dialogState instanceof ContactAction.Confirm) {
            composerImpl.startReplaceableGroup(521821841);
            // Both entry dialogs receive only the invoice id. The contact value comes from the
            // view model's validator, not from the invoice details.
            EmailDialog(invoiceDetailsViewModel, invoiceDetails.getId(), composerImpl, 8);
        } else if (dialogState instanceof ContactAction.Dismiss) {
            composerImpl.startReplaceableGroup(521822026);
            PhoneDialog(invoiceDetailsViewModel, invoiceDetails.getId(), composerImpl, 8);
        } else {
            composerImpl.startReplaceableGroup(521822184);
        }
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class ResendMethodDialogsRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ResendDialogsKt.ResendMethodDialogs(invoiceDetailsViewModel, invoiceDetails, restartComposer, updatedChanged);
                    return Unit.INSTANCE;
                }

                public ResendMethodDialogsRestart() {
                    super(2);
                }
            }
            scope.updateScope(new ResendMethodDialogsRestart());
        }
    }

    /**
     * Full-width row with the cancel and confirm text buttons packed to the right. Each of the
     * three parameters has a 3-bit change slot in changed: bits 1–3 for label, 4–6 for onConfirm
     * and 7–9 for onCancel.
     */
    public static final void ActionButtonRow(String label, Function0 onConfirm, Function0 onCancel, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = composer.startRestartGroup(1460447679);
        // A slot value of 0 means the caller gave no certainty, so the composer compares the value
        // itself and writes 4 (changed) or 2 (same) into the slot. The function slots work the
        // same way with instance equality.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 256 : 128;
        }
        // Mask 731 covers the force bit and the low two bits of each slot. It equals 146
        // (2+16+128) only when all three slots report "same" and nothing forces a run, and only
        // then is the body skipped.
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            Horizontal horizontalAlignment = Alignment.Companion.getEnd();
            // Spacing of 8 with End alignment puts an 8-unit gap between the buttons and pushes
            // the pair to the row's right edge.
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = app.compose.SpacedByArrangements.spacedBy(8, horizontalAlignment);
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillElement);
            // The row node can only be emitted when the composer's target is an Applier.
            // Otherwise composition aborts here.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first insertion a new layout node is created from the constructor. On later
            // compositions the existing node is reused, and only the setters below update it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written to the node on insertion or when it differs from
            // the remembered value, which avoids redundant writes on ordinary recompositions.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // Cancel is emitted first, so it sits to the left of confirm. dirty >> 6 & 0xe moves
            // onCancel's slot (bits 7–9) into TextButton's first-parameter slot (bits 1–3).
            ButtonKt.TextButton(onCancel, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) CancelButtonLambdas.cancelButtonContent, composerImpl,
                    dirty >> 6 & 0xe | 0x30000000, 510);
            int labelFlags = dirty;
            // labelFlags >> 3 & 0xe moves onConfirm's slot (bits 4–6) into the first-parameter
            // slot. The label composable also gets the flags so it can tell whether label changed.
            ButtonKt.TextButton(onConfirm, null, false, null, null, null, null, null, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, -1668033705, true, new TextButtonLabelLambda(label, labelFlags)), composerImpl,
                    labelFlags >> 3 & 0xe | 0x30000000, 510);
            app.compose.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's original changed value, not the locally
            // computed dirty flags.
            scope.updateScope(new ActionButtonRowRestart(label, onConfirm, onCancel, changed));
        }
    }

    /**
     * Generic validated entry dialog inside a card titled for resending. The validator owns the
     * field's text and validity; this function only displays them and forwards edits. onConfirm
     * and onDismiss go to the button row, and onDismiss also to the card.
     */
    public static final void InputDialog(final Function0<Unit> onDismiss, final Function0<Unit> onConfirm, final String label, final String errorMessage, final KeyboardOptions keyboardOptions, final VisualTransformation visualTransformation, final app.validation.FieldValidator validator, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(1383569764);
        final class FieldDisposeEffect extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object scope) {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
                return new ResetEmailFieldObserver(validator);
            }

            public FieldDisposeEffect() {
                super(1);
            }
        }
        // Keyed on the lifecycle owner, so the returned disposable, built from the validator, is
        // disposed when the dialog leaves composition or the owner changes.
        EffectsKt.DisposableEffect(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()), new FieldDisposeEffect(), composerImpl, 0);
        composerImpl.startReplaceableGroup(-492369756);
        Object remembered = composerImpl.rememberedValue();
        // The FocusRequester is created once per call site and reused across recompositions. This
        // keeps the focus request and the text field's modifier pointing at the same requester.
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new FocusRequester();
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceableGroup();
        final FocusRequester focusRequester = (FocusRequester) remembered;
        final class InputDialogContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer contentComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    app.validation.FieldValidator field = validator;
                    String text = field.getText();
                    // The validator's isValidState value is passed as the text field's isError
                    // argument, alongside errorMessage.
                    boolean hasError = (Boolean) field.isValidState.getValue();
                    androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                    FocusRequester requester = focusRequester;
                    Modifier modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(fillElement, requester);
                    // Edits go to the handler built around the validator, so the field shows only
                    // text that comes back from field.getText() on the next composition.
                    ForwardingStringHandler onValueChange = new ForwardingStringHandler(field);
                    int flags = changed;
                    ComposableLambda labelContent = ComposableLambdaKt.composableLambda(contentComposer, -1031317675, true, new ErrorMessageLambda(label, flags));
                    // The shifts remap InputDialog's slots into OutlinedTextField's second flag
                    // word. errorMessage moves from bits 10–12 to 13–15, visualTransformation
                    // stays at 16–18, and keyboardOptions moves from 13–15 to 19–21.
                    int shiftedFlags = flags << 6;
                    app.ui2.OutlinedTextBoxKt.OutlinedTextField(text, onValueChange, modifier, false, false, null, (Function2) labelContent, null, null, null, null, null, null, hasError, errorMessage,
                            visualTransformation, keyboardOptions, null, false, 0, 0, null, null, null, null, contentComposer, 1572864,
                            flags << 3 & 0xe000 | 0x70000 & flags | shiftedFlags & 0x380000, 0, 33431480);
                    String sendLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_send, contentComposer, 0).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(sendLabel, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // flags & 0x70 passes onConfirm's slot straight through, and shiftedFlags &
                    // 0x380 moves onDismiss's slot (bits 1–3) into ActionButtonRow's onCancel slot
                    // (bits 7–9).
                    ResendDialogsKt.ActionButtonRow(sendLabel, onConfirm, onDismiss, contentComposer, flags & 0x70 | shiftedFlags & 0x380);
                    Unit unit = Unit.INSTANCE;
                    contentComposer.startReplaceableGroup(1157296644);
                    boolean requesterChanged = contentComposer.changed(requester);
                    Object focusEffect = contentComposer.rememberedValue();
                    // The focus effect is remembered keyed on the requester, so it is rebuilt only
                    // if a different requester arrives.
                    if (requesterChanged || focusEffect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        focusEffect = ResendDialogDelayKt.focusRequestEffect(requester);
                        contentComposer.updateRememberedValue(focusEffect);
                    }
                    contentComposer.endReplaceableGroup();
                    // Keying LaunchedEffect on Unit runs the focus effect once, when this content
                    // first enters composition, and not on later recompositions.
                    EffectsKt.LaunchedEffect(unit, (Function2) focusEffect, contentComposer, 0);
                }
                return Unit.INSTANCE;
            }

            public InputDialogContent() {
                super(2);
            }
        }
        app.ui2.CardSectionKt.CardSection(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.resend_invoice_title, composerImpl, 0), onDismiss,
                (Function2) ComposableLambdaKt.composableLambda(composerImpl, -648555397, true, new InputDialogContent()), composerImpl, changed << 3 & 0x70 | 0x180, 0);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class InputDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Re-runs with the same seven captured arguments and the original flags, with
                    // bit 0 added to force the re-run.
                    ResendDialogsKt.InputDialog(onDismiss, onConfirm, label, errorMessage, keyboardOptions, visualTransformation, validator, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                public InputDialogRestart() {
                    super(2);
                }
            }
            scope.updateScope(new InputDialogRestart());
        }
    }
}
