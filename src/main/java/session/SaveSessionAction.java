/*
 * Success side effect of logIn. It stores the new auth token in shared preferences, empties the
 * session cache, and re-inserts the session only when rememberSession is true.
 */
package session;

import kotlin.Unit;

import app.model.UserRole;
import app.session.SessionDao;
import app.session.SessionEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SaveSessionAction extends Lambda implements Function1 {
    public final SessionRepository repository;
    public final boolean rememberSession;

    public SaveSessionAction(SessionRepository sessionRepository, boolean rememberSession) {
        super(1);
        this.repository = sessionRepository;
        this.rememberSession = rememberSession;
    }

    @Override
    public final Object invoke(Object obj) {
        Session session = (Session) obj;
        SessionRepository sessionRepository = this.repository;
        // apply writes the token asynchronously, and the token is saved whether or not the session
        // is remembered.
        sessionRepository.preferences.preferences.edit().putString("_current_auth_token_pref_", session.getAuthToken()).apply();
        SessionDao dao = sessionRepository.sessionCache;
        // Clearing first means this path leaves at most one cached row. With rememberSession false
        // it leaves the cache empty, so observeCurrentSession later completes without a session.
        dao.clear();
        if (this.rememberSession) {
            String userId = session.getUserId();
            String emailAddress = session.getEmailAddress();
            UserRole role = session.getRole();
            String companyId = session.getCompany().getId();
            String resellerId = session.getReseller().getId();
            String apiKey = session.getApiKey();
            String authToken = session.getAuthToken();
            Date authTokenExpirationDate = session.getAuthTokenExpirationDate();
            String publicKey = session.getPublicKey();
            String gatewayBaseUrl = session.getGatewayBaseUrl();
            String callbackUrl = session.getCallbackUrl();
            // Id 0L is passed for the new row. The entity takes the expiry date before the auth
            // token and the api key after it, an order that differs from the getters read above.
            dao.insert(new SessionEntity[]{new SessionEntity(0L, userId, emailAddress, role, companyId, resellerId, authTokenExpirationDate, authToken, apiKey, publicKey, gatewayBaseUrl, callbackUrl)});
        }
        return Unit.INSTANCE;
    }
}
