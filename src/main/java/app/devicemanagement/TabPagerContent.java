/*
 * Chooses what each pager page shows by its index: page 0 is the reader screen, page 1 is the
 * device management screen, and any other index is an empty group. Both real pages take the
 * fragment's view model. The reader screen also receives the stored action and a flag value built
 * from $$dirty.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;

public final class TabPagerContent extends Lambda implements Function4 {
    public final PagerState pagerState;
    public final DeviceManagementFragment fragment;
    public final Function0<Unit> onAction;
    public final int $$dirty;

    public TabPagerContent(PagerState rememberedPagerState, DeviceManagementFragment deviceManagementFragment, Function0 function0, int i) {
        super(4);
        this.pagerState = rememberedPagerState;
        this.fragment = deviceManagementFragment;
        this.onAction = function0;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        // obj2 is the index of the page being composed, which can differ from the pager's current
        // page while a scroll is in progress.
        int currentPage = ((Number) obj2).intValue();
        DeviceManagementFragment deviceManagementFragment = this.fragment;
        // Every branch opens exactly one group, and the single endReplaceableGroup below closes
        // it, so a new page case must open its own group as well.
        if (currentPage != 0) {
            if (currentPage != 1) {
                composer.startReplaceableGroup(-144578359);
            } else {
                composer.startReplaceableGroup(-144578421);
                // Each page reads the view model when it is composed, and an unset one throws
                // UninitializedPropertyAccessException.
                DeviceManagementViewModel viewModel = deviceManagementFragment.viewModel;
                if (viewModel != null) {
                    DeviceManagementScreen.DeviceManagementScreen(viewModel, composer, 8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else {
            composer.startReplaceableGroup(-144578606);
            DeviceManagementViewModel viewModel2 = deviceManagementFragment.viewModel;
            if (viewModel2 != null) {
                // Bits 1 to 3 of $$dirty move to bits 4 to 6. With $$dirty = 4, 4 << 3 = 32 stays
                // 32 after masking with 112, so 8 | 32 = 40 is passed.
                DeviceManagementReaderScreen.DeviceManagementReaderScreen(viewModel2, this.onAction, composer, 8 | ((this.$$dirty << 3) & 112));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
