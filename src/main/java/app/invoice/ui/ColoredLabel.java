package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.compose.Material3Text;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class ColoredLabel extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $labelResId;

    public ColoredLabel(int labelResId) {
        super(2);
        this.$labelResId = labelResId;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Drawing is bypassed only when the bits masked by 11 equal 2 and composer.getSkipping() is true.
        if ((changed.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The label is resolved from $labelResId on each draw. The value 14 passed as fontSize
            // and the valvonix_black color are fixed.
            String label = StringResources_androidKt.stringResource(this.$labelResId, composer, 0);
            long fontSize = TextUnitKt.getSp(14);
            Material3Text.Text(label, null, ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_black, composer, 0), fontSize, null, FontWeight.Companion.getW500(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
        }
        return Unit.INSTANCE;
    }
}
