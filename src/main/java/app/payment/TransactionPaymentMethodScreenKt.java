package app.payment;

import app.currency.c1_2;

import androidx.compose.ui.platform.q0_2;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import java.util.Arrays;

import s0.d3_2;
import s0.g1_2;
import s0.j0_2;
import s0.k3_2;
import s0.l0_2;
import s0.w0_2;
import s0.y1_2;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;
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

public final class TransactionPaymentMethodScreenKt {
    /**
     * Hosts the payment-method flow in a two-destination nav graph. The view model's state decides
     * both what is drawn and which destination is shown, and back stack changes are handed to
     * CurrentScreenSync.
     */
    public static final void TransactionPaymentMethodScreen(final TransactionPaymentMethodViewModel viewModel, final Function0<Unit> onNavigateToResellerSupport, final Function0<Unit> onLogout, s0.j_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(onNavigateToResellerSupport, "onNavigateToResellerSupport");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        s0.k_2 composerImpl = composer.q(-1755510098);
        c1_2 uiStateFlow = viewModel.uiState;
        Intrinsics.checkNotNullParameter(uiStateFlow, "<this>");
        composerImpl.e(743249048);
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.m(q0_2.d_4);
        // Collection runs only while the lifecycle is at least STARTED and pauses below it.
        State minActiveState = androidx.lifecycle.m_2.b_2.STARTED;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        Object value = uiStateFlow.getValue();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        composerImpl.e(1977777920);
        Object[] keys = {uiStateFlow, lifecycle, minActiveState, emptyCoroutineContext};
        o4.a_2 collector = new o4.a_2(lifecycle, minActiveState, emptyCoroutineContext, uiStateFlow, null);
        composerImpl.e(490154582);
        composerImpl.e(-492369756);
        Object remembered = composerImpl.f();
        Object empty = s0.j_2.a_2.a;
        // A new holder is built only when the slot is empty. It starts from the flow's current
        // value, so the first frame has state before collection begins; later passes reuse it.
        if (remembered == empty) {
            remembered = a0.p.N(value);
            composerImpl.C(remembered);
        }
        composerImpl.S(false);
        final g1_2 mutableState = (g1_2) remembered;
        Object[] effectKeys = Arrays.copyOf(keys, 4);
        d3_2 effectBlock = new d3_2(collector, mutableState, null);
        j0_2 effectScope = l0_2.a;
        composerImpl.e(-139560008);
        CoroutineContext coroutineContext = composerImpl.z();
        Object[] rememberKeys = Arrays.copyOf(effectKeys, effectKeys.length);
        composerImpl.e(-568225417);
        boolean invalid = false;
        // If any of the four keys changes (flow, lifecycle, state or context), collection restarts
        // with the new values. If none changed, the running effect is kept.
        for (Object key : rememberKeys) {
            invalid |= composerImpl.I(key);
        }
        Object effect = composerImpl.f();
        if (invalid || effect == empty) {
            composerImpl.C(new w0_2(coroutineContext, effectBlock));
        }
        androidx.fragment.app.p.d(composerImpl, false, false, false, false);
        composerImpl.S(false);
        final NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composerImpl, 0);
        Intrinsics.checkNotNullParameter(navController, "<this>");
        composerImpl.e(-120375203);
        final g1_2 currentBackStackEntry = a0.p.x(navController.getCurrentBackStackEntryFlow(), null, null, composerImpl, 2);
        composerImpl.S(false);
        final class CurrentScreenEffect extends Lambda implements Function1 {
            public CurrentScreenEffect() {
                super(1);
            }

            @Override
            public final Object invoke(Object scope) {
                Intrinsics.checkNotNullParameter((j0_2) scope, "$this$DisposableEffect");
                return new CurrentScreenSync(viewModel, (k3_2) currentBackStackEntry);
            }
        }
        // Runs again whenever the current back stack entry changes, passing the view model and the
        // entry state to CurrentScreenSync.
        l0_2.b((NavBackStackEntry) currentBackStackEntry.getValue(), new CurrentScreenEffect(), composerImpl);
        @DebugMetadata(c = "com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodScreenKt$TransactionPaymentMethodScreen$2", f = "TransactionPaymentMethodScreen.kt", l = {}, m = "invokeSuspend")
        final class NavigateToCurrentScreen extends SuspendLambda implements Function2 {
            public NavigateToCurrentScreen(Continuation<? super NavigateToCurrentScreen> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((NavigateToCurrentScreen) (Object) create((CoroutineScope) scope, (Continuation) completion)).y(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new NavigateToCurrentScreen((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // The enum constant's name is used as the route. Every value of currentScreen must
                // therefore match a route registered below, such as "PaymentMethodScreen".
                String route = ((PaymentMethodsUiState) ((k3_2) mutableState).getValue()).currentScreen.name();
                NavController.k(navController, route, null, 6);
                return Unit.INSTANCE;
            }
        }
        // Keyed on currentScreen, so navigation fires once per change rather than on every
        // recomposition.
        l0_2.d(((PaymentMethodsUiState) mutableState.getValue()).currentScreen, new NavigateToCurrentScreen(null), composerImpl);
        final class PaymentMethodNavGraph extends Lambda implements Function1 {
            public PaymentMethodNavGraph() {
                super(1);
            }

            @Override
            public final Object invoke(Object builder) {
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) builder;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                PaymentMethodScreenContent screenContent = new PaymentMethodScreenContent(onLogout, onNavigateToResellerSupport, changed, (k3_2) mutableState, viewModel);
                NavGraphBuilderKt.composable(navGraphBuilder, "PaymentMethodScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), new a1.a_2(-774408183, screenContent, true));
                CardOnFileAdjustmentContent adjustmentContent = new CardOnFileAdjustmentContent(viewModel);
                NavGraphBuilderKt.composable(navGraphBuilder, "CardOnFileAdjustmentScreen", java.util.Collections.emptyList(), java.util.Collections.emptyList(), new a1.a_2(-1757688334, adjustmentContent, true));
                return Unit.INSTANCE;
            }
        }
        // The graph starts on "PaymentMethodScreen"; the adjustment screen is reached only by
        // navigating to it.
        NavHostKt.NavHost(navController, "PaymentMethodScreen", androidx.compose.foundation.layout.f_2.c, null, new PaymentMethodNavGraph(), composerImpl, 392, 8);
        y1_2 scope = composerImpl.W();
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                public Recompose() {
                    super(2);
                }

                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    ((Number) force).intValue();
                    // Re-enters with the same arguments when this scope is redrawn on its own.
                    TransactionPaymentMethodScreenKt.TransactionPaymentMethodScreen(viewModel, onNavigateToResellerSupport, onLogout, (s0.j_2) nextComposer, ac.d_2.j0(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            scope.d = new Recompose();
        }
    }
}
