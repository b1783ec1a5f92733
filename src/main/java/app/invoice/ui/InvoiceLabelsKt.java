/*
 * Composable that centers a single string resource, in 16 sp bold text, inside a box that fills
 * all available space. ShowLabel opens a restart group and then either skips, when the label id is
 * unchanged, or emits the Box layout node directly. Finally it registers a Restart lambda so that
 * recomposition calls ShowLabel again with the same label. The Box is built by opening its groups,
 * creating or reusing the layout node, and setting its measure policy, composition locals and key
 * hash. Only then are the modifier and the Text content composed.
 */
package app.invoice.ui;


import app.compose.Material3Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;

public final class InvoiceLabelsKt {
    /**
     * label is a string resource id, and $changed holds the caller's change flags for it. When
     * those flags are unset, the composer compares label itself.
     */
    public static final void ShowLabel(final int label, Composer $composer, final int $changed) {
        Composer composer = $composer.startRestartGroup(-1667551246);
        // The body is skipped only when label is known unchanged and the composer is skipping. An
        // unchanged label still recomposes when skipping is not allowed.
        if (((($changed & 14) == 0 ? (composer.changed(label) ? 4 : 2) | $changed : $changed) & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            Alignment center = Alignment.Companion.getCenter();
            composer.startReplaceableGroup(733328855);
            // The measure policy is remembered for center alignment, with minimum constraints not
            // propagated to children.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The compound key hash and the current locals are captured before the node is opened,
            // because both are written into it below.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(fillMaxSize);
            // Stops before building the box when composer.getApplier is not an Applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // When composer.getInserting is set the node is made with constructor. The same flag also forces
            // the key hash to be written below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // An existing node gets a new key hash only when the remembered value differs, which
            // avoids a write on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // The modifier is applied to the node through its materializer, after the node's
            // properties have been set.
            content.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            long fontSize = TextUnitKt.getSp(16);
            FontWeight fontWeight = FontWeight.Companion.getW700();
            // Font size and weight are the only text styles set explicitly here.
            Material3Text.Text(StringResources_androidKt.stringResource(label, composer, 0), null, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131030);
            app.compose.LayoutOutlines.endGroups(composer, false, true, false, false);
        }
        // endRestartGroup returns null when nothing can restart this group, and in that case no
        // restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Re-runs this composable when its scope is recomposed.
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer composer2 = (Composer) o1;
                    ((Number) o2).intValue();
                    // Setting the lowest bit forces the re-run to compose the label instead of
                    // skipping it.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    InvoiceLabelsKt.ShowLabel(label, composer2, changedFlags);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            scopeUpdateScope.updateScope(new Restart());
        }
    }
}
