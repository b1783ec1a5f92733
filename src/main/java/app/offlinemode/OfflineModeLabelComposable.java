/*
 * Draws the offline mode top bar titled with the lbl_offline_mode string. Its callback is a
 * ResetOfflineCallback for the same fragment, so it acts like a back press.
 */
package app.offlinemode;

import com.valvonix.swipesimple.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.ui2.TopBarScaffoldKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;

public final class OfflineModeLabelComposable extends Lambda implements Function2 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineModeLabelComposable(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(2);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags 2 with a skipping composer keep the previous bar, while flags 3 give 3 & 11 = 3
        // and redraw it.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(R.string.lbl_offline_mode, composer, 0), new ResetOfflineCallback(this.viewModel), null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
