package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import s4.m0_2;

    /**
     * Back handler. It makes the same single navigator call as NavigateOnClose.
     */
    public final class NavigateOnBack extends Lambda implements Function0 {
        public final m0_2 $navigator;

        public NavigateOnBack(m0_2 navigator) {
            super(0);
            this.$navigator = navigator;
        }

        @Override
        public final Object invoke() {
            this.$navigator.l();
            return Unit.INSTANCE;
        }
    }
