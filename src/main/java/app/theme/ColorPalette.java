/*
 * Defines a fixed palette of twenty-one Compose color values, computed once when the class is
 * initialized by passing packed literals to ColorKt.Color. Other theme code, such as AppTheme's
 * color scheme, reads the slots as plain longs.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorPalette {
    /**
     * Each slot holds the value that ColorKt.Color returns, not the literal itself. AppTheme reads
     * slots 01, 02, 03, 04, 06 and 07.
     */
    public static final long paletteSlot01;
    public static final long paletteSlot02;
    public static final long paletteSlot03;
    public static final long paletteSlot04;
    public static final long paletteSlot05;
    public static final long paletteSlot06;
    public static final long paletteSlot07;
    public static final long paletteSlot08;
    public static final long paletteSlot09;
    public static final long paletteSlot10;
    public static final long paletteSlot11;
    public static final long paletteSlot12;
    public static final long paletteSlot13;
    public static final long paletteSlot14;
    public static final long paletteSlot15;
    public static final long paletteSlot16;
    public static final long paletteSlot17;
    public static final long paletteSlot18;
    public static final long paletteSlot19;
    public static final long paletteSlot20;
    public static final long paletteSlot21;

    static {
        // Inputs above Integer.MAX_VALUE (2147483647) need long literals and go to Color. Slots 05, 09
        // and 18 pass int values to Color instead.
        paletteSlot01 = ColorKt.Color(4279464399L);
        paletteSlot02 = ColorKt.Color(4278331212L);
        paletteSlot03 = ColorKt.Color(4279045389L);
        paletteSlot04 = ColorKt.Color(4282203968L);
        // Changing an int literal here to a value above 2147483647 requires the L suffix, which
        // switches the call to the long overload.
        paletteSlot05 = ColorKt.Color(855638016);
        paletteSlot06 = ColorKt.Color(4240381719L);
        paletteSlot07 = ColorKt.Color(4294967295L);
        // Built from the same literal as slot 04, so the two slots are equal; changing one leaves
        // the other as it is.
        paletteSlot08 = ColorKt.Color(4282203968L);
        paletteSlot09 = ColorKt.Color(520093696);
        paletteSlot10 = ColorKt.Color(4292614937L);
        paletteSlot11 = ColorKt.Color(4294953984L);
        paletteSlot12 = ColorKt.Color(4282943042L);
        paletteSlot13 = ColorKt.Color(4287532691L);
        paletteSlot14 = ColorKt.Color(4289374890L);
        paletteSlot15 = ColorKt.Color(4286149758L);
        paletteSlot16 = ColorKt.Color(4286356666L);
        paletteSlot17 = ColorKt.Color(4294177779L);
        paletteSlot18 = ColorKt.Color(1295793219);
        paletteSlot19 = ColorKt.Color(4278601090L);
        paletteSlot20 = ColorKt.Color(4292468192L);
        paletteSlot21 = ColorKt.Color(4291157747L);
    }
}
