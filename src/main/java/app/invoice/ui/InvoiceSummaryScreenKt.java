package app.invoice.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.d_2$a;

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

import money.MoneyUtils;

import o0.jc_2;
import o0.y8_2;

import results.ApiResult;

import theme.AppThemeKt;

import app.ui2.CardSectionKt;
import app.ui2.ComposeOptionsKt;
import app.ui2.LoadingIndicatorKt;
import app.ui2.PaddedTextKt;

import z.d_2$f;
import z.d_2$i;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

public final class InvoiceSummaryScreenKt {

    public static final void SummaryDivider(float thickness, long color, s0.j_2 composer, int changed, int defaults) {
        s0.k_2 composerImpl = composer.q(-1585702475);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(thickness) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            int colorBits;
            // A defaulted color (defaults bit 2) always gets 16 here, whatever i(color) would
            // return, because the value is replaced further down.
            if ((defaults & 2) == 0 && composerImpl.i(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        // The skip branch is taken only when dirty masked with 0x5b equals 18. That means the
        // thickness slot holds 2, the color slot holds 16 and bit 0 is clear. For example, changed
        // 0 with g(thickness) false and i(color) false gives 2 | 16 = 18.
        if ((dirty & 0x5b) == 18 && composerImpl.t()) {
            composerImpl.y();
        } else {
            composerImpl.o0();
            if ((changed & 1) != 0 && !composerImpl.a0()) {
                composerImpl.y();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                // The defaulted color is resolved here and its bits are cleared from dirty, so
                // bits that described the caller's value do not describe the replaced one.
                color = o0.z4_2.a(composerImpl);
                dirty &= ~0x70;
            }
            composerImpl.T();
            f1.h_2.a_2 modifier = f1.h_2.a_2.b;
            s2.f_2 thicknessDp = new s2.f_2(thickness);
            composerImpl.e(1157296644);
            boolean thicknessChanged = composerImpl.I(thicknessDp);
            Object remembered = composerImpl.f();
            // The measure lambda captures thickness, so it is rebuilt whenever thicknessChanged is
            // true. Reusing the stored lambda after a thickness change would keep measuring with
            // the old value.
            if (thicknessChanged || remembered == s0.j_2.a_2.a) {
                // Measures the divider wider than the incoming max width by twice the thickness.
                final class WidenedMeasure extends Lambda implements Function3 {
                    @Override
                    public final Object invoke(Object receiver, Object measurableArg, Object constraintsArg) {
                        x1.i0_2 scope = (x1.i0_2) receiver;
                        x1.f0_2 measurable = (x1.f0_2) measurableArg;
                        long constraints = ((s2.a_2) constraintsArg).a;
                        Intrinsics.checkNotNullParameter(scope, "$this$layout");
                        Intrinsics.checkNotNullParameter(measurable, "measurable");
                        int maxWidth = s2.a_2.i(constraints);
                        // Only the max width is replaced: mask 13 (binary 1101) leaves just the
                        // second bound argument in effect. The new max is the incoming max plus
                        // twice the thickness in pixels, so with a 1080 max and
                        // scope.G0(thickness) returning 3, the divider may measure up to 1086
                        // wide.
                        x1.w0_2 placeable = measurable.D(s2.a_2.b(constraints, 0, scope.G0(thickness) * 2 + maxWidth, 0, 0, 13));
                        int width = placeable.a_5;
                        int height = placeable.b;
                        DividerPlacement placement = new DividerPlacement(placeable);
                        return scope.a1(width, height, MapsKt.emptyMap(), placement);
                    }

                    public WidenedMeasure() {
                        super(3);
                    }
                }
                remembered = new WidenedMeasure();
                composerImpl.C(remembered);
            }
            composerImpl.S(false);
            // dirty << 3 & 0x380 moves the color slot bits from 0x70 to 0x380, which matches color
            // being the third argument of this call.
            o0.a5_2.a(androidx.compose.ui.layout.b_2.a(modifier, (Function3) remembered), 0.0F, color, composerImpl, dirty << 3 & 0x380, 2);
        }
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            // The restart captures color after any default has been resolved and passes the
            // unchanged defaults mask alongside it.
            long restartColor = color;
            final class DividerRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    InvoiceSummaryScreenKt.SummaryDivider(thickness, restartColor, restartComposer, ac.d_2.j0(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public DividerRestart() {
                    super(2);
                }
            }
            // The lambda stored in d reruns SummaryDivider with the same thickness and defaults,
            // and with bit 0 of changed set.
            restartScope.d = new DividerRestart();
        }
    }

    /**
     * Renders according to sendResult. Success runs an effect that calls invoiceSentSuccessfully,
     * Error and Failure show ErrorScreen, and Loading shows the loading indicator. Any other
     * state, such as Idle, shows nothing.
     */
    public static final void HandleCreateInvoiceResponse(InvoiceViewModel viewModel, Function0<Unit> invoiceSentSuccessfully, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(invoiceSentSuccessfully, "invoiceSentSuccessfully");
        s0.k_2 composerImpl = composer.q(-1331850463);
        s0.y2_2 sendResult = viewModel.sendResult;
        ApiResult result = (ApiResult) sendResult.getValue();
        if (result instanceof ApiResult.Success) {
            composerImpl.e(695480711);
            ApiResult currentResult = (ApiResult) sendResult.getValue();
            composerImpl.e(1157296644);
            boolean callbackChanged = composerImpl.I(invoiceSentSuccessfully);
            Object remembered = composerImpl.f();
            // The effect is rebuilt when the callback changes, so a replaced
            // invoiceSentSuccessfully is never skipped in favour of the old one.
            if (callbackChanged || remembered == s0.j_2.a_2.a) {
                @DebugMetadata(c = "com.valvonix.swipesimple.ui.invoices.InvoiceSummaryScreenKt$HandleCreateInvoiceResponse$1$1", f = "InvoiceSummaryScreen.kt", l = {}, m = "invokeSuspend")
                final class SentEffect extends SuspendLambda implements Function2 {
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
                        ResultKt.throwOnFailure(outcome);
                        invoiceSentSuccessfully.invoke();
                        return Unit.INSTANCE;
                    }
                }
                remembered = new SentEffect(null);
                composerImpl.C(remembered);
            }
            composerImpl.S(false);
            s0.l0_2.d(currentResult, (Function2) remembered, composerImpl);
        } else if (result instanceof ApiResult.Error) {
            composerImpl.e(695480929);
            ErrorScreen(viewModel, (ApiErrors) ((ApiResult.Error) result).errors, composerImpl, ApiErrors.$stable << 3 | 8, 0);
        } else if (result instanceof ApiResult.Loading) {
            composerImpl.e(695481087);
            LoadingIndicatorKt.showLoadingIndicator(null, 0L, composerImpl, 0, 3);
        } else if (result instanceof ApiResult.Failure) {
            composerImpl.e(695481187);
            // Failure carries no error list. Passing null with defaults bit 2 makes ErrorScreen
            // fall back to the generic unknown-error text.
            ErrorScreen(viewModel, null, composerImpl, 8, 2);
        } else {
            composerImpl.e(695481270);
        }
        composerImpl.S(false);
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            final class HandleResponseRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    InvoiceSummaryScreenKt.HandleCreateInvoiceResponse(viewModel, invoiceSentSuccessfully, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public HandleResponseRestart() {
                    super(2);
                }
            }
            restartScope.d = new HandleResponseRestart();
        }
    }

