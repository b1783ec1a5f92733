package firmwareupdate;

import app.ignored.Ignored;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda implements Function1<Throwable, Ignored> {
    public static final IgnoreErrorHandler instance = new IgnoreErrorHandler();

    @Override
    public final Ignored invoke(final Throwable th) {
        // Drops the throwable without logging and always returns the Ignored marker.
        return Ignored.INSTANCE;
    }

    public IgnoreErrorHandler() {
        super(1);
    }
}
