/*
 * Shows the save-card setting as Compose content inside a ComposeView. onCreateView fetches the
 * activity-scoped SettingsViewModel, registers backCallback with the activity's dispatcher for the
 * view's lifetime, and sets root content that calls renderContent. renderContent observes the view
 * model's saveCardMode as state and builds a scaffold with SaveCardButtonLambda as the top bar and
 * SaveCardContent as the body. A back press, from the system or the top bar, removes this fragment
 * and calls start() on the view model.
 */
package app.savecard;

import kotlin.jvm.functions.Function3;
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

import app.viewmodel.BaseViewModel;

import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.compose.Material3Scaffold;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;

public final class SaveCardFragment extends BaseFragment {
    public static final int FLAG_NONE;
    /**
     * Created enabled, so it handles back presses as soon as it is registered in onCreateView.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        // Removes this fragment when back is pressed
        @Override
        public final void handleOnBackPressed() {
            // Disabled first, so later back presses reach other handlers instead of removing the
            // fragment again while the removal is pending.
            setEnabled(false);
            SaveCardFragment saveCardFragment = SaveCardFragment.this;
            FragmentManager manager = saveCardFragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(saveCardFragment);
            // start() runs before the commit; if viewModel was never set, this throws and the
            // removal is never committed.
            BaseViewModel baseViewModel = saveCardFragment.viewModel;
            if (baseViewModel != null) {
                baseViewModel.start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            transaction.commit();
        }
    };
    public SettingsViewModel viewModel;

    static {
        FLAG_NONE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Must be assigned before the content composes, because renderContent and SaveCardContent
        // read this field and throw when it is null.
        this.viewModel = BaseFragment.getActivityViewModel(this, SettingsViewModel.class);
        ComposeView composeView = new ComposeView(requireContext());
        ComponentActivity activity = requireActivity();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        OnBackPressedCallback callback = this.backCallback;
        // Bound to the view's lifecycle owner, so the dispatcher drops the callback when the view
        // is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(lifecycleOwner, callback);
        // Disposes the composition when the view tree's lifecycle is destroyed rather than when
        // the view detaches.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class RootContentLambda extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                // Skips when the masked changed bits equal 2 and the composer allows it, keeping
                // the last output.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SaveCardFragment.renderContent(SaveCardFragment.this, composer, 8);
                }
                return Unit.INSTANCE;
            }

            public RootContentLambda() {
                super(2);
            }
        }
        RootContentLambda rootContent = new RootContentLambda();
        composeView.setContent((Function2) new ComposableLambdaImpl(-1817752077, true, rootContent));
        return composeView;
    }

    public static final void renderContent(SaveCardFragment saveCardFragment, Composer composer, int changed) {
        // The restart group opened here is closed by endRestartGroup(). The scope returned there lets this
        // function recompose on its own.
        Composer restartGroup = composer.startRestartGroup(113813667);
        SettingsViewModel settingsViewModel = saveCardFragment.viewModel;
        if (settingsViewModel != null) {
            // Each LiveData emission updates this state; SaveCardContent reads it only through the
            // predicate.
            MutableState saveCardModeState = LiveDataAdapter.observeAsState(settingsViewModel.saveCardMode, restartGroup);
            Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(restartGroup, 802501215, true, new SaveCardButtonLambda(saveCardFragment)), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(restartGroup, -884869772, true, new SaveCardContent(saveCardFragment, saveCardModeState)), restartGroup, 805306416, 509);
            ScopeUpdateScope scope = restartGroup.endRestartGroup();
            if (scope != null) {
                // The lambda captures this call's changed bits and reuses them on every restart.
                scope.updateScope(new ContentRecomposeLambda(saveCardFragment, changed));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
