/*
 * Draws one invoice item as a full-width row tagged "InvoiceItemRow". A nested start-aligned row
 * holds the item name and quantity, and it is followed by the item total in US currency, worded
 * with the plus-tax template when the item is taxable and showTaxField is on. defaultFlags marks
 * omitted arguments, and an omitted showTaxField becomes false. When the skip test over both
 * parameters fails, the outer and inner row nodes are built or reused with the same setters.
 */
package app.invoice.ui2;

import app.currency.CurrencyUtils;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.platform.TestTagKt;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import app.ui2.PaddedTextKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.compose.ComposeUpdater;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class InvoiceItemRowKt {

	/**
	 * Bits 0xE of changed describe item (4 changed, 2 same) and bits 0x70 describe showTaxField
	 * (32 changed, 16 same). Bit 0x1 of defaultFlags is tied to item and bit 0x2 to showTaxField.
	 */
	public static final void InvoiceItemRow(final Invoice.Item item, boolean showTaxField, Composer composer, final int changed, final int defaultFlags) {
		int changed2 = changed;

		Intrinsics.checkNotNullParameter(item, "item");
		Composer start = composer.startRestartGroup(448511037);
		if ((defaultFlags & 0x1) != 0) {
			// A set bit 0 of defaultFlags marks item as 6, which the skip mask reads as unchanged
			// because 6 & 0x5B = 2.
			changed2 = changed | 0x6;
		} else if ((changed & 0xE) == 0) {
			changed2 = (start.changed(item) ?
					4 :
					2) | changed;
		}

		final int showTaxDefault = defaultFlags & 0x2;
		if (showTaxDefault != 0) {
			changed2 |= 0x30;
		} else if ((changed & 0x70) == 0) {
			// Bits 0x70 hold the caller's state for showTaxField. When they are empty, changed picks 32
			// or 16.
			changed2 |= start.changed(showTaxField) ?
					32 :
					16;
		}
		// 18 means item same (2) plus showTaxField same (16). Example: 2 | 16 = 18 can skip, while
		// 2 | 32 gives 34 & 0x5B = 2 and composes. A defaulted flag adds 0x30, and 0x30 & 0x5B =
		// 16, so it counts as unchanged.
		if ((changed2 & 0x5B) == 18 && start.getSkipping()) {
			start.skipToGroupEnd();

		} else {
			if (showTaxDefault != 0) {
				showTaxField = false;
			}

			final Companion modifierCompanion = Modifier.Companion;
			final Modifier none = SizeKt.fillMaxWidth(TestTagKt.testTag(modifierCompanion, "InvoiceItemRow"), 1.0f);
			final Vertical j = Alignment.Companion.getCenterVertically();
			final HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
			start.startReplaceableGroup(693286680);
			final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, j, start, 0);
			start.startReplaceableGroup(-1323940314);
			final int componentIn = start.getCompoundKeyHash();
			final CompositionLocalMap currentCompositionLocalScope = start.getCurrentCompositionLocalMap();
			final Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
			final kotlin.jvm.functions.Function3 materializerOf2 = LayoutKt.modifierMaterializerOf(none);
			final Applier applier = start.getApplier();
			if (!(applier instanceof Applier)) {
				ComposablesKt.invalidApplier();
				throw null;
			}

			start.startReusableNode();
			if (start.getInserting()) {
				start.createNode(constructor2);
			} else {
				start.useNode();
			}

			final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			ComposeUpdater.set(start, measurePolicy, setMeasurePolicy);
			final Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			ComposeUpdater.set(start, currentCompositionLocalScope, setResolvedCompositionLocals);
			final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			// rememberedValue holds the hash stored at this slot on the last pass, so the key hash
			// setter runs on insertion and whenever the compound key hash differs.
			if (start.getInserting() || !Intrinsics.areEqual(start.rememberedValue(), componentIn)) {
				LayoutOutlines.setCompositeKeyHash(componentIn, start, componentIn, setCompositeKeyHash);
			}
			LayoutOutlines.materializeAndStartContent(0, materializerOf2, app.compose.SkippableUpdaterFactory.SkippableUpdater(start), start, 2058660585);

			final RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
			// The inner row is weighted 1 with fill off, so the unweighted total is measured first
			// and the inner row gets at most the remaining width, or less when its content is
			// narrower. The padding and width helpers are applied before the weight.
			final Modifier columnModifier = rowScope.weight(app.compose.SizeModifiers.width(app.compose.PaddingModifiers.padding(modifierCompanion, 0.0F,
					0.0F, 16, 0.0F, 11), 220), 1.0F, false);
			final Horizontal startArrangement = Arrangement.INSTANCE.getStart();
			start.startReplaceableGroup(693286680);
			final MeasurePolicy innerMeasurePolicy = RowKt.rowMeasurePolicy(startArrangement, j, start, 0);
			start.startReplaceableGroup(-1323940314);
			final int innerKeyHash = start.getCompoundKeyHash();
			final CompositionLocalMap innerCompositionLocalScope = start.getCurrentCompositionLocalMap();
			final kotlin.jvm.functions.Function3 innerMaterializerOf = LayoutKt.modifierMaterializerOf(columnModifier);
			if (!(applier instanceof Applier)) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			start.startReusableNode();
			if (start.getInserting()) {
				start.createNode(constructor2);
			} else {
				start.useNode();
			}
			ComposeUpdater.set(start, innerMeasurePolicy, setMeasurePolicy);
			ComposeUpdater.set(start, innerCompositionLocalScope, setResolvedCompositionLocals);
			if (start.getInserting() || !Intrinsics.areEqual(start.rememberedValue(), innerKeyHash)) {
				LayoutOutlines.setCompositeKeyHash(innerKeyHash, start, innerKeyHash, setCompositeKeyHash);
			}
			LayoutOutlines.materializeAndStartContent(0, innerMaterializerOf, app.compose.SkippableUpdaterFactory.SkippableUpdater(start), start, 2058660585);

			// Weighting the name 1 without fill inside the inner row lets the quantity text be
			// measured first, and the name uses whatever width is left.
			final Modifier nameModifier = rowScope.weight(modifierCompanion, 1.0F, false);
			// 766 is 1022 with bit 8 cleared; bit 8 matches the ninth argument, so PaddedText uses
			// nameModifier rather than its default there.
			PaddedTextKt.PaddedText(item.getName(), null, 0L, 0, 0, 0L, 0L, null, nameModifier, null, start, 0, 766);
			PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(R.string.lbl_invoice_item_quantity_template,
					new Object[]{item.getQuantity()}, start, 0), null, 0L, 0, 0, 0L, 0L, null, null, null, start, 0, 1022);
			// The inner row is closed before the total is emitted, so the total becomes the outer
			// row's second child.
			LayoutOutlines.endGroups(start, false, true, false, false);

			final int stability = 0;
			final BigDecimal total = CurrencyUtils.fromCents(item.total());
			// Locale.US is fixed, so the symbol and separators ignore the device locale; a total
			// of 19.99 formats as $19.99.
			final String format = NumberFormat.getCurrencyInstance(Locale.US).format(total);
			Intrinsics.checkNotNullExpressionValue(format, "getCurrencyInstance(Locale.US).format(value)");
			// The group wraps the conditional stringResource call, so the slot layout stays
			// consistent when the condition flips between passes.
			start.startReplaceableGroup(1578141193);
			final String totalText = item.isTaxable() && showTaxField
					? StringResources_androidKt.stringResource(R.string.lbl_invoice_plus_tax, new Object[]{format}, start, 0) : format;
			start.endReplaceableGroup();
			PaddedTextKt.PaddedText(totalText, null, 0L, 0, 0, 0L, 0L, null, null, null, start, 0, 1022);
			LayoutOutlines.endGroups(start, false, true, false, false);
		}

		ScopeUpdateScope scope = start.endRestartGroup();
		if (scope != null) {
			// The restart also passes the original defaultFlags, so a defaulted showTaxField is
			// reset to false again on the rerun.
			final boolean showTax = showTaxField;
			// Recomposes this row with the same arguments.
			final class InvoiceItemRowRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
				InvoiceItemRowRestart() {
					super(2);
				}

				@Override
				public final Unit invoke(Composer composer2, Integer num) {
					int changed3 = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
					InvoiceItemRow(item, showTax, composer2, changed3, defaultFlags);
					return Unit.INSTANCE;
				}
			}
			scope.updateScope(new InvoiceItemRowRestart());
		}
	}
}
