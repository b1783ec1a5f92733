/*
 * Builds one of four dependencies, chosen by an id fixed at construction: an OkHttpClient, a
 * SessionRepository, a TransactionRepository or a PasswordViewModel. The five-argument constructor
 * takes the id from its caller. The four-argument one fixes it at 3, which falls to the default
 * branch like any id other than 0, 1 or 2. Every get() asks the three stored providers for fresh
 * inputs and constructs a new object, caching nothing. For ids 0 to 2 the owner is a module object
 * that is only null-checked; in the default branch it is a provider of the SessionRepository.
 */
package app.di2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.CFTransactionApi;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionApi;

import app.favorites.HttpUtils;
import app.fonts.TypefaceHelper;
import app.di.RemoteLogger;
import app.injection.PreferencesHolder;
import app.network.AuthTokenInterceptor;
import app.network.NetworkLogInterceptor;
import app.network.StagingHostInterceptor;
import app.passwordchange.PasswordViewModel;
import app.password.PasswordApiPair;
import app.samples.ThresholdCounter;
import app.session.SessionDao;
import app.transaction.query.TransactionRepository;

import okhttp3.OkHttpClient.Builder;
import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import session.SessionRepository;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProvidersFactory implements Provider {
    public final int id;
    /**
     * For ids 0, 1 and 2, the module instance, cast to the type each branch expects; for the
     * default branch, a Provider whose get() yields the SessionRepository.
     */
    public final Object owner;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    @Override
    public final Object get() {
        int i = this.id;
        Provider provider = this.third;
        Provider provider2 = this.second;
        // The local names run backwards: provider3 holds the first field and provider holds the
        // third, so each branch reads its first constructor argument from provider3.
        Provider provider3 = this.first;
        Object obj = this.owner;
        // The id picks which dependency this factory builds.
        switch (i) {
            case 0:
                EnumSwitchMaps enumSwitchMaps = (EnumSwitchMaps) obj;
                // The providers must be wired in this order for id 0: first gives the logging
                // interceptor, second the header one, third the staging one; any other order fails
                // here with a ClassCastException.
                NetworkLogInterceptor loggingInterceptor = (NetworkLogInterceptor) provider3.get();
                AuthTokenInterceptor defaultHeaderInterceptor = (AuthTokenInterceptor) provider2.get();
                StagingHostInterceptor stagingInterceptor = (StagingHostInterceptor) provider.get();
                enumSwitchMaps.getClass();
                Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
                Intrinsics.checkNotNullParameter(defaultHeaderInterceptor, "defaultHeaderInterceptor");
                Intrinsics.checkNotNullParameter(stagingInterceptor, "stagingInterceptor");
                Builder httpClientBuilder = new Builder();
                okhttp3.CertificatePinner.Builder certificatePinnerBuilder = new okhttp3.CertificatePinner.Builder();
                // Pin the API host to its known certificate keys.
                certificatePinnerBuilder.add("merchant.example", "sha256/9sJ47GUb//p+fTNrgOWpig1eJfJM6iFKnuJ1jca4w+4=",
                        "sha256/drcEZUxjWLye89BZQ/dp+crrw0mRZ8vhT0tlVTF/5eM=");
                httpClientBuilder.certificatePinner(certificatePinnerBuilder.build());
                // OkHttp runs application interceptors in list order, so the header and staging
                // interceptors act on the request before the logging interceptor sees it.
                List list = httpClientBuilder.interceptors();
                list.add(defaultHeaderInterceptor);
                list.add(stagingInterceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                list.add(loggingInterceptor);
                // Connect and read each time out after 35 seconds, while the write timeout keeps
                // the builder's default.
                httpClientBuilder.retryOnConnectionFailure(true);
                httpClientBuilder.connectTimeout(35L, unit);
                httpClientBuilder.readTimeout(35L, unit);
                return new OkHttpClient(httpClientBuilder);
            case 1:
                HttpUtils httpUtils = (HttpUtils) obj;
                // The session store, the API and the DAO come from the first, second and third
                // providers, in that order.
                PreferencesHolder networkAuthenticationService = (PreferencesHolder) provider3.get();
                SessionApi sessionApi = (SessionApi) provider2.get();
                SessionDao sessionRepository = (SessionDao) provider.get();
                httpUtils.getClass();
                Intrinsics.checkNotNullParameter(networkAuthenticationService, "networkAuthenticationService");
                Intrinsics.checkNotNullParameter(sessionApi, "sessionApi");
                Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
                return new SessionRepository(networkAuthenticationService, sessionApi, sessionRepository);
            // demoService and valvoNixTransactionApi are the names these values are checked
            // under.
            case 2:
                TypefaceHelper typefaceHelper = (TypefaceHelper) obj;
                ThresholdCounter mode = (ThresholdCounter) provider3.get();
                TransactionApi transactionApi = (TransactionApi) provider2.get();
                CFTransactionApi networkTransactionService = (CFTransactionApi) provider.get();
                typefaceHelper.getClass();
                Intrinsics.checkNotNullParameter(mode, "demoService");
                Intrinsics.checkNotNullParameter(transactionApi, "transactionApi");
                Intrinsics.checkNotNullParameter(networkTransactionService, "valvoNixTransactionApi");
                return new TransactionRepository(mode, transactionApi, networkTransactionService);
            default:
                ThresholdCounter demoService = (ThresholdCounter) provider3.get();
                RemoteLogger remoteLogger = (RemoteLogger) provider2.get();
                PasswordApiPair api = (PasswordApiPair) provider.get();
                // The SessionRepository is fetched from the owner provider on each call rather
                // than held, so it follows whatever scope that provider applies.
                Object providedSessionRepository = ((Provider) obj).get();
                return new PasswordViewModel(demoService, remoteLogger, api, (SessionRepository) providedSessionRepository);
        }
    }

    /**
     * Nothing is checked here; a wrong owner type or provider order only surfaces as a
     * ClassCastException once get() runs.
     */
    public ProvidersFactory(Object obj, Provider provider, Provider provider2, Provider provider3, int id) {
        this.id = id;
        this.owner = obj;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    /**
     * Fixes id 3 and stores the fourth provider as owner, so get() takes the default branch and
     * reads the SessionRepository through it.
     */
    public ProvidersFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.id = 3;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
        this.owner = provider4;
    }
}
