/*
 * Header callback that turns the held result into a reference id label and lays out a column
 * holding a top bar scaffold with that label and a divider beneath it. It builds the column node
 * directly through the Composer. It picks a column measure policy, creates or reuses the node,
 * writes the measure policy, composition locals and key hash into it, and then emits the two
 * children in order.
 */
package app.invoice.detail;

import app.result.ApiResult;

import kotlin.jvm.functions.Function0;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;

import app.theme.ColorPalette;

import app.compose.Material3Divider;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ReferenceIdHeaderLambda extends Lambda implements Function2 {
    /**
     * Held result; only its Success data and that data's reference id are read.
     */
    public final ApiResult<InvoiceDetails, ApiErrors> result;

    public ReferenceIdHeaderLambda(ApiResult<InvoiceDetails, ApiErrors> apiResult) {
        super(2);
        this.result = apiResult;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // Mask 11 keeps bits 0, 1 and 3; the header is rebuilt unless they equal 2 and the
        // composer is skipping.
        if ((((Number) num).intValue() & 11) != 2 || !composer2.getSkipping()) {
            // The label is computed inside its own replaceable group, since stringResource is a
            // composable call that takes composer2; the group is closed right after the label is
            // chosen.
            composer2.startReplaceableGroup(-448163437);
            ApiResult<InvoiceDetails, ApiErrors> apiResult = this.result;
            // Text is empty when result is not an ApiResult.Success or the reference id is empty; a null
            // reference id throws NullPointerException on length().
            String stringResource = apiResult instanceof ApiResult.Success ? ((InvoiceDetails) ((ApiResult.Success) apiResult).getData()).getReferenceId().length() > 0 ? StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_reference_id, new Object[]{((InvoiceDetails) ((ApiResult.Success) apiResult).getData()).getReferenceId()}, composer2, 0) : "" : "";
            composer2.endReplaceableGroup();
            // Column holding the reference id label and a divider below it
            composer2.startReplaceableGroup(-483455358);
            Companion modifier = Modifier.Companion;
            // Top arrangement and start alignment stack the children from the top, aligned to the
            // start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            // Read before the node is created or reused, so this same hash can be compared against
            // the remembered value further down.
            int compositeKeyHash = composer2.getCompoundKeyHash();
            // The current composition locals are captured here and written into the node by a
            // setter below.
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            // The node factory is used only on the insert path, where composer2.createNode
            // receives it.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The materializer is built from Modifier.Companion, the empty modifier, so no
            // modifier elements are applied to the column.
            kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(modifier);
            // If the call below returns, throw null raises NullPointerException, so layout never
            // continues when composer2.getApplier() is not an Applier.
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the node before the branch below either creates or reuses it.
            composer2.startReusableNode();
            // composer2.getInserting() decides between creating the node through nodeFactory and calling
            // composer2.useNode(); the setters below run in both cases.
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            app.compose.ComposeUpdater.set(composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when composer2.getInserting() holds or the stored value differs
            // from compositeKeyHash.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, keyHashSetter);
            }
            // The children follow only after the node's measure policy, locals and key hash have
            // been handled above.
            app.compose.LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 2058660585);
            // Two palette entries feed the top app bar colors; the chained assignment below gives
            // both the second and the third color paletteSlot03.
            long firstColor = ColorPalette.paletteSlot17;
            long secondColor;
            long thirdColor = secondColor = ColorPalette.paletteSlot03;
            // The label, possibly empty, is the first argument to topBarScaffold; an empty label
            // still produces the scaffold, because nothing here checks for it.
            app.ui2.TopBarScaffoldKt.topBarScaffold(stringResource, null, null, app.ui2.TopAppBars.topAppBarColors(firstColor, secondColor, thirdColor, composer2, 0), null, composer2, 432, 16);
            // Emitted right after the scaffold, so in the column it sits below it.
            Material3Divider.Divider(null, 0.0f, 0L, composer2, 0, 7);
            // Called last, after both children have been emitted.
            app.compose.LayoutOutlines.endLayout(composer2);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
