/*
 * Draws the invoice due date as a full-width row tagged "DueDateRow": a localized label at the
 * start and the formatted date at the end, spread by SpaceBetween and centred vertically. Unlike
 * the discount row it has no skip test, so every call builds or reuses the node, applies the
 * policy, locals and modifier, and emits both texts. The groups are then closed by explicit end
 * calls before the restart lambda is registered.
 */
package app.invoice.ui2;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.platform.TestTagKt;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.R;

import java.time.ZonedDateTime;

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

public final class DueDateRowKt {

	/**
	 * changed is not read for skipping here; it only flows, with bit 0 set, into the restart
	 * lambda.
	 */
	public static final void DueDateRow(final ZonedDateTime dueDate, Composer composer, final int changed) {

		Intrinsics.checkNotNullParameter(dueDate, "dueDate");
		Composer composerImpl = composer.startRestartGroup(1132722433);
		final Modifier none = SizeKt.fillMaxWidth(TestTagKt.testTag(Modifier.Companion, "DueDateRow"), 1.0f);
		final Vertical j = Alignment.Companion.getCenterVertically();
		final HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
		composerImpl.startReplaceableGroup(693286680);
		final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, j, composerImpl, 0);
		composerImpl.startReplaceableGroup(-1323940314);
		final int compositeKeyHash = composerImpl.getCompoundKeyHash();
		final CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
		final Function0 constructor = ComposeUiNode.Companion.getConstructor();
		final kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(none);
		if (!(composerImpl.getApplier() instanceof Applier)) {
			ComposablesKt.invalidApplier();
			throw null;
		}
		composerImpl.startReusableNode();

		// On first insertion a new layout node is built from the constructor; on later passes the
		// node already at this position is reused.
		if (composerImpl.getInserting()) {
			composerImpl.createNode(constructor);
		} else {
			composerImpl.useNode();
		}

		ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
		ComposeUpdater.set(composerImpl, currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
		final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
		// The hash is written only when inserting is set or rememberedValue() differs from it.
		if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
			LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
		}

		// 2058660585 is the same content-group key that DiscountRow passes to
		// startReplaceableGroup after applying its modifier.
		LayoutOutlines.materializeAndStartContent(0, materializerOf, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);

		// The label is looked up with stringResource during composition, so it follows the current
		// resource configuration.
		PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(R.string.lbl_invoice_due_date, composerImpl, 0), null, 0L, 0, 0, 0L, 0L, null,
				null, null, composerImpl, 0, 1022);
		// The pattern gives the full month name, the day without padding and a four-digit year,
		// with month names in the device's default locale. The fields come from dueDate's own
		// zone, with no conversion.
		PaddedTextKt.PaddedText(dueDate.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.getDefault())), null, 0L, 0, 0, 0L, 0L, null,
				null, null, composerImpl, 0, 1022);

		// The first end call comes before endNode, so it closes the group opened after
		// startReusableNode. endNode then closes the node, and the last two calls close
		// -1323940314 and 693286680, in reverse of their opening.
		composerImpl.endReplaceableGroup();
		composerImpl.endNode();
		composerImpl.endReplaceableGroup();
		composerImpl.endReplaceableGroup();

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// Recomposes this row with the same arguments.
			final class DueDateRowRestart extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
				DueDateRowRestart() {
					super(2);
				}

				@Override
				public final Unit invoke(Composer composer2, Integer num) {
					DueDateRowKt.DueDateRow(dueDate, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
					return Unit.INSTANCE;
				}
			}
			scope.updateScope(new DueDateRowRestart());
		}
	}
}
