/*
 * Holds the composables of the payment method screen. PaymentMethodsScreen remembers one snackbar
 * state, wraps a scaffold in the app theme and hands the body to PaymentMethodsScreenContent,
 * which draws PaymentMethodButtons and, on request, SurchargeWarningDialog; each button is drawn
 * by ActionButton. Each function opens a restart group and on close registers a callback that
 * re-runs it with the same arguments when its scope is invalidated.
 */
package app.payment;


import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

import java.util.List;
import java.util.Locale;

import app.theme.AppTheme;
import app.theme.ColorPalette;
import app.ui2.AppAlertDialogKt;
import app.ui2.ButtonKt;
import app.ui2.PaddedTextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Scaffold;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

public final class PaymentMethodsKt {

    /**
     * The button list and all callbacks must be non-null, as the checks below enforce; error may
     * be null, in which case no error effect starts. The changed flags carry three bits per
     * parameter from bit 1 upward, and parts of them are shifted out for child calls in the screen
     * body.
     */
    public static final void PaymentMethodsScreen(List<PaymentMethodButton> paymentMethodButtons, boolean showSurchargeWarning, Throwable error, Function0<Unit> onErrorHandled, Function0<Unit> onLogout, Function0<Unit> onDismissSurchargeScreenRequest, Function0<Unit> onNavigateToResellerSupport, Function0<Unit> onProceedWithSurcharge, Function1<? super PaymentSelectionOption, Unit> onPaymentMethodSelection, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(paymentMethodButtons, "paymentMethodButtons");
        Intrinsics.checkNotNullParameter(onErrorHandled, "onErrorHandled");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        Intrinsics.checkNotNullParameter(onDismissSurchargeScreenRequest, "onDismissSurchargeScreenRequest");
        Intrinsics.checkNotNullParameter(onNavigateToResellerSupport, "onNavigateToResellerSupport");
        Intrinsics.checkNotNullParameter(onProceedWithSurcharge, "onProceedWithSurcharge");
        Intrinsics.checkNotNullParameter(onPaymentMethodSelection, "onPaymentMethodSelection");
        Composer q = composer.startRestartGroup(-1195318454);
        q.startReplaceableGroup(-492369756);
        Object f = q.rememberedValue();
        // A SnackbarHostState is built only when the stored slot holds the Composer.Companion.getEmpty marker; afterwards
        // the stored one is reused, so snackbar host and error effect share one state.
        if (f == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            f = new SnackbarHostState();
            q.updateRememberedValue(f);
        }
        q.endReplaceableGroup();
        SnackbarHostState state = (SnackbarHostState) f;
        // Scaffold with the snackbar host and the screen body
        final class ScaffoldContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer content = (Composer) obj;
                // Flags masked by 11 equal to 2 means the caller reported nothing changed; with a
                // skipping composer the scaffold is left as it was.
                if ((((Number) obj2).intValue() & 11) == 2 && content.getSkipping()) {
                    content.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.internal.ComposableLambda snackbarHost = ComposableLambdaKt.composableLambda(content, 1951082738, true, new PaymentStateContent(state));
                    // The PaymentStateContent lambda goes in as the fourth argument and the screen
                    // body as the content lambda; both close over the same remembered
                    // SnackbarHostState object.
                    Material3Scaffold.Scaffold(null, null, null, (Function2) snackbarHost, null, 0, 0L, 0L, null,
                            (Function3) ComposableLambdaKt.composableLambda(content, 239741371, true, new PaymentMethodsScreenContent(changed, state, error, paymentMethodButtons, onDismissSurchargeScreenRequest, onNavigateToResellerSupport, onProceedWithSurcharge, onLogout, onErrorHandled, onPaymentMethodSelection, showSurchargeWarning)),
                            content, 805309440, 503);
                }
                return Unit.INSTANCE;
            }

