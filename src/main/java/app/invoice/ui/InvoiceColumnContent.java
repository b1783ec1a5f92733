/*
 * Content body that lays out the invoice list inside the padding it receives. It emits a Row that
 * fills all available space. The Row's first child is a Column, padded by the given PaddingValues,
 * that holds InvoiceListContent; its second child is a full-height Divider. Both layout nodes are
 * emitted by hand with the same composer steps: open groups, pick a measure policy, create or
 * reuse the node, push the policy, composition locals and key hash into it, then materialize the
 * modifier. The two endLayout calls close the Column and then the Row, so their order decides the
 * nesting.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.favorites.HttpUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.compose.Material3Divider;

public final class InvoiceColumnContent extends Lambda implements Function3 {
    public final InvoiceListViewModel $viewModel;

    public InvoiceColumnContent(InvoiceListViewModel viewModel) {
        super(3);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues paddingValues = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();

        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // When bits 1-3 of the incoming flags are zero, composer.changed(paddingValues) fills them
        // with 4 or 2, and the body is skipped only when the result masked with 91 equals 18 and
        // the composer allows skipping. Example: an incoming 0 with unchanged padding gives 2, and
        // 2 & 91 is 2, not 18, so the body runs.
        if ((((intValue & 14) == 0 ? intValue | (composer.changed(paddingValues) ? 4 : 2) : intValue) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            composer.startReplaceableGroup(693286680);
            // Row measure policy: children are placed from the start edge and aligned to the top,
            // so the Divider follows the Column horizontally.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            // This node constructor is used for both the Row node and the Column node below.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materialized = LayoutKt.modifierMaterializerOf(modifier);
            // Both layouts need composer.getApplier() to be an Applier. Any other type ends in the throw.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition the node is created; on recomposition the existing node at this
            // position is used instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy and the current composition locals are pushed into the node
            // through the matching ComposeUiNode setters.
            HttpUtils.setIfChanged(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            HttpUtils.setIfChanged(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when the node is new or when the remembered value differs
            // from the current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            // Padding is applied on top of the full-size modifier, so the Column occupies the
            // Row's area minus the given insets.
            Modifier paddedModifier = PaddingKt.padding(modifier, paddingValues);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();

            kotlin.jvm.functions.Function3 materialized2 = LayoutKt.modifierMaterializerOf(paddedModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            HttpUtils.setIfChanged(composer, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
            HttpUtils.setIfChanged(composer, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, materialized2, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            // The list receives the view model's current selectedInvoiceId cast to String, plus
            // two callbacks built from the same view model; false and 3584 are fixed arguments.
            InvoiceScreens3.InvoiceListContent(new PhoneChanged(this.$viewModel), (String) this.$viewModel.selectedInvoiceId.getValue(), this.$viewModel, false, new ClearPhoneAction(this.$viewModel), composer, 3584);
            // Closes the Column, so the Divider emitted next becomes the Row's second child.
            app.compose.LayoutOutlines.endLayout(composer);
            // Divider stretched to the Row's full height, placed after the list column.
            Material3Divider.Divider(SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0f, 0L, composer, 54, 4);
            // Closes the Row opened first.
            app.compose.LayoutOutlines.endLayout(composer);
        }

        return Unit.INSTANCE;
    }

}
