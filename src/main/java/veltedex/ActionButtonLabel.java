/*
 * Draws the text inside a step section's action button. It takes the button's row scope, a
 * composer and change flags, picks a text color from the pressed state, and draws the stored
 * button text at 16 sp in the default font family. renderStepSection builds this label and hands
 * it to the Button, along with the pressed state and its own change flags.
 */
package veltedex;

import kotlin.Unit;

import com.valvonix.swipesimple.R;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.RowScope;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ActionButtonLabel extends Lambda implements Function3 {
    public final State<Boolean> $isPressed$delegate;
    public final int $$changed;
    public final String $buttonText;

    public ActionButtonLabel(String str, int i, State pressedState) {
        super(3);
        this.$buttonText = str;
        this.$$changed = i;
        this.$isPressed$delegate = pressedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color;
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // When the flags report no relevant change and the composer allows skipping, the earlier
        // output is kept and nothing is read or drawn.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1022935928);
            int i = VelteDexFragment.DEFAULT_CODE;
            // Reading the State value here subscribes this content to it, so a press or release
            // recomposes the label with the new color.
            boolean booleanValue = this.$isPressed$delegate.getValue().booleanValue();
            // The pressed text color comes from Color.White. Otherwise the blue-active text color from
            // resources is used.
            if (booleanValue) {
                color = ColorKt.Color(0xFFFFFFFFL);
            } else {
                color = ColorResources_androidKt.colorResource(R.color.primary_button_white_with_blue_active_text, composer, 0);
            }
            long textColor = color;
            composer.endReplaceableGroup();
            long fontSize = TextUnitKt.getSp(16);
            // Regular weight of the platform's default sans-serif family.
            FontFamily fontFamily = FontFamily.Companion.getDefault();
            // The flags are the caller's bits shifted right by six and masked with 14, plus 3072.
            // With $$changed = 32768, as SupportStepsContent passes it, 32768 >> 6 = 512 and 512 &
            // 14 = 0, so 3072 is passed.
            Material3Text.Text(this.$buttonText, null, textColor, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, this.$$changed >> 6 & 14 | 3072, 0, 130994);
        }
        return Unit.INSTANCE;
    }
}
