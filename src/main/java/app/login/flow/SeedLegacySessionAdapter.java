/*
 * Builds an app-wide Session2 from a newly obtained session and company pair and persists it. The
 * environment comes from the application's EnvironmentHolder. Staging selects the staging
 * endpoints; any other case, including a foreign application context or no emitted environment,
 * selects the production endpoints, two of which are null. The result is published in
 * AppComponentHolder.component and then either saved as JSON in the sessions preferences or
 * removed from them.
 */
package app.login.flow;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvonix.swipesimple.SwipeSimpleApplication;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import com.valvonix.swipesimple.util.Gson;

import app.config.Environment2;
import app.config.EnvironmentHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model2.Features;
import app.model2.Session2;
import app.model2.Merchant;
import app.di4.AppComponentHolder;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SeedLegacySessionAdapter extends FunctionReferenceImpl implements Function1 {
    public SeedLegacySessionAdapter(LoginViewModel loginViewModel) {
        super(1, loginViewModel, LoginViewModel.class, "seedLegacySessionManager", "seedLegacySessionManager(Lkotlin/Pair;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        Intrinsics.checkNotNullParameter(pair, "p0");
        LoginViewModel receiver = (LoginViewModel) this.receiver;
        // getClass serves only to dereference the bound receiver, so a missing view model throws
        // NullPointerException here.
        receiver.getClass();
        Session newSession = (Session) pair.getFirst();
        Company newCompany = (Company) pair.getSecond();
        Context context = receiver.getApplication();
        Intrinsics.checkNotNullParameter(newSession, "newSession");
        Intrinsics.checkNotNullParameter(newCompany, "newCompany");
        Context applicationContext = context.getApplicationContext();
        // If the application context is not a SwipeSimpleApplication, environment stays null and
        // the production endpoints are used.
        SwipeSimpleApplication swipeSimpleApplication = applicationContext instanceof SwipeSimpleApplication ? (SwipeSimpleApplication) applicationContext : null;
        Environment2 environment;
        if (swipeSimpleApplication != null) {
            EnvironmentHolder appEnvironmentService = swipeSimpleApplication.environmentHolder;
            // An unset environmentHolder throws UninitializedPropertyAccessException instead of
            // falling back to production, and the throw null after it is never reached.
            if (appEnvironmentService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appEnvironmentService");
                throw null;
            }
            BehaviorSubject<Environment2> environmentSubject = appEnvironmentService.environment;
            environment = environmentSubject != null ? environmentSubject.getValue() : null;
        } else {
            environment = null;
        }
        // Each endpoint is chosen by comparing against STAGING alone, so null or any other
        // environment takes the production choice, which is null for the third and fourth
        // arguments. The remaining arguments come from the session: email, auth token, API key,
        // the password-change flag and public key.
        Session2 session = new Session2(environment == Environment2.STAGING ? "https://staging.merchantportal.example/" : "https://merchantportal.example/", environment == Environment2.STAGING ? "https://staging.merchantportal.example/api/v4/transactions/" : "https://merchantportal.example/api/v4/transactions/", environment == Environment2.STAGING ? "https://staging.api.paymentsdk.example/" : null, environment == Environment2.STAGING ? "https://api-v2.staging.paymentplatform.example/" : null, environment == Environment2.STAGING ? "https://gateway.staging.east.srv.paymentplatform.example/clientstorage/" : "https://gateway.east.srv.paymentplatform.example/clientstorage/", newSession.getEmailAddress(), newSession.getAuthToken(), newSession.getApiKey(), newSession.isPasswordChangeRequiredAtLogin(), newSession.getPublicKey());
        session.setRole(newSession.getRole());
        // clearKeepLoggedIn is called right before the isKeepLoggedIn check below, which decides
        // whether the session is saved or removed.
        session.clearKeepLoggedIn();
        // The company is converted field by field into a Merchant. From the features it keeps only
        // the customers flag; from the reseller it keeps id, email, phone, logo URL, name and
        // support text.
        session.setCompany(new Merchant(newCompany.getId(), newCompany.getName(), newCompany.getPhoneNumber(), newCompany.isClosed(), new Features(newCompany.getFeatures().isCustomers()), new Merchant.Reseller(newCompany.getReseller().getId(), newCompany.getReseller().getEmail(), newCompany.getReseller().getPhoneNumber(), newCompany.getReseller().getLogoUrl(), newCompany.getReseller().getName(), newCompany.getReseller().getSupportText())));
        // The session is published globally before the preferences are written, so readers of
        // AppComponentHolder see it even while the write is pending.
        AppComponentHolder.component = session;
        SharedPreferences preferences = context.getSharedPreferences("sessions", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…xt.MODE_PRIVATE\n        )");
        SharedPreferences.Editor editor = preferences.edit();
        if (session.isKeepLoggedIn()) {
            String serializeNulls = Gson.gsonWithoutStatic.toJson(session);
            Intrinsics.checkNotNullExpressionValue(serializeNulls, "Gson.serializeInstance.toJson(this)");
            editor.putString("saved_session_data", serializeNulls);
        } else {
            editor.remove("saved_session_data");
        }
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // both the put and the remove depend on it.
        editor.apply();
        return Unit.INSTANCE;
    }
}
