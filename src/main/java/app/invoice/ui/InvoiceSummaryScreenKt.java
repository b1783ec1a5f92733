/*
 * Builds the invoice summary screen with Jetpack Compose from an InvoiceViewModel.
 * InvoiceSummaryContent wraps a themed Scaffold whose top bar, bottom bar and body come from
 * lambdas. SummaryList builds the lazy list of contact fields, cart lines, discounts, tax, total
 * and note, and TotalRow, InvoiceItemRow and ReferenceIdRow draw single rows of it.
 * HandleCreateInvoiceResponse reads the view model's sendResult and runs a success callback, shows
 * ErrorScreen or shows a loading indicator; SendInvoiceDialog shows contact-type choices while
 * showSendDialog is true. Shared state lives in the view model: dismissing ErrorScreen sets
 * sendResult back to Idle, and dismissing the dialog clears showSendDialog. Each function opens a
 * restart group and, when the runtime hands back a scope, registers a lambda that can rerun it
 * alone.
 */
package app.invoice.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;

import app.cart2.CartItem;
import app.cart2.CartItemSummary;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;

import app.currency.CurrencyUtils;

import java.time.ZonedDateTime;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;


import app.compose.Material3Text;
import app.compose.Material3Scaffold;

import app.result.ApiResult;

import app.theme.AppTheme;

import app.ui2.CardSectionKt;
import app.ui2.ComposeOptionsKt;
import app.ui2.LoadingIndicatorKt;
import app.ui2.PaddedTextKt;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Horizontal;

import androidx.compose.foundation.layout.Arrangement.SpacedAligned;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.Material3Divider;

/**
 * Holds the screen's composables as static methods. The class has no fields, so every value comes
 * from parameters, from the view model, or from slots the composer remembers between compositions.
 */
public final class InvoiceSummaryScreenKt {

