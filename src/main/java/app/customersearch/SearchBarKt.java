/*
 * Builds a full-screen customer search UI in Jetpack Compose. SearchBar draws a Surface whose
 * column holds SearchResults (a top app bar plus divider), then an optional tappable row offering
 * the typed text, then the caller's content and an optional divider, and it routes the system back
 * press to onBackPressed. SearchTextField is a one-line text row with a focus requester, a tap
 * gesture given the keyboard controller, and a clear button. Each function records three change
 * bits per parameter in a dirty mask, skips its body when nothing changed, and registers a restart
 * lambda that calls it again with the same arguments.
 */
package app.customersearch;

import app.ui2.TextStyles;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.foundation.layout.ColumnKt;
import app.compose.LayoutOutlines;

import androidx.compose.foundation.layout.RowKt;

import app.compose.Material3Divider;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import app.compose.Material3Text;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import app.ui2.TopAppBars;
import app.compose.Material3Surface;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.ColorPalette;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Vertical;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.TextUnitKt;

public final class SearchBarKt
{
    /**
     * Bits of defaults mark arguments left at their default, but only dismiss (null) and
     * showDivider (false) are replaced in the body. changed carries the caller's three-bit slot
     * per parameter, with slot k at bits 3k+1 to 3k+3.
     */
    public static final void SearchBar(
            String hintText,
            TextFieldValue searchTerm,
            Function1<? super TextFieldValue, Unit> handleSearchTermUpdated,
            Function0<Unit> onBackPressed,
            Function1<? super String, Unit> onItemClicked,
            Function0<Unit> dismiss,
            boolean showDivider,
            Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer,
            int changed,
            int defaults
    ) {
        int i;
        // onItemClicked and dismiss are not checked and may be null; a null onItemClicked hides
        // the add row.
        Intrinsics.checkNotNullParameter(hintText, "hintText");
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        Intrinsics.checkNotNullParameter(handleSearchTermUpdated, "handleSearchTermUpdated");
        Intrinsics.checkNotNullParameter(onBackPressed, "onBackPressed");
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens the restart group that endRestartGroup closes near the end; every group and node
        // started in between must be ended before that call.
        Composer q = composer.startRestartGroup(463751998);
        // For each parameter: a defaulted one gets the pattern 6 in its slot; otherwise, if the
        // caller left the slot at 0, the composer compares it with the last value and writes 4
        // (changed) or 2 (same), shifted into place. For example, an equal hintText gives slot 0
        // the value 2.
        if ((defaults & 1) != 0) {
            i = changed | 6;
        }
        else if ((changed & 14) == 0) {
            // changed compares the string, the field value and the boolean by equality; the
            // callbacks below go through changedInstance, which compares by reference, so a newly
            // created lambda counts as changed even when it behaves the same.
            int $dirty1 = q.changed(hintText) ? 4 : 2;
            i = $dirty1 | changed;
        }
        else {
            i = changed;
        }
        if ((defaults & 2) != 0) {
            i |= 48;
        }
        else if ((changed & 112) == 0) {
            i |= q.changed(searchTerm) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
        }
        else if ((changed & 896) == 0) {
            i |= q.changedInstance(handleSearchTermUpdated) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            i |= 3072;
        }
        else if ((changed & 7168) == 0) {
            i |= q.changedInstance(onBackPressed) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            i |= 24576;
        }
        else if ((57344 & changed) == 0) {
            i |= q.changedInstance(onItemClicked) ? 16384 : 8192;
        }
        // The default bits for dismiss and showDivider are kept in locals because the body later
        // uses them to substitute null and false.
        int dismissDefault = defaults & 32;
        Function0<Unit> dismissValue = dismiss;
        if (dismissDefault != 0) {
            i |= 196608;
        }
        else if ((458752 & changed) == 0) {
            i |= q.changedInstance(dismiss) ? 131072 : 65536;
        }
        int showDividerDefault = defaults & 64;
        if (showDividerDefault != 0) {
            i |= 1572864;
        }
        else if ((changed & 3670016) == 0) {
            i |= q.changed(showDivider) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            i |= 12582912;
        }
        else if ((changed & 29360128) == 0) {
            i |= q.changedInstance(content) ? 8388608 : 4194304;
        }
        // The skip test masks the low and high bit of each three-bit slot plus bit 0, so it passes
        // only when every slot holds 2 or 6 and bit 0 is clear. 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304, the all-same pattern; a slot holding 4
        // (changed) or 0 (unknown) fails it.
        int dirty = i;
        // Skip when no argument changed and the composer allows skipping.
        if ((dirty & 23967451) == 4793490 && q.getSkipping()) {
            q.skipToGroupEnd();
        }
        else {
            // Defaults are applied only when the body runs. On a skip, dismissValue and
            // showDivider keep the values passed in, and the restart lambda captures whatever
            // these locals hold.
            if (dismissDefault != 0) {
                dismissValue = null;
            }
            showDivider = showDividerDefault != 0 ? false : showDivider;
            // One BackPressedHandler is remembered per onBackPressed instance. A new one is built
            // only when changed() sees a different callback or the slot is still empty on first
            // composition, so the back handler gets the same object across recompositions.
            q.startReplaceableGroup(1157296644);
            boolean $dirty = q.changed(onBackPressed);
            Object value$iv = q.rememberedValue();
            if ($dirty || value$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class BackPressedHandler extends Lambda implements Function0 {
                    @Override
                    public final Object invoke() {
                        onBackPressed.invoke();
                        return Unit.INSTANCE;
                    }

                    public BackPressedHandler() {
                        super(0);
                    }
                }
                value$iv = new BackPressedHandler();
                q.updateRememberedValue(value$iv);
            }
            q.endReplaceableGroup();
            // Hands the remembered wrapper to the activity back handler, so a system back press
            // calls onBackPressed.
            BackHandlerKt.BackHandler(false, (Function0) value$iv, q, 0, 1);
            // Effectively-final copies, so the local classes below can capture the values after
            // defaults are applied.
            Function0<Unit> dismiss2 = dismissValue;
            boolean showDivider3 = showDivider;
            // Surface content: an outer column (full width and height, background palette slot 07)
            // holding SearchResults, then a row that wraps an inner column with the add row, the
            // caller content and the divider. Each layout node is emitted the same way: start
            // groups, create or reuse the node, give it the measure policy, composition locals and
            // key hash, then materialize the modifier.
            final class SearchBarContentLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer innerComposer = (Composer) o1;
                    // The low bits equal to 2 mean the parent reported no change and did not force
                    // a rerun, so the whole lambda body can be skipped.
                    if ((((Number) o2).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    }
                    else {
                        Companion modifierCompanion = Modifier.Companion;
                        // fillElement is fillMaxHeight alone. The inner column gets it with
                        // fillMaxWidth added, and the trailing divider gets it without.
                        androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0f);
                        Modifier rootModifier = app.compose.BackgroundModifiers.background(
                                SizeKt.fillMaxWidth(fillElement, 1.0f), ColorPalette.paletteSlot07);
                        innerComposer.startReplaceableGroup(-483455358);
                        Vertical topArrangement = Arrangement.INSTANCE.getTop();
                        Horizontal startAlignment = Alignment.Companion.getStart();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int hash = innerComposer.getCompoundKeyHash();
                        CompositionLocalMap localMap = innerComposer.getCurrentCompositionLocalMap();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(rootModifier);
                        // Nodes can only be emitted when the composer's applier is an Applier;
                        // otherwise this path ends in an exception.
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // On first composition (inserting) a new layout node is created; on
                        // recomposition the node already at this position is reused.
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        }
                        else {
                            innerComposer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.compose.ComposeUpdater.set(innerComposer, columnPolicy, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.compose.ComposeUpdater.set(innerComposer, localMap, setLocalMap);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The compound key hash is written again only for a new node or when the
                        // remembered hash differs, so an unchanged position does no work here.
                        if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), hash)) {
                            LayoutOutlines.setCompositeKeyHash(hash, innerComposer, hash, setHash);
                        }
                        LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(innerComposer), innerComposer, 2058660585);
                        // SearchResults shares its first four parameters with SearchBar, so their
                        // slots (bits 1-12) pass through unchanged. dismiss is slot 5 here but
                        // slot 4 there, so its bits shift right by 3: a defaulted dismiss is
                        // 196608 here, and 196608 >> 3 = 24576, the 6-pattern in slot 4.
                        // onItemClicked's slot is dropped.
                        SearchBarKt.SearchResults(hintText, searchTerm, handleSearchTermUpdated, onBackPressed, dismiss2,
                                innerComposer,
                                dirty >> 3 & 0xe000 | (dirty & 0xe | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00));
                        // A row with no modifier wraps the inner column; its node and groups are
                        // closed in the tail below.
                        innerComposer.startReplaceableGroup(693286680);
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int rowHash = innerComposer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = innerComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(modifierCompanion);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        }
                        else {
                            innerComposer.useNode();
                        }
                        app.compose.ComposeUpdater.set(innerComposer, rowPolicy, setMeasurePolicy);
                        app.compose.ComposeUpdater.set(innerComposer, rowLocalMap, setLocalMap);
                        if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), rowHash)) {
                            LayoutOutlines.setCompositeKeyHash(rowHash, innerComposer, rowHash, setHash);
                        }
                        rowMaterializer.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(innerComposer), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        // The inner column fills the width and, through fillElement, the height.
                        Modifier innerColumnModifier = SizeKt.fillMaxWidth(fillElement, 1.0f);
                        innerComposer.startReplaceableGroup(-483455358);
                        MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        int innerColumnHash = innerComposer.getCompoundKeyHash();
                        CompositionLocalMap innerColumnLocalMap = innerComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function3 innerColumnMaterializer = LayoutKt.modifierMaterializerOf(innerColumnModifier);
                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        innerComposer.startReusableNode();
                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(constructor);
                        }
                        else {
                            innerComposer.useNode();
                        }
                        app.compose.ComposeUpdater.set(innerComposer, innerColumnPolicy, setMeasurePolicy);
                        app.compose.ComposeUpdater.set(innerComposer, innerColumnLocalMap, setLocalMap);
                        if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), innerColumnHash)) {
                            LayoutOutlines.setCompositeKeyHash(innerColumnHash, innerComposer, innerColumnHash, setHash);
                        }
                        innerColumnMaterializer.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(innerComposer), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        // This replaceable group wraps the conditional block, so the slot table
                        // keeps the same shape whether or not the add row is emitted.
                        innerComposer.startReplaceableGroup(883931584);
                        // Offer adding the typed text as a new item.
                        if (searchTerm.getText().length() > 0) {
                            Function1<? super String, Unit> onAddItem = onItemClicked;
                            // No add row is drawn when onItemClicked is null, even when there is
                            // text.
                            if (onAddItem != null) {
                                androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                                float startPadding;
                                // The row's start padding and the divider under it share the same
                                // inset of 32, so they line up; the row is 52 tall.
                                float dividerPadding = startPadding = 32;
                                Modifier rowModifier = app.compose.SizeModifiers.height(
                                        app.compose.PaddingModifiers.padding(fillWidth, startPadding, 0.0F, 0.0F, 0.0F, 14), 52);
                                innerComposer.startReplaceableGroup(511388516);
                                // The click action is rebuilt when either onItemClicked or
                                // searchTerm changes, because it captures the field value it
                                // reports; keyed on onItemClicked alone, it would keep sending
                                // stale text.
                                boolean keysChanged = innerComposer.changed(onAddItem) | innerComposer.changed(searchTerm);
                                Object addItemAction = innerComposer.rememberedValue();
                                if (keysChanged || addItemAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                    addItemAction = new ClearSearchAction(searchTerm, onAddItem);
                                    innerComposer.updateRememberedValue(addItemAction);
                                }
                                innerComposer.endReplaceableGroup();
                                // Tapping the row sends the current search text to onItemClicked
                                // through ClearSearchAction.
                                Modifier clickableModifier = app.compose.ClickableModifiers.clickable(rowModifier, (Function0) addItemAction);
                                HorizontalOrVertical centerArrangement = Arrangement.INSTANCE.getCenter();
                                innerComposer.startReplaceableGroup(-483455358);
                                // Center arrangement places the label in the vertical middle of
                                // the fixed-height row.
                                MeasurePolicy addItemPolicy = ColumnKt.columnMeasurePolicy(centerArrangement, startAlignment, innerComposer, 0);
                                innerComposer.startReplaceableGroup(-1323940314);
                                int addItemHash = innerComposer.getCompoundKeyHash();
                                CompositionLocalMap addItemLocalMap = innerComposer.getCurrentCompositionLocalMap();
                                kotlin.jvm.functions.Function3 addItemMaterializer = LayoutKt.modifierMaterializerOf(clickableModifier);
                                if (!(innerComposer.getApplier() instanceof Applier)) {
                                    ComposablesKt.invalidApplier();
                                    throw null;
                                }
                                innerComposer.startReusableNode();
                                if (innerComposer.getInserting()) {
                                    innerComposer.createNode(constructor);
                                }
                                else {
                                    innerComposer.useNode();
                                }
                                app.compose.ComposeUpdater.set(innerComposer, addItemPolicy, setMeasurePolicy);
                                app.compose.ComposeUpdater.set(innerComposer, addItemLocalMap, setLocalMap);
                                if (innerComposer.getInserting() || !Intrinsics.areEqual(innerComposer.rememberedValue(), addItemHash)) {
                                    LayoutOutlines.setCompositeKeyHash(addItemHash, innerComposer, addItemHash, setHash);
                                }
                                LayoutOutlines.materializeAndStartContent(0, addItemMaterializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(innerComposer), innerComposer, 2058660585);
                                // The label is the add-item template string formatted with the
                                // search text, at 16 sp.
                                Material3Text.Text(StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_invoice_search_add_item_template, new Object[]{searchTerm.getText()}, innerComposer, 0), null, 0L, 0L, null, null, null, 0L,
                                        null, null, 0L, 0, false, 1, 0, null,
                                        TextStyles.TextStyle(0L, TextUnitKt.getSp(16), null, 0L, 0, 0L, null, 16777213), innerComposer, 0,
                                        1575936, 57342);
                                LayoutOutlines.endLayout(innerComposer);
                                Material3Divider.Divider(app.compose.PaddingModifiers.padding(modifierCompanion, dividerPadding, 0.0F, 0.0F,
                                        0.0F, 14), 0.0F, 0L, innerComposer, 6, 6);
                            }
                        }
                        innerComposer.endReplaceableGroup();
                        // Moves content's slot (slot 7, bits 22-24) down to slot 0 for the call
                        // that runs it; for example, a same value of 4194304 becomes 4194304 >> 21
                        // = 2.
                        Integer contentChanged = dirty >> 21 & 0xe;
                        com.bbpos.bbdevice.HashtableUtils.encodeIndex(content, innerComposer, contentChanged);
                        // The optional divider comes after the caller's content and uses
                        // fillElement.
                        if (showDivider3) {
                            Material3Divider.Divider(fillElement, 0.0F, 0L, innerComposer, 54, 4);
                        }
                        // Closes the inner column, then the row, then the outer column. Each
                        // endNode and group end pairs with a start above, and the composer
                        // requires the counts to match.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                    }
                    return Unit.INSTANCE;
                }

                public SearchBarContentLambda() {
                    super(2);
                }
            }
            // Only the content is set on the Surface. composableLambda, keyed by 2021532099, keeps
            // the same lambda object across recompositions so its body can be skipped.
            Material3Surface.Surface(null, null, 0L, 0L, 0.0F, 0.0F, null, (Function2) ComposableLambdaKt.composableLambda(q, 2021532099, true, new SearchBarContentLambda()),
                    q, 12582912, 127);
        }
        // When the composer returns a scope, it gets a lambda that re-enters SearchBar with the
        // same arguments; when the result is null, nothing is registered.
        ScopeUpdateScope scope = q.endRestartGroup();
        if (scope != null) {
            Function0<Unit> dismiss3 = dismissValue;
            boolean showDivider4 = showDivider;
            final class SearchBarRetry extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    Composer restartComposer = (Composer) o1;
                    ((Number) o2).intValue();
                    // The restart passes the original changed flags with bit 0 added, through
                    // updateChangedFlags, and the same defaults mask, so defaulted parameters are
                    // substituted again.
                    SearchBarKt.SearchBar(hintText, searchTerm, handleSearchTermUpdated, onBackPressed, onItemClicked,
                            dismiss3, showDivider4, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return Unit.INSTANCE;
                }

                public SearchBarRetry() {
                    super(2);
                }
            }
            scope.updateScope(new SearchBarRetry());
        }
    }

    /**
     * Row with a weighted BasicTextField bound to searchTerm, plus a clear IconButton while text
     * is present. There is no defaults mask, so the four change slots come only from changed or
     * from the composer's comparisons; the skip value 1170 is 2+16+128+1024, all four slots same.
     */
    public static final void SearchTextField(
            String hintText,
            TextFieldValue searchTerm,
            Function1 handleSearchTermUpdated,
            Function0 onClear,
            Composer composer,
            int changed
    ) {
        int i;
        Composer q = composer.startRestartGroup(1261688178);
        if ((changed & 14) == 0) {
            int $dirty = q.changed(hintText) ? 4 : 2;
            i = $dirty | changed;
        }
        else {
            i = changed;
        }
        if ((changed & 112) == 0) {
            i |= q.changed(searchTerm) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            i |= q.changedInstance(handleSearchTermUpdated) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            i |= q.changedInstance(onClear) ? 2048 : 1024;
        }
        if ((i & 5851) == 1170 && q.getSkipping()) {
            q.skipToGroupEnd();
        }
        else {
            // The FocusRequester is remembered with no key, so one instance lives as long as this
            // call stays in composition; it is both attached to the text field and handed to the
            // LaunchedEffect below.
            q.startReplaceableGroup(-492369756);
            Object value$iv = q.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (value$iv == empty) {
                value$iv = new FocusRequester();
                q.updateRememberedValue(value$iv);
            }
            q.endReplaceableGroup();
            FocusRequester focusRequester = (FocusRequester) value$iv;
            // The focus manager and keyboard controller are read from composition locals and
            // passed to the tap gesture on the field.
            FocusManager focusManager = q.consume(CompositionLocalsKt.getLocalFocusManager());
            SoftwareKeyboardController keyboardController = q.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.ui.Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            q.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, q, 0);
            q.startReplaceableGroup(-1323940314);
            int hash = q.getCompoundKeyHash();
            CompositionLocalMap localMap = q.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(fillWidth);
            if (!(q.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            q.startReusableNode();
            if (q.getInserting()) {
                q.createNode(constructor);
            }
            else {
                q.useNode();
            }
            app.compose.ComposeUpdater.set(q, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(q, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (q.getInserting() || !Intrinsics.areEqual(q.rememberedValue(), hash)) {
                LayoutOutlines.setCompositeKeyHash(hash, q, hash, setHash);
            }
            LayoutOutlines.materializeAndStartContent(0, materializerOf, app.compose.SkippableUpdaterFactory.SkippableUpdater(q), q, 2058660585);
            // With weight 1 and fill on, the text field takes all row width left after the
            // unweighted clear button is measured. A weight of zero or less would throw
            // IllegalArgumentException, and larger values are clamped to Float.MAX_VALUE.
            float weight = 1.0F;
            if (!(weight > 0.0)) {
                String message = new StringBuilder("invalid weight ").append(weight).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(message.toString());
            }
            Modifier weightedModifier = FocusRequesterModifierKt.focusRequester(new LayoutWeightElement(
                    weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), focusRequester);
            Unit unit = Unit.INSTANCE;
            Modifier textFieldModifier = SuspendingPointerInputFilterKt.pointerInput(weightedModifier, unit,
                    new DismissKeyboardGesture(focusManager, keyboardController, null));
            TextStyle textStyle = TextStyles.TextStyle(0L, TextUnitKt.getSp(16), null, 0L, 0, 0L, null, 16777213);
            q.startReplaceableGroup(1157296644);
            boolean $dirty2 = q.changed(handleSearchTermUpdated);
            Object value$iv2 = q.rememberedValue();
            if ($dirty2 || value$iv2 == empty) {
                // onValueChange is remembered per handleSearchTermUpdated, so the text field keeps
                // the same callback object until the caller passes a different one.
                value$iv2 = new SearchTermUpdateAction(handleSearchTermUpdated);
                q.updateRememberedValue(value$iv2);
            }
            q.endReplaceableGroup();
            // value is BasicTextField's first parameter, so searchTerm's slot (bits 4-6) shifts
            // right by 3 into slot 0; for example, a changed term's 32 becomes 4. The last lambda
            // slot is built from searchTerm, hintText and these dirty flags.
            BasicTextFieldKt.BasicTextField(searchTerm, (Function1) value$iv2, textFieldModifier, false, false, textStyle, null, null, true, 0, 0,
                    null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(q, -322323744, true, new SearchHintSlot(searchTerm, hintText, i)), q,
                    i >> 3 & 0xe | 0x6030000, 196608, 32472);
            // The effect object is remembered per focusRequester and launched with key Unit, so it
            // starts when the row enters composition and is not restarted by later recompositions.
            q.startReplaceableGroup(1157296644);
            boolean $dirty3 = q.changed(focusRequester);
            Object value$iv3 = q.rememberedValue();
            if ($dirty3 || value$iv3 == empty) {
                value$iv3 = new SearchDebounceEffect(focusRequester, null);
                q.updateRememberedValue(value$iv3);
            }
            q.endReplaceableGroup();
            EffectsKt.LaunchedEffect(unit, (Function2) value$iv3, q, 0);
            // The clear button is only shown while there is text.
            if (searchTerm.getText().length() > 0) {
                // The clear action is rebuilt when onClear or handleSearchTermUpdated changes,
                // because it captures both.
                q.startReplaceableGroup(511388516);
                boolean $dirty4 = q.changed(onClear) | q.changed(handleSearchTermUpdated);
                Object value$iv4 = q.rememberedValue();
                if ($dirty4 || value$iv4 == empty) {
                    value$iv4 = new SearchTermLauncher(handleSearchTermUpdated, onClear);
                    q.updateRememberedValue(value$iv4);
                }
                q.endReplaceableGroup();
                app.compose.Material3IconButton.IconButton((Function0) value$iv4, null, false, null, null, (Function2) CustomerSearchLambdas.deleteTextContent, q, 196608, 30);
            }
            LayoutOutlines.endGroups(q, false, true, false, false);
        }
        // Restarts go through SearchBarWrapper, which is built from the same four arguments and
        // the original changed flags.
        ScopeUpdateScope scope = q.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SearchBarWrapper(hintText, searchTerm, handleSearchTermUpdated, onClear, changed));
        }
    }

    /**
     * Stacks a top app bar and a divider in a column. Its five slots follow its parameter order,
     * and the skip value 9362 is 2+16+128+1024+8192, all five slots same. SearchBar calls it with
     * dismiss moved from its own slot 5 into slot 4 here.
     */
    public static final void SearchResults(
            String hintText,
            TextFieldValue searchTerm,
            Function1 handleSearchTermUpdated,
            Function0 onBackPressed,
            Function0 dismiss,
            Composer composer,
            int changed
    ) {
        int i;
        Composer q = composer.startRestartGroup(-1222192168);
        if ((changed & 14) == 0) {
            int $dirty = q.changed(hintText) ? 4 : 2;
            i = $dirty | changed;
        }
        else {
            i = changed;
        }
        if ((changed & 112) == 0) {
            i |= q.changed(searchTerm) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            i |= q.changedInstance(handleSearchTermUpdated) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            i |= q.changedInstance(onBackPressed) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            i |= q.changedInstance(dismiss) ? 16384 : 8192;
        }
        if ((46811 & i) == 9362 && q.getSkipping()) {
            q.skipToGroupEnd();
        }
        else {
            q.startReplaceableGroup(-483455358);
            Companion modifier = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), q, 0);
            q.startReplaceableGroup(-1323940314);
            int hash = q.getCompoundKeyHash();
            CompositionLocalMap localMap = q.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifier);
            if (!(q.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            q.startReusableNode();
            if (q.getInserting()) {
                q.createNode(constructor);
            }
            else {
                q.useNode();
            }
            app.compose.ComposeUpdater.set(q, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeUpdater.set(q, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (q.getInserting() || !Intrinsics.areEqual(q.rememberedValue(), hash)) {
                LayoutOutlines.setCompositeKeyHash(hash, q, hash, setHash);
            }
            LayoutOutlines.materializeAndStartContent(0, materializerOf, app.compose.SkippableUpdaterFactory.SkippableUpdater(q), q, 2058660585);
            // The bar uses palette slot 07 as its container color, matching SearchBar's
            // background, and slot 03 for the other two colors passed.
            long containerColor = ColorPalette.paletteSlot07;
            long contentColor;
            long navigationColor = contentColor = ColorPalette.paletteSlot03;
            TopAppBarColors colors = TopAppBars.topAppBarColors(containerColor, contentColor, navigationColor, q, 0);
            // All-zero window insets keep the bar from adding padding for system bars.
            float noInset = 0;
            WindowInsets insets = WindowInsetsKt.WindowInsets((int) noInset, (int) noInset, 0, 0);
            // Both slot lambdas receive the dirty flags i and are keyed, so composableLambda keeps
            // them across recompositions. The first gets the hint, the term, the update callback
            // and dismiss; the second gets only onBackPressed.
            app.compose.Material3AppBars.TopAppBar((Function2) ComposableLambdaKt.composableLambda(q, -334396662, true, new SearchBarContent(hintText, searchTerm, handleSearchTermUpdated, dismiss, i)),
                    null, (Function2) ComposableLambdaKt.composableLambda(q, 556677960, true, new DismissibleContent(i, onBackPressed)),
                    (kotlin.jvm.functions.Function3) CustomerSearchLambdas.topAppBarContent, insets, colors, q, 3462, 66);
            // A divider follows the bar inside the column.
            Material3Divider.Divider(null, 0.0F, 0L, q, 0, 7);
            LayoutOutlines.endGroups(q, false, true, false, false);
        }
        ScopeUpdateScope scope = q.endRestartGroup();
        if (scope != null) {
            // Restarts go through SearchBarExtended, which is built from the same five arguments
            // and the original changed flags.
            scope.updateScope(new SearchBarExtended(hintText, searchTerm, handleSearchTermUpdated, onBackPressed, dismiss, changed));
        }
    }
}
