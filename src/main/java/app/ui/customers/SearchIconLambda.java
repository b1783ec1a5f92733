/*
 * Composable lambda that draws the same padded, 24 by 24 filled search icon as
 * SearchFieldIconLambda, with the same tint and search content description.
 * CustomerListComposables wraps it as searchIcon, which TopAppBarSearchLambda uses as its button
 * content, so the two top bar buttons show identical icons.
 */
package app.ui.customers;

import app.theme.ColorPalette;

import app.compose.Material3Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SearchIconLambda extends Lambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    public SearchIconLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps bits 0, 1 and 3. Only when they equal 2 and getSkipping() holds does skipToGroupEnd() run instead
        // of drawing.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padded = app.compose.PaddingModifiers.padding(Modifier.Companion, 8);
            float f = (float) 24;
            Modifier sized = app.compose.SizeModifiers.height(app.compose.SizeModifiers.width(padded, f), f);
            // The tint is read from the static palette field on each draw.
            long tint = ColorPalette.paletteSlot07;
            Material3Icon.Icon(SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.search, composer, 0), sized, tint, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
