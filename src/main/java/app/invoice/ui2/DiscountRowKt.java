package app.invoice.ui2;

import androidx.compose.ui.platform.TestTagKt;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.p;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;

import app.ui.modifiers.CollectionUtils;
import app.ui2.PaddedTextKt;
import compose.DBUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.NodeUpdater;

import s0.k_2;
import s0.p2_2;
import s0.y1_2;

import x1.g0_2;
import x1.r_2;

import z.d_2$f;
import z.r1_2;

import z1.e$a_2$a;

public final class DiscountRowKt {

	/**
	 * Draws one applied discount as a row tagged "DiscountRow", showing the line-item label and
	 * then the amount off.
	 */
	public static final void DiscountRow(final AppliedDiscount appliedDiscount, s0.j_2 composer, final int changed) {
		Intrinsics.checkNotNullParameter(appliedDiscount, "appliedDiscount");
		k_2 composerImpl = composer.q(-603699892);
		final int dirty = (changed & 0xE) == 0 ?
				(composerImpl.I(appliedDiscount) ?
						4 :
						2) | changed
				:
				changed;

		// Skips when the discount is unchanged and skipping is allowed.
		if ((dirty & 0xB) == 2 && composerImpl.t()) {
			composerImpl.y();

		} else {
			final f1.h_2 none = androidx.compose.foundation.layout.f_2.e(TestTagKt.testTag(f1.h_2.a_2.b, "DiscountRow"));
			final f1.d_2.b_2 j = f1.b_2.a_2.j;
			final d_2$f horizontalArrangement = z.d_2.g;
			composerImpl.e(693286680);
			final g0_2 measurePolicy = r1_2.a(horizontalArrangement, j, composerImpl);
			composerImpl.e(-1323940314);
			final int compositeKeyHash = composerImpl.P;
			final s0.r1_2 currentCompositionLocalScope = composerImpl.O();
			final androidx.compose.ui.node.d_2$a constructor = z1.e.a_2.b_4;
			final a1.a_2 materializerOf = r_2.b(none);
			// If invalidApplier returns, throw null raises NullPointerException, so nothing below
			// runs with another applier type.
			if (!(composerImpl.a instanceof s0.d_2)) {
				DBUtil.invalidApplier();
				throw null;
			}
			composerImpl.s();

			if (composerImpl.O) {
				composerImpl.v(constructor);
			} else {
				composerImpl.B();
			}

			NodeUpdater.set(composerImpl, measurePolicy, z1.e.a_2.e_3);
			NodeUpdater.set(composerImpl, currentCompositionLocalScope, z1.e.a_2.d_4);
			final e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
			// The hash is written only when O is set or f() differs, so an unchanged hash is not
			// written again.
			if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
				b1_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
			}
			materializerOf.g(new p2_2<>(composerImpl), composerImpl, 0);
			composerImpl.e(2058660585);

			// Emission order is display order: the label first, the amount second.
			PaddedTextKt.PaddedText(appliedDiscount.getDiscount().lineItemDisplayString(), null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
			PaddedTextKt.PaddedText(appliedDiscount.amountOffDisplayString(), null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
			p.d(composerImpl, false, true, false, false);
		}

		y1_2 scope = composerImpl.W();

		if (scope != null) {
			// Recomposes this row with the same arguments.
			final class DiscountRowRestart extends Lambda implements Function2<s0.j_2, Integer, Unit> {
				DiscountRowRestart() {
					super(2);
				}

				@Override
				public final Unit invoke(s0.j_2 composer2, Integer num) {
					// Reuses the original changed, not dirty, with bit 0 set (2 becomes 3), before
					// passing it to updateChangedFlags.
					int i = CollectionUtils.updateChangedFlags(changed | 0x1);
					DiscountRowKt.DiscountRow(appliedDiscount, composer2, i);
					return Unit.INSTANCE;
				}
			}
			// Stored on the scope so a later recomposition calls DiscountRow again with the
			// captured discount.
			scope.d = new DiscountRowRestart();
		}
	}
}
