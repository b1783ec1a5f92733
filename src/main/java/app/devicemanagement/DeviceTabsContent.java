/*
 * Emits one tab per title in the fragment's view model, in list order, and marks the tab at the
 * pager's current page as selected. Each tab gets its own TabSelectionEffect holding its index, so
 * a tap animates the shared pager to that page in the remembered scope. Each label is drawn by
 * TabTitleText with the same selected flag.
 */
package app.devicemanagement;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import material.TabKt;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.Composer;

public final class DeviceTabsContent extends Lambda implements Function2 {
    public final DeviceManagementFragment fragment;
    public final PagerState pagerState;
    public final CoroutineScope scope;

    public DeviceTabsContent(DeviceManagementFragment deviceManagementFragment, PagerState rememberedPagerState, CoroutineScope coroutineScope) {
        super(2);
        this.fragment = deviceManagementFragment;
        this.pagerState = rememberedPagerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The view model is read on every pass. If it is still unset, an
            // UninitializedPropertyAccessException is thrown instead of drawing tabs.
            DeviceManagementViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                int i = 0;
                for (Object next : viewModel.tabTitles) {
                    int nextIndex = i + 1;
                    // The index only goes negative after wrapping past Integer.MAX_VALUE, and that
                    // case is reported as an index overflow.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) next;
                    PagerState pagerState2 = this.pagerState;
                    // Selection is computed once per tab so the tab and its label agree. With
                    // titles A and B and current page 1, only B is selected.
                    boolean z = pagerState2.getCurrentPage() == i;
                    TabKt.Tab(z, new TabSelectionEffect(this.scope, pagerState2, i), null, false, (Function2) ComposableLambdaKt.composableLambda(composer, 663166083, true, new TabTitleText(str, z)), null, 0L, 0L, null, composer, 24576, 492);
                    i = nextIndex;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
