/*
 * Decoration content for a text field. It receives the inner field composable and lays out a
 * top-start Box node by hand. Inside the Box it first draws the hint text when the value is empty,
 * then the inner field, so the field draws over the hint. Skip checks on the incoming flags let
 * Compose reuse the previous output when nothing changed.
 */
package app.customersearch;

import app.ui2.TextStyles;

import kotlin.jvm.functions.Function0;

import app.theme.ColorPalette;

import androidx.compose.foundation.layout.BoxKt;

import app.compose.Material3Text;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Applier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.TextUnitKt;

public final class SearchHintSlot extends Lambda implements Function3 {
    public final TextFieldValue value;
    public final String hint;
    public final int changed;

    public SearchHintSlot(TextFieldValue value, String hint, int changed) {
        super(3);
        this.value = value;
        this.hint = hint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int dirty;
        Function2 innerTextField = (Function2) o;
        Composer composer = (Composer) o1;
        int changedFlags = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // Bits under mask 14 describe innerTextField. If the caller left them unset, they become 4
        // when composer.changedInstance reports the field, else 2.
        if ((changedFlags & 14) == 0) {
            dirty = (composer.changedInstance(innerTextField) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Only when the masked flags equal 18 and the composer is skipping is the body skipped.
        if ((dirty & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int changed = this.changed;
            String hint = this.hint;
            // Five nested scopes open from here on (four replaceable groups and one node), and
            // they close in reverse order at the end; changing one side without the other
            // unbalances the composer.
            composer.startReplaceableGroup(733328855);
            Companion modifier = Modifier.Companion;
            Alignment alignment = Alignment.Companion.getTopStart();
            // The Box measure policy uses top-start alignment and does not pass minimum
            // constraints on to its children.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(modifier);
            // invalidApplier throws, so the throw null after it is never reached.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new layout node is created, and on later passes the existing
            // node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is only written when inserting or when the remembered hash
            // differs from the current one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            // This applies the modifier's settings to the node before its children are emitted.
            skippableUpdate.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(396796366);
            // The hint is only drawn while the field is empty.
            if (this.value.getText().length() == 0) {
                // The hint uses palette slot 05 at 16 sp.
                Material3Text.Text(hint, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TextStyles.TextStyle(ColorPalette.paletteSlot05, TextUnitKt.getSp(16), null, 0L, 0, 0L, null, 16777212), composer, changed & 14, 3120, 55294);
            }
            composer.endReplaceableGroup();
            // The inner field gets only its own flag bits from dirty.
            innerTextField.invoke(composer, dirty & 14);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
