package com.valvonix.swipesimple.ui.settings.merchantAccount;

import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.l3_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import app.item.db.t_2;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.google.android.gms.internal.measurement.f5_2;

import composables.AccountNameRowRestart;
import composables.AccountRowClickHandler;
import composables.SelectedAccountRowRestart;
import composables.SettingsBody;
import composables.SettingsContentRestart;
import composables.SettingsTopBar;

import f1.h_2;

import l2.y_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import o0.f6_2;
import o0.jc_2;
import o0.y8_2;

import s0.k_2;
import s0.p2_2;
import s0.y1_2;

import app.viewmodel.BaseViewModel;

import x1.g0_2;
import x1.r_2;

import z.r1_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.internal.Lambda;

/**
 * Settings screen that lists merchant accounts in a ComposeView. The view model is shared through
 * the activity, so it outlives this fragment's view.
 */
public final class MerchantAccountSettingsFragment extends BaseFragment {
    public MerchantAccountSettingsViewModel viewModel;
    /**
     * Created enabled, so the first back press on this screen is handled here and not by the
     * activity.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            // Disabled first, so any later back press skips this callback and falls through to the
            // next enabled handler.
            setEnabled(false);
            MerchantAccountSettingsFragment fragment = MerchantAccountSettingsFragment.this;
            FragmentManager manager = fragment.p();
            FragmentTransaction transaction = new FragmentTransaction(manager);
            transaction.remove(fragment);
            // viewModel is always set in F before this callback is registered, so it is non-null
            // here.
            BaseViewModel model = fragment.viewModel;
            // start() runs after the transaction is built but before f() is called on it.
            model.start();
            transaction.commit();
        }
    };

    // Row with the account name; clicks go to AccountRowClickHandler.
    public static final void AccountNameRow(MerchantAccountSettingsFragment fragment, MerchantAccount merchantAccount, s0.j_2 composer, int changed) {
        // A plain row for an account that is not the selected one. Tapping anywhere on it goes to
        // AccountRowClickHandler, because the click is set on the whole-row modifier.
        k_2 composerImpl = composer.q(512721523);
        h_2.a_2 companion = h_2.a_2.b;
        h_2 rowModifier = androidx.compose.foundation.e.c(androidx.compose.foundation.layout.f_2.a,
                new AccountRowClickHandler(fragment, merchantAccount));
        f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
        z.d_2.f arrangement = z.d_2.g;
        composerImpl.e(693286680);
        g0_2 measurePolicy = r1_2.a(arrangement, verticalAlignment, composerImpl);
        composerImpl.e(-1323940314);
        int compositeKeyHash = composerImpl.P;
        s0.r1_2 localMap = composerImpl.O();
        androidx.compose.ui.node.d_2.a constructor = z1.e.a_2.b_4;
        a1.a_2 materializer = r_2.b(rowModifier);
        if (!(composerImpl.a instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        composerImpl.s();
        if (composerImpl.O) {
            composerImpl.v(constructor);
        } else {
            composerImpl.B();
        }
        a9.c_2.A(composerImpl, measurePolicy, z1.e.a_2.e_3);
        a9.c_2.A(composerImpl, localMap, z1.e.a_2.d_4);
        z1.e.a_2.a setCompositeKeyHash = z1.e.a_2.f;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
            b1_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        d1_2.c(0, materializer, new p2_2<>(composerImpl), composerImpl, 2058660585);
        h_2 textModifier = androidx.compose.foundation.layout.e.f(companion, 4, 16);
        long fontSize = f5_2.p(t_2.q(com.valvonix.swipesimple.R.dimen.text_size_15sp, composerImpl));
        String name = merchantAccount.getName();
        composerImpl.e(585107516);
        // A null account name shows the R.string.unknown text, so an unnamed account still gets a
        // visible row.
        String text = name == null ? yg.b_2.X(com.valvonix.swipesimple.R.string.unknown, composerImpl) : name;
        composerImpl.S(false);
        jc_2.b(text, textModifier, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 131060);
        composerImpl.S(false);
        composerImpl.S(true);
        composerImpl.S(false);
        composerImpl.S(false);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.d = new AccountNameRowRestart(fragment, merchantAccount, changed);
        }
    }

    // Row with the account name in bold and a marker icon for the selected account.
    public static final void SelectedAccountRow(MerchantAccountSettingsFragment fragment, MerchantAccount merchantAccount, s0.j_2 composer, int changed) {
        // Unlike AccountNameRow, this row has no click handler, so tapping the selected account
        // does nothing.
        k_2 composerImpl = composer.q(-347855058);
        h_2.a_2 companion = h_2.a_2.b;
        FillElement fillMaxWidth = androidx.compose.foundation.layout.f_2.a;
        f1.d_2.b_2 verticalAlignment = f1.b_2.a_2.j;
        z.d_2.f arrangement = z.d_2.g;
        composerImpl.e(693286680);
        g0_2 measurePolicy = r1_2.a(arrangement, verticalAlignment, composerImpl);
        composerImpl.e(-1323940314);
        int compositeKeyHash = composerImpl.P;
        s0.r1_2 localMap = composerImpl.O();
        androidx.compose.ui.node.d_2.a constructor = z1.e.a_2.b_4;
        a1.a_2 materializer = r_2.b(fillMaxWidth);
        if (!(composerImpl.a instanceof s0.d_2)) {
            yg.b_2.L();
            throw null;
        }
        composerImpl.s();
        if (composerImpl.O) {
            composerImpl.v(constructor);
        } else {
            composerImpl.B();
        }
        a9.c_2.A(composerImpl, measurePolicy, z1.e.a_2.e_3);
        a9.c_2.A(composerImpl, localMap, z1.e.a_2.d_4);
        z1.e.a_2.a setCompositeKeyHash = z1.e.a_2.f;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.f(), compositeKeyHash)) {
            b1_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        d1_2.c(0, materializer, new p2_2<>(composerImpl), composerImpl, 2058660585);
        // This same 4 is also the icon's trailing spacing below, so changing it moves both the
        // text and the icon.
        float horizontalPadding = 4;
        h_2 textModifier = androidx.compose.foundation.layout.e.f(companion, horizontalPadding, 16);
        long fontSize = f5_2.p(t_2.q(com.valvonix.swipesimple.R.dimen.text_size_15sp, composerImpl));
        y_2 fontWeight = y_2.h;
        String name = merchantAccount.getName();
        composerImpl.e(22669269);
        // A null name falls back to R.string.unknown, the same as in AccountNameRow.
        String text = name == null ? yg.b_2.X(com.valvonix.swipesimple.R.string.unknown, composerImpl) : name;
        composerImpl.S(false);
        jc_2.b(text, textModifier, 0L, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196656, 0, 131028);
        h_2 iconModifier = androidx.compose.foundation.layout.e.i(companion, 0.0F, 0.0F, horizontalPadding, 0.0F, 11);
        // The label text comes from R.string.lbl_selected_merchant_account.
        f6_2.b(l0.c_2.a(), yg.b_2.X(com.valvonix.swipesimple.R.string.lbl_selected_merchant_account, composerImpl), iconModifier, 0L, composerImpl,
                384, 8);
        composerImpl.S(false);
        composerImpl.S(true);
        composerImpl.S(false);
        composerImpl.S(false);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.d = new SelectedAccountRowRestart(fragment, merchantAccount, changed);
        }
    }

    /**
     * Root of the screen: SettingsTopBar and SettingsBody are passed as the two slots to y8_2.b.
     * SettingsContentRestart re-enters here with the same fragment.
     */
    public static final void SettingsContent(MerchantAccountSettingsFragment fragment, s0.j_2 composer, int changed) {
        k_2 composerImpl = composer.q(1737530319);
        y8_2.b(null, a1.b_2.b(composerImpl, -560893045, new SettingsTopBar(fragment)), null, null, null, 0, 0L, 0L, null,
                a1.b_2.b(composerImpl, -1634110176, new SettingsBody(fragment)), composerImpl, 805306416, 509);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.d = new SettingsContentRestart(fragment, changed);
        }
    }

    @Override
    public final View F(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Must come first, because both the observer and the back callback below read viewModel.
        viewModel = (MerchantAccountSettingsViewModel) BaseFragment.getActivityViewModel(this, MerchantAccountSettingsViewModel.class);
        // Only c acts; the other lifecycle methods are deliberately empty. Each F call adds
        // another observer to O.
        O.a(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner lifecycleOwner) {
                BaseViewModel model = MerchantAccountSettingsFragment.this.viewModel;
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
        ComposeView composeView = new ComposeView(X(), null, 6);
        ComponentActivity activity = V();
        LifecycleOwner viewLifecycleOwner = t();
        OnBackPressedCallback callback = backPressedCallback;
        // Registered against viewLifecycleOwner, not the fragment, so the callback is tied to this
        // view's lifetime.
        activity.h.a(viewLifecycleOwner, callback);
        composeView.setViewCompositionStrategy(l3_2.a_2.a);
        final class ScreenContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                s0.j_2 composer = (s0.j_2) composerArg;
                // Skips when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.t()) {
                    composer.y();
                } else {
                    // SettingsContent gets this fragment, so its rows and handlers reach the
                    // shared viewModel.
                    MerchantAccountSettingsFragment.SettingsContent(MerchantAccountSettingsFragment.this, composer, 8);
                }
                return Unit.INSTANCE;
            }

            public ScreenContent() {
                super(2);
            }
        }
        ScreenContent content = new ScreenContent();
        composeView.setContent(new a1.a_2(-611758085, content, true));
        return composeView;
    }
}
