/*
 * Maps the cached session rows from the DAO into API Session objects, one per row and in the same
 * order, for SessionRepository.observeCurrentSession.
 */
package session;

import app.session.SessionEntity;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntitiesToSessions extends Lambda implements Function1 {
    public final SessionRepository repository;

    public EntitiesToSessions(SessionRepository sessionRepository) {
        super(1);
        this.repository = sessionRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "entities");
        SessionRepository sessionRepository = this.repository;
        // Pre-sizes the list to the input size. collectionSizeOrDefault uses 10 only for a
        // non-Collection Iterable, which a List never is.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            sessionRepository.getClass();
            SessionEntity sessionEntity = (SessionEntity) it.next();
            // The company carries only its id with a null second field, the reseller carries only
            // its id, and the sixth argument is always false. The entity's expirationDate is
            // passed after the auth token.
            arrayList.add(new Session(sessionEntity.userId, sessionEntity.emailAddress, sessionEntity.role, new Session.Company(sessionEntity.companyId, null), new Session.Reseller(sessionEntity.resellerId), false, sessionEntity.apiKey, sessionEntity.authToken, sessionEntity.expirationDate, sessionEntity.publicKey, sessionEntity.gatewayBaseUrl, sessionEntity.callbackUrl));
        }
        return arrayList;
    }
}
