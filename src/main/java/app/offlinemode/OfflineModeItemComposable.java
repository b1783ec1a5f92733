/*
 * Builds the offline-mode list row: a label that takes the remaining width and a toggle fed by the
 * view model's offline-mode state. The row is laid out by hand through the composer. It first
 * computes the row measure policy and reads the key hash and composition locals, then creates or
 * reuses the layout node and writes those values into it. Only then are the two children emitted,
 * before the layout is closed. Toggle changes go to a new OfflineModeToggleListener built on each
 * composition.
 */
package app.offlinemode;

import com.valvonix.swipesimple.R;

import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;


import app.ui2.PaddedTextKt;
import app.ui2.ToggleSwitchKt;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.RowKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Keeps the fragment so each composition reads fresh state through getViewModel().
 */
public final class OfflineModeItemComposable extends Lambda implements Function3 {
    public final OfflineModeInfoFragment viewModel;

    public OfflineModeItemComposable(OfflineModeInfoFragment offlineModeInfoFragment) {
        super(3);
        this.viewModel = offlineModeInfoFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Flags 16 with a skipping composer leave the previous row in place. Flags 18 give 18 & 81
        // = 16 as well, while 17 gives 17 and rebuilds the row.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Row holding the label and the offline mode toggle
            androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            // Start arrangement with centered vertical alignment places the label and toggle side
            // by side from the leading edge, lined up on their centers.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The key hash and composition locals are read before the node exists, so they can be
            // written into it once it has been created or reused.
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The fill-width modifier is turned into a materializer here and handed to
            // materializeAndStartContent below.
            kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(fillElement);
            // The row can only be emitted into a composer whose getApplier() is an Applier. Otherwise
            // ComposablesKt.invalidApplier() runs and the method throws.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Only when composer.getInserting() is true is a node made through nodeFactory. Otherwise
            // composer.useNode() is called instead.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Writes the measure policy and the composition locals into the current node through
            // the ComposeUiNode setters.
            app.compose.ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written again whenever composer.getInserting() is true or the stored value
            // differs from compoundKeyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, keyHashSetter);
            }
            app.compose.LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            float weight = 1.0F;
            // Any weight that is zero, negative or NaN fails this check. With a weight of 0 the
            // message reads "invalid weight 0.0; must be greater than zero".
            if (!(weight > 0.0)) {
                String s = new StringBuilder("invalid weight ").append(weight).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(s);
            }
            // Weights above Float.MAX_VALUE are capped. This element is the label's modifier, so
            // the label grows into the width the toggle leaves.
            LayoutWeightElement element = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            PaddedTextKt.PaddedText(StringResources_androidKt.stringResource(R.string.enable_offline_mode, composer, 0), null, 0L, 0, 0, 0L, 0L, null, element, null, composer, 0, 766);
            // The toggle gets the current offline-mode value and the session state value, both
            // read during this composition.
            ToggleSwitchKt.showToggleSwitch(this.viewModel.getViewModel().getOfflineModeEnabledState().getValue(), new OfflineModeToggleListener(this.viewModel), null, this.viewModel.getViewModel().getSessionState().getValue(), null, composer, 0, 20);
            // Closes the row only after both children are emitted.
            app.compose.LayoutOutlines.endLayout(composer);
        }
        return Unit.INSTANCE;
    }
}
