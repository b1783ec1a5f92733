package app.settings.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.layout.FillElement;

import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import java.util.List;

import session.SessionRepository;
import app.ui2.ComposeOptionsKt;
import app.ui2.TopBarScaffoldKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptPrintingScreenKt {
    /**
     * Receipt printing screen: a top bar with a back action, then a column holding three
     * selectable options and a prompt.
     */
    public static final void ReceiptPrintingContent(final SettingsViewModel settingsViewModel, final OnBackPressedCallback onBackPressedCallback, s0.j_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(settingsViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "onBackPressedCallback");
        s0.k_2 startRestartGroup = composer.q(370976709);
        // receiptCount is read through al.l_2.e; the resulting state decides which option shows as
        // selected.
        final s0.g1_2 collectAsState = al.l_2.e(settingsViewModel.receiptCount, startRestartGroup);
        final class TopBar extends Lambda implements Function2 {
            public TopBar() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                s0.j_2 composer2 = (s0.j_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.t()) {
                    composer2.y();
                } else {
                    TopBarScaffoldKt.topBarScaffold(yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_receipt_printing, composer2), new BackPressedAction(onBackPressedCallback), null, null, null, composer2, 0, 28);
                }
                return Unit.INSTANCE;
            }
        }
        TopBar topBarScaffold = new TopBar();
        final class Content extends Lambda implements Function3 {
            public Content() {
                super(3);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                z.k1_2 paddingValues = (z.k1_2) obj;
                s0.j_2 composer2 = (s0.j_2) obj2;
                int i = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "it");
                // Only when the caller passed no bits for paddingValues: 4 marks it changed and 2
                // marks it unchanged.
                if ((i & 14) == 0) {
                    i |= composer2.I(paddingValues) ? 4 : 2;
                }
                // 91 masks the parameter bits; 18 means nothing changed, so y() can skip this
                // content.
                if ((i & 91) == 18 && composer2.t()) {
                    composer2.y();
                } else {
                    f1.h_2.a_2 companion = f1.h_2.a_2.b;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.f_2.c;
                    float f = 16;
                    // The inner padding of 16 is applied first, and the scaffold's paddingValues
                    // go inside it.
                    f1.h_2 padding = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.e(fillMaxSize, f), paddingValues);
                    composer2.e(-483455358);
                    x1.g0_2 columnMeasurePolicy = z.p.a(z.d_2.c, f1.b_2.a_2.l, composer2);
                    composer2.e(-1323940314);
                    int currentCompositeKeyHash = composer2.D();
                    s0.r1_2 compositionLocalMap = composer2.A();
                    z1.e.R0.getClass();
                    androidx.compose.ui.node.d_2.a constructor = z1.e.a_2.b_4;
                    a1.a_2 modifierMaterialized = x1.r_2.b(padding);
                    // The layout node needs an s0.d_2 applier; any other applier ends in L() and
                    // throw null.
                    if (!(composer2.w() instanceof s0.d_2)) {
                        yg.b_2.L();
                        throw null;
                    }
                    composer2.s();
                    // l() decides between creating the node with the constructor and reusing the
                    // existing one through B().
                    if (composer2.l()) {
                        composer2.v(constructor);
                    } else {
                        composer2.B();
                    }
                    a9.c_2.A(composer2, columnMeasurePolicy, z1.e.a_2.e_3);
                    a9.c_2.A(composer2, compositionLocalMap, z1.e.a_2.d_4);
                    z1.e.a_2.a setCompositeKeyHash = z1.e.a_2.f;
                    // The composite key hash is written only when the node is new or the stored
                    // hash differs.
                    if (composer2.l() || !Intrinsics.areEqual(composer2.f(), currentCompositeKeyHash)) {
                        androidx.activity.f_2.d(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    jj.c_2.b(0, modifierMaterialized, new s0.p2_2<>(composer2), composer2, 2058660585);
                    SettingsViewModel settingsViewModel2 = settingsViewModel;
                    settingsViewModel2.sessionRepository.getClass();
                    boolean isAdmin = SessionRepository.isAdmin();
                    FavoritesDataHolder onSelect = new FavoritesDataHolder(settingsViewModel2);
                    // The options are the indices 0, 1 and 2; SelectableOptions gets them along
                    // with isAdmin and the FavoritesDataHolder callback.
                    List options = CollectionsKt.listOf(new Integer[]{0, 1, 2});
                    composer2.e(1157296644);
                    s0.k3_2<Integer> selectedState = (s0.k3_2) collectAsState;
                    boolean changed2 = composer2.I(selectedState);
                    Object rememberedValue = composer2.f();
                    // The predicate is rebuilt only when selectedState changes or nothing was
                    // remembered yet, so the options otherwise keep the same instance.
                    if (changed2 || rememberedValue == s0.j_2.a_2.a) {
                        rememberedValue = new SelectedIndexPredicate(selectedState);
                        composer2.C(rememberedValue);
                    }
                    composer2.G();
                    ComposeOptionsKt.SelectableOptions(isAdmin, onSelect, options, (Function1) rememberedValue, composer2, 384);
                    // Vertical padding of 16 around the prompt, which follows the options in the
                    // column.
                    f1.h_2 promptModifier = androidx.compose.foundation.layout.e.g(companion, 0.0F, f, 1);
                    o0.jc_2.b(yg.b_2.X(com.valvonix.swipesimple.R.string.receipt_printing_prompt, composer2), promptModifier, 0L, com.google.android.gms.internal.measurement.f5_2.q(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3120, 0, 131060);
                    d3.f_2.e(composer2);
                }
                return Unit.INSTANCE;
            }
        }
        o0.y8_2.b(null, a1.b_2.b(startRestartGroup, 2134296457, topBarScaffold), null, null, null, 0, 0L, 0L, null, a1.b_2.b(startRestartGroup, -1070663532, new Content()), startRestartGroup, 805306416, 509);
        s0.y1_2 endRestartGroup = startRestartGroup.W();
        if (endRestartGroup != null) {
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    s0.j_2 composer2 = (s0.j_2) obj;
                    ((Number) obj2).intValue();
                    // Recomposition restarts only this function, with the same arguments; j0
                    // receives changed with its low bit set.
                    ReceiptPrintingScreenKt.ReceiptPrintingContent(settingsViewModel, onBackPressedCallback, composer2, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.d = new Restart();
        }
    }
}
