/*
 * Hosts the signature settings screen as a Compose view inside a fragment. onCreateView fetches
 * the shared activity settings view model, registers a back-press callback tied to the view
 * lifecycle, and sets Compose content that calls showSignatureSettings. That call lays out a
 * scaffold with a top bar and the mode options. Dismissing the screen, either with the back button
 * or from the top bar, removes the fragment in a transaction and restarts the view model. The view
 * model field must be set by onCreateView before any composition or dismissal, otherwise an
 * uninitialized-property exception is thrown.
 */
package ui.settings.signature;

import app.compose.LiveDataAdapter;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.compose.Material3Scaffold;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.viewmodel.BaseViewModel;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import kotlin.jvm.functions.Function3;

public final class SignatureSettingsFragment extends BaseFragment {
    public static final int stateKey;
    public SettingsViewModel viewModel;

    /**
     * Enabled from construction, it disables itself on first use, so a later back press goes to
     * other handlers and does not remove the fragment again.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            setEnabled(false);
            SignatureSettingsFragment fragment = SignatureSettingsFragment.this;
            FragmentManager manager = fragment.getParentFragmentManager();
            FragmentTransaction fragmentManagerTransaction = manager.beginTransaction();
            fragmentManagerTransaction.remove(fragment);
            BaseViewModel baseViewModel = fragment.viewModel;
            if (baseViewModel != null) {
                // The view model is restarted before the removal is committed; if it is unset,
                // nothing is committed and an exception is thrown.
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

    public static final void showSignatureSettings(final SignatureSettingsFragment fragment, Composer composer, final int flags) {
        fragment.getClass();
        // Opens a restart group so this scope can be recomposed on its own; the group is closed
        // below, where the restart lambda is registered.
        Composer it = composer.startRestartGroup(-86460727);
        SettingsViewModel viewModel = fragment.viewModel;

        if (viewModel != null) {
            // Observes the view model's signature-mode LiveData as Compose state, so any change to
            // it redraws the selected option.
            MutableState signatureModeState = LiveDataAdapter.observeAsState(viewModel.signatureMode, it);
            // The top bar and the body are wrapped as composable lambdas with fixed keys, which
            // keeps their identity stable across recompositions.
            Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(it, 1389494917, true, new SignatureDialogContent(fragment)), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(it, 357380890, true, new SignatureModeContent(fragment, signatureModeState)), it, 805306416, 509);
            ScopeUpdateScope endRestartGroup = it.endRestartGroup();
            // A null scope means nothing read here can invalidate this group, so no restart
            // callback is registered.
            if (endRestartGroup != null) {
                endRestartGroup.updateScope(new SignatureSettingsContentLambda(fragment, flags));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Assigned first because both the composed content and the back handler read this field.
        this.viewModel = BaseFragment.getActivityViewModel(this, SettingsViewModel.class);
        ComposeView composeView = new ComposeView(requireContext());
        ComponentActivity activity = requireActivity();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        OnBackPressedCallback dispatcherOwner = this.backPressCallback;
        // Registered against the view lifecycle owner, so the callback is removed when the
        // fragment's view is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(lifecycleOwner, dispatcherOwner);
        // The composition is disposed when the view tree's lifecycle is destroyed rather than when
        // the view is detached.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

        final class ContentLambda extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object p1, Object p2) {
                Composer it = (Composer) p1;
                // Composes the screen unless the flags show that nothing changed and the composer
                // may skip.
                if ((((Number) p2).intValue() & 11) != 2 || !it.getSkipping()) {
                    SignatureSettingsFragment.showSignatureSettings(SignatureSettingsFragment.this, it, 8);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            public ContentLambda() {
                super(2);
            }
        }

        ContentLambda content = new ContentLambda();
        composeView.setContent((Function2) new ComposableLambdaImpl(-1260079864, true, content));
        return composeView;
    }
}
