/*
 * Maps a session to the fetch of its company by reading the company id off the session and asking
 * the view model's company repository; a null session fails fast with an exception, and the error
 * dialog chain flat-maps the session stream through it.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElsaLioSupportLookup extends Lambda implements Function1 {
    public final ElsaLioErrorDialogViewModel model;

    public ElsaLioSupportLookup(final ElsaLioErrorDialogViewModel model) {
        super(1);

        this.model = model;
    }

    @Override
    public final Object invoke(final Object o) {
        final Session session = (Session) o;
        Intrinsics.checkNotNullParameter(session, "session");
        return model.companyService.fetchCompany(session.getCompany().getId());
    }
}
