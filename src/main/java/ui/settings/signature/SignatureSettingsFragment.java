package ui.settings.signature;

import al.l_2;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.l3_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import o0.y8_2;

import s0.g1_2;
import s0.k_2;
import s0.y1_2;

import app.viewmodel.BaseViewModel;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Lambda;

/**
 * Settings screen for choosing when to ask for a signature, drawn with Compose inside a
 * ComposeView.
 */
public final class SignatureSettingsFragment extends BaseFragment {
    public static final int stateKey;
    public SettingsViewModel viewModel;

    /**
     * Enabled from creation, so a back press is handled here first.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public final void a() {
            // Disabled first, so a further back press during removal is not handled by this
            // callback again.
            setEnabled(false);
            SignatureSettingsFragment fragment = SignatureSettingsFragment.this;
            FragmentManager manager = fragment.p();
            FragmentTransaction fragmentManagerTransaction = new FragmentTransaction(manager);
            fragmentManagerTransaction.remove(fragment);
            BaseViewModel baseViewModel = fragment.viewModel;
            // Without a view model this throws, and the transaction built above is never
            // completed.
            if (baseViewModel != null) {
                baseViewModel.start();
                fragmentManagerTransaction.commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    };

    static {
        stateKey = 0;
    }

    /**
     * Shows the top bar and the mode options for the view model's signature mode. Throws if called
     * before onCreateView has set the view model.
     */
    public static final void showSignatureSettings(final SignatureSettingsFragment fragment, s0.j_2 composer, final int flags) {
        fragment.getClass();
        k_2 it = composer.q(-86460727);
        SettingsViewModel viewModel = fragment.viewModel;

        if (viewModel != null) {
            // The mode is read as state, so the selected option recomposes when it changes.
            g1_2 signatureModeState = l_2.e(viewModel.signatureMode, it);
            y8_2.b(null, a1.b_2.b(it, 1389494917, new SignatureDialogContent(fragment)), null, null, null, 0, 0L, 0L, null, a1.b_2.b(it, 357380890, new SignatureModeContent(fragment, signatureModeState)), it, 805306416, 509);
            y1_2 endRestartGroup = it.W();
            // Null when the scope never needs restarting; otherwise a restart reruns this function
            // with the same fragment and flags.
            if (endRestartGroup != null) {
                endRestartGroup.d = new SignatureSettingsContentLambda(fragment, flags);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Set before any composition, because showSignatureSettings throws without it.
        this.viewModel = (SettingsViewModel) BaseFragment.getActivityViewModel(this, SettingsViewModel.class);
        ComposeView composeView = new ComposeView(X(), null, 6);
        ComponentActivity activity = V();
        LifecycleOwner lifecycleOwner = t();
        OnBackPressedCallback dispatcherOwner = this.backPressCallback;
        // Registered with a lifecycle owner, so the callback's lifetime follows that owner rather
        // than the whole activity.
        activity.h.a(lifecycleOwner, dispatcherOwner);
        composeView.setViewCompositionStrategy(l3_2.a_2.a);

        final class ContentLambda extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object p1, Object p2) {
                s0.j_2 it = (s0.j_2) p1;
                // Skips drawing only when the change flags mark the inputs unchanged and the
                // composer allows skipping.
                if ((((Number) p2).intValue() & 11) != 2 || !it.t()) {
                    SignatureSettingsFragment.showSignatureSettings(SignatureSettingsFragment.this, it, 8);
                } else {
                    it.y();
                }
                return Unit.INSTANCE;
            }

            public ContentLambda() {
                super(2);
            }
        }

        ContentLambda content = new ContentLambda();
        composeView.setContent(new a1.a_2(-1260079864, content, true));
        return composeView;
    }
}
