/*
 * Maps each Company it receives to a Pair of the Session fixed at construction and that company,
 * so the next step gets both values together. The same session is reused for every company.
 */
package app.login.flow;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyPairMapper extends Lambda implements Function1 {
    public final Session session;

    public CompanyPairMapper(Session session2) {
        super(1);
        this.session = session2;
    }

    @Override
    public final Object invoke(Object obj) {
        Company company = (Company) obj;
        Intrinsics.checkNotNullParameter(company, "company");
        return new Pair(this.session, company);
    }
}
