package app.invoice.ui2;

import androidx.compose.ui.platform.TestTagKt;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;

import com.valvonix.swipesimple.R;
import com.google.android.gms.internal.measurement.f5_2;

import java.time.ZonedDateTime;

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

public final class DueDateRowKt {

	/**
	 * Draws a row tagged "DueDateRow" with the due-date label from resources, then dueDate passed
	 * with the pattern "MMMM d, yyyy".
	 */
	public static final void DueDateRow(final ZonedDateTime dueDate, s0.j_2 composer, final int changed) {

		Intrinsics.checkNotNullParameter(dueDate, "dueDate");
		// No check of changed follows, so the whole row is rebuilt on every call.
		k_2 composerImpl = composer.q(1132722433);
		final f1.h_2 none = androidx.compose.foundation.layout.f_2.e(TestTagKt.testTag(f1.h_2.a_2.b, "DueDateRow"));
		final f1.d_2.b_2 j = f1.b_2.a_2.j;
		final d_2$f horizontalArrangement = z.d_2.g;
		composerImpl.e(693286680);
		final g0_2 measurePolicy = r1_2.a(horizontalArrangement, j, composerImpl);
		composerImpl.e(-1323940314);
		final int compositeKeyHash = composerImpl.P;
		final s0.r1_2 currentCompositionLocalScope = composerImpl.O();
		final androidx.compose.ui.node.d_2$a constructor = z1.e.a_2.b_4;
		final a1.a_2 materializerOf = r_2.b(none);
		// If invalidApplier returns, throw null raises NullPointerException, so the row is never
		// built with another applier type.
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
		// The hash is written only when O is set or f() differs from it.
		if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
			b1_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
		}

		d1_2.c(0, materializerOf, new p2_2<>(composerImpl), composerImpl, 2058660585);

		// The label is emitted before the date, and that order is the display order.
		PaddedTextKt.PaddedText(DBUtil.stringResource(R.string.lbl_invoice_due_date, composerImpl), null, 0L, 0, 0, 0L, 0L, null,
				null, null, composerImpl, 0, 1022);
		PaddedTextKt.PaddedText(f5_2.t(dueDate, "MMMM d, yyyy", null, 12), null, 0L, 0, 0, 0L, 0L, null,
				null, null, composerImpl, 0, 1022);

		composerImpl.S(false);
		composerImpl.S(true);
		composerImpl.S(false);
		composerImpl.S(false);

		y1_2 scope = composerImpl.W();
		if (scope != null) {
			// Recomposes this row with the same arguments.
			final class DueDateRowRestart extends Lambda implements Function2<s0.j_2, Integer, Unit> {
				DueDateRowRestart() {
					super(2);
				}

				@Override
				public final Unit invoke(s0.j_2 composer2, Integer num) {
					// Only the caller's changed is reused, with bit 0 set, so 0 becomes 1.
					DueDateRowKt.DueDateRow(dueDate, composer2, CollectionUtils.updateChangedFlags(changed | 0x1));
					return Unit.INSTANCE;
				}
			}
			// Stored on the scope so a later recomposition redraws the row with the captured
			// dueDate.
			scope.d = new DueDateRowRestart();
		}
	}
}
