/*
 * Shows the merchant account settings screen as Compose UI inside a ComposeView and ties it to
 * MerchantAccountSettingsViewModel. onCreateView fetches the view model, registers a one-time
 * lifecycle observer that calls start() on create, attaches a back callback to the view lifecycle
 * and sets SettingsContent as the view's content. SettingsContent builds a Material3 scaffold from
 * two composable lambdas, while AccountNameRow and SelectedAccountRow each draw one account row,
 * in clickable and selected form. Pressing back disables the callback, removes this fragment in a
 * transaction, calls start() again and commits.
 */
package com.valvonix.swipesimple.ui.settings.merchantAccount;

import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import app.compose.LayoutOutlines;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import androidx.compose.foundation.layout.Arrangement;

import merchantaccount.MerchantAccountRowContent;
import merchantaccount.MerchantAccountSelect;
import merchantaccount.MerchantAccountRowSelectedContent;
import merchantaccount.MerchantAccountButtonBox;
import merchantaccount.MerchantAccountHeader;
import merchantaccount.PaymentDevicesSection;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.compose.Material3Icon;
import app.compose.Material3Text;
import app.compose.Material3Scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.viewmodel.BaseViewModel;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;

import androidx.compose.foundation.layout.RowKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Vertical;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;

public final class MerchantAccountSettingsFragment extends BaseFragment {
    /**
     * Assigned at the start of every onCreateView, before the observer and the back callback that
     * read it are registered, so neither runs against a null field.
     */
    public MerchantAccountSettingsViewModel viewModel;
    /**
     * Guards the observer registration: each onCreateView builds a new observer instance, so
     * without this flag a recreated view would add another observer and start() would run once
     * more for each one.
     */
    private boolean lifecycleObserverAdded;
    /**
     * One callback object per fragment, enabled when constructed; onCreateView registers this same
     * instance again with each new view lifecycle owner.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            // Disabling first makes the dispatcher pass a quick second back press on to the next
            // callback or the activity instead of building another removal of this fragment.
            setEnabled(false);
            MerchantAccountSettingsFragment fragment = MerchantAccountSettingsFragment.this;
            // The parent fragment manager is the one holding this fragment, so the remove must be
            // issued there.
            FragmentManager manager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            // viewModel is always set in onCreateView before this callback is registered, so it is non-null
            // here.
            BaseViewModel model = fragment.viewModel;
            // start() runs after the transaction is built but before commit() is called on it.
            model.start();
            transaction.commit();
        }
    };

    // Row with the account name; clicks go to AccountRowClickHandler.
    public static final void AccountNameRow(MerchantAccountSettingsFragment fragment, MerchantAccount merchantAccount, Composer composer, int changed) {
        // The key identifies this composable's group across recompositions; every group and node
        // opened below must be closed before endRestartGroup at the end.
        Composer composerImpl = composer.startRestartGroup(512721523);
        Modifier.Companion companion = Modifier.Companion;
        // The row fills the full width and the whole row is clickable, with MerchantAccountSelect
        // built from this fragment and account as the click callback.
        Modifier rowModifier = app.compose.ClickableModifiers.clickable(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f),
                new MerchantAccountSelect(fragment, merchantAccount));
        // Children are centred vertically and spread with SpaceBetween; with the single Text child
        // here, the text sits at the start of the row.
        Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int compositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(rowModifier);
        // A null or otherwise unsuitable applier fails this check and reaches invalidApplier
        // before any node is emitted.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // On first composition a new layout node is created from the ComposeUiNode constructor; on
        // recomposition the existing node is reused through useNode.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        // Pushes the row measure policy and the current composition locals onto the node on every
        // composition.
        app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on first insertion or when it differs from the remembered
        // value, so an unchanged recomposition skips the setter.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        // Materializes the row modifier, size and click, for the node and starts the row's
        // content; the Text below is the row's only child.
        LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
        // The padding goes on the text, not on the row, so the click area still spans the row's
        // full width.
        Modifier textModifier = app.compose.PaddingModifiers.padding(companion, 4, 16);
        // The size is read from the text_size_15sp dimension resource and its number reused as an
        // sp value, so changing the resource changes the text size.
        long fontSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(com.valvonix.swipesimple.R.dimen.text_size_15sp, composerImpl, 0));
        String name = merchantAccount.getName();
        // The group wraps the conditional stringResource call so the slot layout stays the same
        // whether or not the name is null.
        composerImpl.startReplaceableGroup(585107516);
        String text = name == null ? StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.unknown, composerImpl, 0) : name;
        composerImpl.endReplaceableGroup();
        // Only text, modifier and fontSize carry values here; the other value arguments are passed
        // as zero, false or null.
        Material3Text.Text(text, textModifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131060);
        // These end calls close, in reverse order, the groups and node opened above; removing or
        // reordering any of them leaves the composer's group stack unbalanced.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A null scope means there is nothing to register for a rerun.
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.updateScope(new MerchantAccountRowContent(fragment, merchantAccount, changed));
        }
    }

    // Row with the account name in bold and a marker icon for the selected account.
    public static final void SelectedAccountRow(MerchantAccountSettingsFragment fragment, MerchantAccount merchantAccount, Composer composer, int changed) {
        // Follows the same layout steps as AccountNameRow, but the row has no click handler and
        // the text is followed by an icon.
        Composer composerImpl = composer.startRestartGroup(-347855058);
        Modifier.Companion companion = Modifier.Companion;
        // Only fillMaxWidth is applied, so tapping the selected row triggers nothing from this
        // code.
        androidx.compose.ui.Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
        Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        HorizontalOrVertical arrangement = Arrangement.INSTANCE.getSpaceBetween();
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int compositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 materializer = LayoutKt.modifierMaterializerOf(fillMaxWidth);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        app.compose.ComposeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        app.compose.ComposeUpdater.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
            LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        LayoutOutlines.materializeAndStartContent(0, materializer, app.compose.SkippableUpdaterFactory.SkippableUpdater(composerImpl), composerImpl, 2058660585);
        // Kept in a local because the text's padding and the icon's padding share the same value
        // of 4.
        float horizontalPadding = 4;
        Modifier textModifier = app.compose.PaddingModifiers.padding(companion, horizontalPadding, 16);
        long fontSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(com.valvonix.swipesimple.R.dimen.text_size_15sp, composerImpl, 0));
        // W700 makes the selected account's name bold, the only text difference from
        // AccountNameRow, which passes null here.
        FontWeight fontWeight = FontWeight.Companion.getW700();
        String name = merchantAccount.getName();
        composerImpl.startReplaceableGroup(22669269);
        // Same null-name fallback to the unknown string as AccountNameRow, inside its own group.
        String text = name == null ? StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.unknown, composerImpl, 0) : name;
        composerImpl.endReplaceableGroup();
        Material3Text.Text(text, textModifier, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196656, 0, 131028);
        // The icon gets horizontalPadding (4) on one side only; the other three sides are zero.
        Modifier iconModifier = app.compose.PaddingModifiers.padding(companion, 0.0F, 0.0F, horizontalPadding, 0.0F, 11);
        // The Check icon uses the lbl_selected_merchant_account string as its content description,
        // which accessibility services read out.
        Material3Icon.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(com.valvonix.swipesimple.R.string.lbl_selected_merchant_account, composerImpl, 0), iconModifier, 0L, composerImpl,
                384, 8);
        // Closes the groups and node opened above in reverse order, as in AccountNameRow.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.updateScope(new MerchantAccountRowSelectedContent(fragment, merchantAccount, changed));
        }
    }

    /**
     * Root of the screen: SettingsTopBar and SettingsBody are passed as the two slots to Material3Scaffold.Scaffold.
     * SettingsContentRestart re-enters here with the same fragment.
     */
    public static final void SettingsContent(MerchantAccountSettingsFragment fragment, Composer composer, int changed) {
        // Only this one restart group is opened here; all layout comes from the Scaffold call.
        Composer composerImpl = composer.startRestartGroup(1737530319);
        // PaymentDevicesSection goes into the second parameter as a Function2 slot and
        // MerchantAccountButtonBox into the tenth as the Function3 content slot; composableLambda
        // stores each one in the composer under its key, so the same tracked instance is reused
        // across recompositions. Both capture this fragment.
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(composerImpl, -560893045, true, new PaymentDevicesSection(fragment)), null, null, null, 0, 0L, 0L, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(composerImpl, -1634110176, true, new MerchantAccountButtonBox(fragment)), composerImpl, 805306416, 509);
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.updateScope(new MerchantAccountHeader(fragment, changed));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Fetched again through BaseFragment's helper on each view creation; the back callback and
        // the observer read this same field later.
        viewModel = BaseFragment.getActivityViewModel(this, MerchantAccountSettingsViewModel.class);
        // Only onCreate acts; the other lifecycle methods are deliberately empty. The observer is added
        // to getLifecycle() only on the first onCreateView call.
        if (!lifecycleObserverAdded) getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner lifecycleOwner) {
                BaseViewModel model = MerchantAccountSettingsFragment.this.viewModel;
                // The field is read when the event arrives, not at registration, so this sees
                // whichever view model onCreateView assigned last.
                model.start();
            }

            @Override
            public final void onPause(LifecycleOwner lifecycleOwner) {}

            @Override
            public final void onResume(LifecycleOwner lifecycleOwner) {}

            @Override
            public final void onDestroy(LifecycleOwner lifecycleOwner) {}

            @Override
            public final void onStart(LifecycleOwner lifecycleOwner) {}

            @Override
            public final void onStop(LifecycleOwner lifecycleOwner) {}
        });
        lifecycleObserverAdded = true;
        // A new ComposeView is built on every call and returned as the fragment's view.
        ComposeView composeView = new ComposeView(requireContext());
        ComponentActivity activity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        OnBackPressedCallback callback = backPressedCallback;
        // Tied to the view lifecycle owner, so the callback is removed when this view is destroyed
        // and added again with the next view.
        activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, callback);
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
        // composition lives exactly as long as this view.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Root composable lambda taking the composer and the changed flags; unless it may skip, it
        // draws SettingsContent for this fragment.
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                // Skips when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MerchantAccountSettingsFragment.SettingsContent(MerchantAccountSettingsFragment.this, composer, 8);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        ScreenContent content = new ScreenContent();
        // ComposableLambdaImpl wraps ScreenContent under a fixed key with tracking on, giving
        // setContent the Function2 composable it takes.
        composeView.setContent((Function2) new ComposableLambdaImpl(-611758085, true, content));
        return composeView;
    }
}
