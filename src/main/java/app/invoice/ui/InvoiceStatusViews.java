package app.invoice.ui;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.node.d_2$a;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;

import java.util.Locale;

import app.ui.modifiers.CollectionUtils;
import kotlin.Unit;
import app.favorites.HttpUtils;
import app.theme.ColorPalette;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import o0.jc_2;
import s0.Composer;

import z1.e$a_2$a;

/**
 * Outlined status label, plus the mapping from invoice status to its tint.
 */
public final class InvoiceStatusViews {
    public static final void StatusChip(long tint, InvoiceStatus status, Composer composer, int changed) {
        int dirty;
        s0.k_2 composer2 = composer.q(994689556);
        // Bits 1-3 carry tint's flags. When they are 0, composer2.i(tint) sets 4 or 2. When a
        // caller already filled them, as VOIDED does with 6, that check is skipped.
        if ((changed & 14) == 0) {
            dirty = (composer2.i(tint) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-6 carry status's flags and follow the same rule, with 32 or 16.
        if ((changed & 112) == 0) {
            dirty |= composer2.I(status) ? 32 : 16;
        }
        // 91 masks bit 0 and both slots. 18 is 2 + 16, so both slots must hold their low value and
        // bit 0 must be clear.
        if ((dirty & 91) == 18 && composer2.t()) {
            composer2.y();
        } else {
            f1.d_2 alignment = f1.b_2.a_2.d;
            f1.h_2 sizeModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.f_2.p(f1.h_2.a_2.b, 96), 24);
            g0.e shape = g0.f_2.a(8);
            f1.h_2 modifier = sizeModifier.c(new BorderModifierNodeElement(2, new l1.s0_2(tint), shape));
            composer2.e(733328855);
            x1.g0_2 measurePolicy = z.i_2.c(alignment, false, composer2);
            composer2.e(-1323940314);
            int compositeKeyHash = composer2.P;
            s0.r1_2 localMap = composer2.O();
            z1.e.R0.getClass();
            d_2$a constructor = z1.e.a_2.b_4;
            a1.a_2 materialized = x1.r_2.b(modifier);
            if (!(composer2.a instanceof s0.d_2)) {
                yg.b_2.L();
                throw null;
            }
            composer2.s();
            if (composer2.O) {
                composer2.v(constructor);
            } else {
                composer2.B();
            }
            HttpUtils.setIfChanged(composer2, measurePolicy, z1.e.a_2.e_3);
            HttpUtils.setIfChanged(composer2, localMap, z1.e.a_2.d_4);
            e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
            // The key hash is written only while inserting or when the stored value differs.
            if (composer2.O || !Intrinsics.areEqual(composer2.f(), Integer.valueOf(compositeKeyHash))) {
                androidx.fragment.app.b1_2.e(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            materialized.g(new s0.p2_2<>(composer2), composer2, 0);
            composer2.e(2058660585);
            // Locale.ROOT keeps the label's letters the same in every device locale; a Turkish
            // locale would otherwise change how i is upper-cased.
            String upperCase = status.toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            l2.y_2 fontWeight = l2.y_2.f;
            // Shifting left by 6 and masking with 896 moves tint's slot (bits 1-3) to bits 7-9,
            // which is the slot of the third argument. For example, dirty 4 becomes 256.
            jc_2.b(upperCase, null, tint, com.google.android.gms.internal.measurement.f5_2.q(14), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, ((dirty << 6) & 896) | 199680, 0, 131026);
            androidx.fragment.app.p.d(composer2, false, true, false, false);
        }
        s0.y1_2 scope = composer2.W();
        if (scope != null) {
            // Stores the original changed value, not dirty, together with the same tint and
            // status.
            scope.d = new StatusChipUpdate(tint, status, changed);
        }
    }

    /**
     * Calls StatusChip again with the captured tint and status, and with bit 0 added to the
     * captured flags.
     */
    public static final class StatusChipUpdate extends Lambda implements Function2 {
        public final InvoiceStatus $status;
        public final long $tint;
        public final int $$changed;

        public StatusChipUpdate(long tint, InvoiceStatus invoiceStatus, int changed) {
            super(2);
            this.$tint = tint;
            this.$status = invoiceStatus;
            this.$$changed = changed;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            long tint = this.$tint;
            InvoiceStatus invoiceStatus = this.$status;
            int updatedChanged = CollectionUtils.j0(this.$$changed | 1);
            InvoiceStatusViews.StatusChip(tint, invoiceStatus, composer, updatedChanged);
            return Unit.INSTANCE;
        }
    }

    /**
     * Draws a chip only for the statuses listed below. Any other status opens and closes an empty
     * group and draws nothing.
     */
    public static final void InvoiceStatusBadge(InvoiceStatus status, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(status, "status");
        s0.k_2 composer2 = composer.q(-137841575);
        if ((changed & 14) == 0) {
            dirty = (composer2.I(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 11 masks bit 0 and status's slot, and 2 is its low value.
        if ((dirty & 11) == 2 && composer2.t()) {
            composer2.y();
        } else {
            switch (status) {
                case PAID:
                case MARKED_PAID:
                    // Each branch uses its own group key and closes it with S(false) before the
                    // break. Keep keys distinct when adding a status.
                    composer2.e(-1187594278);
                    // Shifting left by 3 and masking with 112 moves status's slot (bits 1-3) to
                    // bits 4-6, because status is StatusChip's second argument. For example, 4
                    // becomes 32 and 2 becomes 16.
                    StatusChip(ColorPalette.paletteSlot12, status, composer2, (dirty << 3) & 112);
                    composer2.S(false);
                    break;
                case PAST_DUE:
                case UNDELIVERED:
                    composer2.e(-1187594115);
                    StatusChip(ColorPalette.paletteSlot10, status, composer2, (dirty << 3) & 112);
                    composer2.S(false);
                    break;
                case UNPAID:
                    composer2.e(-1187593991);
                    StatusChip(ColorPalette.paletteSlot11, status, composer2, (dirty << 3) & 112);
                    composer2.S(false);
                    break;
                case VOIDED:
                    composer2.e(-1187593864);
                    // Only this branch ORs in 6 for the tint slot, so StatusChip does not compare
                    // this tint itself.
                    StatusChip(l1.t_2.b, status, composer2, ((dirty << 3) & 112) | 6);
                    composer2.S(false);
                    break;
                default:
                    composer2.e(-1187593764);
                    composer2.S(false);
                    break;
            }
        }
        s0.y1_2 scope = composer2.W();
        if (scope != null) {
            // Stores the original changed value, not dirty.
            scope.d = new InvoiceStatusBadgeUpdate(status, changed);
        }
    }

    /**
     * Calls InvoiceStatusBadge again with the captured status and with bit 0 added to the captured
     * flags.
     */
    public static final class InvoiceStatusBadgeUpdate extends Lambda implements Function2 {
        public final InvoiceStatus $status;
        public final int $$changed;

        public InvoiceStatusBadgeUpdate(InvoiceStatus invoiceStatus, int changed) {
            super(2);
            this.$status = invoiceStatus;
            this.$$changed = changed;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            ((Number) p2).intValue();
            InvoiceStatus invoiceStatus = this.$status;
            int updatedChanged = CollectionUtils.j0(this.$$changed | 1);
            InvoiceStatusViews.InvoiceStatusBadge(invoiceStatus, composer, updatedChanged);
            return Unit.INSTANCE;
        }
    }
}
