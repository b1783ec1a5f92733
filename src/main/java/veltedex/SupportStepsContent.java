/*
 * Body of the screen's scaffold. It receives the scaffold's content padding and lays out, in a
 * top-aligned column, the audio jack section, a spacer of height 8 and the Bluetooth section. Each
 * section gets a title from resources, a list of step strings, an upper-cased button label, and an
 * action that opens either the app settings or the Bluetooth settings. The column node is opened,
 * updated and closed by hand through the composer. The group starts, the node start, the content
 * start and endLayout must therefore stay paired in this order.
 */
package veltedex;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.valvonix.swipesimple.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SupportStepsContent extends Lambda implements Function3 {
    public final VelteDexFragment this$0;

    public SupportStepsContent(VelteDexFragment velteDexFragment) {
        super(3);
        this.this$0 = velteDexFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues contentPadding = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(contentPadding, "it");
        // If the caller left the padding bits unset, they become 4 when the padding changed and 2
        // otherwise. The body is skipped only when the masked flags equal 18 and the composer
        // allows skipping.
        if ((((14 & intValue) == 0 ? intValue | (composer.changed(contentPadding) ? 4 : 2) : intValue) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Companion modifierCompanion = Modifier.Companion;
            // A padding of 16 comes first, then the scaffold's content padding inside it, so the
            // sections start clear of the top bar.
            Modifier modifier = PaddingKt.padding(app.compose.PaddingModifiers.padding(modifierCompanion, 16), contentPadding);
            composer.startReplaceableGroup(-483455358);
            // Column measure policy: children are stacked from the top and aligned to the start
            // edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The compound key hash and the current composition locals are captured before the
            // node starts, because both are written into the node below.
            int compositeHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(modifier);
            // If the value is not an Applier, execution ends here. `throw null` raises
            // NullPointerException even if ComposablesKt.invalidApplier() returns.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // While the composer is inserting, a new node is built from the constructor. On
            // recomposition the existing node is reused instead.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged hash is not rewritten on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeHash)) {
                app.compose.LayoutOutlines.setCompositeKeyHash(compositeHash, composer, compositeHash, hashSetter);
            }
            // Starts the column's child content with the materialized modifier. Everything up to
            // endLayout becomes a child of this column.
            app.compose.LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 2058660585);
            VelteDexFragment velteDexFragment = this.this$0;
            String audioTitle = StringResources_androidKt.stringResource(R.string.lbl_audio_jack_connectivity, composer, 0);
            // The array order is the display order: four audio steps, read through the fragment's
            // getString() rather than the composer.
            List audioSteps = CollectionsKt.listOf(new String[]{velteDexFragment.getString(R.string.lbl_reader_support_audio_step_1), velteDexFragment.getString(R.string.lbl_reader_support_audio_step_2), velteDexFragment.getString(R.string.lbl_reader_support_audio_step_3), velteDexFragment.getString(R.string.lbl_reader_support_audio_step_4)});
            // Locale.ROOT keeps the upper-casing the same in every device locale, so letters such
            // as i are not altered by locale-specific case rules.
            String upperCase = StringResources_androidKt.stringResource(R.string.lbl_go_to_app_settings, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // The flags 32768 have none of the low bits set, so 32768 & 14 = 0 and the section
            // title's Text gets only its base flags.
            VelteDexFragment.renderStepSection(velteDexFragment, audioTitle, audioSteps, upperCase, new OpenAppSettingsAction(velteDexFragment), composer, 32768);
            SpacerKt.Spacer(app.compose.SizeModifiers.height(modifierCompanion, 8), composer, 0);
            VelteDexFragment velteDexFragment2 = this.this$0;
            String bluetoothTitle = StringResources_androidKt.stringResource(R.string.lbl_bluetooth_connectivity, composer, 0);
            List bluetoothSteps = CollectionsKt.listOf(new String[]{velteDexFragment2.getString(R.string.lbl_reader_support_bluetooth_step_1), velteDexFragment2.getString(R.string.lbl_reader_support_bluetooth_step_2), velteDexFragment2.getString(R.string.lbl_reader_support_bluetooth_step_3)});
            String upperCase2 = StringResources_androidKt.stringResource(R.string.lbl_go_to_bluetooth_settings, composer, 0).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            // Same layout as the audio section, but with three steps and an action that opens the
            // Bluetooth settings.
            VelteDexFragment.renderStepSection(velteDexFragment2, bluetoothTitle, bluetoothSteps, upperCase2, new OpenBluetoothSettingsAction(velteDexFragment2), composer, 32768);
            // Closes the groups and the node opened above. It must match those start calls, or the
            // composer's group structure no longer lines up.
            app.compose.LayoutOutlines.endLayout(composer);
        }
        return Unit.INSTANCE;
    }
}
