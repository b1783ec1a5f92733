package app.invoice.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;

import kotlin.Unit;
import app.favorites.HttpUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import s0.Composer;

import z1.e$a_2$a;

/**
 * Column content for the invoice list screen. It builds two nested layouts and puts a search field
 * and one more element inside the inner one.
 */
public final class InvoiceColumnContent extends Lambda implements Function3 {
    public final InvoiceListViewModel $viewModel;

    public InvoiceColumnContent(InvoiceListViewModel viewModel) {
        super(3);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        z.k1_2 paddingValues = (z.k1_2) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();

        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When bits 1-3 of the incoming flags are 0, the composer's own check for paddingValues
        // sets 4 or 2. 91 masks bit 0 and two 3-bit slots, and 18 is 2 + 16.
        if ((((intValue & 14) == 0 ? intValue | (composer.I(paddingValues) ? 4 : 2) : intValue) & 91) == 18 && composer.t()) {
            composer.y();
        } else {
            // The outer layout uses this modifier without padding.
            FillElement modifier = androidx.compose.foundation.layout.f_2.c;
            composer.e(693286680);
            x1.g0_2 measurePolicy = z.r1_2.a(z.d_2.a, f1.b_2.a_2.i, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.D();
            s0.r1_2 localMap = composer.A();
            z1.e.R0.getClass();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 materialized = x1.r_2.b(modifier);
            // Both layouts need composer.w() to be an s0.d_2. Any other type ends in the throw.
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            if (composer.l()) {
                composer.v(constructor);
            } else {
                composer.B();
            }
            HttpUtils.setIfChanged(composer, measurePolicy, z1.e.a_2.e_3);
            HttpUtils.setIfChanged(composer, localMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            // The key hash is written only while inserting or when the stored value differs from
            // compositeKeyHash.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
                androidx.activity.f_2.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            jj.c_2.b(0, materialized, new s0.p2_2<>(composer), composer, 2058660585);
            // Only the inner layout gets paddingValues, so the padding sits inside the outer fill.
            f1.h_2 paddedModifier = androidx.compose.foundation.layout.e.d(modifier, paddingValues);
            composer.e(-483455358);
            x1.g0_2 measurePolicy2 = z.p.a(z.d_2.c, f1.b_2.a_2.l, composer);
            composer.e(-1323940314);
            int compositeKeyHash2 = composer.D();
            s0.r1_2 localMap2 = composer.A();

            // This repeats the outer setup with paddedModifier and the second measure policy. The
            // constructor and setter objects are reused from above.
            a1.a_2 materialized2 = x1.r_2.b(paddedModifier);
            if (!(composer.w() instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer.s();
            if (composer.l()) {
                composer.v(constructor);
            } else {
                composer.B();
            }
            HttpUtils.setIfChanged(composer, measurePolicy2, z1.e.a_2.e_3);
            HttpUtils.setIfChanged(composer, localMap2, z1.e.a_2.d_4);
            if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeKeyHash2)) {
                androidx.activity.f_2.d(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
            }
            jj.c_2.b(0, materialized2, new s0.p2_2<>(composer), composer, 2058660585);
            InvoiceScreens3.SearchField(new PhoneChanged(this.$viewModel), (String) this.$viewModel.searchText.getValue(), this.$viewModel, false, new ClearPhoneAction(this.$viewModel), composer, 3584);
            // These two calls pair with the two nested layouts opened above. Keep them matched if
            // a level is added or removed.
            d3.f_2.e(composer);
            o0.a5_2.b(androidx.compose.foundation.layout.f_2.b, 0.0f, 0L, composer, 54, 4);
            d3.f_2.e(composer);
        }

        return Unit.INSTANCE;
    }

}
