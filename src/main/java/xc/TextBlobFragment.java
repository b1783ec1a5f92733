/*
 * Fragment that shows a titled list of HTML text blobs loaded from a string-array resource, drawn
 * with Jetpack Compose. onCreateView reads the title, array resource id and spacing from the
 * arguments built by Companion.create. It then registers a back callback tied to the view
 * lifecycle and returns a ComposeView whose content calls showTextBlobs. showTextBlobs lays out a
 * Material 3 scaffold with TopBarContent as the top bar and TextBlobScaffoldContent as the body,
 * and registers TextBlobsRecompose so Compose can run it again. Back, from the system or the top
 * bar, removes the fragment from its parent manager.
 */
package xc;

import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3Scaffold;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import kotlin.jvm.functions.Function3;

public final class TextBlobFragment extends BaseFragment {
    public static final int ZERO;
    /**
     * The callback starts enabled and disables itself on first use. A second Back press then
     * passes to the next callback or the activity instead of removing the fragment twice.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            setEnabled(false);
            Fragment textBlobFragment = TextBlobFragment.this;
            FragmentManager parentFragmentManager = textBlobFragment.getParentFragmentManager();
            FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            transaction.remove(textBlobFragment);
            // commit only schedules the transaction, so the fragment stays attached until the
            // manager executes it.
            transaction.commit();
        }
    };

    static {
        ZERO = 0;
        new Companion();
    }

    /**
     * Composable body. It opens a restart group, builds the scaffold and closes the group. changed
     * carries the caller's Compose change flags and is forwarded to the top bar.
     */
    public static final void showTextBlobs(TextBlobFragment fragment, String title, String[] textBlobs, int margin,
            Composer composer, int changed) {
        fragment.getClass();
        Composer restartComposer = composer.startRestartGroup(1610017431);
        // Only the top-bar slot and the body lambda are filled. The other scaffold arguments are
        // passed as null or zero.
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1596014427, true, new TopBarContent(title, changed, fragment)), null, null,
                null, 0, 0L, 0L, null,
                (Function3) ComposableLambdaKt.composableLambda(restartComposer, 1672224294, true, new TextBlobScaffoldContent(textBlobs, margin)),
                restartComposer, 805306416, 509);
        // endRestartGroup returns null when nothing in the group can be invalidated, and then no
        // restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated
            scope.updateScope(new TextBlobsRecompose(fragment, title, textBlobs, margin, changed));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // When the title key is absent, the title falls back to the app name string.
        String string = requireArguments().getString("_toolbar_title_");
        if (string == null) {
            string = getString(com.valvonix.sdk.R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
        }
        // getInt returns 0 when the key is absent, and getStringArray(0) then throws
        // Resources.NotFoundException. Callers must therefore supply a valid array id.
        int textBlobsResId = requireArguments().getInt("_text_blob_array_");
        String[] textBlobs = requireContext().getResources().getStringArray(textBlobsResId);
        Intrinsics.checkNotNullExpressionValue(textBlobs, "requireContext().resourc\u2026ringArray(textBlobsResId)");
        // When the key is absent, spacing defaults to 0. Companion.create always stores 24.
        int margin = requireArguments().getInt("_text_blob_margin_", 0);
        ComposeView composeView = new ComposeView(requireContext());
        ComponentActivity requireActivity = requireActivity();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        OnBackPressedCallback callback = backCallback;
        // Registering against the view lifecycle owner removes the callback when the view is
        // destroyed.
        requireActivity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, callback);
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so the
        // composition lives exactly as long as the fragment's view.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        String title = string;
        // Root content of the ComposeView. It skips when Compose reports no change and skipping is
        // allowed, and otherwise draws showTextBlobs with the captured title, blobs and margin.
        final class Content extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextBlobFragment.showTextBlobs(TextBlobFragment.this, title, textBlobs, margin, composer, 4160);
                }
                return Unit.INSTANCE;
            }

            public Content() {
                super(2);
            }
        }
        Content content = new Content();
        composeView.setContent((Function2) new ComposableLambdaImpl(749583080, true, content));
        return composeView;
    }

    /**
     * Builds the argument Bundle that onCreateView reads, so the keys here must match the ones
     * read there. For example, create("Help", id) yields the title "Help", that array id and a
     * margin of 24.
     */
    public static final class Companion {
        public static Bundle create(String str, int i) {
            int zero = TextBlobFragment.ZERO;
            Bundle bundle = new Bundle();
            bundle.putString("_toolbar_title_", str);
            bundle.putInt("_text_blob_array_", i);
            bundle.putInt("_text_blob_margin_", 24);
            return bundle;
        }
    }
}
