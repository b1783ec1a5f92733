/*
 * Draws one row of a step list. For the row index it takes that string from the list and shows it
 * in 15 sp text in the md_grey_700 color, with only the fourth padding value set to 8.
 * StepsListContent hands this to LazyListScope.items as the content of each row.
 */
package veltedex;

import kotlin.Unit;

import com.valvonix.swipesimple.R;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class StepItemContent extends Lambda implements Function4 {
    public final List $items;

    public StepItemContent(List list) {
        super(4);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i = 4;
        // Only when the caller left these bits unset, adds 4 if the item scope changed and 2 if it
        // did not.
        if ((intValue2 & 14) == 0) {
            if (!composer.changed(itemScope)) {
                i = 2;
            }
            intValue2 |= i;
        }
        // The index gets the same treatment: 32 if it changed, 16 if not. Example: incoming 0 with
        // neither changed gives 2 | 16 = 18.
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The row is skipped only when the masked flags equal 146, which also needs bit 128 from
        // the caller. In the example, 18 & 731 is 18, so the row is redrawn.
        if ((intValue2 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = (String) this.$items.get(intValue);
            Modifier modifier = app.compose.PaddingModifiers.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7);
            long fontSize = TextUnitKt.getSp(15);
            long color = ColorResources_androidKt.colorResource(R.color.md_grey_700, composer, 0);
            // (intValue2 & 14) >> 3 is at most 1, and & 14 clears it, so the flags passed are 3120
            // for every input.
            Material3Text.Text(str, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (intValue2 & 14) >> 3 & 14 | 3120, 0, 131056);
        }
        return Unit.INSTANCE;
    }
}
