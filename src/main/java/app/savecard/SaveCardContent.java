package app.savecard;

import kotlin.Unit;
import androidx.compose.ui.node.d_2$a;

import app.model.ToggleSetting;
import app.ui2.ComposeOptionsKt;

import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import com.google.android.gms.internal.measurement.f5_2;

import f1.h_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import o0.jc_2;

import s0.g1_2;
import s0.j_2;
import s0.k3_2;
import s0.p2_2;
import s0.r1_2;

import session.SessionRepository;

import x1.g0_2;
import x1.r_2;

import z.k1_2;
import z.p;

import z1.e$a_2$a;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body of the scaffold. It receives the scaffold's inner padding and lays out the
 * title, the option selector and the description in a column.
 */
public final class SaveCardContent extends Lambda implements Function3 {
    public final SaveCardFragment fragment;
    public final k3_2<ToggleSetting> selectedOptionState;

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        k1_2 innerPadding = (k1_2) paddingArg;
        j_2 composer = (j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "it");
        // Skip when nothing relevant changed and the composer allows skipping
        if ((((intValue & 0xe) == 0 ? intValue | (composer.I(innerPadding) ? 4 : 2) : intValue) & 0x5b) == 18 && composer.t()) {
            composer.y();
        } else {
            h_2.a_2 modifierCompanion = h_2.a_2.b;
            // The 16 spacing is applied first and the scaffold's inner padding after it.
            h_2 columnModifier = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.e(androidx.compose.foundation.layout.f_2.c, 16), innerPadding);
            // The group starts here are paired with the ends in d3.f_2.e below. Adding or removing
            // one unbalances the composer.
            composer.e(-483455358);
            g0_2 measurePolicy = p.a(z.d_2.c, f1.b_2.a_2.l, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.D();
            r1_2 localMap = composer.A();
            z1.e.R0.getClass();
            d_2$a nodeFactory = z1.e.a_2.b_4;
            a1.a_2 content = r_2.b(columnModifier);
            // The layout node can only be emitted under a node applier. Any other applier throws
            // here.
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            // While inserting, a new node is created. On recomposition, the existing node is
            // reused.
            if (composer.l()) {
                composer.v(nodeFactory);
            } else {
                composer.B();
            }
            a9.c_2.A(composer, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, localMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            // The key hash is written only on insert or when it differs, which avoids redundant
            // updates.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
                androidx.activity.f_2.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            jj.c_2.b(0, content, new p2_2<>(composer), composer, 2058660585);
            h_2 titleModifier = androidx.compose.foundation.layout.e.g(modifierCompanion, 0.0f, 16, 1);
            String askToSave = yg.b_2.X(com.valvonix.swipesimple.R.string.ask_to_save_card, composer);
            jc_2.b(askToSave, titleModifier, 0L, f5_2.q(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
            SaveCardFragment saveCardFragment = this.fragment;
            SettingsViewModel settingsViewModel = saveCardFragment.viewModel;
            // viewModel is assigned in onCreateView before content is set. A null here throws with
            // the property name.
            if (settingsViewModel != null) {
                settingsViewModel.sessionService.getClass();
                boolean isAdmin = SessionRepository.isAdmin();
                SettingsCardModeHandler settingsCardModeHandler = new SettingsCardModeHandler(saveCardFragment);
                // Only ALWAYS and NEVER are offered.
                List options = CollectionsKt.listOf(new ToggleSetting[]{ToggleSetting.ALWAYS, ToggleSetting.NEVER});
                composer.e(1157296644);
                k3_2<ToggleSetting> state = this.selectedOptionState;
                boolean changed = composer.I(state);
                Object cached = composer.f();
                // Remembered predicate: a new one is created only when the state object changes or
                // nothing is cached yet.
                if (changed || cached == j_2.a_2.a) {
                    cached = new IsSelectedOptionPredicate(state);
                    composer.C(cached);
                }
                composer.G();
                ComposeOptionsKt.SelectableOptions(isAdmin, settingsCardModeHandler, options, (Function1) cached, composer, 384);
                h_2 descriptionModifier = androidx.compose.foundation.layout.e.g(modifierCompanion, 0.0f, 16, 1);
                String saveCardDescription = yg.b_2.X(com.valvonix.swipesimple.R.string.save_card_description, composer);
                jc_2.b(saveCardDescription, descriptionModifier, 0L, f5_2.q(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060);
                // Closes the groups opened for the column layout above.
                d3.f_2.e(composer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public SaveCardContent(SaveCardFragment saveCardFragment, g1_2 selectedOption) {
        super(3);
        this.fragment = saveCardFragment;
        this.selectedOptionState = selectedOption;
    }

}
