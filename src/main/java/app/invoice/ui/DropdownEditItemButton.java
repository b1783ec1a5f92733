/*
 * Draws the label for the edit entry of a dropdown: Material3Text.Text with the
 * lbl_dropdown_edit_item_button resource, coloured ColorPalette.paletteSlot19. It takes only the
 * composer and the changed flags, and InvoiceComposables2 wraps INSTANCE as
 * dropdownEditItemButton.
 */
package app.invoice.ui;

import kotlin.Unit;
import app.theme.ColorPalette;
import com.valvonix.swipesimple.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DropdownEditItemButton extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Holds no fields, so one shared instance is enough.
     */
    public static final DropdownEditItemButton INSTANCE = new DropdownEditItemButton();

    public DropdownEditItemButton() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Same rule as the other two-argument blocks: masked bits equal to 2 plus composer.getSkipping()
        // means only composer.skipToGroupEnd() runs.
        if ((changed & 0b1011) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The arguments match DropdownDeleteItemButton except for the string resource, so both
            // dropdown labels share the palette colour and the trailing 131066.
            Material3Text.Text(
                StringResources_androidKt.stringResource(R.string.lbl_dropdown_edit_item_button, composer, 0),
                null,
                ColorPalette.paletteSlot19,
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
                131066
            );
        }
        return Unit.INSTANCE;
    }
}
