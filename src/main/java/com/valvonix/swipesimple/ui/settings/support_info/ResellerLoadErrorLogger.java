/*
 * Error handler for the support info chain: it reports the failure to the remote logger, with the
 * throwable's string form, its class name and message, appended to a fixed text.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResellerLoadErrorLogger extends Lambda implements Function1 {
    public final ResellerSupportInfoViewModel model;

    public ResellerLoadErrorLogger(final ResellerSupportInfoViewModel model) {
        super(1);

        this.model = model;
    }

    @Override
    public final Object invoke(final Object o) {
        model.loggingService.error("Error getting company information from database: " + (Throwable) o);
        return Unit.INSTANCE;
    }
}
