/*
 * Lays out the device management body as a column that fills the screen inside the scaffold
 * padding, with a tab row above a horizontal pager, and both share one PagerState. The page count
 * comes lazily from TabCountProvider, the tabs come from DeviceTabsContent, the indicator from
 * TabIndicatorContent and the page bodies from TabPagerContent. A coroutine scope remembered in
 * this composition is handed to the tabs so a tap can animate the pager. The fragment, the onBack
 * action and the $$dirty flags are held from construction and forwarded to the page content.
 */
package app.devicemanagement;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementFragment;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import material.TabRowKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.favorites.HttpUtils;

import pager.HorizontalPagerKt;
import androidx.compose.foundation.pager.PagerState;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class DeviceManagementBody extends Lambda implements Function3 {
    public final DeviceManagementFragment fragment;
    public final Function0<Unit> onBack;
    /**
     * Change flags of the enclosing call, passed unchanged to TabPagerContent, which shifts them
     * before calling the reader screen.
     */
    public final int $$dirty;

    public DeviceManagementBody(DeviceManagementFragment deviceManagementFragment, Function0<Unit> function0, int i) {
        super(3);
        this.fragment = deviceManagementFragment;
        this.onBack = function0;
        this.$$dirty = i;
    }

    /**
     * Receives the scaffold padding, the composer and the change flags in that order, and returns
     * Unit. The padding's flag is worked out first so the body can be skipped when nothing it
     * reads has changed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // Bits 1 to 3 hold the padding's change state. Zero means unknown, so the composer is
        // asked and 4 (changed) or 2 (same) is stored.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6. If the padding is the same it stores 2, and with 16
        // from the second slot the masked value is 18, so the body may skip. A changed padding
        // stores 4, which the mask drops, so the value cannot reach 18 and the column is rebuilt.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Column holding the tab row and the pager
            Modifier padding = PaddingKt.padding(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), paddingValues);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            kotlin.jvm.functions.Function3 materializerOf = LayoutKt.modifierMaterializerOf(padding);
            // The column's layout node is emitted only when the applier accepts UI nodes. Any
            // other applier ends in the throwing branch below.
            if (composer.getApplier() instanceof Applier) {
                composer.startNode();
                // On first composition a new node is built from the constructor. On later passes
                // the existing node is reused and only changed properties are written.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                HttpUtils.setIfChanged(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                HttpUtils.setIfChanged(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash, so an unchanged recomposition writes nothing.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                    app.compose.LayoutOutlines.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
                }
                // Applies the padded, full-size modifier to the node before its children are
                // emitted.
                materializerOf.invoke(app.compose.SkippableUpdaterFactory.SkippableUpdater(composer), composer, 0);
                composer.startReplaceableGroup(2058660585);
                DeviceManagementFragment deviceManagementFragment = this.fragment;
                // The pager starts on page 0 with no offset. The page count is a lambda, so it is
                // read from the view model whenever the pager asks rather than fixed here.
                PagerState rememberPagerState = PagerStateKt.rememberPagerState(0, 0.0f, new TabCountProvider(deviceManagementFragment), composer, 0, 3);
                composer.startReplaceableGroup(773894976);
                composer.startReplaceableGroup(-492369756);
                // The scope is created only when the slot is empty, so the same scope survives
                // recomposition. Its canceller wrapper cancels it when this call leaves the
                // composition, which also stops any tab scroll still running.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    CompositionScopedCoroutineScopeCanceller compositionScope = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer));
                    composer.updateRememberedValue(compositionScope);
                    rememberedValue = compositionScope;
                }
                composer.endReplaceableGroup();
                CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedValue).getCoroutineScope();
                composer.endReplaceableGroup();
                // The selected index tracks the pager's current page. The indicator and tab
                // lambdas capture the same PagerState, so a swipe or a tap updates both.
                TabRowKt.TabRow(rememberPagerState.getCurrentPage(), null, ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, composer, 0), 0L, (Function3) ComposableLambdaKt.composableLambda(composer, 895475535, true, new TabIndicatorContent(rememberPagerState)), null, (Function2) ComposableLambdaKt.composableLambda(composer, 2048814415, true, new DeviceTabsContent(deviceManagementFragment, rememberPagerState, coroutineScope)), composer, 1597440, 42);
                // Page content gets the pager state, the fragment, onBack and $$dirty, and picks
                // its screen by page index.
                HorizontalPagerKt.HorizontalPager(rememberPagerState, null, null, null, 0, 0.0f, null, null, false, false, null, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambda(composer, 1214335300, true, new TabPagerContent(rememberPagerState, deviceManagementFragment, this.onBack, this.$$dirty)), composer, 0, 384, 4094);
                // These group ends and the node end close, in reverse order, the groups opened
                // before the node and the node itself. Any code added between them must keep that
                // nesting.
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                // invalidApplier throws, so the throw after it is never reached.
                ComposablesKt.invalidApplier();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
