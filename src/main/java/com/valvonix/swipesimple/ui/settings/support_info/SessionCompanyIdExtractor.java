/*
 * Stateless mapper from a session to its company's id, kept as one static instance; the support
 * info chain maps the session stream through it before fetching the company.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionCompanyIdExtractor extends Lambda implements Function1 {
    public static final SessionCompanyIdExtractor instance = new SessionCompanyIdExtractor();

    public SessionCompanyIdExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return ((Session) o).getCompany().getId();
    }
}
