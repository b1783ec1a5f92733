/*
 * Hosts the payment-method flow as a small nested navigation graph driven by the view model's UI
 * state. The state flow is collected with lifecycle awareness. A launched effect keyed on
 * currentScreen turns each change into navController.navigate, using that value's name as the
 * route. A disposable effect keyed on the current back-stack entry hands a CurrentScreenSync to
 * Compose. Two routes are registered, the payment-method list and the card-on-file adjustment
 * choice, and both share the same view model.
 */
package app.payment;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.compose.FlowExtKt;

import androidx.compose.foundation.layout.SizeKt;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import java.util.Arrays;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.compose.NavigationComposable;
import app.compose.NavigationNavHost;

public final class TransactionPaymentMethodScreenKt {
    /**
     * Callers pass composer flags in changed. They are forwarded to the list destination and
     * reused when this function restarts.
     */
    public static final void TransactionPaymentMethodScreen(final TransactionPaymentMethodViewModel viewModel, final Function0<Unit> onNavigateToResellerSupport, final Function0<Unit> onLogout, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onNavigateToResellerSupport, "onNavigateToResellerSupport");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        // Opens a restart group that endRestartGroup closes at the end. The scope it returns lets
        // Compose rerun just this function.
        Composer composerImpl = composer.startRestartGroup(-1755510098);
        MutableStateFlow uiStateFlow = viewModel.uiState;
        Intrinsics.checkNotNullParameter(uiStateFlow, "<this>");
        LifecycleOwner lifecycleOwner = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        // Collection runs only while the lifecycle is at least STARTED and pauses below it. The
        // first frame already has the flow's current value.
        final androidx.compose.runtime.State mutableState = FlowExtKt.collectAsStateWithLifecycle(uiStateFlow, lifecycleOwner, State.STARTED, EmptyCoroutineContext.INSTANCE, composerImpl, 8, 0);
        // The controller is remembered across recompositions, so navigation history survives
        // redraws of this function.
        final NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl, 0);
        Intrinsics.checkNotNullParameter(navController, "<this>");
        composerImpl.startReplaceableGroup(-120375203);
        // The value is null until the controller publishes its first back-stack entry. The
        // replaceable group around it keeps this slot stable between compositions.
        final androidx.compose.runtime.State currentBackStackEntry = SnapshotStateKt.collectAsState(navController.getCurrentBackStackEntryFlow(), null, null, composerImpl, 0, 2);
        composerImpl.endReplaceableGroup();
        // Effect body that builds a CurrentScreenSync from the view model and the back-stack
        // State. It returns that object as the dispose handle, which Compose calls before the
        // effect reruns or leaves composition.
        final class CurrentScreenEffect extends Lambda implements Function1 {
            public CurrentScreenEffect() {
                super(1);
            }

            @Override
            public final Object invoke(Object scope) {
                Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
                return new CurrentScreenSync(viewModel, currentBackStackEntry);
            }
        }
        // The effect is keyed on the current entry. Every navigation that changes the top entry
        // disposes the previous CurrentScreenSync and creates a new one, and the first key may be
        // null.
        EffectsKt.DisposableEffect((NavBackStackEntry) currentBackStackEntry.getValue(), new CurrentScreenEffect(), composerImpl, 0);
        @DebugMetadata(c = "com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodScreenKt$TransactionPaymentMethodScreen$2", f = "TransactionPaymentMethodScreen.kt", l = {}, m = "invokeSuspend")
        final class NavigateToCurrentScreen extends SuspendLambda implements Function2<Object, Object, Object> {
            public NavigateToCurrentScreen(Continuation<? super NavigateToCurrentScreen> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((NavigateToCurrentScreen) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new NavigateToCurrentScreen((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before doing any work.
                ResultKt.throwOnFailure(result);
                // The route is currentScreen.name(), which must equal one of the two routes
                // registered in the graph below. For example, a screen named
                // CardOnFileAdjustmentScreen navigates to that route.
                String route = ((PaymentMethodsUiState) mutableState.getValue()).currentScreen.name();
                navController.navigate(route, null, null);
                return Unit.INSTANCE;
            }
        }
        // Runs once on first composition and again each time currentScreen changes, cancelling any
        // unfinished run. PaymentMethodSelectionHandler switches the screen this way to reach the
        // adjustment destination.
        EffectsKt.LaunchedEffect(((PaymentMethodsUiState) mutableState.getValue()).currentScreen, new NavigateToCurrentScreen(null), composerImpl, 0);
        // Graph builder that wraps each destination's content object in a composable lambda, so
        // each destination is drawn with its own composer.
        final class PaymentMethodNavGraph extends Lambda implements Function1 {
            public PaymentMethodNavGraph() {
                super(1);
            }

            @Override
            public final Object invoke(Object builder) {
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) builder;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                // Receives the State object rather than its value, so the list destination reads
                // fresh UI state whenever it recomposes.
                PaymentMethodScreenContent screenContent = new PaymentMethodScreenContent(onLogout, onNavigateToResellerSupport, changed, mutableState, viewModel);
                NavigationComposable.composable(navGraphBuilder, "PaymentMethodScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-774408183, true, screenContent));
                CardOnFileAdjustmentContent adjustmentContent = new CardOnFileAdjustmentContent(viewModel);
                // The adjustment destination needs only the view model, because its content reads
                // the cart through it directly.
                NavigationComposable.composable(navGraphBuilder, "CardOnFileAdjustmentScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), (Function3) new ComposableLambdaImpl(-1757688334, true, adjustmentContent));
                return Unit.INSTANCE;
            }
        }
        // The host starts on the list route, so the adjustment destination is reached only by
        // navigating.
        NavigationNavHost.NavHost(navController, "PaymentMethodScreen", SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, new PaymentMethodNavGraph(), composerImpl, 392, 8);
        // A null scope means Compose needs no way to restart this group, so no callback is
        // registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                public Recompose() {
                    super(2);
                }

                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    ((Number) force).intValue();
                    // Reruns this function with the captured view model, callbacks and flags,
                    // adjusted by updateChangedFlags for the new call.
                    TransactionPaymentMethodScreenKt.TransactionPaymentMethodScreen(viewModel, onNavigateToResellerSupport, onLogout, (Composer) nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Recompose());
        }
    }
}
