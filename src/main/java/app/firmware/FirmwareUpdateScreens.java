package app.firmware;

import a0.ResultHolder;

import kotlin.Unit;

import app.currency.x0_2;
import app.currency.y0_2;

import app.cardreader.ProvisioningState;
import app.favorites.HttpUtils;
import app.theme.ColorPalette;
import app.ui.modifiers.CollectionUtils;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.node.d_2$a;

import com.google.android.gms.internal.measurement.f5_2;

import l1.k0_2;
import l1.k0_2$a;

import l2.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o0.c0_2;
import o0.jc_2;
import o0.q8_2;
import o0.ra_2;

import printer.Compositor;

import s0.Composer;
import s0.g1_2;
import s0.k3_2;
import s0.k_2;
import s0.p2_2;
import s0.r1_2;
import s0.y1_2;

import x1.g0_2;
import x1.r_2;

import yg.DBUtil;

import z.d_2$b;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class FirmwareUpdateScreens {

    /**
     * Shows provisioning progress. On Complete it calls onProvisioningComplete. On Failed it shows
     * a bottom bar whose button calls it. Idle shows nothing.
     */
    public static final void FirmwareUpdateScreen(FirmwareUpdateViewModel2 viewModel2,
            boolean useTransactionState,
            final Function0<Unit> onProvisioningComplete,
            Composer composer, int changed, int defaults) {

        Intrinsics.checkNotNullParameter(viewModel2, "viewModel");
        Intrinsics.checkNotNullParameter(onProvisioningComplete, "onProvisioningComplete");
        k_2 restartComposer = composer.q(208535838);

        // Bit 2 of defaults means the caller omitted useTransactionState. It then defaults to
        // false, which reads the card reader service's state.
        if ((defaults & 2) != 0) useTransactionState = false;

        y0_2 sharingStarted = x0_2.a_2.a;
        // The flow is scoped to the view model and starts as Idle, so the first frame shows
        // nothing until a real state arrives.
        final g1_2 provisioningState = ResultHolder.y(FlowKt.stateIn(
                DBUtil.q(useTransactionState ? viewModel2.transactionManager.provisioningState
                        : viewModel2.cardReaderService.readerState.provisioningState),
                ViewModelKt.getViewModelScope(viewModel2), sharingStarted, ProvisioningState.Idle.INSTANCE), restartComposer);

        final class FirmwareUpdateContentRoot extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer contentComposer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0xb) == 2 && contentComposer.t()) {
                    contentComposer.y();
                } else {
                    // Box filling the screen
                    contentComposer.e(733328855);
                    f1.h_2.a_2 companion = f1.h_2.a_2.b;
                    g0_2 boxMeasurePolicy = z.i_2.c(f1.b_2.a_2.a, false, contentComposer);
                    contentComposer.e(-1323940314);
                    int boxHash = contentComposer.D();
                    r1_2 boxLocals = contentComposer.A();
                    z1.e.R0.getClass();
                    d_2$a nodeFactory = z1.e.a_2.b_4;
                    a1.a_2 boxContent = r_2.b(companion);
                    // If the applier is not an s0.d_2, this branch ends in throw null, which
                    // raises NullPointerException.
                    if (!(contentComposer.w() instanceof s0.d_2)) {
                        DBUtil.L();
                        throw null;
                    }
                    contentComposer.s();
                    if (contentComposer.l()) {
                        contentComposer.v(nodeFactory);
                    } else {
                        contentComposer.B();
                    }
                    e$a_2$b setMeasurePolicy = z1.e.a_2.e_3;
                    HttpUtils.setIfChanged(contentComposer, boxMeasurePolicy, setMeasurePolicy);
                    e$a_2$d setResolvedLocals = z1.e.a_2.d_4;
                    HttpUtils.setIfChanged(contentComposer, boxLocals, setResolvedLocals);
                    e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
                    // The key hash is written on the l() path or when the stored value differs, so
                    // an unchanged hash is not rewritten.
                    if (contentComposer.l() || !Intrinsics.areEqual(contentComposer.f(), boxHash)) {
                        androidx.activity.f_2.d(boxHash, contentComposer, boxHash, setCompositeKeyHash);
                    }
                    Compositor.renderLayer(0, boxContent, new p2_2<>(contentComposer), contentComposer, 2058660585);

                    // Padded column centred horizontally
                    FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
                    // 50 on both horizontal sides and 8 on both vertical sides, applied on top of
                    // fill-max-size.
                    float horizontalPadding = 50;
                    float verticalPadding = 8;
                    f1.h_2 columnModifier = androidx.compose.foundation.layout.e.h(fillMaxSize, horizontalPadding,
                            verticalPadding, horizontalPadding, verticalPadding);
                    f1.d_2.a_2 centerHorizontally = f1.b_2.a_2.m;
                    d_2$b verticalArrangement = z.d_2.e_3;
                    contentComposer.e(-483455358);
                    g0_2 columnMeasurePolicy = z.p.a(verticalArrangement, centerHorizontally, contentComposer);
                    contentComposer.e(-1323940314);
                    int columnHash = contentComposer.D();
                    r1_2 columnLocals = contentComposer.A();
                    a1.a_2 columnContent = r_2.b(columnModifier);
                    if (!(contentComposer.w() instanceof s0.d_2)) {
                        DBUtil.L();
                        throw null;
                    }
                    contentComposer.s();
                    if (contentComposer.l()) {
                        contentComposer.v(nodeFactory);
                    } else {
                        contentComposer.B();
                    }
                    HttpUtils.setIfChanged(contentComposer, columnMeasurePolicy, setMeasurePolicy);
                    HttpUtils.setIfChanged(contentComposer, columnLocals, setResolvedLocals);
                    if (contentComposer.l() || !Intrinsics.areEqual(contentComposer.f(), columnHash)) {
                        androidx.activity.f_2.d(columnHash, contentComposer, columnHash, setCompositeKeyHash);
                    }
                    Compositor.renderLayer(0, columnContent, new p2_2<>(contentComposer), contentComposer, 2058660585);
                    // Reading the state here ties recomposition of this content to provisioning
                    // state changes.
                    ProvisioningState value = (ProvisioningState) ((k3_2) provisioningState).getValue();
                    if (value instanceof ProvisioningState.Progress) {
                        contentComposer.e(1802282190);
                        long titleSize = f5_2.q(20);
                        y_2 titleWeight = y_2.f;
                        jc_2.b(DBUtil.X(com.valvonix.swipesimple.R.string.lbl_configuring_reader, contentComposer), null,
                                0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                contentComposer, 199680, 0, 131030);
                        f1.h_2 textModifier = androidx.compose.foundation.layout.e.i(companion, 0.0F, 36, 0.0F, 114, 5);
                        long textSize = f5_2.q(16);
                        y_2 textWeight = y_2.b;
                        jc_2.b(DBUtil.X(com.valvonix.swipesimple.R.string.lbl_configuring_reader_text, contentComposer),
                                textModifier, 0L, textSize, null, textWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, contentComposer, 199728, 0, 131028);
                        ProvisioningState progressState = value;
                        // value is known to be Progress at this point, so the cast inside
                        // ProgressPercentage holds for the state captured here.
                        q8_2.b(new ProgressPercentage(progressState),
                                androidx.compose.foundation.layout.e.i(androidx.compose.foundation.layout.f_2.a.c(
                                        new HorizontalAlignElement(centerHorizontally)), 0.0F, 0.0F, 0.0F, 5, 7),
                                ColorPalette.progressColor, ColorPalette.progressTrackColor, 0, contentComposer, 0, 16);

                        // Row with the percentage and the proportion of 100
                        contentComposer.e(693286680);
                        g0_2 rowMeasurePolicy = z.r1_2.a(z.d_2.a, f1.b_2.a_2.i, contentComposer);
                        contentComposer.e(-1323940314);
                        int rowHash = contentComposer.D();
                        r1_2 rowLocals = contentComposer.A();
                        a1.a_2 rowContent = r_2.b(companion);
                        if (!(contentComposer.w() instanceof s0.d_2)) {
                            DBUtil.L();
                            throw null;
                        }
                        contentComposer.s();
                        if (contentComposer.l()) {
                            contentComposer.v(nodeFactory);
                        } else {
                            contentComposer.B();
                        }
                        HttpUtils.setIfChanged(contentComposer, rowMeasurePolicy, setMeasurePolicy);
                        HttpUtils.setIfChanged(contentComposer, rowLocals, setResolvedLocals);
                        if (contentComposer.l() || !Intrinsics.areEqual(contentComposer.f(), rowHash)) {
                            androidx.activity.f_2.d(rowHash, contentComposer, rowHash, setCompositeKeyHash);
                        }
                        rowContent.g(new p2_2<>(contentComposer), contentComposer, 0);
                        contentComposer.e(2058660585);
                        long percentageSize = f5_2.q(16);
                        long percentageColor = d2.b_2.a(com.valvonix.swipesimple.R.color.black_54_opacity, contentComposer);
                        Object[] percentageArgs = new Object[1];
                        ProvisioningState.Progress progress = (ProvisioningState.Progress) progressState;
                        // Both templates get the raw progress value. For example, 45 fills the
                        // percentage text and the proportion-of-100 text with 45.
                        percentageArgs[0] = progress.progress;
                        jc_2.b(DBUtil.Y(com.valvonix.swipesimple.R.string.lbl_firmware_update_activity_percentage_template,
                                percentageArgs, contentComposer), null, percentageColor, percentageSize, null, textWeight,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer, 199680, 0, 131026);
                        float weight = 1.0F;
                        // Weight must be greater than zero. The constant 1 passes, so the
                        // exception is reached only if the weight is changed to zero or less.
                        if ((1.0F > 0.0 ? 1 : 0) == 0) {
                            String s = new StringBuilder("invalid weight ").append(1.0F)
                                    .append("; must be greater than zero").toString();
                            throw new IllegalArgumentException(s.toString());
                        }
                        ResultHolder.g(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                                contentComposer);
                        long proportionSize = f5_2.q(16);
                        long proportionColor = d2.b_2.a(com.valvonix.swipesimple.R.color.black_54_opacity, contentComposer);
                        jc_2.b(DBUtil.Y(com.valvonix.swipesimple.R.string.lbl_firmware_update_activity_proportion_of_100_template,
                                new Object[]{progress.progress}, contentComposer), null, proportionColor, proportionSize,
                                null, textWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, contentComposer,
                                199680, 0, 131026);
                        // These closing calls balance the four groups opened since key 1802282190.
                        // Adding or removing a nested group requires changing both sides.
                        contentComposer.G();
                        contentComposer.H();
                        contentComposer.G();
                        contentComposer.G();
                        contentComposer.G();
                    } else {
                        // Each remaining branch opens its own keyed group and closes it once
                        // before leaving.
                        boolean complete = value instanceof ProvisioningState.Complete;
                        Function0<Unit> onComplete = onProvisioningComplete;
                        if (complete) {
                            contentComposer.e(1802284580);
                            contentComposer.G();
                            // The callback runs directly during composition, so it runs again on
                            // every recomposition while the state stays Complete.
                            onComplete.invoke();
                        } else {
                            if (value instanceof ProvisioningState.Failed) {
                                contentComposer.e(1802284711);
                                contentComposer.e(1157296644);
                                boolean callbackChanged = contentComposer.I(onComplete);
                                Object remembered = contentComposer.f();
                                // The dismiss wrapper is rebuilt only when onComplete changed or
                                // nothing is stored yet.
                                if (callbackChanged || remembered == Composer.a_2.a) {
                                    remembered = new DismissCallbackAction(onComplete);
                                    contentComposer.C(remembered);
                                }
                                contentComposer.G();
                                FirmwareUpdateScreens.FirmwareUpdateBottomBar((Function0) remembered, contentComposer, 0);
                            } else {
                                contentComposer.e(1802284903);
                            }
                            contentComposer.G();
                        }
                    }
                    // These close the column and box groups opened above, in reverse order of
                    // opening.
                    contentComposer.G();
                    contentComposer.H();
                    contentComposer.G();
                    contentComposer.G();
                    contentComposer.G();
                    contentComposer.H();
                    contentComposer.G();
                    contentComposer.G();
                }
                return Unit.INSTANCE;
            }

            public FirmwareUpdateContentRoot(int changedFlags) {
                super(2);
            }
        }

        ra_2.a(androidx.compose.foundation.layout.f_2.c, null, 0L, 0L, 0.0F, 0.0F, null,
                a1.b_2.b(restartComposer, 1926749241, new FirmwareUpdateContentRoot(changed)), restartComposer,
                12582918, 126);

        y1_2 updateScope = restartComposer.W();

        if (updateScope != null) {
            // Copied into a final local because useTransactionState is reassigned above and the
            // local class can only capture effectively final values.
            final boolean useTransactionStateValue = useTransactionState;
            final class FirmwareUpdateWrapper extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer scopeComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    FirmwareUpdateScreens.FirmwareUpdateScreen(viewModel2, useTransactionStateValue,
                            onProvisioningComplete, scopeComposer, CollectionUtils.j0(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public FirmwareUpdateWrapper() {
                    super(2);
                }
            }
            // The stored lambda reruns this function with the same arguments and changed | 1.
            updateScope.d = new FirmwareUpdateWrapper();
        }
    }


    /**
     * Dialog-style bar whose button runs onClick. The first callback is NoOpAction, so that slot
     * has no effect.
     */
    public static final void FirmwareUpdateBottomBar(Function0 onClick,
            Composer composer, int changed) {
        k_2 restartComposer = composer.q(1244494314);
        int flags;
        // When the caller gave no information about onClick, it is compared here: 4 if it changed,
        // 2 if not. For example, changed 0 with the same onClick gives flags 2.
        if ((changed & 14) == 0) {
            flags = (restartComposer.k(onClick) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        // Rendering is skipped only when the flags show nothing changed and restartComposer.t()
        // holds.
        if ((flags & 11) == 2 && restartComposer.t()) {
            restartComposer.y();
        } else {
            k0_2$a shape = k0_2.a;
            c0_2.a(NoOpAction.instance,
                    a1.b_2.b(restartComposer, -1023815630, new ProvisioningButtonContent(flags, onClick)),
                    null, null, null,
                    null, ReaderDialogComposables.configuringErrorLambda, shape,
                    0L, 0L, 0L, 0L,
                    0.0F, null, restartComposer, 14155830,
                    0, 16188);
        }

        y1_2 updateScope = restartComposer.W();
        if (updateScope != null) {
            // The restart uses the caller's original changed, not the computed flags.
            updateScope.d = new ProvisioningButtonWrapper(changed, onClick);
        }
    }

}
