package app.ui2;

import android.os.Build;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;
import androidx.compose.ui.platform.c2_2$a;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;

import com.valvonix.swipesimple.R;
import com.google.android.gms.internal.measurement.f5_2;

import java.util.Iterator;
import java.util.List;

import o0.jc_2;
import o0.u8_2;

import s0.p2_2;
import s0.r1_2;
import s0.y1_2;

import z.d_2$f;
import z.d_2$i;

import z1.e$a_2$a;

import app.util2.PermissionRationale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

public final class ComposeOptionsKt {

    /**
     * Draws one full-width clickable row per option, in list order. Each row shows
     * String.valueOf(item) and passes selected(item) to u8_2.a. Both the row and u8_2.a call
     * onClick with that row's item. An empty list gives an empty column.
     */
    public static final <T> void SelectableOptions(boolean enabled, Function1<? super T, Unit> onClick, List<? extends T> options, Function1<? super T, Boolean> selected, s0.j_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(selected, "selected");
        s0.k_2 composer2 = composer.q(-418098625);
        FillElement fill = androidx.compose.foundation.layout.f_2.a;
        composer2.e(-483455358);
        x1.g0_2 columnMeasurePolicy = z.p.a(z.d_2.c, f1.b_2.a_2.l, composer2);
        composer2.e(-1323940314);
        int compositeKeyHash = composer2.P;
        r1_2 localMap = composer2.O();
        z1.e.R0.getClass();
        d_2$a update = z1.e.a_2.b_4;
        a1.a_2 measurePolicy = x1.r_2.b(fill);
        s0.d_2 applier = composer2.a;
        if (!(applier instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        composer2.s();
        if (composer2.O) {
            composer2.v(update);
        } else {
            composer2.B();
        }
        a9.c_2.A(composer2, columnMeasurePolicy, z1.e.a_2.e_3);
        a9.c_2.A(composer2, localMap, z1.e.a_2.d_4);
        e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
        if (composer2.O || !Intrinsics.areEqual(composer2.f(), compositeKeyHash)) {
            b1_2.e(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
        }
        measurePolicy.g(new p2_2<>(composer2), composer2, 0);
        composer2.e(2058660585);
        // Duplicate options each get their own row, and both rows report the same selected value.
        Iterator it = options.iterator();
        while (it.hasNext()) {
            T item = (T) it.next();
            FillElement fill2 = androidx.compose.foundation.layout.f_2.a;
            // selected is invoked twice per item, here and again for u8_2.a, so it must return the
            // same answer both times and have no side effects.
            boolean isSelected = ((Boolean) selected.invoke(item)).booleanValue();
            e2.i_2 interactionSourceShapeImpl = new e2.i_2(3);

            // Captures this pass's item, so each row reports its own option rather than the last
            // one.
            final class RowClick extends Lambda implements Function0 {
                public RowClick() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    onClick.invoke(item);
                    return Unit.INSTANCE;
                }
            }
            f0.b_2 composableFactory = new f0.b_2(isSelected, enabled, interactionSourceShapeImpl, new RowClick());
            f1.h_2 modifier2 = f1.g_2.a(fill2, c2_2$a.b, composableFactory);
            f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
            d_2$i horizontalArrangement = z.d_2.a;
            composer2.e(693286680);
            x1.g0_2 rowMeasurePolicy = z.r1_2.a(horizontalArrangement, verticalAlignment, composer2);
            composer2.e(-1323940314);
            int compositeKeyHash2 = composer2.P;
            r1_2 localMap2 = composer2.O();
            z1.e.R0.getClass();
            d_2$a update2 = z1.e.a_2.b_4;
            a1.a_2 measurePolicy2 = x1.r_2.b(modifier2);
            if (!(applier instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer2.s();
            if (composer2.O) {
                composer2.v(update2);
            } else {
                composer2.B();
            }
            a9.c_2.A(composer2, rowMeasurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer2, localMap2, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash2 = z1.e.a_2.f;
            if (composer2.O || !Intrinsics.areEqual(composer2.f(), compositeKeyHash2)) {
                b1_2.e(compositeKeyHash2, composer2, compositeKeyHash2, setCompositeKeyHash2);
            }
            d1_2.c(0, measurePolicy2, new p2_2<>(composer2), composer2, 2058660585);
            final class CheckboxClick extends Lambda implements Function0 {
                public CheckboxClick() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    onClick.invoke(item);
                    return Unit.INSTANCE;
                }
            }
            // (changed << 9) & 7168 moves enabled's slot from bits 1-3 to bits 10-12, the slot of
            // u8_2.a's fourth argument, where enabled is passed. For example, 4 becomes 2048.
            u8_2.a(((Boolean) selected.invoke(item)).booleanValue(), new CheckboxClick(), null, enabled, null, null, composer2, (changed << 9) & 7168, 52);
            // A null option shows as "null"; any other option shows its toString().
            jc_2.b(String.valueOf(item), null, 0L, f5_2.q(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
            androidx.fragment.app.p.d(composer2, false, true, false, false);
        }
        // These closing calls pair with the openings made before the loop, in reverse order. Keep
        // the counts balanced when adding or removing layout levels.
        composer2.S(false);
        composer2.S(true);
        composer2.S(false);
        composer2.S(false);
        // With a restart scope present, Restart re-invokes this function with the same arguments
        // and changed | 1.
        y1_2 scope = composer2.W();
        if (scope != null) {

            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    s0.j_2 composer3 = (s0.j_2) composerObject;
                    ((Number) changedObject).intValue();
                    ComposeOptionsKt.SelectableOptions(enabled, onClick, options, selected, composer3, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }
            }

            scope.d = new Restart();
        }
    }

    /**
     * Shows text beside a u8_2.a control whose state comes from selectedLogic; clicks go to
     * onClick. Each parameter owns a 3-bit slot of changed: text 14, selectedLogic 112, onClick
     * 896.
     */
    public static final void LabeledCheckbox(final String text, final Function0<Boolean> selectedLogic, final Function0<Unit> onClick, s0.j_2 composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(selectedLogic, "selectedLogic");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        s0.k_2 composerImpl = composer.q(-596643125);
        // A slot is filled only when the caller left it 0: 4 or 2 for text, 32 or 16, and 256 or
        // 128, depending on I/k.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.I(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.k(selectedLogic) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.k(onClick) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128 is every slot at its I/k-false value with bit 0 clear. Only then, and
        // if t() holds, is the body replaced by y().
        if ((dirty & 731) == 146 && composerImpl.t()) {
            composerImpl.y();
        } else {
            FillElement fill = androidx.compose.foundation.layout.f_2.a;
            d_2$f horizontalArrangement = z.d_2.g;
            f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
            composerImpl.e(693286680);
            x1.g0_2 rowMeasurePolicy = z.r1_2.a(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.e(-1323940314);
            int compositeKeyHash = composerImpl.P;
            r1_2 localMap = composerImpl.O();
            z1.e.R0.getClass();
            d_2$a update = z1.e.a_2.b_4;
            a1.a_2 measurePolicy = x1.r_2.b(fill);
            if (!(composerImpl.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composerImpl.s();
            if (composerImpl.O) {
                composerImpl.v(update);
            } else {
                composerImpl.B();
            }
            a9.c_2.A(composerImpl, rowMeasurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composerImpl, localMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
                b1_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            d1_2.c(0, measurePolicy, new p2_2<>(composerImpl), composerImpl, 2058660585);
            // dirty & 14 forwards only text's slot, which matches PaddedText's first parameter.
            PaddedTextKt.PaddedText(text, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, dirty & 14, 1022);
            boolean isSelected = selectedLogic.invoke().booleanValue();
            composerImpl.e(1157296644);
            // The handler is rebuilt only when I(onClick) is true or f() returns the s0.j_2.a_2.a
            // marker. Otherwise the stored instance is reused across passes.
            boolean onClickChanged = composerImpl.I(onClick);
            Object clickHandler = composerImpl.f();
            if (onClickChanged || clickHandler == s0.j_2.a_2.a) {
                final class ClickHandler extends Lambda implements Function0 {
                    public ClickHandler() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        onClick.invoke();
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new ClickHandler();
                composerImpl.C(clickHandler);
            }
            composerImpl.S(false);
            // The fourth argument is fixed at false here, unlike SelectableOptions, which forwards
            // enabled.
            u8_2.a(isSelected, (Function0) clickHandler, null, false, null, null, composerImpl, 0, 60);
            androidx.fragment.app.p.d(composerImpl, false, true, false, false);
        }
        y1_2 scope = composerImpl.W();
        if (scope != null) {

            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    s0.j_2 composer2 = (s0.j_2) composerObject;
                    ((Number) changedObject).intValue();
                    // The caller's flags are kept, with bit 0 set, before being passed through j0.
                    int updatedChanged = ac.d_2.j0(changed | 1);
                    ComposeOptionsKt.LabeledCheckbox(text, selectedLogic, onClick, composer2, updatedChanged);
                    return Unit.INSTANCE;
                }
            }

            scope.d = new Restart();
        }
    }

    /**
     * Maps a rationale kind to a string. ALL and BLUETOOTH pick an API 31+ text or an older-API
     * text; AUDIO has one text. Any other value throws s6.a_2.
     */
    public static final String permissionRationaleText(PermissionRationale permissionRationale, s0.j_2 composer) {
        String rationale;
        Intrinsics.checkNotNullParameter(permissionRationale, "permissionRationale");
        composer.e(356421222);
        switch (permissionRationale) {
            case ALL:
                // On every returning path, each e call meets exactly one G call. Keep the pairs
                // when adding a case.
                composer.e(-97951705);
                // API 31 is Android 12, which introduced the runtime Bluetooth permissions; the
                // two texts split on that level.
                if (Build.VERSION.SDK_INT >= 31) {
                    composer.e(-97951639);
                    rationale = yg.b_2.X(R.string.lbl_permission_all_rationale, composer);
                    composer.G();
                } else {
                    composer.e(-97951543);
                    rationale = yg.b_2.X(R.string.lbl_permission_all_rationale_under_api_31, composer);
                    composer.G();
                }
                composer.G();
                break;
            case BLUETOOTH:
                composer.e(-97952029);
                if (Build.VERSION.SDK_INT >= 31) {
                    composer.e(-97951963);
                    rationale = yg.b_2.X(R.string.lbl_permission_bluetooth_rationale, composer);
                    composer.G();
                } else {
                    composer.e(-97951861);
                    rationale = yg.b_2.X(R.string.lbl_permission_bluetooth_rationale_under_api_31, composer);
                    composer.G();
                }
                composer.G();
                break;
            case AUDIO:
                composer.e(-97952131);
                rationale = yg.b_2.X(R.string.lbl_permission_audio_rationale, composer);
                composer.G();
                break;
            default:
                composer.e(-97954216);
                composer.G();
                throw new NoWhenBranchMatchedException();
        }
        composer.G();
        return rationale;
    }
}
