/*
 * Compose building blocks for choosing options: a full-width column of radio rows built from a
 * list and two functions, a single text-and-radio row whose state comes from a function, and a
 * lookup of permission rationale strings by kind and API level. The two layout composables emit
 * their column and row nodes by hand. Each opens groups, creates or reuses a node, sets its
 * measure policy, composition locals and key hash, applies the modifier, emits children, then
 * closes everything in reverse order. Each ends by registering a Restart lambda that calls the
 * same function again with the same arguments. No state is stored here; selection and clicks flow
 * only through the caller's functions.
 */
package app.ui2;

import android.os.Build;

import androidx.compose.foundation.layout.Arrangement;
import app.compose.LayoutOutlines;

import com.valvonix.swipesimple.R;
import androidx.compose.foundation.layout.ColumnKt;

import java.util.Iterator;
import java.util.List;

import app.compose.Material3Text;
import androidx.compose.foundation.layout.RowKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Horizontal;

import androidx.compose.foundation.layout.SizeKt;

import app.util2.PermissionRationale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ComposeOptionsKt {

    /**
     * Draws one full-width clickable row per option, in list order. Each row shows
     * String.valueOf(item) and passes selected(item) to RadioButtonKt.RadioButton. Both the row and RadioButtonKt.RadioButton call
     * onClick with that row's item. An empty list gives an empty column.
     */
    public static final <T> void SelectableOptions(boolean enabled, Function1<? super T, Unit> onClick, List<? extends T> options, Function1<? super T, Boolean> selected, Composer composer, int changed) {
        // A null onClick, options or selected throws here, before any group is opened.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(selected, "selected");
        // Restart group for the whole call; endRestartGroup at the end closes it and yields the
        // scope used to rerun it.
        Composer composer2 = composer.startRestartGroup(-418098625);
        androidx.compose.ui.Modifier fill = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
        composer2.startReplaceableGroup(-483455358);
        // Top arrangement and start alignment stack the rows from the top, aligned to the start of
        // the column.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
        composer2.startReplaceableGroup(-1323940314);
        // The compound key hash and the current composition locals are captured before the node is
        // opened, so they can be written to it.
        int compositeKeyHash = composer2.getCompoundKeyHash();
        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 update = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 measurePolicy = LayoutKt.modifierMaterializerOf(fill);
        Applier applier = composer2.getApplier();
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // On the first composition a new layout node is built with the constructor; on later
        // passes the existing node at this position is reused.
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(update);
        } else {
            composer2.useNode();
        }
        // Sets the node's measure policy and composition locals through ComposeUpdater.set on each
        // composing pass.
        app.compose.ComposeUpdater.set(composer2, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(composer2, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the remembered value differs from
        // it, which saves a write on unchanged passes.
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
        }
        // Despite its name, measurePolicy is the materializer for the fill modifier; invoking it
        // applies that modifier to the column node before any row is emitted.
        measurePolicy.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 0);
        // Content group for the rows; it is the first group closed when the column is finished.
        composer2.startReplaceableGroup(2058660585);
        // Rows are emitted by position with no keys, so inserting or removing an option in the
        // middle of the list shifts composition state onto different items.
        Iterator it = options.iterator();
        while (it.hasNext()) {
            T item = (T) it.next();
            androidx.compose.ui.Modifier fill2 = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // selected is invoked twice per item, here and again for RadioButtonKt.RadioButton, so it must return the
            // same answer both times and have no side effects.
            boolean isSelected = selected.invoke(item).booleanValue();

            // Captures this iteration's item, so a click on a row reports that row's option and
            // not the last one iterated.
            final class RowClick extends Lambda implements Function0 {
                public RowClick() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    onClick.invoke(item);
                    return Unit.INSTANCE;
                }
            }
            // The row's modifier comes from Selectables.selectableRadio, given this row's
            // selection, the enabled flag and the row click.
            Modifier modifier2 = Selectables.selectableRadio(fill2, isSelected, enabled, new RowClick());
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            // Row group; every row opens the same keys, so rows are told apart only by their
            // order.
            composer2.startReplaceableGroup(693286680);
            // Start arrangement with vertical centering lays the radio button and the text out
            // left to right, aligned on their middles.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            // Key hash and locals are read again for the row node, which sits one level deeper
            // than the column.
            int compositeKeyHash2 = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 update2 = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 measurePolicy2 = LayoutKt.modifierMaterializerOf(modifier2);
            if (!(applier instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(update2);
            } else {
                composer2.useNode();
            }
            app.compose.ComposeUpdater.set(composer2, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composer2, localMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash2)) {
                LayoutOutlines.setCompositeKeyHash(compositeKeyHash2, composer2, compositeKeyHash2, setCompositeKeyHash2);
            }
            // Passes the materializer for modifier2, so the row node gets the selectable modifier
            // before its button and text are emitted.
            LayoutOutlines.materializeAndStartContent(0, measurePolicy2, app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 2058660585);
            // A second handler with the same effect as RowClick, handed to the radio button
            // itself, so tapping the button also reports this item.
            final class CheckboxClick extends Lambda implements Function0 {
                public CheckboxClick() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    onClick.invoke(item);
                    return Unit.INSTANCE;
                }
            }
            // (changed << 9) & 7168 moves enabled's slot from bits 1-3 to bits 10-12, the slot of
            // RadioButtonKt.RadioButton's fourth argument, where enabled is passed. For example, 4 becomes 2048.
            RadioButtonKt.RadioButton(selected.invoke(item).booleanValue(), new CheckboxClick(), null, enabled, null, null, composer2, (changed << 9) & 7168, 52);
            // Defaults mask 131062 has bits 1, 2 and 4 through 16 set, marking every argument
            // except the text and the 18 sp size as omitted. The changed value 3072 puts 3 in the
            // size's slot, bits 10-12, marking that constant as static.
            Material3Text.Text(String.valueOf(item), null, 0L, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
            // Closes this row's content, node and groups, so the next item starts again at the
            // column's content level.
            LayoutOutlines.endGroups(composer2, false, true, false, false);
        }
        // Closes in the reverse order of opening: content group, column node, key-hash group, then
        // the column group.
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        // endRestartGroup returns null when nothing read during the call can invalidate it; in
        // that case no restart is registered.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {

            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    Composer composer3 = (Composer) composerObject;
                    ((Number) changedObject).intValue();
                    // The incoming flags are ignored; changed | 1 sets bit 0 to force the rerun,
                    // and updateChangedFlags adapts the slots for a restart.
                    ComposeOptionsKt.SelectableOptions(enabled, onClick, options, selected, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }

            // Stores the rerun with the same enabled, onClick, options and selected as this pass.
            scope.updateScope(new Restart());
        }
    }

    /**
     * Shows text beside a RadioButtonKt.RadioButton control whose state comes from selectedLogic; clicks go to
     * onClick. Each parameter owns a 3-bit slot of changed: text 14, selectedLogic 112, onClick
     * 896.
     */
    public static final void LabeledCheckbox(final String text, final Function0<Boolean> selectedLogic, final Function0<Unit> onClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(selectedLogic, "selectedLogic");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Restart group for this call; every path, skipped or not, reaches endRestartGroup below.
        Composer composerImpl = composer.startRestartGroup(-596643125);
        // A slot is filled only when the caller left it 0: 4 or 2 for text, 32 or 16, and 256 or
        // 128, depending on changed/changedInstance.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(selectedLogic) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128 is every slot at its changed/changedInstance-false value with bit 0 clear. Only then, and
        // if getSkipping() holds, is the body replaced by skipToGroupEnd().
        if ((dirty & 731) == 146 && composerImpl.getSkipping()) {
            // skipToGroupEnd leaves the nodes and remembered values of the last pass in place.
            composerImpl.skipToGroupEnd();
        } else {
            // SpaceBetween on a full-width row puts the text at the start and the radio button at
            // the end.
            androidx.compose.ui.Modifier fill = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            composerImpl.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion.getClass();
            Function0 update = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 measurePolicy = LayoutKt.modifierMaterializerOf(fill);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(update);
            } else {
                composerImpl.useNode();
            }
            app.compose.ComposeUpdater.set(composerImpl, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            LayoutOutlines.materializeAndStartContent(0, measurePolicy, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
            // dirty & 14 forwards text's slot unchanged, so PaddedText can skip on the same
            // answer. Defaults 1022 sets bits 1 through 9, which omits every argument after the
            // text.
            PaddedTextKt.PaddedText(text, null, 0L, 0, 0, 0L, 0L, null, null, null, composerImpl, dirty & 14, 1022);
            // selectedLogic runs during composition, so any snapshot state it reads makes this
            // scope recompose when that state changes.
            boolean isSelected = selectedLogic.invoke().booleanValue();
            composerImpl.startReplaceableGroup(1157296644);
            // The handler is rebuilt only when changed(onClick) is true or rememberedValue() returns the androidx.compose.runtime.Composer.Companion.getEmpty()
            // marker. Otherwise the stored instance is reused across passes.
            boolean onClickChanged = composerImpl.changed(onClick);
            Object clickHandler = composerImpl.rememberedValue();
            if (onClickChanged || clickHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class ClickHandler extends Lambda implements Function0 {
                    public ClickHandler() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        onClick.invoke();
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new ClickHandler();
                composerImpl.updateRememberedValue(clickHandler);
            }
            composerImpl.endReplaceableGroup();
            // Defaults 60 = 4 + 8 + 16 + 32 marks the third through sixth arguments as omitted,
            // enabled among them. The false passed here is therefore a placeholder, and the button
            // takes its default enabled state; changed 0 leaves every slot uncertain.
            RadioButtonKt.RadioButton(isSelected, (Function0) clickHandler, null, false, null, null, composerImpl, 0, 60);
            LayoutOutlines.endGroups(composerImpl, false, true, false, false);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {

            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerObject, Object changedObject) {
                    Composer composer2 = (Composer) composerObject;
                    ((Number) changedObject).intValue();
                    // Bit 0 from changed | 1 forces the rerun to compose rather than skip.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeOptionsKt.LabeledCheckbox(text, selectedLogic, onClick, composer2, updatedChanged);
                    return Unit.INSTANCE;
                }
            }

            // Registers the rerun with the same text and functions as this pass.
            scope.updateScope(new Restart());
        }
    }

    /**
     * Maps a rationale kind to a string. ALL and BLUETOOTH pick an API 31+ text or an older-API
     * text; AUDIO has one text. Any other value throws NoWhenBranchMatchedException.
     */
    public static final String permissionRationaleText(PermissionRationale permissionRationale, Composer composer) {
        String rationale;
        Intrinsics.checkNotNullParameter(permissionRationale, "permissionRationale");
        // Outer group for the whole lookup; on the returning paths it is closed after the switch.
        composer.startReplaceableGroup(356421222);
        switch (permissionRationale) {
            case ALL:
                // On every returning path, each startReplaceableGroup call meets exactly one endReplaceableGroup call. Keep the pairs
                // when adding a case.
                composer.startReplaceableGroup(-97951705);
                // VERSION_CODES.S is API 31: a device on 31 or later gets the first string, and
                // one on 30 or earlier gets the under_api_31 string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    composer.startReplaceableGroup(-97951639);
                    rationale = StringResources_androidKt.stringResource(R.string.lbl_permission_all_rationale, composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-97951543);
                    rationale = StringResources_androidKt.stringResource(R.string.lbl_permission_all_rationale_under_api_31, composer, 0);
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
                break;
            case BLUETOOTH:
                composer.startReplaceableGroup(-97952029);
                // Same API 31 split as ALL, using the Bluetooth texts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    composer.startReplaceableGroup(-97951963);
                    rationale = StringResources_androidKt.stringResource(R.string.lbl_permission_bluetooth_rationale, composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-97951861);
                    rationale = StringResources_androidKt.stringResource(R.string.lbl_permission_bluetooth_rationale_under_api_31, composer, 0);
                    composer.endReplaceableGroup();
                }
                composer.endReplaceableGroup();
                break;
            case AUDIO:
                composer.startReplaceableGroup(-97952131);
                rationale = StringResources_androidKt.stringResource(R.string.lbl_permission_audio_rationale, composer, 0);
                composer.endReplaceableGroup();
                break;
            default:
                // An unmatched kind opens and closes an empty group, then throws instead of
                // returning a string.
                composer.startReplaceableGroup(-97954216);
                composer.endReplaceableGroup();
                throw new NoWhenBranchMatchedException();
        }
        // Closes the outer group opened before the switch.
        composer.endReplaceableGroup();
        return rationale;
    }
}
