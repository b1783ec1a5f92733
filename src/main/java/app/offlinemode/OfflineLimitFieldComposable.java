/*
 * Renders the offline transaction limit as one full-width outlined text field inside a lazy list
 * item. The text passed to the field is read from the view model's max amount state on each
 * composition, not from the typed string. Every edit goes through OfflineLimitChangeHandler, which
 * decides what reaches that state. The session state value fills the field's enabled argument, and
 * maxOfflineValueSlot supplies slot content.
 */
package app.offlinemode;


import app.invoice.ui.CurrencyVisualTransformation;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.ui2.OutlinedTextBoxKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;

public final class OfflineLimitFieldComposable extends Lambda implements Function3 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineLimitFieldComposable(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(3);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Flags 16 with a skipping composer skip the item, while flags 17 give 17 & 81 = 17 and
        // rebuild the field.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            boolean enabled = this.viewModel.getViewModel().getSessionState().getValue();
            Object value = (Integer) this.viewModel.getViewModel().getMaxAmountState().getValue();
            // A null amount shows as an empty field, and 2500 shows as "2500" before the currency
            // transformation applies.
            String text = (value == null ? "" : value).toString();
            KeyboardOptions keyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(0, 3, 7, 19);
            CurrencyVisualTransformation visualTransformation = new CurrencyVisualTransformation();
            OutlinedTextBoxKt.OutlinedTextField(text, new OfflineLimitChangeHandler(this.viewModel), fillElement, enabled, false, null, (Function2) OfflineSettingsComposables.maxOfflineValueSlot, null, null, null, null, null, null, false,
                    null, visualTransformation, keyboardOptions, null, false, 0, 0, null, null, null, null, composer, 1573248, 0, 0, 33456048);
        }
        return Unit.INSTANCE;
    }
}
