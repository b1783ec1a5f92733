/*
 * Fragment that shows a reader support screen built with Compose. onCreateView registers
 * backCallback with the activity's back dispatcher for the view's lifecycle, and sets a
 * ComposeView whose content calls renderScreen. renderScreen draws a scaffold with TopBarContent
 * as the top bar and SupportStepsContent as the body, and SupportStepsContent calls
 * renderStepSection once per section. Both render methods open a restart group and register a
 * wrapper so Compose can re-run them on their own. A back press, from the system or from the top
 * bar arrow, disables backCallback and removes the fragment.
 */
package veltedex;

import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import androidx.compose.foundation.interaction.PressInteractionKt;

import java.util.List;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.compose.Material3ButtonDefaults;
import androidx.compose.foundation.layout.SizeKt;
import app.compose.Material3Text;
import app.compose.Material3Scaffold;
import androidx.compose.material3.ButtonColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function3;

public final class VelteDexFragment extends BaseFragment {
    public static final int DEFAULT_CODE;
    // Disables itself and removes this fragment from its fragment manager on back press.
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            // The callback is disabled first so that further back presses are not routed to it
            // while the removal is pending, since commit() schedules the transaction rather than
            // running it at once.
            setEnabled(false);
            Fragment fragment = VelteDexFragment.this;
            FragmentManager manager = fragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The removal is built on the fragment manager from getParentFragmentManager() and committed with commit().
            transaction.remove(fragment);
            transaction.commit();
        }
    };

    static {
        DEFAULT_CODE = 0;
    }

    public static final void renderScreen(VelteDexFragment velteDexFragment, Composer composer, int i) {
        // getClass() serves only as a null check: a null fragment throws here, before any group is
        // opened.
        velteDexFragment.getClass();
        // The restart group lets Compose re-run this method on its own. It must be closed by the
        // endRestartGroup call below.
        Composer restartComposer = composer.startRestartGroup(1209320865);
        // Both slots are wrapped with composableLambda under fixed keys on this composer, so they
        // keep their identity across recompositions. TopBarContent fills the top bar and
        // SupportStepsContent fills the body.
        Material3Scaffold.Scaffold(null, (Function2) ComposableLambdaKt.composableLambda(restartComposer, -1898505891, true, new TopBarContent(velteDexFragment)), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.composableLambda(restartComposer, -942637070, true, new SupportStepsContent(velteDexFragment)), restartComposer, 805306416, 509);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // endRestartGroup returns null when nothing in the group can be invalidated. Otherwise the
        // wrapper is stored, so a restart calls renderScreen with the same flags.
        if (scope != null) {
            scope.updateScope(new SupportScreenWrapper(velteDexFragment, i));
        }
    }

    public static final void renderStepSection(VelteDexFragment velteDexFragment, String title, List<String> steps, String buttonText, Function0<Unit> onAction, Composer composer, int changedFlags) {
        velteDexFragment.getClass();
        Composer restartComposer = composer.startRestartGroup(-1948484870);
        restartComposer.startReplaceableGroup(-492369756);
        Object remembered = restartComposer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The interaction source is created on the first composition, when the slot holds the
        // empty marker, and read back unchanged afterwards. The same source goes to the Button, so
        // its presses drive pressedState.
        if (remembered == empty) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            restartComposer.updateRememberedValue(remembered);
        }
        restartComposer.endReplaceableGroup();
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        // pressedState is true while a press on the button is in progress, and it feeds both the
        // background color and the label color.
        State pressedState = PressInteractionKt.collectIsPressedAsState(interactionSource, restartComposer, 6);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Shared spacing of 8, used below the title and as the button's padding value.
        float spacing = 8;
        // Flags: changedFlags & 14 keeps only the low caller bits. With changedFlags = 32768 this is 0, giving 199728.
        Material3Text.Text(title, app.compose.PaddingModifiers.padding(modifierCompanion, 0.0f, 0.0f, 0.0f, spacing, 7), 0L, TextUnitKt.getSp(18), null, FontWeight.Companion.getW700(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, changedFlags & 14 | 199728, 0, 131028);
        // The step list is a LazyColumn filled by StepsListContent. Every other argument is left
        // at its default.
        app.compose.FoundationLazyColumn.LazyColumn(null, null, null, false, null, null, null, false, new StepsListContent(steps), restartComposer, 0, 255);
        // A full-width button of height 56, with 8 as the second padding value of the helper.
        Modifier buttonModifier = app.compose.SizeModifiers.height(SizeKt.fillMaxWidth(app.compose.PaddingModifiers.padding(modifierCompanion, 0.0f, spacing, 1), 1.0f), 56);
        float borderWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.create_item_input_border, restartComposer, 0);
        long borderColor = ColorResources_androidKt.colorResource(R.color.primary_button_valvonix_blue_border, restartComposer, 0);
        float cornerRadius = 4;
        // The border and the button use separate shapes with the same radius of 4, so the border
        // outline follows the button's corners.
        RoundedCornerShape borderShape = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius);
        SolidColor borderBrush = app.compose.SolidColorFactory.SolidColor(borderColor);
        Modifier borderedModifier = BorderKt.border(buttonModifier, app.compose.BorderStrokeFactory.BorderStroke(borderWidth, borderBrush), borderShape);
        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
        // The pressed state swaps the background between the pressed resource color and Color.Transparent.
        ButtonColors buttonColors = Material3ButtonDefaults.buttonColors(((Boolean) pressedState.getValue()).booleanValue() ? ColorResources_androidKt.colorResource(R.color.primary_button_white_with_blue_pressed_background, restartComposer, 0) : ColorKt.Color(0x00000000L), 0L, ColorKt.Color(0xFFFFFFFFL), restartComposer, 10);
        RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius);
        restartComposer.startReplaceableGroup(1157296644);
        // changed() compares onAction with the value stored at the previous composition.
        boolean changed = restartComposer.changed(onAction);
        Object onClick = restartComposer.rememberedValue();
        // The click wrapper is rebuilt only when onAction changed or nothing is stored yet. An
        // unchanged callback keeps the same wrapper.
        if (changed || onClick == empty) {
            onClick = new InvokeCallbackAction(onAction);
            restartComposer.updateRememberedValue(onClick);
        }
        restartComposer.endReplaceableGroup();
        // The button gets the remembered click wrapper and the same interaction source that
        // pressedState reads. Its content is ActionButtonLabel, built with the caller's flags and
        // pressedState.
        ButtonKt.Button((Function0) onClick, borderedModifier, false, buttonShape, buttonColors, null, null, null, interactionSource, (Function3) ComposableLambdaKt.composableLambda(restartComposer, -1108934934, true, new ActionButtonLabel(buttonText, changedFlags, pressedState)), restartComposer, 905969664, 228);
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Stores a StepSectionWrapper with every argument, so a restart redraws this section
            // alone.
            scope.updateScope(new StepSectionWrapper(velteDexFragment, title, steps, buttonText, onAction, changedFlags));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The returned view is the ComposeView, so the whole UI of the fragment is drawn by
        // Compose.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is created from requireContext(), the same source the action lambdas read at click time.
        ComposeView composeView = new ComposeView(requireContext());
        // requireActivity() throws if the fragment is not attached to an activity.
        ComponentActivity activity = requireActivity();
        LifecycleOwner owner = getViewLifecycleOwner();
        OnBackPressedCallback callback = this.backCallback;
        // backCallback is registered against owner getViewLifecycleOwner() every time a view is created. It was
        // constructed with true, so it starts enabled.
        activity.getOnBackPressedDispatcher().addCallback(owner, callback);
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // follows the fragment view's lifetime rather than window detachment.
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Root content of the view: renders the reader support screen.
        final class ScreenContent extends Lambda implements Function2 {
            public ScreenContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                // Skipped when the flags masked with 11 equal 2 and skipping is allowed. Otherwise
                // the screen is drawn with flags 8.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    VelteDexFragment.renderScreen(VelteDexFragment.this, composer, 8);
                }
                return Unit.INSTANCE;
            }
        }
        ScreenContent screenContent = new ScreenContent();
        // The content is wrapped as a composable lambda under a fixed key and set as the view's
        // content. Composition starts once the view is attached to a window.
        ComposableLambdaImpl content = new ComposableLambdaImpl(1757804212, true, screenContent);
        composeView.setContent((Function2) content);
        return composeView;
    }
}
