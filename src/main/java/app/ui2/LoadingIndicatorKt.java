/*
 * Full-screen loading overlay. showLoadingIndicator resolves its two optional arguments, handles
 * skipping, and registers a restart lambda. It then composes ThemedContent with a ContentLambda
 * that builds two layout nodes through the composer: a clickable, test-tagged box, and inside it a
 * padded column holding the progress indicator and the message. Both nodes share the node
 * constructor and setter functions. The message, background and flags reach the inner lambda only
 * as captured finals, so new values arrive through a fresh call of the outer method.
 */
package app.ui2;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement.Vertical;

import androidx.compose.foundation.layout.SizeKt;

import app.theme.AppTheme;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.Material3Text;

/**
 * Composable that draws a full-size box centering a padded column, with a progress indicator above the
 * message text, all inside the app theme.
 */
public final class LoadingIndicatorKt {
    /**
     * Bit 1 of defaults replaces text with an empty string, and bit 2 replaces backgroundColor
     * with transparent. changed carries the caller's slot flags for text (mask 14) and colour
     * (mask 112).
     */
    public static final void showLoadingIndicator(String text, long backgroundColor, Composer composer, final int changed, final int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(1232314745);
        int textDefault = defaults & 1;
        int changedFlags;
        // An omitted argument is marked static (6 or 48). Otherwise, unless the caller already set
        // the slot, composer.changed fills it with 4 or 32 for changed and 2 or 16 for same.
        if (textDefault != 0) {
            changedFlags = changed | 6;
        } else if ((changed & 14) == 0) {
            changedFlags = (startRestartGroup.changed(text) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            changedFlags |= 48;
        } else if ((changed & 112) == 0) {
            changedFlags |= startRestartGroup.changed(backgroundColor) ? 32 : 16;
        }
        // With mask 91 the flags equal 18 only when both slots read as unchanged and bit 0 is
        // clear; a skipping composer then keeps the previous overlay.
        if ((changedFlags & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only on the composing path. After a skip, the raw arguments are
            // captured instead, but the restart lambda passes defaults unchanged, so the
            // substitution happens again on that run.
            if (textDefault != 0) {
                text = "";
            }
            if (colorDefault != 0) {
                backgroundColor = ColorKt.Color(0x00000000L);
            }
            final String message = text;
            // Only the text slot of these flags (mask 14) is later forwarded to Text.
            final int contentFlags = changedFlags;
            final long background = backgroundColor;
            final class ContentLambda extends Lambda implements Function2 {
                ContentLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Mask 11 reads bit 0 and the lambda's own slot; 2 means unchanged, so a
                    // skipping composer keeps the content.
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    Companion companion = Modifier.Companion;
                    androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    // The interaction source is remembered, so the same instance survives
                    // recomposition instead of being replaced on each pass.
                    composer2.startReplaceableGroup(-492369756);
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = InteractionSourceKt.MutableInteractionSource();
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    composer2.endReplaceableGroup();
                    // The box fills the screen and takes clicks through UnitAction2.Instance, so
                    // touches are handled by the overlay rather than reaching content beneath. The
                    // tag lets UI tests find it.
                    androidx.compose.ui.Modifier modifier = TestTagKt.testTag(app.compose.ClickableModifiers.clickable(fillMaxSize, (MutableInteractionSource) rememberedValue, null, false, null, null, UnitAction2.Instance, 28),
                            "ValvoNixLoadingIndicator");
                    Alignment center = Alignment.Companion.getCenter();
                    composer2.startReplaceableGroup(733328855);
                    // Children of the box are centred. The false argument means minimum
                    // constraints are not passed down to them.
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(modifier);
                    // Same applier check as for any emitted node: invalidApplier throws when the
                    // applier is not an Applier.
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    // Creates the box node on insertion and reuses it on recomposition.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // These setters are fetched once and reused for the column node below, as is
                    // the node constructor.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.compose.ComposeUpdater.set(composer2, rememberBoxMeasurePolicy, setMeasurePolicy);
                    Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.compose.ComposeUpdater.set(composer2, currentCompositionLocalMap, setCompositionLocalMap);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    // Materializing applies the box modifier to the node before any child is
                    // emitted.
                    materializerOf.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 0);
                    // Opens the box content group; the column below is its single child.
                    composer2.startReplaceableGroup(2058660585);
                    Vertical top = Arrangement.INSTANCE.getTop();
                    // Background is applied before the padding of 16, so the coloured area
                    // includes the padding.
                    androidx.compose.ui.Modifier padding = app.compose.PaddingModifiers.padding(app.compose.BackgroundModifiers.background(companion, background),
                            16);
                    composer2.startReplaceableGroup(-483455358);
                    // The column centres its children horizontally; the indicator overrides this
                    // with its own start-alignment element.
                    MeasurePolicy rememberColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer2, 0);
                    composer2.startReplaceableGroup(-1323940314);
                    int currentCompositeKeyHash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    kotlin.jvm.functions.Function3 materializerOf2 = LayoutKt.modifierMaterializerOf(padding);
                    if (!(composer2.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    app.compose.ComposeUpdater.set(composer2, rememberColumnMeasurePolicy, setMeasurePolicy);
                    app.compose.ComposeUpdater.set(composer2, currentCompositionLocalMap2, setCompositionLocalMap);
                    // Same conditional key-hash write, this time for the column node.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash2)) {
                        app.compose.LayoutOutlines.setCompositeKeyHash(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash);
                    }
                    materializerOf2.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer2), composer2, 0);
                    // Column content starts here: the indicator first, then the text.
                    composer2.startReplaceableGroup(2058660585);
                    Horizontal start = Alignment.Companion.getStart();
                    // The indicator is aligned to the start of the column and has a gap of 10
                    // below it (the fourth padding value). Its colour comes from the
                    // md_light_blue_A800 resource.
                    ProgressIndicators.CircularProgressIndicator(app.compose.PaddingModifiers.padding(new HorizontalAlignElement(start), 0.0f, 0.0f, 0.0f,
                            10, 7), ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.md_light_blue_A800, composer2, 0), 0.0f, 0L,
                            0, composer2, 0, 28);
                    // Text at 14 sp. Its flags forward the outer text slot (14 & contentFlags) and
                    // mark the fourth argument, the size, as static with 3072 (6 in slot 3).
                    Material3Text.Text(message, null, 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer2, 14 & contentFlags | 3072, 0, 131062);
                    // Closes the column and box groups and nodes opened above.
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                    composer2.endNode();
                    composer2.endReplaceableGroup();
                    composer2.endReplaceableGroup();
                }
            }
            // composableLambda wraps the content under a fixed key so the theme can recompose it;
            // flag 6 marks the lambda argument as static.
            AppTheme.ThemedContent((Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 65536983, true, new ContentLambda()), startRestartGroup, 6);
        }
        // On the composing path these are the resolved values; after a skip they are the raw
        // arguments.
        final String restartText = text;
        final long restartColor = backgroundColor;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // changed | 1 sets the forced bit, and defaults is sent again so omitted
                    // arguments are resolved the same way.
                    LoadingIndicatorKt.showLoadingIndicator(restartText, restartColor, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
