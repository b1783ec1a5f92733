/*
 * Draws the filled Search icon from the material icon set, with the localized search label as its
 * content description and a fixed palette tint. The modifier chain is built fresh on each run that
 * is not skipped: padding 8 first, then width, then height. It redraws only when its flags or the
 * composer require it.
 */
package app.invoice.ui;

import com.valvonix.swipesimple.R;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.Material3Icon;

public final class SearchIconLeading extends Lambda implements Function2 {
    public static final SearchIconLeading INSTANCE = new SearchIconLeading();

    public SearchIconLeading() {
        super(2);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int changedMask = ((Number) changed).intValue();
        // Flags masked with 0xb equal to 2, while the composer may skip, keep the earlier icon;
        // flags 0 always draw.
        if ((changedMask & 0xb) != 0x2 || !currentComposer.getSkipping()) {

            // Padding comes first in the chain, before either size.
            Modifier base = app.compose.PaddingModifiers.padding(Modifier.Companion, 8);

            // One value feeds both width and height, applied after the 8 already set on base.
            float iconSize = 24;
            Modifier size = app.compose.SizeModifiers
                    .width(base, iconSize);
            Modifier modifier = app.compose.SizeModifiers
                    .height(size, iconSize);

            // The tint is read from a static palette slot, not from a resource.
            long tint = app.theme.ColorPalette.paletteSlot07;

            // The content description comes from R.string.search, so screen readers announce the
            // icon.
            Material3Icon.Icon(
                    SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                    StringResources_androidKt.stringResource(R.string.search, currentComposer, 0),
                    modifier,
                    tint,
                    currentComposer,
                    0x180,
                    0
            );
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
