/*
 * Draws the name label: Material3Text.Text with the lbl_name string resource read through the
 * composer, unless the group is skipped. InvoiceComposables2 wraps INSTANCE as nameField.
 */
package app.invoice.ui;

import kotlin.Unit;
import com.valvonix.swipesimple.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class NameField extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Holds no fields, so one shared instance serves every use.
     */
    public static final NameField INSTANCE = new NameField();

    public NameField() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Masked bits equal to 2 plus composer.getSkipping() means only composer.skipToGroupEnd() runs.
        if ((changed & 0b1011) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Colour 0L and the trailing 131070 match EmailField and PhoneField. Only the resource
            // id differs.
            Material3Text.Text(
                StringResources_androidKt.stringResource(R.string.lbl_name, composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            );
        }
        return Unit.INSTANCE;
    }
}
