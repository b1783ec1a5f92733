/*
 * Shows the automatic adjustment settings screen inside a ComposeView. onCreateView fetches the
 * shared SettingsViewModel, registers a back-press handler tied to the view lifecycle, and sets
 * content that loads the stored settings. When an automatic adjustment block exists, that content
 * passes it to showAdjustmentContent, which builds a Scaffold. showAdjustmentHeader lays out one
 * title and value row and then calls showDivider; both register a re-invocation object with their
 * restart scope. The viewModel field must be set before the content or the back handler runs,
 * since both throw while it is still null.
 */
package app.adjustment;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import app.compose.LayoutOutlines;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.BaseViewModel;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;
import androidx.compose.foundation.layout.Arrangement;

import app.compose.Material3Divider;
import app.compose.Material3Text;
import app.compose.Material3Scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class AutomaticAdjustmentFragment extends BaseFragment {
    /**
     * One instance per fragment; onCreateView adds it to the activity's dispatcher each time it
     * runs.
     */
    public final BackPressCallback backPressCallback = new BackPressCallback();

    /**
     * Assigned in onCreateView. The back handler and the composed content read it and throw the
     * uninitialized-property error if it is null.
     */
    public SettingsViewModel viewModel;

    public static final int defaultFlag = 0;

    /**
     * On Back, removes this fragment from its manager and restarts the view model.
     */
    public final class BackPressCallback extends OnBackPressedCallback {
        /**
         * Passing true creates the callback enabled, so it intercepts Back as soon as it is added.
         */
        public BackPressCallback() {
            super(true);
        }

        @Override
        public final void handleOnBackPressed() {
            // Disabling first means the dispatcher skips this callback for any further Back press
            // while the removal is still pending.
            setEnabled(false);
            AutomaticAdjustmentFragment automaticAdjustmentFragment = AutomaticAdjustmentFragment.this;
            // The removal goes through the parent manager, which is the one holding this fragment.
            FragmentManager manager = automaticAdjustmentFragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(automaticAdjustmentFragment);
            BaseViewModel baseViewModel = automaticAdjustmentFragment.viewModel;
            if (baseViewModel != null) {
                // The view model is restarted before transaction.commit() runs.
                baseViewModel.start();
                // commit schedules the removal; the transaction is not executed synchronously
                // here.
                transaction.commit();
            } else {
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null never runs and only satisfies Java's flow analysis.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Emits a divider that fills the full width (fillMaxWidth at fraction 1.0) inside a
     * restartable group with a fixed key. changed carries the caller's flags;
     * showAdjustmentHeader, for example, passes 8.
     */
    public final void showDivider(Composer composer, final int changed) {
        Composer impl = composer.startRestartGroup(-796398339);
        // With bit 0 of changed set the divider is always drawn; otherwise it is drawn only when
        // impl.getSkipping() is false, and impl.skipToGroupEnd() runs instead.
        if ((changed & 1) != 0 || !impl.getSkipping()) {
            // The color resource is resolved only when the divider is drawn, not on a skipped
            // pass.
            long color = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.black_12_opacity, impl, 0);
            Material3Divider.Divider(app.compose.SizeModifiers.height(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 1), 0.0F, color,
                    impl, 6, 2);
        } else {
            impl.skipToGroupEnd();
        }
        // Closes the group opened by startRestartGroup; a null result means there is no scope to
        // attach a re-invocation to.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            final class DividerRecompose extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Re-invocation reuses the captured changed with bit 0 set before RecomposeScopeImplKt.updateChangedFlags is
                    // applied.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int flag = defaultFlag;
                    // For example, with changed 8 the replay calls updateChangedFlags(9) and
                    // re-enters this method with the composer handed to the lambda.
                    AutomaticAdjustmentFragment.this.showDivider(composer, updatedFlags);
                    return Unit.INSTANCE;
                }

                public DividerRecompose() {
                    super(2);
                }
            }

            // Only registered when impl.endRestartGroup() returns a scope; with null, no re-invocation is
            // stored.
            scope.updateScope(new DividerRecompose());
        }
    }

    /**
     * Emits a row with the title on the left and the value aligned to the end, followed by a divider.
     */
    public static final void showAdjustmentHeader(AutomaticAdjustmentFragment fragment, String title, String value,
            Composer composer, int changed) {
        // Opens the outer restartable group. The row and box groups and nodes opened below sit
        // inside it and are closed before endRestartGroup.
        Composer impl = composer.startRestartGroup(1721404686);
        impl.startReplaceableGroup(693286680);
        Modifier.Companion modifier = Modifier.Companion;
        // The row uses horizontal arrangement Start and vertical alignment Top; the title is
        // placed first and the box second.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), impl, 0);
        impl.startReplaceableGroup(-1323940314);
        // The compound key hash and the current composition locals are captured before the node
        // step so they can be applied to the node afterwards.
        int keyHash = impl.getCompoundKeyHash();
        CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 content = LayoutKt.modifierMaterializerOf(modifier);
        // The applier is read once here and reused for the box check below.
        Applier applier = impl.getApplier();
        // applier is typed Applier, so this check fails only when impl.getApplier is null.
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        // While inserting, a new node is built from the ComposeUiNode constructor; otherwise the
        // node already at this position is reused.
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // Each value is handed to ComposeUpdater.set together with its ComposeUiNode setter.
        // setPolicy, setLocals and setBlock are fetched once and reused for the box node.
        app.compose.ComposeUpdater.set(impl, rowPolicy, setPolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.compose.ComposeUpdater.set(impl, locals, setLocals);
        Function2 setBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // setBlock runs on the first pass (impl.getInserting) or whenever impl.rememberedValue() no longer equals keyHash.
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
            LayoutOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setBlock);
        }
        // The title text and the box are emitted after this call and before the two endGroups
        // calls, in that order.
        LayoutOutlines.materializeAndStartContent(0, content, app.compose.SkippableUpdaterFactory.SkippableUpdater(impl), impl, 2058660585);
        long titleColor = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.black_87_opacity, impl, 0);
        // A single padding value is shared by the title and the value texts.
        float padding = 16;
        // Only the low flag bits of changed are forwarded for the title. For example, changed 6
        // gives 6 & 0xe = 6, and 6 | 0xc30 = 0xc36.
        Material3Text.Text(title, app.compose.PaddingModifiers.padding(modifier, 0.0F, padding, 1), titleColor, TextUnitKt.getSp(18), null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, changed & 0xe | 0xc30, 0, 131056);
        // fillMaxSize lets the box take the space the row leaves after the title, so aligning the
        // value to CenterEnd puts it at the row's far end.
        androidx.compose.ui.Modifier fill = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
        impl.startReplaceableGroup(733328855);
        MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, impl, 0);
        impl.startReplaceableGroup(-1323940314);
        int boxKeyHash = impl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function3 boxContent = LayoutKt.modifierMaterializerOf(fill);
        // applier is the same value checked for the row, so this repeats that check.
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        impl.startReusableNode();
        if (impl.getInserting()) {
            impl.createNode(constructor);
        } else {
            impl.useNode();
        }
        // The box node gets its own measure policy, locals and key hash through the setters
        // fetched for the row.
        app.compose.ComposeUpdater.set(impl, boxPolicy, setPolicy);
        app.compose.ComposeUpdater.set(impl, boxLocals, setLocals);
        if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), boxKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setBlock);
        }
        LayoutOutlines.materializeAndStartContent(0, boxContent, app.compose.SkippableUpdaterFactory.SkippableUpdater(impl), impl, 2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        long valueColor = ColorResources_androidKt.colorResource(com.valvonix.swipesimple.R.color.black_38_opacity, impl, 0);
        // The value's flags come from the next field of changed. For example, changed 48 gives 48
        // >> 3 = 6, then 6 & 0xe = 6, and 6 | 0xc00 = 0xc06.
        Material3Text.Text(value, boxScope.align(app.compose.PaddingModifiers.padding(modifier, 0.0F, padding, 1), Alignment.Companion.getCenterEnd()),
                valueColor, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                changed >> 3 & 0xe | 0xc00, 0, 131056);
        // These two calls pair with the two nested layouts opened above, the box first and then
        // the row.
        LayoutOutlines.endGroups(impl, false, true, false, false);
        LayoutOutlines.endGroups(impl, false, true, false, false);
        // Called with 8, leaving bit 0 clear, so whether the divider draws depends on impl.getSkipping().
        fragment.showDivider(impl, 8);
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The stored object holds the same fragment, title, value and changed that this call
            // received.
            scope.updateScope(new AdjustmentTitleInvoker(fragment, title, value, changed));
        }
    }

    /**
     * Wraps AdjustmentAutoCheckContent (given the fragment) and AdjustmentListContent (given the
     * settings and the fragment) as remembered composable lambdas with fixed keys, and passes them
     * to Material3Scaffold.Scaffold. The other Scaffold arguments are null or zero.
     */
    public static final void showAdjustmentContent(AutomaticAdjustmentFragment fragment,
            AutomaticAdjustmentSettings automaticAdjustmentSettings, Composer composer, int changed) {
        Composer impl = composer.startRestartGroup(937798446);
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(impl, 318887410, true, new AdjustmentAutoCheckContent(fragment)), null, null, null, 0, 0L, 0L,
                null, (Function3) ComposableLambdaKt.composableLambda(impl, -33781443, true, new AdjustmentListContent(automaticAdjustmentSettings, fragment)), impl,
                805306416, 509);
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // As with the header, the stored object keeps this call's changed, settings and
            // fragment.
            scope.updateScope(new AdjustmentScreenInvoker(changed, automaticAdjustmentSettings, fragment));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Assigned before the callback and the content are set up, because both read this field
        // when they run.
        this.viewModel = BaseFragment.getActivityViewModel(this, SettingsViewModel.class);
        ComposeView composeView = new ComposeView(requireContext());
        ComponentActivity activity = this.requireActivity();
        // Binding to the view lifecycle removes the callback when that view is destroyed, so it
        // does not outlive this ComposeView.
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        OnBackPressedCallback callback = this.backPressCallback;
        // The callback is bound to the owner from getViewLifecycleOwner().
        activity.getOnBackPressedDispatcher().addCallback(lifecycleOwner, callback);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached from a window.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class ContentFunction extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                // For example, flags 2 give 2 & 11 = 2 and can skip, while flags 3 give 3 and
                // always compose.
                Composer composer = (Composer) obj;
                // When (flags & 11) == 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs and no
                // content is emitted.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AutomaticAdjustmentFragment automaticAdjustmentFragment = AutomaticAdjustmentFragment.this;
                    SettingsViewModel settingsViewModel = automaticAdjustmentFragment.viewModel;
                    if (settingsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Settings are loaded through settingsService on each pass through this
                    // branch. A null automatic adjustment block makes this lambda emit nothing.
                    AutomaticAdjustmentSettings automaticAdjustment = settingsViewModel.settingsService.loadSettings().getAutomaticAdjustment();
                    if (automaticAdjustment != null) {
                        AutomaticAdjustmentFragment.showAdjustmentContent(automaticAdjustmentFragment, automaticAdjustment,
                                composer, AutomaticAdjustmentSettings.$stable | 64);
                    }
                }
                return Unit.INSTANCE;
            }

            public ContentFunction() {
                super(2);
            }
        }
        // The content is wrapped in a ComposableLambdaImpl with a fixed key and tracked set to
        // true before it is handed to setContent.
        composeView.setContent((Function2) new ComposableLambdaImpl(-1555216152, true, new ContentFunction()));
        return composeView;
    }
}
