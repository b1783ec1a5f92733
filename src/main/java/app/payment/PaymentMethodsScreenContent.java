/*
 * Scaffold content lambda for the payment methods screen: it takes the scaffold's inner padding,
 * builds a centered column layout node inline, and inside it draws the button list, the surcharge
 * dialog when the warning flag is set, and a launched effect for a non-null error. Every input,
 * including the parent's change flags and the shared snackbar state, is captured at construction.
 */
package app.payment;

import java.util.List;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.foundation.layout.Arrangement.SpacedAligned;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

/** Body of the payment methods scaffold: the button column, the surcharge warning and the error effect. */
public final class PaymentMethodsScreenContent extends Lambda implements Function3 {
    public final List<PaymentMethodButton> $buttons;
    public final int $changedFlags;
    public final Throwable $error;
    public final Function0<Unit> $onContactSupport;
    public final Function0<Unit> $onDismissSurchargeRequest;
    public final Function0<Unit> $onErrorHandled;
    public final Function0<Unit> $onLogout;
    public final Function0<Unit> $onProceedWithSurcharge;
    public final Function1<PaymentSelectionOption, Unit> $onSelect;
    public final SnackbarHostState $state;
    public final boolean $showSurchargeWarning;

    public PaymentMethodsScreenContent(int i, SnackbarHostState state, Throwable error, List<PaymentMethodButton> list, Function0<Unit> onDismissSurchargeRequest, Function0<Unit> onContactSupport, Function0<Unit> onProceedWithSurcharge, Function0<Unit> onLogout, Function0<Unit> onErrorHandled, Function1<? super PaymentSelectionOption, Unit> onSelect, boolean showSurchargeWarning) {
        super(3);
        this.$buttons = list;
        this.$onSelect = (Function1<PaymentSelectionOption, Unit>) onSelect;
        this.$changedFlags = i;
        this.$showSurchargeWarning = showSurchargeWarning;
        this.$onDismissSurchargeRequest = onDismissSurchargeRequest;
        this.$onContactSupport = onContactSupport;
        this.$onProceedWithSurcharge = onProceedWithSurcharge;
        this.$error = error;
        this.$onLogout = onLogout;
        this.$state = state;
        this.$onErrorHandled = onErrorHandled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues innerPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
        // Only innerPadding is tracked here: 4 when it changed, 2 when not; the content is skipped
        // when the flags masked by 91 equal 18 and the composer is skipping.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(innerPadding) ? 4 : 2;
        }
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The column fills the screen, applies the scaffold's inner padding, then gets a
            // further padding call with 128 as its second value; children are spaced by 64 and
            // centered horizontally.
            Modifier modifier = app.compose.PaddingModifiers.padding(PaddingKt.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                    innerPadding), 0.0F, 128, 0.0F, 0.0F, 13);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = app.compose.SpacedByArrangements.spacedBy(64);
            Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 renderNode = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materialized = LayoutKt.modifierMaterializerOf(modifier);
            // A layout node can only be emitted through an Applier; otherwise invalidApplier
            // throws before any node is touched.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a fresh node is created from the ComposeUiNode constructor; on
            // recomposition the existing node at this position is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(renderNode);
            } else {
                composer.useNode();
            }
            // The node receives the column measure policy and the current composition locals
            // through their ComposeUiNode setters.
            app.compose.ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only when inserting or when the remembered hash
            // differs from the current one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            int changedFlags = this.$changedFlags;
            // The parent's flags are shifted right by 21 so the onPaymentMethodSelection slot
            // (bits 25 to 27) lands in PaymentMethodButtons' second slot (112); 8 is added in the
            // first slot.
            PaymentMethodsKt.PaymentMethodButtons(this.$buttons, this.$onSelect, composer, ((changedFlags >> 21) & 112) | 8);
            // The replaceable group keeps the slot table aligned whether the dialog is present or
            // not.
            composer.startReplaceableGroup(-451587081);
            if (this.$showSurchargeWarning) {
                // Shifting by 15 moves the dismiss, reseller support and proceed slots of
                // PaymentMethodsScreen (bits 16 to 24) into the dialog's slots 14, 112 and 896 in
                // the same order.
                int shiftedFlags = changedFlags >> 15;
                PaymentMethodsKt.SurchargeWarningDialog(this.$onDismissSurchargeRequest, this.$onContactSupport, this.$onProceedWithSurcharge, composer, (shiftedFlags & 896) | ((shiftedFlags & 14) | (shiftedFlags & 112)));
            }
            composer.endReplaceableGroup();
            Throwable th = this.$error;
            if (th != null) {
                String closeLabel = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_close, composer, 0);
                // The effect is keyed on the error object, so it restarts only when a different
                // Throwable arrives and is cancelled when error becomes null and this branch
                // leaves composition.
                EffectsKt.LaunchedEffect(th, new ErrorMessageEffect(th, this.$onLogout, this.$state, closeLabel, this.$onErrorHandled), composer, 0);
            }
            app.compose.LayoutOutlines.endLayout(composer);
        }
        return Unit.INSTANCE;
    }
}
