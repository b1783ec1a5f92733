/*
 * Callback that pops the captured navigator's back stack once per call. The Boolean result of
 * popBackStack is dropped, and Unit is returned.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;

    public final class NavigateOnBack extends Lambda implements Function0 {
        public final NavHostController $navigator;

        public NavigateOnBack(NavHostController navigator) {
            super(0);
            this.$navigator = navigator;
        }

        @Override
        public final Object invoke() {
            this.$navigator.popBackStack();
            return Unit.INSTANCE;
        }
    }