    /**
     * Alert shown after a failed send. When defaults bit 2 is set, the apiErrors argument is
     * ignored and treated as null.
     */
    public static final void ErrorScreen(InvoiceViewModel viewModel, ApiErrors apiErrors, s0.j_2 composer, int changed, int defaults) {
        s0.k_2 composerImpl = composer.q(-1044907415);
        ApiErrors resolvedErrors;
        if ((defaults & 2) != 0) {
            resolvedErrors = null;
        } else {
            resolvedErrors = apiErrors;
        }
        final class DismissError extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Setting sendResult to Idle moves HandleCreateInvoiceResponse into its empty
                // branch, and that is what removes this dialog.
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
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    o0.e1_2.b(new SendInvoiceAction(viewModel), null, false, null, null, null, null, null, null, InvoiceComposables.okButton, innerComposer, 805306368,
                            510);
                }
                return Unit.INSTANCE;
            }

            public ErrorConfirmButton() {
                super(2);
            }
        }
        a1.a_2 confirmButton = a1.b_2.b(composerImpl, 1027807409, new ErrorConfirmButton());
        a1.a_2 title = InvoiceComposables.errorTitle;
        ApiErrors shownErrors = resolvedErrors;
        final class ErrorText extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    ApiErrors currentErrors = shownErrors;
                    String message;
                    // The generic error_unknown text is used both when there are no errors and
                    // when the errors have no first message.
                    if (currentErrors == null || (message = currentErrors.firstErrorMessage()) == null) {
                        message = yg.b_2.X(com.valvonix.swipesimple.R.string.error_unknown, innerComposer);
                    }
                    jc_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }

            public ErrorText() {
                super(2);
            }
        }
        a1.a_2 text = a1.b_2.b(composerImpl, 1475288758, new ErrorText());
        long backgroundColor = l1.t_2.d;
        // The restart passes the already resolved errors with the same defaults mask, so a call
        // that defaulted the errors still shows null on restart.
        ApiErrors restartErrors = resolvedErrors;
        o0.c0_2.a(onDismiss, confirmButton, null, null, null, title, text, null, backgroundColor, 0L, 0L, 0L, 0.0F, null, composerImpl, 102432816, 0, 16028);
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            final class ErrorScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    ApiErrors errorsToShow = restartErrors;
                    int defaultMask = defaults;
                    InvoiceSummaryScreenKt.ErrorScreen(viewModel, errorsToShow, restartComposer, updatedFlags, defaultMask);
                    return Unit.INSTANCE;
                }

                public ErrorScreenRestart() {
                    super(2);
                }
            }
            restartScope.d = new ErrorScreenRestart();
        }
    }

    /**
     * Top-level screen: a themed scaffold with a top bar, a save-button bottom bar and the summary
     * body. All three share one view model and one showDialog flag, and the save button also
     * receives the network connection state.
     */
    public static final void InvoiceSummaryContent(Function0<Unit> onBackPressed, Function0<Unit> invoiceSentSuccessfully, InvoiceViewModel viewModel, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(invoiceSentSuccessfully, "invoiceSentSuccessfully");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        s0.k_2 composerImpl = composer.q(-367267652);
        s0.g1_2 networkConnectedState = a0.p.y(viewModel.networkConnected, composerImpl);
        composerImpl.e(-492369756);
        Object remembered = composerImpl.f();
        // The showDialog flag is created once with the value false and is reused on later passes,
        // so a change to it survives recomposition.
        if (remembered == s0.j_2.a_2.a) {
            remembered = a0.p.N(Boolean.FALSE);
            composerImpl.C(remembered);
        }
        composerImpl.S(false);
        s0.g1_2 showDialog = (s0.g1_2) remembered;
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 innerComposer = (s0.j_2) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                    innerComposer.y();
                } else {
                    Function0<Unit> backPressed = onBackPressed;
                    InvoiceViewModel model = viewModel;
                    a1.a_2 topBar = a1.b_2.b(innerComposer, -338628894, new SummaryTopBar(model, backPressed));
                    s0.k3_2<Boolean> connected = (s0.k3_2) networkConnectedState;
                    // The same dialogState goes to both the bottom bar and the scaffold body, so a
                    // change made by one is seen by the other.
                    s0.g1_2<Boolean> dialogState = showDialog;
                    a1.a_2 bottomBar = a1.b_2.b(innerComposer, 1171392931, new SaveButtonContent(model, dialogState, connected));
                    Function0<Unit> sentCallback = invoiceSentSuccessfully;
                    int changedFlags = changed;
                    y8_2.b(null, topBar, bottomBar, null, null, 0, 0L, 0L, null,
                            a1.b_2.b(innerComposer, 932424173, new SummaryScaffoldContent(model, dialogState, sentCallback, changedFlags)), innerComposer, 805306800, 505);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        AppThemeKt.ThemedContent(a1.b_2.b(composerImpl, -1564027106, new ScreenContent()), composerImpl, 6);
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            final class ContentRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    Function0<Unit> sentCallback = invoiceSentSuccessfully;
                    InvoiceViewModel model = viewModel;
                    InvoiceSummaryScreenKt.InvoiceSummaryContent(onBackPressed, sentCallback, model, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public ContentRestart() {
                    super(2);
                }
            }
            restartScope.d = new ContentRestart();
        }
    }

    /**
     * Total label and amount in one full-width row, with a spacing of 16 between them.
     */
    public static final void TotalRow(int total, s0.j_2 composer, int changed) {
        s0.k_2 composerImpl = composer.q(-150414716);
        // The total is compared only when the caller left its bits in 0xe at zero. With changed 0
        // and h(total) false the result is 2, and 2 & 0xb == 2 meets the skip test.
        if ((((changed & 0xe) == 0 ? (composerImpl.h(total) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
            z.d_2.h_2 spacedArrangement = z.d_2.g(16);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.f_2.a;
            composerImpl.e(693286680);
            x1.g0_2 rowPolicy = z.r1_2.a(spacedArrangement, verticalAlignment, composerImpl);
            composerImpl.e(-1323940314);
            int keyHash = composerImpl.P;
            s0.r1_2 locals = composerImpl.O();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 materializer = x1.r_2.b(fillMaxWidth);
            if (!(composerImpl.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.O) {
                composerImpl.v(constructor);
            } else {
                composerImpl.B();
            }
            a9.c_2.A(composerImpl, rowPolicy, z1.e.a_2.e_3);
            a9.c_2.A(composerImpl, locals, z1.e.a_2.d_4);
            e$a_2$a keyHashSetter = z1.e.a_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), keyHash)) {
                androidx.fragment.app.b1_2.e(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            androidx.fragment.app.d1_2.c(0, materializer, new s0.p2_2<>(composerImpl), composerImpl, 2058660585);
            String label = yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_total, composerImpl);
            float weight = 1.0F;
            // Row weights must be positive.
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                String message = new StringBuilder("invalid weight ").append(1.0F).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(message);
            }
            // A weight above Float.MAX_VALUE would be clamped. With 1.0F, both this clamp and the
            // positivity check above leave the weight unchanged. A weight of zero or less would
            // throw IllegalArgumentException instead.
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            l2.y_2 bold = l2.y_2.h;
            // The label gets weight 1 and the amount gets none, so the amount keeps its own width
            // and the label takes the rest of the row.
            PaddedTextKt.PaddedText(label, null, 0L, 0, 0, 0L, 0L, bold, element, null, composerImpl, 12582912, 638);
            // The int total is passed as its decimal string, so 1250 becomes "1250", and the
            // displayed text is produced from those digits. A negative total keeps its leading
            // minus sign in that string.
            PaddedTextKt.PaddedText(new CurrencyVisualTransformation().a(new g2.b_2(String.valueOf(total), null, 6)).a.a, null, 0L, 0, 0, 0L, 0L, bold, null, null,
                    composerImpl, 12582912, 894);
            androidx.fragment.app.p.d(composerImpl, false, true, false, false);
        }
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            final class TotalRowRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    InvoiceSummaryScreenKt.TotalRow(total, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public TotalRowRestart() {
                    super(2);
                }
            }
            restartScope.d = new TotalRowRestart();
        }
    }

    /**
     * Renders nothing unless showSendDialog is true. Dismissing only clears that flag and leaves
     * the contact choices as they were.
     */
    public static final void SendInvoiceDialog(InvoiceViewModel viewModel, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        s0.k_2 composerImpl = composer.q(607020550);
        if ((Boolean) viewModel.showSendDialog.getValue()) {
            final class DismissSendDialog extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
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
                    s0.j_2 innerComposer = (s0.j_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.y();
                    } else {
                        InvoiceViewModel model = viewModel;
                        // Only the phone number goes through PhoneNumberTransformation for
                        // display. The email is shown as entered.
                        ComposeOptionsKt.LabeledCheckbox(new PhoneNumberTransformation().a(new g2.b_2(model.phoneAndEmail.phone().text(), null, 6)).a.a, new IsPhoneContactType(model),
                                new SelectPhoneContactType(model), innerComposer, 0);
                        o0.a5_2.a(null, 0.0F, 0L, innerComposer, 0, 7);
                        ComposeOptionsKt.LabeledCheckbox(model.phoneAndEmail.email().text(), new IsEmailContactType(model), new SetEmailTypeAction(model), innerComposer, 0);
                        o0.a5_2.a(null, 0.0F, 0L, innerComposer, 0, 7);
                        ComposeOptionsKt.LabeledCheckbox(yg.b_2.X(com.valvonix.swipesimple.R.string.send_invoice_to_both, innerComposer),
                                new IsBothModeCheck(model), new SetBothModeAction(model), innerComposer, 0);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.f_2.a;
                        d_2$i topArrangement = z.d_2.a;
                        f1.d_2.a_2 horizontalAlignment = f1.b_2.a_2.n;
                        z.d_2.h_2 buttonArrangement = new z.d_2.h_2(8, true, new z.f_2(horizontalAlignment));
                        f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
                        innerComposer.e(693286680);
                        x1.g0_2 rowPolicy = z.r1_2.a(buttonArrangement, verticalAlignment, innerComposer);
                        innerComposer.e(-1323940314);
                        int keyHash = innerComposer.D();
                        s0.r1_2 locals = innerComposer.A();
                        d_2$a constructor = z1.e.a_2.b_4;
                        a1.a_2 materializer = x1.r_2.b(fillMaxWidth);
                        if (!(innerComposer.w() instanceof s0.d_2)) {
                            yg.b_2.L();
                            throw null;
                        }
                        innerComposer.s();
                        if (innerComposer.l()) {
                            innerComposer.v(constructor);
                        } else {
                            innerComposer.B();
                        }
                        a9.c_2.A(innerComposer, rowPolicy, z1.e.a_2.e_3);
                        a9.c_2.A(innerComposer, locals, z1.e.a_2.d_4);
                        e$a_2$a keyHashSetter = z1.e.a_2.f;
                        if (innerComposer.l() || !Intrinsics.areEqual(innerComposer.f(), keyHash)) {
                            androidx.activity.f_2.d(keyHash, innerComposer, keyHash, keyHashSetter);
                        }
                        materializer.g(new s0.p2_2<>(innerComposer), innerComposer, 0);
                        innerComposer.e(2058660585);
                        o0.e1_2.b(new CancelSendAction(model), null, false, null, null, null, null, null, null, InvoiceComposables.cancelButtonLabel, innerComposer,
                                805306368, 510);
                        o0.e1_2.b(new ConfirmSendAction(model), null, false, null, null, null, null, null, null, InvoiceComposables.sendButtonLabel, innerComposer,
                                805306368, 510);
                        d3.f_2.e(innerComposer);
                    }
                    return Unit.INSTANCE;
                }

                public SendDialogContent() {
                    super(2);
                }
            }
            CardSectionKt.CardSection(yg.b_2.X(com.valvonix.swipesimple.R.string.send_invoice_title, composerImpl), new DismissSendDialog(),
                    a1.b_2.b(composerImpl, 1726970232, new SendDialogContent()), composerImpl, 384, 0);
        }
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            final class SendDialogRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    InvoiceSummaryScreenKt.SendInvoiceDialog(viewModel, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public SendDialogRestart() {
                    super(2);
                }
            }
            restartScope.d = new SendDialogRestart();
        }
    }

    /**
     * Builds the lazy list in display order. Each item appears after the items added before it, so
     * moving a call moves that row on screen.
     */
    public static final void SummaryList(InvoiceViewModel viewModel, z.k1_2 paddingValues, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        s0.k_2 composerImpl = composer.q(-1173008640);
        d_2$i topArrangement = z.d_2.a;
        float spacing = 16;
        z.d_2.h_2 arrangement = z.d_2.h(spacing, f1.b_2.a_2.i);
        // Top and bottom add the 16 spacing to the incoming padding, so 64 becomes 80. The other
        // two sides get only the spacing.
        float top = paddingValues.c() + spacing;
        float bottom = paddingValues.a() + spacing;
        z.l1_2 contentPadding = new z.l1_2(spacing, top, spacing, bottom);
        final class SummaryItems extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object scopeArg) {
                a0.g0_2 listScope = (a0.g0_2) scopeArg;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                InvoiceViewModel model = viewModel;
                NameItem nameItem = new NameItem(model);
                listScope.b(null, null, new a1.a_2(-1293700460, nameItem, true));
                int phoneLength = model.phoneAndEmail.phone().text().length();
                // The phone and email rows appear only for non-empty text. An empty string adds no
                // item.
                if (phoneLength > 0) {
                    PhoneItem phoneItem = new PhoneItem(model);
                    listScope.b(null, null, new a1.a_2(1971672495, phoneItem, true));
                }
                if (model.phoneAndEmail.email().text().length() > 0) {
                    EmailItem emailItem = new EmailItem(model);
                    listScope.b(null, null, new a1.a_2(1351562982, emailItem, true));
                }
                listScope.b(null, null, InvoiceComposables.afterContactsItem);
                InvoiceItemsItem invoiceItemsItem = new InvoiceItemsItem(model);
                listScope.b(null, null, new a1.a_2(-766954548, invoiceItemsItem, true));
                ZonedDateTime dueDate = ((DueDateOption) model.dueDateOption.getValue()).getDueDate();
                // The due date row is left out only when getDueDate returns null.
                if (dueDate != null) {
                    DueDateItem dueDateItem = new DueDateItem(dueDate);
                    listScope.b(null, null, new a1.a_2(-76979806, dueDateItem, true));
                }
                if (model.featureEnabled && model.isDirty()) {
                    listScope.b(null, null, InvoiceComposables.dirtyStateItem);
                }
                listScope.b(null, null, InvoiceComposables.itemsHeaderItem);
                d1.u_2<CartItemSummary> cartItems = model.cartItems;
                // With an empty cart, neither the item rows nor itemsFooterItem are added.
                // itemsHeaderItem above is still always shown.
                if (!cartItems.isEmpty()) {
                    int size = cartItems.size();
                    CartItemType contentType = new CartItemType(cartItems);
                    CartItemContent itemContent = new CartItemContent(cartItems, model);
                    // Adds one entry per cart item, with CartItemType supplying the content type
                    // for each index.
                    listScope.c(size, null, contentType, new a1.a_2(-632812321, itemContent, true));
                    listScope.b(null, null, InvoiceComposables.itemsFooterItem);
                }
                if ((Boolean) model.showDiscountLabel.getValue()) {
                    String discountText = CurrencyUtils.formatSignedCurrency$default(CurrencyUtils.INSTANCE, model.discountAmountState.current(), false, 6);
                    DiscountLabelItem discountLabelItem = new DiscountLabelItem(discountText);
                    listScope.b(null, null, new a1.a_2(-1207105879, discountLabelItem, true));
                }
                AppliedDiscount appliedDiscount = (AppliedDiscount) model.appliedDiscount.getValue();
                if (appliedDiscount != null) {
                    AppliedDiscountItem appliedDiscountItem = new AppliedDiscountItem(appliedDiscount);
                    listScope.b(null, null, new a1.a_2(2077261124, appliedDiscountItem, true));
                }
                // A single item covers both tax and service, and it is shown when either flag is
                // true.
                if ((Boolean) model.taxVisible.getValue() || (Boolean) model.serviceVisible.getValue()) {
                    TaxServiceItem taxServiceItem = new TaxServiceItem(model);
                    listScope.b(null, null, new a1.a_2(-628339734, taxServiceItem, true));
                }
                // The total row is always added, even when the cart is empty.
                TotalItem totalItem = new TotalItem(model);
                listScope.b(null, null, new a1.a_2(390577742, totalItem, true));
                if (model.getNote().length() > 0) {
                    NoteItem noteItem = new NoteItem(model);
                    listScope.b(null, null, new a1.a_2(-49573589, noteItem, true));
                }
                listScope.b(null, null, InvoiceComposables.lastItem);
                return Unit.INSTANCE;
            }

            public SummaryItems() {
                super(1);
            }
        }
        a0.a_2.a(androidx.compose.ui.platform.c3_2.a(androidx.compose.foundation.layout.f_2.b, "SummaryListLazyColumn"),
                null, contentPadding, false, arrangement, null, null, false, new SummaryItems(), composerImpl, 24582, 234);
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            final class SummaryListRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    s0.j_2 restartComposer = (s0.j_2) composerArg;
                    ((Number) changedArg).intValue();
                    int updatedFlags = ac.d_2.j0(changed | 1);
                    InvoiceSummaryScreenKt.SummaryList(viewModel, paddingValues, restartComposer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public SummaryListRestart() {
                    super(2);
                }
            }
            restartScope.d = new SummaryListRestart();
        }
    }

    /**
     * Row for one cart item: the name and quantity in an inner row, followed by the price. When
     * defaults bit 2 is set, showTax is ignored and treated as false.
     */
    public static final void InvoiceItemRow(CartItemSummary cartItemSummary, boolean showTax, s0.j_2 composer, int changed, int defaults) {
        s0.k_2 composerImpl = composer.q(-480125501);
        Integer zero = 0;
        boolean plusTax = (defaults & 2) != 0 ? false : showTax;
        f1.h_2.a_2 modifier = f1.h_2.a_2.b;
        f1.h_2 rowModifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.platform.c3_2.a(modifier, "InvoiceItemRow"));
        f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
        d_2$f horizontalArrangement = z.d_2.g;
        composerImpl.e(693286680);
        x1.g0_2 rowPolicy = z.r1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
        composerImpl.e(-1323940314);
        int keyHash = composerImpl.P;
        s0.r1_2 locals = composerImpl.O();
        d_2$a constructor = z1.e.a_2.b_4;
        a1.a_2 materializer = x1.r_2.b(rowModifier);
        s0.d_2 applier = composerImpl.a;
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        composerImpl.s();
        if (composerImpl.O) {
            composerImpl.v(constructor);
        } else {
            composerImpl.B();
        }
        e$a_2$b measurePolicySetter = z1.e.a_2.e_3;
        a9.c_2.A(composerImpl, rowPolicy, measurePolicySetter);
        e$a_2$d localsSetter = z1.e.a_2.d_4;
        a9.c_2.A(composerImpl, locals, localsSetter);
        e$a_2$a keyHashSetter = z1.e.a_2.f;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), keyHash)) {
            androidx.fragment.app.b1_2.e(keyHash, composerImpl, keyHash, keyHashSetter);
        }
        materializer.g(new s0.p2_2<>(composerImpl), composerImpl, zero);
        composerImpl.e(2058660585);
        z.t1_2 rowScope = z.t1_2.a;
        f1.h_2 infoModifier = rowScope.a(androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.e.i(modifier, 0.0F,
                0.0F, 16, 0.0F, 11), 220), 1.0F, false);
        d_2$i innerArrangement = z.d_2.a;
        composerImpl.e(693286680);
        x1.g0_2 innerPolicy = z.r1_2.a(innerArrangement, verticalAlignment, composerImpl);
        composerImpl.e(-1323940314);
        int innerKeyHash = composerImpl.P;
        s0.r1_2 innerLocals = composerImpl.O();
        a1.a_2 innerMaterializer = x1.r_2.b(infoModifier);
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        composerImpl.s();
        if (composerImpl.O) {
            composerImpl.v(constructor);
        } else {
            composerImpl.B();
        }
        a9.c_2.A(composerImpl, innerPolicy, measurePolicySetter);
        a9.c_2.A(composerImpl, innerLocals, localsSetter);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), innerKeyHash)) {
            androidx.fragment.app.b1_2.e(innerKeyHash, composerImpl, innerKeyHash, keyHashSetter);
        }
        innerMaterializer.g(new s0.p2_2<>(composerImpl), composerImpl, zero);
        composerImpl.e(2058660585);
        f1.h_2 nameModifier = rowScope.a(modifier, 1.0F, false);
        PaddedTextKt.PaddedText(cartItemSummary.item.name, null, 0L, 0, 0, 0L, 0L, null, nameModifier, null, composerImpl, 0, 766);
        Object[] quantityArgs = new Object[1];
        CartItem cartItem = cartItemSummary.item;
        quantityArgs[0] = cartItem.quantity;
        PaddedTextKt.PaddedText(yg.b_2.Y(com.valvonix.swipesimple.R.string.lbl_invoice_item_quantity_template, quantityArgs, composerImpl), null, 0L, 0,
                0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
        androidx.fragment.app.p.d(composerImpl, false, true, false, false);
        int stable = MoneyUtils.$stable;
        BigDecimal bigDecimal = MoneyUtils.toBigDecimal(cartItemSummary.totalPrice);
        // The price is always formatted with the US currency format, whatever the device locale;
        // 1234.5 gives "$1,234.50".
        String str2 = NumberFormat.getCurrencyInstance(Locale.US).format(bigDecimal);
        Intrinsics.checkNotNullExpressionValue(str2, "getCurrencyInstance(Locale.US).format(value)");
        composerImpl.e(-1750302453);
        // The plus-tax wording is used only when the item is taxable and plusTax is true.
        // Otherwise the bare amount is shown.
        String priceText = cartItem.taxable && plusTax ? yg.b_2.Y(com.valvonix.swipesimple.R.string.lbl_invoice_plus_tax, new Object[]{str2}, composerImpl)
                : str2;
        composerImpl.S(false);
        PaddedTextKt.PaddedText(priceText, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
        composerImpl.S(false);
        composerImpl.S(true);
        composerImpl.S(false);
        composerImpl.S(false);
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            // The restart passes the resolved plusTax with the original defaults, so a call that
            // defaulted showTax still shows no tax suffix.
            restartScope.d = new InvoiceItemRowRestart(cartItemSummary, plusTax, changed, defaults);
        }
    }

    /**
     * The parameter order is (changed, composer, referenceId), so callers must pass the id last.
     * The id fills the lbl_invoice_reference_id template inside a full-width row.
     */
    public static final void ReferenceIdRow(int changed, s0.j_2 composer, String referenceId) {
        s0.k_2 composerImpl = composer.q(2038485513);
        // referenceId is compared only when the caller left its bits in 0xe at zero. Otherwise the
        // caller's bits decide whether the skip test can pass.
        if ((((changed & 0xe) == 0 ? (composerImpl.I(referenceId) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.t()) {
            composerImpl.y();
        } else {
            FillElement fillMaxWidth = androidx.compose.foundation.layout.f_2.a;
            f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
            d_2$f horizontalArrangement = z.d_2.g;
            composerImpl.e(693286680);
            x1.g0_2 rowPolicy = z.r1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.e(-1323940314);
            int keyHash = composerImpl.P;
            s0.r1_2 locals = composerImpl.O();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 materializer = x1.r_2.b(fillMaxWidth);
            if (!(composerImpl.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.O) {
                composerImpl.v(constructor);
            } else {
                composerImpl.B();
            }
            a9.c_2.A(composerImpl, rowPolicy, z1.e.a_2.e_3);
            a9.c_2.A(composerImpl, locals, z1.e.a_2.d_4);
            e$a_2$a keyHashSetter = z1.e.a_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), keyHash)) {
                androidx.fragment.app.b1_2.e(keyHash, composerImpl, keyHash, keyHashSetter);
            }
            androidx.fragment.app.d1_2.c(0, materializer, new s0.p2_2<>(composerImpl), composerImpl, 2058660585);
            PaddedTextKt.PaddedText(yg.b_2.Y(com.valvonix.swipesimple.R.string.lbl_invoice_reference_id, new Object[]{referenceId}, composerImpl), null,
                    0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
            androidx.fragment.app.p.d(composerImpl, false, true, false, false);
        }
        s0.y1_2 restartScope = composerImpl.W();
        if (restartScope != null) {
            restartScope.d = new ReferenceIdRowRestart(referenceId, changed);
        }
    }
}
