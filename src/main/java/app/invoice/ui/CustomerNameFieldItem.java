/*
 * Builds the customer-name text field as a three-argument composable lambda. Each run reads the
 * name text and its validity flag from the held model and loads the required-name message. These
 * go to OutlinedTextField with a full-width modifier, keyboard options and the shared nameField
 * content. The done callback handed to the field is a RunCallbackAction around onDone, kept in the
 * composition so the same instance is reused until onDone changes.
 */
package app.invoice.ui;

import app.ui2.OutlinedTextBoxKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.res.StringResources_androidKt;

public final class CustomerNameFieldItem extends Lambda implements Function3 {
    public final InvoiceViewModel invoiceUiState;
    public final Function0<Unit> onDone;

    public CustomerNameFieldItem(InvoiceViewModel invoiceUiState, Function0<Unit> onDone, int autoCaptureTip) {
        super(3);
        this.invoiceUiState = invoiceUiState;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj3).intValue();
        Composer composer = (Composer) obj2;
        // When the change bits show nothing new and the composer allows skipping, the whole field
        // is skipped and its previous output is kept.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = this.invoiceUiState.customerName.getText();
            boolean booleanValue = ((Boolean) this.invoiceUiState.customerName.isValidState.getValue()).booleanValue();
            androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            KeyboardOptions keyboardOptions = app.compose.KeyboardOptionsFactory.KeyboardOptions(2, 0, 0, 30);
            String errorText = StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_customer_name_required, composer, 0);
            IgnoreStringAction style = IgnoreStringAction.INSTANCE;
            ComposableLambdaImpl fieldContent = InvoiceComposables2.nameField;
            composer.startReplaceableGroup(1157296644);
            // The remembered action is rebuilt only when onDone differs from the last composition,
            // or when the slot is still empty on the first run; otherwise the stored
            // RunCallbackAction is passed again.
            boolean changed = composer.changed(this.onDone);
            Object doneAction = composer.rememberedValue();
            if (changed || doneAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                doneAction = new RunCallbackAction(this.onDone);
                composer.updateRememberedValue(doneAction);
            }
            composer.endReplaceableGroup();
            OutlinedTextBoxKt.OutlinedTextField(text, style, fillMaxWidth, false, true, null, (kotlin.jvm.functions.Function2) fieldContent, null, null, null, null, null, null, booleanValue, errorText, null, keyboardOptions, null, false, 0, 0, null, null, null, (Function0) doneAction, composer, 1597872, 0, 0, 16687016);
        }
        return Unit.INSTANCE;
    }

}
