package app.validation;

import app.di.RemoteLogger;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.SessionApi;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Checks with the server that the stored session is still valid before a request that needs it.
 */
public final class SessionValidationService {
    public final RemoteLogger loggingService;
    public final NetworkConnectionService networkConnectionService;
    public final SessionApi sessionApi;

    public SessionValidationService(RemoteLogger loggingService, NetworkConnectionService networkConnectionService, SessionApi sessionApi) {
        Intrinsics.checkNotNullParameter(loggingService, "loggingService");
        Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
        Intrinsics.checkNotNullParameter(sessionApi, "sessionApi");
        this.loggingService = loggingService;
        this.networkConnectionService = networkConnectionService;
        this.sessionApi = sessionApi;
    }

    // Completes when the server answers the session check with a success code; any other answer
    // ends the chain with an HttpException.
    public final Completable validate() {
        return this.sessionApi.getSessionHead().flatMapCompletable(new CheckSessionResponse());
    }

    public static final class CheckSessionResponse implements Function<Response<Void>, CompletableSource> {
        @Override
        public final CompletableSource apply(Response<Void> response) {
            Intrinsics.checkNotNullParameter(response, "response");
            if (response.isSuccessful()) {
                return Completable.complete();
            }
            return Completable.error(new HttpException(response));
        }
    }
}
