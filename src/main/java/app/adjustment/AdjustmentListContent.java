/*
 * Body lambda for a scaffold. Given the scaffold's padding, a composer and change flags, it lays
 * out a Column that fills the available size, pads it by 16 and then by the given padding, and
 * puts a LazyColumn of setting rows inside. The Column is emitted by hand in a fixed order: open
 * the groups, create or reuse the layout node, set its measure policy, composition locals and key
 * hash, hand over the materialized modifier, add the children, then end the layout. The line item
 * mode of the settings decides which label rows appear.
 */
package app.adjustment;

import kotlin.jvm.functions.Function0;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;

public final class AdjustmentListContent extends Lambda implements Function3
{

    public final AutomaticAdjustmentSettings $settings;

    public final AutomaticAdjustmentFragment $viewModel;

    public AdjustmentListContent(AutomaticAdjustmentSettings settings, AutomaticAdjustmentFragment viewModel)
    {
        super(3);
        $settings = settings;
        $viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2)
    {
        PaddingValues padding = (PaddingValues) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        // The content is built again unless the flags masked with 0x5b equal 18 and composer.getSkipping()
        // is true.
        if((((changed & 0xe) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        } else
        {
            // Column filling the padded content area.
            Modifier modifier = PaddingKt.padding(app.compose.PaddingModifiers.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                    16), padding);
            // These constant group keys let the composer match the groups from one composition to
            // the next.
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The compound key hash and the current composition locals are read before the node is
            // started, and are written onto the node below.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materialized = LayoutKt.modifierMaterializerOf(modifier);
            // When composer.getApplier() is not an Applier, the method throws here before any layout is set
            // up.
            if(!(composer.getApplier() instanceof Applier))
            {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition the composer is inserting and builds a new node with the
            // layout node constructor. On later passes it reuses the node already in the tree.
            if(composer.getInserting())
                composer.createNode(constructor);
            else
                composer.useNode();
            app.compose.ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when the node is new or when the remembered value differs
            // from the current hash. An unchanged hash on recomposition is left as it is.
            if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash))
            {
                app.compose.LayoutOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            // This gets the modifier materializer and a skippable updater for this composer. It
            // runs after the node's properties are set and before any child is added.
            app.compose.LayoutOutlines.materializeAndStartContent(0, materialized, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            AutomaticAdjustmentSettings settings = $settings;
            AutomaticAdjustmentLineItemMode lineItemMode = settings.getLineItemMode();
            List lazycontent;
            // ADJUST_ITEMS shows five rows and leaves out the name row. Every other mode shows six
            // rows, starting with the name. A null mode throws NullPointerException at this
            // switch.
            switch(lineItemMode)
            {
                case ADJUST_ITEMS:
                    lazycontent = CollectionsKt.listOf(new Integer[] {
                        com.valvonix.swipesimple.R.string.lbl_applies_to,
                        com.valvonix.swipesimple.R.string.lbl_type,
                        com.valvonix.swipesimple.R.string.lbl_calculation,
                        com.valvonix.swipesimple.R.string.lbl_amount,
                        com.valvonix.swipesimple.R.string.lbl_adjustment_bypass
                    });
                    break;
                default:
                    lazycontent = CollectionsKt.listOf(new Integer[] {
                        com.valvonix.swipesimple.R.string.lbl_name,
                        com.valvonix.swipesimple.R.string.lbl_applies_to,
                        com.valvonix.swipesimple.R.string.lbl_type,
                        com.valvonix.swipesimple.R.string.lbl_calculation,
                        com.valvonix.swipesimple.R.string.lbl_amount,
                        com.valvonix.swipesimple.R.string.lbl_adjustment_bypass
                    });
                    break;
            }
            // The label list and the settings go to the lazy list, which builds one row per label
            // in the order listed.
            app.compose.FoundationLazyColumn.LazyColumn(null, null, null, false, null, null, null, false, new AdjustmentLazyListContent(lazycontent, $viewModel, settings), composer, 0, 255);
            // This comes last so that the LazyColumn above is emitted inside the Column.
            app.compose.LayoutOutlines.endLayout(composer);
        }
        return Unit.INSTANCE;
    }
}
