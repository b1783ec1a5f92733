package app.invoice.ui2;

import androidx.compose.ui.platform.TestTagKt;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.p;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.ui.modifiers.CollectionUtils;
import app.ui2.PaddedTextKt;
import compose.DBUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.NodeUpdater;
import money.CurrencyFormatter;

import s0.k_2;
import s0.p2_2;
import s0.y1_2;

import x1.g0_2;
import x1.r_2;

import z.d_2$f;
import z.d_2$i;
import z.r1_2;
import z.t1_2;

import z1.e$a_2$a;
import z1.e$a_2$b;
import z1.e$a_2$d;

public final class InvoiceItemRowKt {

	/**
	 * Draws one invoice line: an inner group with name and quantity, then the total, which gets a
	 * plus-tax label when the item is taxable and showTaxField is true.
	 */
	public static final void InvoiceItemRow(final Invoice.Item item, boolean showTaxField, s0.j_2 composer, final int changed, final int defaultFlags) {
		int changed2 = changed;

		Intrinsics.checkNotNullParameter(item, "item");
		k_2 start = composer.q(448511037);
		// Bit 0x1 of defaultFlags marks item as defaulted. 0x6 keeps bit 1 set, so the skip test
		// treats item as unchanged.
		if ((defaultFlags & 0x1) != 0) {
			changed2 = changed | 0x6;
		} else if ((changed & 0xE) == 0) {
			changed2 = (start.I(item) ?
					4 :
					2) | changed;
		}

		// Bit 0x2 of defaultFlags means showTaxField takes its default, false, once the body runs.
		final int showTaxDefault = defaultFlags & 0x2;
		if (showTaxDefault != 0) {
			// 0x30 keeps bit 4 set, which the skip test counts as an unchanged flag.
			changed2 |= 0x30;
		} else if ((changed & 0x70) == 0) {
			// Bits 0x70 hold the caller's state for showTaxField. When they are empty, c picks 32
			// or 16.
			changed2 |= start.c(showTaxField) ?
					32 :
					16;
		}
		// The mask 0x5B keeps bits 0, 1, 3, 4 and 6, and 18 is 2 + 16. For example, 2 | 16 = 18
		// may skip, while 2 | 32 = 34 masks to 2 and runs.
		if ((changed2 & 0x5B) == 18 && start.t()) {
			start.y();

		} else {
			// Defaulting happens only on this branch, so a skipped call leaves showTaxField as it
			// was passed.
			if (showTaxDefault != 0) {
				showTaxField = false;
			}

			final f1.h_2.a_2 modifierCompanion = f1.h_2.a_2.b;
			final f1.h_2 none = androidx.compose.foundation.layout.f_2.e(TestTagKt.testTag(modifierCompanion, "InvoiceItemRow"));
			final f1.d_2.b_2 j = f1.b_2.a_2.j;
			final d_2$f horizontalArrangement = z.d_2.g;
			start.e(693286680);
			final g0_2 measurePolicy = r1_2.a(horizontalArrangement, j, start);
			start.e(-1323940314);
			final int componentIn = start.P;
			final s0.r1_2 currentCompositionLocalScope = start.O();
			final androidx.compose.ui.node.d_2$a constructor2 = z1.e.a_2.b_4;
			final a1.a_2 materializerOf2 = r_2.b(none);
			final s0.d_2 applier = start.a;
			// If invalidApplier returns, throw null raises NullPointerException before any node is
			// set up.
			if (!(applier instanceof s0.d_2)) {
				DBUtil.invalidApplier();
				throw null;
			}

			start.s();
			if (start.O) {
				start.v(constructor2);
			} else {
				start.B();
			}

			final e$a_2$b setMeasurePolicy = z1.e.a_2.e_3;
			NodeUpdater.set(start, measurePolicy, setMeasurePolicy);
			final e$a_2$d setResolvedCompositionLocals = z1.e.a_2.d_4;
			NodeUpdater.set(start, currentCompositionLocalScope, setResolvedCompositionLocals);
			final e$a_2$a setCompositeKeyHash = z1.e.a_2.f;
			if (start.O || !Intrinsics.areEqual(start.f(), componentIn)) {
				b1_2.e(componentIn, start, componentIn, setCompositeKeyHash);
			}
			d1_2.c(0, materializerOf2, new p2_2<>(start), start, 2058660585);

			final t1_2 rowScope = t1_2.a;
			// The inner group for name and quantity uses this modifier, built from rowScope before
			// the group starts.
			final f1.h_2 columnModifier = rowScope.a(androidx.compose.foundation.layout.f_2.p(androidx.compose.foundation.layout.e.i(modifierCompanion, 0.0F,
					0.0F, 16, 0.0F, 11), 220), 1.0F, false);
			final d_2$i startArrangement = z.d_2.a;
			start.e(693286680);
			final g0_2 innerMeasurePolicy = r1_2.a(startArrangement, j, start);
			start.e(-1323940314);
			final int innerKeyHash = start.P;
			final s0.r1_2 innerCompositionLocalScope = start.O();
			final a1.a_2 innerMaterializerOf = r_2.b(columnModifier);
			if (!(applier instanceof s0.d_2)) {
				DBUtil.invalidApplier();
				throw null;
			}
			start.s();
			if (start.O) {
				start.v(constructor2);
			} else {
				start.B();
			}
			NodeUpdater.set(start, innerMeasurePolicy, setMeasurePolicy);
			NodeUpdater.set(start, innerCompositionLocalScope, setResolvedCompositionLocals);
			if (start.O || !Intrinsics.areEqual(start.f(), innerKeyHash)) {
				b1_2.e(innerKeyHash, start, innerKeyHash, setCompositeKeyHash);
			}
			d1_2.c(0, innerMaterializerOf, new p2_2<>(start), start, 2058660585);

			final f1.h_2 nameModifier = rowScope.a(modifierCompanion, 1.0F, false);
			PaddedTextKt.PaddedText(item.getName(), null, 0L, 0, 0, 0L, 0L, null, nameModifier, null, start, 0, 766);
			PaddedTextKt.PaddedText(DBUtil.stringResource(R.string.lbl_invoice_item_quantity_template,
					new Object[]{item.getQuantity()}, start), null, 0L, 0, 0, 0L, 0L, null, null, null, start, 0, 1022);
			p.d(start, false, true, false, false);

			final int stability = CurrencyFormatter.stable;
			final BigDecimal total = CurrencyFormatter.toBigDecimal(item.total());
			// Always uses US currency style whatever the device locale, so 12.5 becomes "$12.50".
			final String format = NumberFormat.getCurrencyInstance(Locale.US).format(total);
			Intrinsics.checkNotNullExpressionValue(format, "getCurrencyInstance(Locale.US).format(value)");
			start.e(1578141193);
			// The tax label is used only when item.isTaxable() and showTaxField are both true.
			// Otherwise the bare amount is shown.
			final String totalText = item.isTaxable() && showTaxField
					? DBUtil.stringResource(R.string.lbl_invoice_plus_tax, new Object[]{format}, start) : format;
			start.S(false);
			PaddedTextKt.PaddedText(totalText, null, 0L, 0, 0, 0L, 0L, null, null, null, start, 0, 1022);
			p.d(start, false, true, false, false);
		}

		y1_2 scope = start.W();
		if (scope != null) {
			// showTaxField may be reassigned above, so it is copied to a final local that the
			// restart class can capture.
			final boolean showTax = showTaxField;
			// Recomposes this row with the same arguments.
			final class InvoiceItemRowRestart extends Lambda implements Function2<s0.j_2, Integer, Unit> {
				InvoiceItemRowRestart() {
					super(2);
				}

				@Override
				public final Unit invoke(s0.j_2 composer2, Integer num) {
					// Passes the original changed with bit 0 set and the same defaultFlags, so
					// defaulted arguments are defaulted again.
					int changed3 = CollectionUtils.updateChangedFlags(changed | 0x1);
					InvoiceItemRow(item, showTax, composer2, changed3, defaultFlags);
					return Unit.INSTANCE;
				}
			}
			scope.d = new InvoiceItemRowRestart();
		}
	}
}
