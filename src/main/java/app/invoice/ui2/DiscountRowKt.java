/*
 * Draws one applied discount as a full-width row tagged "DiscountRow", with the discount's
 * selection text at the start and its amount-off text at the end, pushed apart by SpaceBetween and
 * centred vertically. DiscountRow reads the changed bitmask to decide whether the previous output
 * can be kept. Otherwise it creates or reuses one layout node, applies the measure policy, locals
 * and modifier to it, and emits two PaddedText children. It then registers a lambda that calls
 * DiscountRow again with the same discount.
 */
package app.invoice.ui2;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.platform.TestTagKt;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;

import app.ui2.PaddedTextKt;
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
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class DiscountRowKt {

	public static final void DiscountRow(final AppliedDiscount appliedDiscount, Composer composer, final int changed) {
		Intrinsics.checkNotNullParameter(appliedDiscount, "appliedDiscount");
		Composer composerImpl = composer.startRestartGroup(-603699892);
		// When the caller left bits 0xE empty, composer.changed compares the discount with the
		// value stored for this slot and sets 4 (changed) or 2 (same); otherwise the caller's bits
		// are used as given. Example: changed 0 with an equal discount gives dirty 2, and with a
		// different one dirty 4.
		final int dirty = (changed & 0xE) == 0 ?
				(composerImpl.changed(appliedDiscount) ?
						4 :
						2) | changed
				:
				changed;

		// Skips when the discount is unchanged and skipping is allowed.
		if ((dirty & 0xB) == 2 && composerImpl.getSkipping()) {
			// Example: dirty 2 gives 2 & 0xB = 2 and may skip. Dirty 4 gives 0, and dirty 3, with
			// bit 0 set by the restart lambda, gives 3, so both compose.
			composerImpl.skipToGroupEnd();

		} else {
			// fillMaxWidth lets SpaceBetween place the two texts at opposite edges; without it the
			// row wraps its content and they sit side by side.
			final Modifier none = SizeKt.fillMaxWidth(TestTagKt.testTag(Modifier.Companion, "DiscountRow"), 1.0f);
			final Vertical j = Alignment.Companion.getCenterVertically();
			final HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
			composerImpl.startReplaceableGroup(693286680);
			final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, j, composerImpl, 0);
			composerImpl.startReplaceableGroup(-1323940314);
			final int compositeKeyHash = composerImpl.getCompoundKeyHash();
			final CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
			final Function0 constructor = ComposeUiNode.Companion.getConstructor();
			final kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(none);
			// invalidApplier reports a composer whose applier is not an Applier; the throw null
			// after it makes the branch end in a NullPointerException even if that call returns.
			if (!(composerImpl.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();

			if (composerImpl.getInserting()) {
				composerImpl.createNode(constructor);
			} else {
				composerImpl.useNode();
			}

			ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
			ComposeUpdater.set(composerImpl, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
			final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			// The hash is written only when inserting is set or rememberedValue() differs, so an unchanged hash is not
			// written again.
			if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
				LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
			}
			materializerOf.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 0);
			composerImpl.startReplaceableGroup(2058660585);

			PaddedTextKt.PaddedText(appliedDiscount.getDiscount().selectionDisplayString(true), null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
			PaddedTextKt.PaddedText(appliedDiscount.amountOffDisplayString(), null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, 0, 1022);
			// Both texts are emitted before this call, so they become children of this row's node.
			LayoutOutlines.endGroups(composerImpl, false, true, false, false);
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();

		if (scope != null) {
			// Recomposes this row with the same arguments.
			final class DiscountRowRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
				DiscountRowRestart() {
					super(2);
				}

				@Override
				public final Unit invoke(Composer composer2, Integer num) {
					// The caller's original changed, not dirty, is passed on with bit 0 set, so
					// the rerun fails the skip test and composes.
					int i = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
					DiscountRowKt.DiscountRow(appliedDiscount, composer2, i);
					return Unit.INSTANCE;
				}
			}
			scope.updateScope(new DiscountRowRestart());
		}
	}
}
