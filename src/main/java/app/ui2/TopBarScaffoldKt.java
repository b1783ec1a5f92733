package app.ui2;

import androidx.compose.material.icons.filled.ArrowBackKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.ColorPalette;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import app.compose.Material3Text;
import androidx.compose.material3.TopAppBarColors;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.text.font.FontWeight;



public final class TopBarScaffoldKt {
    /**
     * Draws the title bar scaffold. Title must be non-null. Bits 1, 2, 4, 8 and 16 of defaultFlags mark
     * omitted arguments in parameter order. changedFlags holds a three-bit change slot per parameter (masks
     * 14, 112, 896, 7168, 57344), and bit 0 marks a restart.
     */
    public static final void topBarScaffold(final String title, final Function0<Unit> onBack, ImageVector modifier, TopAppBarColors topAppBarColors, Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> onNavAction, Composer composer, final int changedFlags, final int defaultFlags) {
        Intrinsics.checkNotNullParameter(title, "title");
        Composer startRestartGroup = composer.startRestartGroup(1377873876);
        // Build the changed flags for each parameter
        int dirtyFlags = (defaultFlags & 1) != 0 ? changedFlags | 6 : (changedFlags & 14) == 0 ? changedFlags | (startRestartGroup.changed(title) ? 4 : 2) : changedFlags;
        // Slot value for onBack when unchanged (2 << 3). It becomes 32 only when
        // changedInstance sees a new instance.
        int onBackSlot = 16;
        if ((defaultFlags & 2) != 0) {
            dirtyFlags |= 48;
        } else if ((changedFlags & 112) == 0) {
            if (startRestartGroup.changedInstance(onBack)) {
                onBackSlot = 32;
            }
            dirtyFlags |= onBackSlot;
        }
        ImageVector modifier2 = modifier;
        if ((changedFlags & 896) == 0) {
            // An omitted modifier is recorded as unchanged (128), because the default replaces
            // whatever was passed.
            dirtyFlags |= (defaultFlags & 4) == 0 && startRestartGroup.changed(modifier) ? 256 : 128;
        }
        TopAppBarColors topAppBarColors2 = topAppBarColors;
        int colorsOmitted = defaultFlags & 8;
        if ((changedFlags & 7168) == 0) {
            dirtyFlags |= colorsOmitted == 0 && startRestartGroup.changed(topAppBarColors) ? 2048 : 1024;
        }
        Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> onNavAction2 = onNavAction;
        if ((defaultFlags & 16) != 0) {
            dirtyFlags |= 24576;
        } else if ((57344 & changedFlags) == 0) {
            dirtyFlags |= startRestartGroup.changedInstance(onNavAction) ? 16384 : 8192;
        }
        // 46811 keeps bit 0 plus the low and high bit of each slot; 9362 is 2, 16, 128, 1024 and
        // 8192 summed. The body is skipped only when every slot reads unchanged, bit 0 is clear
        // and the composer allows skipping.
        if (((46811 & dirtyFlags) ^ 9362) != 0 || !startRestartGroup.getSkipping()) {
            startRestartGroup.startDefaults();
            // A restart call passes changedFlags | 1, so defaults are recomputed only on a first call or
            // when the composer reports them invalid.
            if ((changedFlags & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                // Fill in the default values of omitted parameters
                if ((defaultFlags & 4) != 0) {
                    modifier2 = ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
                    // -897 clears the modifier slot (896), so the substituted default carries no
                    // change state from the caller.
                    dirtyFlags &= -897;
                }
                if (colorsOmitted != 0) {
                    long colorResource = ColorResources_androidKt.colorResource(com.valvonix.sdk.R.color.valvonix_blue, startRestartGroup, 0);
                    long contentColor = ColorPalette.paletteSlot07;
                    // The container color comes from the resource; the navigation icon and title
                    // colors both use palette slot 07 (white).
                    topAppBarColors2 = TopAppBars.topAppBarColors(colorResource, contentColor, contentColor, startRestartGroup, 0);
                    dirtyFlags &= -7169;
                }
                if ((defaultFlags & 16) != 0) {
                    // Its slot stays 24576 (static), unlike the two defaults above, whose slots
                    // are cleared.
                    onNavAction2 = (Function3) ScopeContentHolder.scopeContent;
                }
            } else {
                // On a restart with valid defaults, modifier2 and topAppBarColors2 already hold
                // the values resolved earlier. Clearing the same slots keeps the flags identical
                // to the other branch.
                startRestartGroup.skipToGroupEnd();
                if ((defaultFlags & 4) != 0) {
                    dirtyFlags &= -897;
                }
                if (colorsOmitted != 0) {
                    dirtyFlags &= -7169;
                }
            }
            startRestartGroup.endDefaults();
            WindowInsets paddingValues = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
            // Copied into a final local so TitleContent can forward the title slot (dirty & 14) to
            // the text call.
            final int dirty = dirtyFlags;
            // The resolved navigation icon, handed to BackNavigationIcon.
            final ImageVector navigationIcon = modifier2;
            final class TitleContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                TitleContent() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer obj2) {
                    // Mask 11 reads bits 0, 1 and 3. A value of 2 means the lambda's inputs are
                    // unchanged, so drawing is skipped.
                    if ((obj2.intValue() & 11) != 2 || !composer2.getSkipping()) {
                        Material3Text.Text(title, null, 0L, TextUnitKt.getSp(22), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, (dirty & 14) | 199680, 3120, 120790);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            final class NavigationContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                NavigationContent() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer obj2) {
                    if ((obj2.intValue() & 11) != 2 || !composer2.getSkipping()) {
                        // A null onBack leaves the navigation slot empty, with no button and no
                        // remembered wrapper.
                        if (onBack != null) {
                            // Remember the back action wrapper for this callback
                            composer2.startReplaceableGroup(1157296644);
                            boolean changed = composer2.changed(onBack);
                            Object rememberedValue = composer2.rememberedValue();
                            // The wrapper is rebuilt only when onBack changes or nothing is
                            // stored yet, so the icon button gets a stable callback across
                            // recompositions.
                            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                rememberedValue = new DismissActionWrapper(onBack);
                                composer2.updateRememberedValue(rememberedValue);
                            }
                            composer2.endReplaceableGroup();
                            app.compose.Material3IconButton.IconButton((Function0) rememberedValue, null, false, null, null, (Function2) ComposableLambdaKt.composableLambda(composer2, -2077194754, true, new BackNavigationIcon(navigationIcon)), composer2, 196608, 30);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            // Shifting by 3 moves the onNavAction slot (57344) into the fourth scaffold slot
            // (7168).
            int shiftedFlags = dirtyFlags >> 3;
            // 390 = 6 | 384 marks the first and third lambdas static. (dirtyFlags << 6) & 458752 moves
            // the colors slot from 7168 to the sixth position.
            app.compose.Material3AppBars.TopAppBar((Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -964717424, true, new TitleContent()), null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1827151566, true, new NavigationContent()), (Function3) onNavAction2, paddingValues, topAppBarColors2, startRestartGroup, (shiftedFlags & 7168) | 390 | ((dirtyFlags << 6) & 458752), 66);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // Null means nothing in the group needs restarting, so no update scope is set.
        if (endRestartGroup != null) {
            final ImageVector modifier3 = modifier2;
            final TopAppBarColors topAppBarColors3 = topAppBarColors2;
            final Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> onNavAction3 = onNavAction2;
            // Re-runs this composable when the scope is recomposed
            final class RestartBlock extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                RestartBlock() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer obj2) {
                    obj2.intValue();
                    // changedFlags | 1 flags a restart and defaultFlags is passed unchanged. The captured resolved
                    // values are reused rather than re-read from defaults.
                    TopBarScaffoldKt.topBarScaffold(title, onBack, modifier3, topAppBarColors3, onNavAction3, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartBlock());
        }
    }
}
