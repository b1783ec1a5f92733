package app.transaction.summary;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lets the reader update scan go on when no connection event arrives in time.
 */
public final class ScanTimeoutHandler extends Lambda implements Function1 {
    public static final ScanTimeoutHandler INSTANCE = new ScanTimeoutHandler();

    public ScanTimeoutHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The timeout only ends the wait; the scan starts anyway.
        return CompletableEmpty.INSTANCE;
    }
}
