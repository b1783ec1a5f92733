/*
 * Composable top bar of the save-card scaffold: it shows the lbl_save_card title and wires a new
 * DismissBackLambda as the back action.
 */
package app.savecard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.ui2.TopBarScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SaveCardButtonLambda extends Lambda implements Function2 {
    public final SaveCardFragment fragment;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the masked changed bits equal 2 and the composer allows skipping, the group is
        // skipped and the top bar from the last composition is kept.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TopBarScaffoldKt.topBarScaffold(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_save_card, composer, 0), new DismissBackLambda(this.fragment), null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }

    public SaveCardButtonLambda(SaveCardFragment saveCardFragment) {
        super(2);
        this.fragment = saveCardFragment;
    }
}
