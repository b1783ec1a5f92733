package app.invoice.ui;

import al.n_2;
import app.theme.ColorPalette;
import com.valvonix.swipesimple.R;
import ll.p;
import ml.k_2;
import o0.jc_2;
import s0.j_2;

public final class DropdownEditItemButton extends k_2 implements p<j_2, Integer, n_2> {
    public static final DropdownEditItemButton INSTANCE = new DropdownEditItemButton();

    public DropdownEditItemButton() {
        super(2);
    }

    @Override
    public n_2 r(j_2 composer, Integer changed) {
        // Same rule as the other two-argument blocks: masked bits equal to 2 plus composer.t()
        // means only composer.y() runs.
        if ((changed & 0b1011) == 2 && composer.t()) {
            composer.y();
        } else {
            // 131066 is 131070 with the 4 bit cleared. The plain labels pass 131070 and leave the
            // third argument at 0L; this one passes ColorPalette.paletteSlot19 there.
            jc_2.b(
                yg.b_2.X(R.string.lbl_dropdown_edit_item_button, composer),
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
        return n_2.a;
    }
}
