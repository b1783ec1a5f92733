package app.adjustment;

import androidx.compose.ui.node.d_2$a;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s0.p2_2;
import s0.r1_2;

import x1.g0_2;
import x1.r_2;

import z.k1_2;
import z.p;

import z1.e$a_2$a;
import kotlin.collections.CollectionsKt;

/**
 * Screen body: a column inside the scaffold padding that holds the lazy list of settings rows.
 * Which rows appear depends on the line item mode.
 */
public final class AdjustmentListContent extends Lambda implements Function3
{

    public final AutomaticAdjustmentSettings $settings;

    public final AutomaticAdjustmentFragment $viewModel;

    public AdjustmentListContent(AutomaticAdjustmentSettings settings, AutomaticAdjustmentFragment viewModel)
    {
        super(3);
        $settings = settings;
        $viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2)
    {
        k1_2 padding = (k1_2) o;
        s0.j_2 composer = (s0.j_2) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        // The content is built again unless the flags masked with 0x5b equal 18 and composer.t()
        // is true.
        if((((changed & 0xe) == 0 ? changed | (composer.I(padding) ? 4 : 2) : changed) & 0x5b) == 18 && composer.t())
        {
            composer.y();
        } else
        {
            // Column filling the padded content area.
            f1.h_2 modifier = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.e(androidx.compose.foundation.layout.f_2.c,
                    16), padding);
            composer.e(-483455358);
            g0_2 measurePolicy = p.a(z.d_2.c, f1.b_2.a_2.l, composer);
            composer.e(-1323940314);
            int keyHash = composer.D();
            r1_2 localMap = composer.A();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 materialized = r_2.b(modifier);
            // When composer.w() is not an s0.d_2, the method throws here before any layout is set
            // up.
            if(!(composer.w() instanceof s0.d_2))
            {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            if(composer.l())
                composer.v(constructor);
            else
                composer.B();
            a9.c_2.A(composer, measurePolicy, z1.e.a_2.e_3);
            a9.c_2.A(composer, localMap, z1.e.a_2.d_4);
            e$a_2$a setKeyHash = z1.e.a_2.f;
            if(composer.l() || !Intrinsics.areEqual(composer.f(), keyHash))
            {
                androidx.activity.f_2.d(keyHash, composer, keyHash, setKeyHash);
            }
            jj.c_2.b(0, materialized, new p2_2<>(composer), composer, 2058660585);
            AutomaticAdjustmentSettings settings = $settings;
            AutomaticAdjustmentLineItemMode lineItemMode = settings.getLineItemMode();
            List lazycontent;
            // ADJUST_ITEMS leaves out the name row. Every other mode shows all six rows, starting
            // with lbl_name. A null mode throws in this switch.
            switch(lineItemMode)
            {
                case ADJUST_ITEMS:
                    // The array order is the on-screen row order. Each id must be one that
                    // AdjustmentRowContent handles, or that row reads lbl_unknown.
                    lazycontent = CollectionsKt.listOf(new Integer[] {
                        com.valvonix.swipesimple.R.string.lbl_applies_to,
                        com.valvonix.swipesimple.R.string.lbl_type,
                        com.valvonix.swipesimple.R.string.lbl_calculation,
                        com.valvonix.swipesimple.R.string.lbl_amount,
                        com.valvonix.swipesimple.R.string.lbl_adjustment_bypass
                    });
                    break;
                default:
                    lazycontent = CollectionsKt.listOf(new Integer[] {
                        com.valvonix.swipesimple.R.string.lbl_name,
                        com.valvonix.swipesimple.R.string.lbl_applies_to,
                        com.valvonix.swipesimple.R.string.lbl_type,
                        com.valvonix.swipesimple.R.string.lbl_calculation,
                        com.valvonix.swipesimple.R.string.lbl_amount,
                        com.valvonix.swipesimple.R.string.lbl_adjustment_bypass
                    });
                    break;
            }
            a0.a_2.a(null, null, null, false, null, null, null, false, new AdjustmentLazyListContent(lazycontent, $viewModel, settings), composer, 0, 255);
            d3.f_2.e(composer);
        }
        return Unit.INSTANCE;
    }
}
