/*
 * Draws the tab row indicator under the tab at the pager's current page, placing it at that tab's
 * position through tabIndicatorOffset.
 */
package app.devicemanagement;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.ColorKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.material3.TabPosition;
import material.TabRowDefaults;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;

public final class TabIndicatorContent extends Lambda implements Function3 {
    public final PagerState pagerState;

    public TabIndicatorContent(PagerState rememberedPagerState) {
        super(3);
        this.pagerState = rememberedPagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "tabPositions");
        PagerState pagerState2 = this.pagerState;
        // The bound check keeps list.get in range. With three tab positions and current page 3, no
        // indicator is drawn rather than throwing IndexOutOfBoundsException.
        if (pagerState2.getCurrentPage() < list.size()) {
            TabRowDefaults.INSTANCE.Indicator(androidx.compose.material3.TabRowDefaults.INSTANCE.tabIndicatorOffset(androidx.compose.ui.Modifier.Companion, (TabPosition) list.get(pagerState2.getCurrentPage())), 0.0f, ColorKt.Color(-1), composer, 384, 2);
        }
        return Unit.INSTANCE;
    }
}
