/*
 * Item content for the lazy payment method list: given the item scope, an index, the composer and
 * change flags, it looks up the button at that index, picks a color from its button type,
 * remembers a click handler for it and draws it with ActionButton. When the flags show no change
 * and the composer is skipping, the previous output is kept instead.
 */
package app.payment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.theme.ColorPalette;
import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.lazy.LazyItemScope;

/** Renders the payment method button at a list index. */
public final class PaymentMethodItem extends Lambda implements Function4 {
    public final List $buttons;
    public final Function1<PaymentSelectionOption, Unit> $onSelect;

    public PaymentMethodItem(List list, Function1<? super PaymentSelectionOption, Unit> onSelect, int i) {
        super(4);
        this.$buttons = list;
        this.$onSelect = (Function1<PaymentSelectionOption, Unit>) onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue2 = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue3 = ((Number) obj4).intValue();
        // Bits 14 hold the scope's change state; when the caller left them unset, the composer is
        // asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((intValue3 & 14) == 0) {
            intValue = (composer.changed(itemScope) ? 4 : 2) | intValue3;
        } else {
            intValue = intValue3;
        }
        // Same for the index in bits 112: 32 when changed, 16 when not.
        if ((intValue3 & 112) == 0) {
            intValue |= composer.changed(intValue2) ? 32 : 16;
        }
        // 731 masks the flag slots and 146 is 2 + 16 + 128, the unchanged markers; only that exact
        // pattern together with a skipping composer allows skipping.
        if ((intValue & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PaymentMethodButton paymentMethodButton = (PaymentMethodButton) this.$buttons.get(intValue2);
            String title = paymentMethodButton.title;
            long color;
            // Cash buttons take paletteSlot12 and card-on-file paletteSlot19; a NO_ADJUSTMENT
            // button takes paletteSlot12 only when its option is a cash payment, otherwise it
            // falls through to paletteSlot01 with debit, credit and authorize.
            switch (paymentMethodButton.buttonType) {
                case CASH:
                    color = ColorPalette.paletteSlot12;
                    break;
                case CARD_ON_FILE:
                    color = ColorPalette.paletteSlot19;
                    break;
                case NO_ADJUSTMENT:
                    if (paymentMethodButton.paymentSelectionOption.isCashPayment()) {
                        color = ColorPalette.paletteSlot12;
                        break;
                    }
                    // fall through
                case DEBIT:
                case CREDIT:
                case AUTHORIZE:
                    color = ColorPalette.paletteSlot01;
                    break;
                // A button type not named above ends rendering with NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }


            boolean isEnabled = paymentMethodButton.isEnabled;
            composer.startReplaceableGroup(511388516);
            Function1<PaymentSelectionOption, Unit> onSelect = this.$onSelect;
            // A new click handler is built and stored only when onSelect or the button differs, or
            // the stored slot still holds the Composer.Companion.getEmpty marker.
            boolean changed = composer.changed(onSelect) | composer.changed(paymentMethodButton);
            Object value = composer.rememberedValue();
            if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                value = new PaymentMethodClickHandler(onSelect, paymentMethodButton);
                composer.updateRememberedValue(value);
            }
            composer.endReplaceableGroup();
            PaymentMethodsKt.ActionButton(title, color, isEnabled, (Function0) value, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