            ScaffoldContent() {
                super(2);
            }
        }
        AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(q, -1893735380, true, new ScaffoldContent()), q, 6);
        ScopeUpdateScope scope = q.endRestartGroup();
        if (scope != null) {
            // Recomposes the screen when its scope restarts
            final class ScreenRestart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restarted = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Bit 1 of changed is forced on and passed through updateChangedFlags, and
                    // every original argument is reused, so a restart redraws with the values of
                    // the last full call.
                    PaymentMethodsKt.PaymentMethodsScreen(paymentMethodButtons, showSurchargeWarning, error, onErrorHandled, onLogout, onDismissSurchargeScreenRequest, onNavigateToResellerSupport, onProceedWithSurcharge, onPaymentMethodSelection, restarted, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }

                ScreenRestart() {
                    super(2);
                }
            }
            scope.updateScope(new ScreenRestart());
        }
    }

    /**
     * Draws one full-width payment button: the label is upper-cased with Locale.ROOT, the fill
     * comes from paletteSlot07, corners are rounded by 4, and the color argument goes to
     * PrimaryButton's ninth parameter.
     */
    public static final void ActionButton(final String text, final long color, final boolean isEnabled, final Function0<Unit> onClick, Composer composer, int $changed) {
        int $dirty;
        Composer q = composer.startRestartGroup(-1962766054);
        // Each parameter owns three flag bits: text 14, color 112, isEnabled 896, onClick 7168.
        // Where the caller left a slot empty, the composer is asked and the higher value means
        // changed, e.g. an unchanged color adds 16 and a changed one 32.
        if (($changed & 14) == 0) {
            $dirty = ($changed | (q.changed(text) ? 4 : 2));
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= (q.changed(color) ? 32 : 16);
        }
        if (($changed & 896) == 0) {
            $dirty |= (q.changed(isEnabled) ? 256 : 128);
        }
        if (($changed & 7168) == 0) {
            $dirty |= (q.changedInstance(onClick) ? 2048 : 1024);
        }
        // 5851 covers all four slots and 1170 is 2 + 16 + 128 + 1024, the unchanged marker of
        // each, so the button is skipped only when text, color, isEnabled and onClick are all
        // reported unchanged.
        if (($dirty & 5851) == 1170 && q.getSkipping()) {
            q.skipToGroupEnd();
        } else {
            String upperCase = text.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            long fontSize = TextUnitKt.getSp(16);
            long buttonColor = ColorPalette.paletteSlot07;
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(4);
            // In the final flags, onClick's bits move from 1024..7168 down to the second slot,
            // isEnabled's up to the sixth and color's up to the ninth, matching PrimaryButton's
            // parameter order; 0xc06006 supplies constant bits for the other slots, and text is
            // not forwarded since the upper-cased copy is passed.
            ButtonKt.PrimaryButton(app.compose.SizeModifiers.height(SizeKt.fillMaxWidth(app.compose.SizeModifiers.widthIn(Modifier.Companion,
                    500), 1.0f), 56), onClick, buttonColor, shape, null, isEnabled, upperCase, fontSize, color, q,
                    (($dirty >> 6) & 0x70) | 0xc06006 | (($dirty << 9) & 0x70000) | (($dirty << 21) & 0xe000000), 0);
        }
        ScopeUpdateScope scope = q.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectableButtonLambda(text, color, isEnabled, onClick, $changed));
        }
    }

    /**
     * Draws the bold, black, 20 sp title from lbl_choose_your_method across the full width, then a
     * lazy column with 16 passed to both the padding and spacedBy helpers and items centered
     * horizontally. It reads no change flags and never skips; the flags go unchanged into the item
     * scope and the restart callback.
     */
    public static final void PaymentMethodButtons(List<PaymentMethodButton> list, Function1<? super PaymentSelectionOption, Unit> onSelect, Composer composer, int i) {
        Composer q = composer.startRestartGroup(-1820175607);
        String title = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_choose_your_method, q, 0);
        long titleColor = ColorKt.Color(0xFF000000L);
        FontWeight fontWeight = FontWeight.Companion.getW700();
        long fontSize = TextUnitKt.getSp(20);
        Companion modifier = Modifier.Companion;
        androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
        PaddedTextKt.PaddedText(title, app.compose.TextAlignFactory.TextAlign(3), titleColor, 0, 0, fontSize, 0L, fontWeight, fillElement, null, q, 113443200, 600);
        float spacing = 16;
        app.compose.FoundationLazyColumn.LazyColumn(app.compose.PaddingModifiers.padding(modifier, spacing), null, null, false, app.compose.SpacedByArrangements.spacedBy(spacing), Alignment.Companion.getCenterHorizontally(), null,
                false, new PaymentMethodListScope(list, onSelect, i), q, 221190, 206);
        ScopeUpdateScope scope = q.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PaymentMethodListContent(list, onSelect, i));
        }
    }

    /**
     * Shows the surcharge alert with the warning title, rationale text, contact-support and
     * confirm labels and a color resource. The three callbacks sit in flag slots 14, 112 and 896,
     * and the dialog is skipped only when all three are reported unchanged (731 masked to 146 = 2
     * + 16 + 128).
     */
    public static final void SurchargeWarningDialog(Function0<Unit> onDismissRequest, Function0<Unit> onContactSupport, Function0<Unit> onConfirm, Composer c, int changed) {
        int intValue;
        Composer q = c.startRestartGroup(899817127);
        if ((changed & 14) == 0) {
            intValue = (q.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            intValue = changed;
        }
        if ((changed & 112) == 0) {
            intValue |= q.changedInstance(onContactSupport) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            intValue |= q.changedInstance(onConfirm) ? 256 : 128;
        }
        if ((intValue & 731) == 146 && q.getSkipping()) {
            q.skipToGroupEnd();
        } else {
            // AppAlertDialog takes onConfirm second and onContactSupport third, so the flags are
            // reordered to match: dismiss stays in slot 14, confirm's bits shift down from 896 to
            // 112 and contact support's up from 112 to 896.
            AppAlertDialogKt.AppAlertDialog(onDismissRequest, onConfirm, onContactSupport,
                    StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_warning, q, 0),
                    StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_surcharge_warning_rationale, q, 0),
                    StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_contact_support, q, 0),
                    StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_ok_i_understand, q, 0),
                    ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.primary_button_white_with_blue_active_text, q, 0), q,
                    (intValue & 14) | ((intValue >> 3) & 112) | ((intValue << 3) & 896), 0);
        }
        ScopeUpdateScope scope = q.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SurchargeWarningContent(onDismissRequest, onContactSupport, onConfirm, changed));
        }
    }
}