    /**
     * Draws a Material3 divider whose layout may measure wider than its parent allows, by twice
     * the thickness. Bit value 2 of defaults means the caller left color out, so DividerDefaults
     * supplies it. Thickness is used only by the custom measure step; the divider itself is called
     * with 0.0F in that position.
     */
    public static final void SummaryDivider(float thickness, long color, Composer composer, int changed, int defaults) {
        // Every group opened between this call and endRestartGroup at the bottom must be closed on
        // each path, or the composer's slot table falls out of step.
        Composer composerImpl = composer.startRestartGroup(-1585702475);
        // Dirty collects, per parameter, whether each value is known to have changed. Thickness
        // uses the bits under mask 0xe and color the bits under mask 0x70.
        int dirty;
        // When bit value 1 of defaults is set, 6 is ORed into the thickness slot without asking
        // the composer to compare values.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(thickness) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The color slot holds 32 for changed and 16 for unchanged. These are the thickness slot's
        // values 4 and 2 shifted left by 3.
        if ((changed & 0x70) == 0) {
            int colorBits;
            // A defaulted color (defaults bit 2) always gets 16 here, whatever changed(color) would
            // return, because the value is replaced further down.
            if ((defaults & 2) == 0 && composerImpl.changed(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        // The skip branch is taken only when dirty masked with 0x5b equals 18. That means the
        // thickness slot holds 2, the color slot holds 16 and bit 0 is clear. For example, changed
        // 0 with changed(thickness) false and changed(color) false gives 2 | 16 = 18.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // StartDefaults and endDefaults bracket the step that resolves default values, so the
            // composer can skip it on a restart.
            composerImpl.startDefaults();
            // Bit 0 of changed is set on a restart. If the stored defaults are still valid, the
            // composer skips over them. For a defaulted color the color slot is cleared, so its
            // stability is treated as unknown.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                // The defaulted color is read from DividerDefaults for the current composition.
                // Clearing the color slot afterwards tells the child Divider nothing about whether
                // it changed.
                color = DividerDefaults.INSTANCE.getColor(composerImpl, 0);
                dirty &= ~0x70;
            }
            composerImpl.endDefaults();
            Companion modifier = Modifier.Companion;
            Float thicknessDp = thickness;
            // Remembers the measure lambda keyed on thickness. It is rebuilt only on first
            // composition, when the slot is empty, or when thickness changes. Recompositions with
            // the same thickness reuse one Function3 instance, so the layout modifier stays equal.
            composerImpl.startReplaceableGroup(1157296644);
            boolean thicknessChanged = composerImpl.changed(thicknessDp);
            Object remembered = composerImpl.rememberedValue();
            if (thicknessChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Places the widened divider at the layout's origin.
                final class DividerPlacement extends Lambda implements Function1 {
                    /**
                     * The result of measuring in WidenedMeasure, placed as is without changing its
                     * size.
                     */
                    private final Placeable placeable;

                    @Override
                    public final Object invoke(Object scopeArg) {
                        ((Placeable.PlacementScope) scopeArg).place(placeable, 0, 0, 0.0F);
                        return Unit.INSTANCE;
                    }

                    public DividerPlacement(Placeable placeable) {
                        super(1);
                        this.placeable = placeable;
                    }
                }
                // Measures the divider wider than the incoming max width by twice the thickness.
                final class WidenedMeasure extends Lambda implements Function3 {
                    @Override
                    public final Object invoke(Object receiver, Object measurableArg, Object constraintsArg) {
                        MeasureScope scope = (MeasureScope) receiver;
                        Measurable measurable = (Measurable) measurableArg;
                        Object constraints = constraintsArg;
                        Intrinsics.checkNotNullParameter(scope, "$this$layout");
                        Intrinsics.checkNotNullParameter(measurable, "measurable");
                        // The incoming max width is the base that twice the thickness in pixels is
                        // added to.
                        int maxWidth = app.compose.LayoutConstraints.getMaxWidth(constraints);
                        // Only the max width is replaced: mask 13 (binary 1101) leaves just the
                        // second bound argument in effect. The new max is the incoming max plus
                        // twice the thickness in pixels, so with a 1080 max and
                        // scope.roundToPx(thickness) returning 3, the divider may measure up to 1086
                        // wide.
                        Placeable placeable = app.compose.LayoutConstraints.measure(measurable, app.compose.LayoutConstraints.copy(constraints, 0, app.compose.LayoutConstraints.roundToPx(scope, thickness) * 2 + maxWidth, 0, 0, 13));
                        int width = placeable.getWidth();
                        int height = placeable.getHeight();
                        // The layout reports the placeable's own width and height. With no
                        // alignment lines (an empty map) the parent sees only that size.
                        DividerPlacement placement = new DividerPlacement(placeable);
                        return scope.layout(width, height, MapsKt.emptyMap(), placement);
                    }

                    public WidenedMeasure() {
                        super(3);
                    }
                }
                // The new lambda is stored in the remembered slot; the check above returns it
                // again until thickness changes.
                remembered = new WidenedMeasure();
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceableGroup();
            // The shift moves the color slot (mask 0x70) into Divider's third-parameter slot (mask
            // 0x380). For example, dirty 32 << 3 gives 256, which survives the 0x380 mask, while
            // thickness bits of 4 or 2 become 32 or 16 and are masked out. The final 2 is the
            // defaults mask passed to Divider.
            Material3Divider.Divider(androidx.compose.ui.layout.LayoutModifierKt.layout(modifier, (Function3) remembered), 0.0F, color, composerImpl, dirty << 3 & 0x380, 2);
        }
        // A null scope means the runtime needs no restart callback for this group, so none is
        // registered.
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Captures the color after defaulting. Defaults still carries bit value 2 and changed
            // gets bit 0, so a restart with valid defaults skips the DividerDefaults lookup and
            // draws with this resolved value.
            long restartColor = color;
            final class DividerRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    InvoiceSummaryScreenKt.SummaryDivider(thickness, restartColor, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public DividerRestart() {
                    super(2);
                }
            }
            // The lambda stored in updateScope reruns SummaryDivider with the same thickness and defaults,
            // and with bit 0 of changed set.
            restartScope.updateScope(new DividerRestart());
        }
    }

    /**
     * Picks what to show from the current sendResult variant. Reading the MutableState inside the
     * restart group subscribes this scope, so a new result recomposes it. Success launches an
     * effect that calls invoiceSentSuccessfully. ServerError and UnknownError open ErrorScreen,
     * Loading shows a spinner, and any other variant, such as Idle, draws nothing.
     */
    public static final void HandleCreateInvoiceResponse(InvoiceViewModel viewModel, Function0<Unit> invoiceSentSuccessfully, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(invoiceSentSuccessfully, "invoiceSentSuccessfully");
        Composer composerImpl = composer.startRestartGroup(-1331850463);
        MutableState sendResult = viewModel.sendResult;
        ApiResult result = (ApiResult) sendResult.getValue();
        if (result instanceof ApiResult.Success) {
            // Each branch opens a replaceable group with its own key, and the single
            // endReplaceableGroup after the chain closes whichever one was opened. Moving to
            // another branch drops the slots of the previous one.
            composerImpl.startReplaceableGroup(695480711);
            ApiResult currentResult = (ApiResult) sendResult.getValue();
            composerImpl.startReplaceableGroup(1157296644);
            boolean callbackChanged = composerImpl.changed(invoiceSentSuccessfully);
            Object remembered = composerImpl.rememberedValue();
            // The effect body is remembered keyed on the callback's identity, so passing a new
            // callback instance builds a new SentEffect. The LaunchedEffect below still restarts
            // only when its key changes.
            if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                @DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.InvoiceSummaryScreenKt$HandleCreateInvoiceResponse$1$1", f = "InvoiceSummaryScreen.kt", l = {}, m = "invokeSuspend")
                final class SentEffect extends SuspendLambda implements Function2<Object, Object, Object> {
                    @Override
                    public final Object invoke(Object scope, Object completion) {
                        return ((SentEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    public SentEffect(Continuation<? super SentEffect> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new SentEffect((Continuation) completion);
                    }

                    @Override
                    public final Object invokeSuspend(Object outcome) {
                        // Rethrows if the coroutine was resumed with a failure, before the
                        // callback could run.
                        ResultKt.throwOnFailure(outcome);
                        // Runs the success callback once for each launch of the effect.
                        invoiceSentSuccessfully.invoke();
                        return Unit.INSTANCE;
                    }
                }
                remembered = new SentEffect(null);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceableGroup();
            // Keyed on the Success value, so recomposing with an equal result does not call the
            // callback again, while a new, unequal Success does.
            EffectsKt.LaunchedEffect(currentResult, (Function2) remembered, composerImpl, 0);
        } else if (result instanceof ApiResult.ServerError) {
            composerImpl.startReplaceableGroup(695480929);
            // The flags give the view model slot the value 8 and place ApiErrors' stability,
            // shifted by 3, in the second parameter's slot. The server's error body becomes the
            // dialog's messages.
            ErrorScreen(viewModel, (ApiErrors) ((ApiResult.ServerError) result).getBody(), composerImpl, ApiErrors.$stable << 3 | 8, 0);
        } else if (result instanceof ApiResult.Loading) {
            composerImpl.startReplaceableGroup(695481087);
            LoadingIndicatorKt.showLoadingIndicator(null, 0L, composerImpl, 0, 3);
        } else if (result instanceof ApiResult.UnknownError) {
            composerImpl.startReplaceableGroup(695481187);
            // Defaults 2 marks apiErrors as left out, so ErrorScreen uses null and its text falls
            // back to the error_unknown string.
            ErrorScreen(viewModel, null, composerImpl, 8, 2);
        } else {
            // Even the no-UI case opens a group, so the shared endReplaceableGroup below always
            // has one to close.
            composerImpl.startReplaceableGroup(695481270);
        }
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final class HandleResponseRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Reruns with the same view model and callback. Bit 0 of changed is set
                    // through updateChangedFlags so the rerun counts as a restart.
                    InvoiceSummaryScreenKt.HandleCreateInvoiceResponse(viewModel, invoiceSentSuccessfully, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public HandleResponseRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new HandleResponseRestart());
        }
    }

    /**
     * Shows an AlertDialog for a failed send. Dismissing it sets sendResult to Idle, which makes
     * HandleCreateInvoiceResponse take its empty branch and remove the dialog. The confirm button
     * runs SendInvoiceAction on the view model. The text shows the first message from apiErrors,
     * or a generic string.
     */
    public static final void ErrorScreen(InvoiceViewModel viewModel, ApiErrors apiErrors, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(-1044907415);
        ApiErrors resolvedErrors;
        // Bit value 2 of defaults overrides whatever apiErrors was passed with null.
        if ((defaults & 2) != 0) {
            resolvedErrors = null;
        } else {
            resolvedErrors = apiErrors;
        }
        final class DismissError extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Replacing the result with Idle is what closes the dialog, because the parent
                // only shows it for error variants.
                viewModel.setSendResult(ApiResult.Idle.INSTANCE);
                return Unit.INSTANCE;
            }

            public DismissError() {
                super(0);
            }
        }
        DismissError onDismiss = new DismissError();
        final class ErrorConfirmButton extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                // A content lambda skips only when its flags under mask 0xb equal 2, meaning
                // nothing it depends on was reported changed, and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(new SendInvoiceAction(viewModel), null, false, null, null, null, null, null, null, (Function3) InvoiceComposables3.okButton, innerComposer, 805306368,
                            510);
                }
                return Unit.INSTANCE;
            }

            public ErrorConfirmButton() {
                super(2);
            }
        }
        // Wrapping the lambda with composableLambda gives it a stable key and instance, so the
        // dialog can skip the button's content when nothing it reads changed.
        ComposableLambda confirmButton = ComposableLambdaKt.composableLambda(composerImpl, 1027807409, true, new ErrorConfirmButton());
        ComposableLambdaImpl title = InvoiceComposables3.errorText;
        ApiErrors shownErrors = resolvedErrors;
        final class ErrorText extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    ApiErrors currentErrors = shownErrors;
                    String message;
                    // Falls back to the error_unknown resource when no errors were given or
                    // firstErrorMessage returns null. A non-null empty message is shown as is.
                    if (currentErrors == null || (message = currentErrors.firstErrorMessage()) == null) {
                        message = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.error_unknown, innerComposer, 0);
                    }
                    Material3Text.Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }

            public ErrorText() {
                super(2);
            }
        }
        ComposableLambda text = ComposableLambdaKt.composableLambda(composerImpl, 1475288758, true, new ErrorText());
        long backgroundColor = ColorKt.Color(0xFFFFFFFFL);
        // Holds the resolved errors for the restart lambda; because defaults is passed along
        // unchanged, a call that left errors out stays null on rerun.
        ApiErrors restartErrors = resolvedErrors;
        // The onDismiss lambda clears sendResult, the confirm and text lambdas fill the dialog,
        // and the title comes from a shared prebuilt lambda. Most other slots are left to their
        // defaults through the mask 16028.
        app.compose.Material3AlertDialog.AlertDialog(onDismiss, (Function2) confirmButton, null, null, null, (Function2) title, (Function2) text, null, backgroundColor, 0L, 0L, 0L, 0.0F, null, composerImpl, 102432816, 0, 16028);
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final class ErrorScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ApiErrors errorsToShow = restartErrors;
                    int defaultMask = defaults;
                    InvoiceSummaryScreenKt.ErrorScreen(viewModel, errorsToShow, restartComposer, updatedFlags, defaultMask);
                    return Unit.INSTANCE;
                }

                public ErrorScreenRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new ErrorScreenRestart());
        }
    }

    /**
     * Sets up the screen root. It collects networkConnected as state, remembers a showDialog flag,
     * then puts a Scaffold inside the app theme. The top bar, the save bottom bar and the banner
     * body each get the view model, and where needed the dialog flag, the connection state and the
     * success callback.
     */
    public static final void InvoiceSummaryContent(Function0<Unit> onBackPressed, Function0<Unit> invoiceSentSuccessfully, InvoiceViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(invoiceSentSuccessfully, "invoiceSentSuccessfully");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composerImpl = composer.startRestartGroup(-367267652);
        // The collected State object is handed to the bar lambdas rather than its value. Only code
        // that reads it recomposes when connectivity changes, not this function.
        State networkConnectedState = SnapshotStateKt.collectAsState(viewModel.networkConnected, null, composerImpl, 0, 1);
        composerImpl.startReplaceableGroup(-492369756);
        Object remembered = composerImpl.rememberedValue();
        // Remember with no keys creates the Boolean state once, starting false, on first
        // composition; later recompositions return the same instance.
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceableGroup();
        // Shared by the bottom bar and the body, so either can open or close the dialog and the
        // other sees the change.
        MutableState showDialog = (MutableState) remembered;
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    Function0<Unit> backPressed = onBackPressed;
                    InvoiceViewModel model = viewModel;
                    ComposableLambda topBar = ComposableLambdaKt.composableLambda(innerComposer, -338628894, true, new InvoiceSummaryContent2(model, backPressed));
                    State<Boolean> connected = networkConnectedState;
                    MutableState<Boolean> dialogState = showDialog;
                    ComposableLambda bottomBar = ComposableLambdaKt.composableLambda(innerComposer, 1171392931, true, new SaveButtonContent(model, dialogState, connected));
                    Function0<Unit> sentCallback = invoiceSentSuccessfully;
                    int changedFlags = changed;
                    // The body lambda also receives this function's changed flags, so it can pass
                    // the caller's stability information to its own children.
                    Material3Scaffold.Scaffold(null, (Function2) topBar, (Function2) bottomBar, null, null, 0, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.composableLambda(innerComposer, 932424173, true, new OfflineInvoiceBanner(model, dialogState, sentCallback, changedFlags)), innerComposer, 805306800, 505);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        // Everything is drawn inside the app theme, so its colors and typography apply to the
        // whole Scaffold.
        AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(composerImpl, -1564027106, true, new ScreenContent()), composerImpl, 6);
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final class ContentRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function0<Unit> sentCallback = invoiceSentSuccessfully;
                    InvoiceViewModel model = viewModel;
                    // Reruns with the same three inputs, with bit 0 of changed set.
                    InvoiceSummaryScreenKt.InvoiceSummaryContent(onBackPressed, sentCallback, model, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public ContentRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new ContentRestart());
        }
    }

    /**
     * Draws the bold "total" label and the formatted amount in one full-width row with a gap of 16
     * between them. The amount is String.valueOf(total) run through CurrencyVisualTransformation,
     * so total 0 enters the transformation as "0".
     */
    public static final void TotalRow(int total, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-150414716);
        // The total is compared only when the caller left its bits in 0xe at zero. With changed 0
        // and changed(total) false the result is 2, and 2 & 0xb == 2 meets the skip test.
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(total) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Spacing between the label and the amount; the row aligns both centered vertically.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedArrangement = app.compose.SpacedByArrangements.spacedBy(16);
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacedArrangement, verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillMaxWidth);
            // Emitting a layout node requires an Applier on the composer; otherwise invalidApplier
            // is called before any node work starts.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused and only its measure policy and locals are updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written on insert, or when the stored value differs from
            // the current one, so unchanged nodes are not updated again.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            String label = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_total, composerImpl, 0);
            float weight = 1.0F;
            // Row weights must be positive.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                String message = new StringBuilder("invalid weight ").append(1.0F).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(message);
            }
            // Fill true makes the label take all the width left after the amount, which pushes the
            // amount to the end of the row.
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            FontWeight bold = FontWeight.Companion.getW700();
            PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, bold, element, null, composerImpl, 12582912, 638);
            // The amount is wrapped in an AnnotatedString with no span or paragraph styles,
            // filtered, and only the plain text of the result is kept, so any styling the
            // transformation adds is lost.
            PaddedTextKt.PaddedText(new CurrencyVisualTransformation().filter(new androidx.compose.ui.text.AnnotatedString(String.valueOf(total), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList())).getText().getText(), null, 0L, 0, 0, 0L, 0L, bold, null, null,
                    composerImpl, 12582912, 894);
            app.compose.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final class TotalRowRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Reruns with the same total; the changed flags get bit 0 for the restart.
                    InvoiceSummaryScreenKt.TotalRow(total, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public TotalRowRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new TotalRowRestart());
        }
    }

    /**
     * Shows the send-invoice card only while showSendDialog is true. Reading it here subscribes
     * this scope, so flipping it adds or removes the card. Inside are checkboxes for phone, email
     * and both, split by dividers, then Cancel and Send buttons aligned to the end.
     */
    public static final void SendInvoiceDialog(InvoiceViewModel viewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Composer composerImpl = composer.startRestartGroup(607020550);
        if (viewModel.showSendDialog.getValue()) {
            final class DismissSendDialog extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // Dismissing the card only clears the flag; the chosen contact type stays in
                    // the view model.
                    viewModel.showSendDialog.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }

                public DismissSendDialog() {
                    super(0);
                }
            }
            final class SendDialogContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer innerComposer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        InvoiceViewModel model = viewModel;
                        // The phone number is shown through PhoneNumberTransformation, while its
                        // checked state and click come from the IsPhoneContactType and
                        // SelectPhoneContactType wrappers around the model.
                        ComposeOptionsKt.LabeledCheckbox(new PhoneNumberTransformation().filter(new androidx.compose.ui.text.AnnotatedString(model.phoneAndEmail.phoneValidator.getText(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList())).getText().getText(), new IsPhoneContactType(model),
                                new SelectPhoneContactType(model), innerComposer, 0);
                        Material3Divider.Divider(null, 0.0F, 0L, innerComposer, 0, 7);
                        // The email is shown as typed, with no transformation, unlike the phone
                        // number above.
                        ComposeOptionsKt.LabeledCheckbox(model.phoneAndEmail.emailValidator.getText(), new IsEmailContactType(model), new SetEmailTypeAction(model), innerComposer, 0);
                        Material3Divider.Divider(null, 0.0F, 0L, innerComposer, 0, 7);
                        // The third choice selects both phone and email, using IsBothModeCheck and
                        // SetBothModeAction on the same model.
                        ComposeOptionsKt.LabeledCheckbox(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.send_invoice_to_both, innerComposer, 0),
                                new IsBothModeCheck(model), new SetBothModeAction(model), innerComposer, 0);
                        androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                        Horizontal topArrangement = Arrangement.INSTANCE.getStart();
                        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = Alignment.Companion.getEnd();
                        // Puts 8 between the buttons and packs them toward the end edge, so with
                        // spare width both sit on the right.
                        androidx.compose.foundation.layout.Arrangement.Horizontal buttonArrangement = app.compose.SpacedByArrangements.spacedBy(8, horizontalAlignment);
                        Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        innerComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(buttonArrangement, verticalAlignment, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int keyHash = innerComposer.getCompoundKeyHash();
                        CompositionLocalMap locals = innerComposer.getCurrentCompositionLocalMap();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillMaxWidth);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        } else {
                            innerComposer.useNode();
                        }
                        app.compose.ComposeUpdater.set(innerComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        app.compose.ComposeUpdater.set(innerComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), keyHash)) {
                            app.compose.LayoutOutlines.setCompositeKeyHash(keyHash, innerComposer, keyHash, keyHashSetter);
                        }
                        // The materializer applies fillMaxWidth to the new row node before its
                        // children are emitted.
                        materializer.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(innerComposer), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        // Cancel runs HideDialogAction and Send runs RefreshAction2, both built
                        // around the same model.
                        ButtonKt.TextButton(new HideDialogAction(model), null, false, null, null, null, null, null, null, (Function3) InvoiceComposables3.cancelButton, innerComposer,
                                805306368, 510);
                        ButtonKt.TextButton(new RefreshAction2(model), null, false, null, null, null, null, null, null, (Function3) InvoiceComposables3.sendButton, innerComposer,
                                805306368, 510);
                        app.compose.LayoutOutlines.endLayout(innerComposer);
                    }
                    return Unit.INSTANCE;
                }

                public SendDialogContent() {
                    super(2);
                }
            }
            // The card's title comes from a string resource, its dismiss clears showSendDialog,
            // and its content is the lambda above.
            CardSectionKt.CardSection(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.send_invoice_title, composerImpl, 0), new DismissSendDialog(),
                    (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1726970232, true, new SendDialogContent()), composerImpl, 384, 0);
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final class SendDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InvoiceSummaryScreenKt.SendInvoiceDialog(viewModel, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public SendDialogRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new SendDialogRestart());
        }
    }

    /**
     * Builds the lazy summary list, filling the available height and tagged
     * "SummaryListLazyColumn" for tests. Padding is 16 on the sides, and the Scaffold's top and
     * bottom insets each plus 16; for example, a top inset of 64 gives 80. Items are spaced 16
     * apart from the top.
     */
    public static final void SummaryList(InvoiceViewModel viewModel, PaddingValues paddingValues, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        Composer composerImpl = composer.startRestartGroup(-1173008640);
        Horizontal topArrangement = Arrangement.INSTANCE.getStart();
        float spacing = 16;
        // The same 16 is used as both the gap between items and the extra edge padding.
        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = app.compose.SpacedByArrangements.spacedBy(spacing, Alignment.Companion.getTop());
        float top = app.compose.PaddingValuesSides.calculateTopPadding(paddingValues) + spacing;
        float bottom = app.compose.PaddingValuesSides.calculateBottomPadding(paddingValues) + spacing;
        PaddingValues contentPadding = app.compose.PaddingModifiers.PaddingValues(spacing, top, spacing, bottom, 0);
        // Total row of the summary, from the view model's total.
        final class TotalItem extends Lambda implements Function3 {
            private final InvoiceViewModel model;

            @Override
            public final Object invoke(Object itemArg, Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                // Item lambdas skip under mask 81 when the value is 16 and the composer allows
                // skipping, the same idea as the 0xb test for two-argument lambdas.
                if ((((Number) changedArg).intValue() & 81) == 16 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    // Reading totalState inside this item subscribes only the item, so a new total
                    // recomposes this row rather than the whole list.
                    TotalRow(model.totalState.getIntValue(), innerComposer, 0);
                }
                return Unit.INSTANCE;
            }

            public TotalItem(InvoiceViewModel model) {
                super(3);
                this.model = model;
            }
        }
        // Note of the invoice: a label row above the note text.
        final class NoteItem extends Lambda implements Function3 {
            private final InvoiceViewModel model;

            @Override
            public final Object invoke(Object itemArg, Object composerArg, Object changedArg) {
                Composer innerComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 81) == 16 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    app.ui2.CardTextKt.drawText(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_note, innerComposer, 0), null, false, null, 0L, null, 0, innerComposer, 0, 126);
                    // The note is read again at compose time, so it can differ from the value
                    // checked when the item was added.
                    app.ui2.PaddedTextKt.PaddedText(model.getNote(), null, 0L, 0, 0, 0L, 0L, null, null, null, innerComposer, 0, 1022);
                }
                return Unit.INSTANCE;
            }

            public NoteItem(InvoiceViewModel model) {
                super(3);
                this.model = model;
            }
        }
        final class SummaryItems extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object scopeArg) {
                // Items are added in a fixed order: name; phone and email when present; a spacer;
                // the items section; the due date if set; the tip prompt; a spacer; cart lines
                // with a progress item; the subtotal line; the applied discount; tax; total; note;
                // a trailing spacer.
                LazyListScope listScope = (LazyListScope) scopeArg;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                InvoiceViewModel model = viewModel;
                NameFieldItem nameItem = new NameFieldItem(model);
                listScope.item(null, null, (Function3) new ComposableLambdaImpl(-1293700460, true, nameItem));
                // Optional rows depend on field length: an empty phone string adds no phone row,
                // and the email check below works the same way.
                int phoneLength = model.phoneAndEmail.phoneValidator.getText().length();
                if (phoneLength > 0) {
                    PhoneItem phoneItem = new PhoneItem(model);
                    listScope.item(null, null, (Function3) new ComposableLambdaImpl(1971672495, true, phoneItem));
                }
                if (model.phoneAndEmail.emailValidator.getText().length() > 0) {
                    InvoiceEmailItem emailItem = new InvoiceEmailItem(model);
                    listScope.item(null, null, (Function3) new ComposableLambdaImpl(1351562982, true, emailItem));
                }
                listScope.item(null, null, (Function3) InvoiceComposables3.spacerItem);
                ItemsSectionItem invoiceItemsItem = new ItemsSectionItem(model);
                listScope.item(null, null, (Function3) new ComposableLambdaImpl(-766954548, true, invoiceItemsItem));
                // DueDate comes from the selected due-date option; a null date leaves the date row
                // out.
                ZonedDateTime dueDate = model.dueDateOption.getValue().dueDate();
                if (dueDate != null) {
                    InvoiceDateItem dueDateItem = new InvoiceDateItem(dueDate);
                    listScope.item(null, null, (Function3) new ComposableLambdaImpl(-76979806, true, dueDateItem));
                }
                // The tip prompt needs both the feature flag and isDirty to be true.
                if (model.featureEnabled && model.isDirty()) {
                    listScope.item(null, null, (Function3) InvoiceComposables3.tipPromptItem);
                }
                listScope.item(null, null, (Function3) InvoiceComposables3.spacerItemBeforeInput);
                SnapshotStateList<CartItemSummary> cartItems = model.cartItems;
                // For an empty cart neither the lines nor the progress item are added. Otherwise
                // there is one item per cart line, with ListItemLambda giving the content type and
                // DiscountItemsRenderer drawing each line from the same list.
                if (!cartItems.isEmpty()) {
                    int size = cartItems.size();
                    ListItemLambda contentType = new ListItemLambda(cartItems);
                    DiscountItemsRenderer itemContent = new DiscountItemsRenderer(cartItems, model);
                    listScope.items(size, null, contentType, (kotlin.jvm.functions.Function4) new ComposableLambdaImpl(-632812321, true, itemContent));
                    listScope.item(null, null, (Function3) InvoiceComposables3.progressItem);
                }
                if (model.hasPriceModifiers.getValue()) {
                    // The signed-currency text is built from subtotalState, not from a discount
                    // amount, and is shown only when the view model reports price modifiers.
                    String discountText = CurrencyUtils.formatSignedCurrency$default(CurrencyUtils.INSTANCE, model.subtotalState.getIntValue(), false, 6);
                    InvoiceItemText discountLabelItem = new InvoiceItemText(discountText);
                    listScope.item(null, null, (Function3) new ComposableLambdaImpl(-1207105879, true, discountLabelItem));
                }
                AppliedDiscount appliedDiscount = model.appliedDiscount.getValue();
                if (appliedDiscount != null) {
                    AppliedDiscountItem appliedDiscountItem = new AppliedDiscountItem(appliedDiscount);
                    listScope.item(null, null, (Function3) new ComposableLambdaImpl(2077261124, true, appliedDiscountItem));
                }
                // The tax section shows when tax is applied or an adjustment other than dual
                // pricing exists.
                if (model.isTaxApplied.getValue() || model.hasNonDualPricingAdjustment.getValue()) {
                    InvoiceTaxSectionItem taxServiceItem = new InvoiceTaxSectionItem(model);
                    listScope.item(null, null, (Function3) new ComposableLambdaImpl(-628339734, true, taxServiceItem));
                }
                TotalItem totalItem = new TotalItem(model);
                // The total row is always added, whatever the cart holds.
                listScope.item(null, null, (Function3) new ComposableLambdaImpl(390577742, true, totalItem));
                // An empty note adds no note item.
                if (model.getNote().length() > 0) {
                    NoteItem noteItem = new NoteItem(model);
                    listScope.item(null, null, (Function3) new ComposableLambdaImpl(-49573589, true, noteItem));
                }
                listScope.item(null, null, (Function3) InvoiceComposables3.fixedSpacerItem);
                return Unit.INSTANCE;
            }

            public SummaryItems() {
                super(1);
            }
        }
        // The item lambda runs again when the list content changes, so the conditions above are
        // checked anew each time.
        app.compose.FoundationLazyColumn.LazyColumn(TestTagKt.testTag(SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f), "SummaryListLazyColumn"),
                null, contentPadding, false, arrangement, null, null, false, new SummaryItems(), composerImpl, 24582, 234);
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            final class SummaryListRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Reruns with the same view model and padding, with bit 0 of changed set.
                    InvoiceSummaryScreenKt.SummaryList(viewModel, paddingValues, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public SummaryListRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new SummaryListRestart());
        }
    }

    /**
     * Draws one cart line as a full-width row tagged "InvoiceItemRow", spaced between. On the
     * left, an inner row holds the item name and a quantity string; on the right is the price. The
     * price is the total price turned by CurrencyUtils.fromCents into a BigDecimal and formatted
     * with the US currency format. For a taxable item with showTax true it is wrapped in the
     * plus-tax template.
     */
    public static final void InvoiceItemRow(CartItemSummary cartItemSummary, boolean showTax, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(-480125501);
        Integer zero = 0;
        // When bit value 2 of defaults is set, showTax is treated as false whatever was passed.
        boolean plusTax = (defaults & 2) != 0 ? false : showTax;
        Companion modifier = Modifier.Companion;
        Modifier rowModifier = SizeKt.fillMaxWidth(TestTagKt.testTag(modifier, "InvoiceItemRow"), 1.0f);
        Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int keyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(rowModifier);
        // The applier is read once and reused for the inner row's check below.
        Applier applier = composerImpl.getApplier();
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
        app.compose.ComposeUpdater.set(composerImpl, rowPolicy, measurePolicySetter);
        Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.compose.ComposeUpdater.set(composerImpl, locals, localsSetter);
        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
        }
        materializer.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, zero);
        composerImpl.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The info block gets end padding of 16, a width of 220 and a weight of 1 with fill false,
        // so it may end up narrower than its share of the row.
        Modifier infoModifier = rowScope.weight(app.compose.SizeModifiers.width(app.compose.PaddingModifiers.padding(modifier, 0.0F,
                0.0F, 16, 0.0F, 11), 220), 1.0F, false);
        Horizontal innerArrangement = Arrangement.INSTANCE.getStart();
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(innerArrangement, verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int innerKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 innerMaterializer = LayoutKt.modifierMaterializerOf(infoModifier);
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            // The inner row's node is created or reused with the same constructor as the outer
            // node and sits inside it.
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        app.compose.ComposeUpdater.set(composerImpl, innerPolicy, measurePolicySetter);
        app.compose.ComposeUpdater.set(composerImpl, innerLocals, localsSetter);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
            app.compose.LayoutOutlines.setCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, keyHashSetter);
        }
        innerMaterializer.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, zero);
        composerImpl.startReplaceableGroup(2058660585);
        Modifier nameModifier = rowScope.weight(modifier, 1.0F, false);
        // The name takes the remaining width of the inner row, and the quantity text follows it.
        PaddedTextKt.PaddedText(cartItemSummary.item.name, null, 0L, 0, 0, 0L, 0L, null, nameModifier, null, composerImpl, 0, 766);
        Object[] quantityArgs = new Object[1];
        CartItem cartItem = cartItemSummary.item;
        // The quantity is the single argument of the quantity template string.
        quantityArgs[0] = cartItem.quantity;
        PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_item_quantity_template, quantityArgs, composerImpl, 0), null, 0L, 0,
                0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
        // Closes the inner row, so the price that follows becomes the outer row's second child
        // rather than part of the name block.
        app.compose.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        int stable = 0;
        BigDecimal bigDecimal = CurrencyUtils.fromCents(cartItemSummary.totalPrice);
        // Always formats in US currency style, whatever the device locale. For example, a
        // BigDecimal of 19.99 gives "$19.99".
        String formattedTotal = NumberFormat.getCurrencyInstance(Locale.US).format(bigDecimal);
        Intrinsics.checkNotNullExpressionValue(formattedTotal, "getCurrencyInstance(Locale.US).format(value)");
        // The group wraps the condition, because the stringResource call happens in only one of
        // its branches.
        composerImpl.startReplaceableGroup(-1750302453);
        // Both conditions are needed: a taxable item with showTax false, or showTax true with a
        // non-taxable item, shows the plain amount.
        String priceText = cartItem.isTaxable && plusTax ? StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_plus_tax, new Object[]{formattedTotal}, composerImpl, 0)
                : formattedTotal;
        composerImpl.endReplaceableGroup();
        PaddedTextKt.PaddedText(priceText, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
        // These calls close, in reverse order, the outer row's content group, its node, and its
        // two starting groups, matching the starts near the top.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart gets the resolved plusTax together with the original defaults, so with
            // bit value 2 set a rerun still uses false.
            restartScope.updateScope(new InvoiceItemRowRestart(cartItemSummary, plusTax, changed, defaults));
        }
    }

    /**
     * Shows the reference ID through the reference-id template in a full-width row. Unlike the
     * other functions, the changed flags come first and the value last.
     */
    public static final void ReferenceIdRow(int changed, Composer composer, String referenceId) {
        Composer composerImpl = composer.startRestartGroup(2038485513);
        // The skip follows TotalRow's rule: referenceId is compared only when the caller's slot is
        // zero, and the row skips when the result under mask 0xb is 2.
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(referenceId) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillMaxWidth);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // The reference ID is the single argument of the template, so a null or empty ID still
            // produces the template's surrounding text.
            PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_reference_id, new Object[]{referenceId}, composerImpl, 0), null,
                    0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            app.compose.LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart keeps the same referenceId and the original changed flags.
            restartScope.updateScope(new ReferenceIdRowRestart(referenceId, changed));
        }
    }
}
