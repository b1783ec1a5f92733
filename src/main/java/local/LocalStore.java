package local;

import android.content.Context;

/**
 * Holds the application context for the review manager (LocalRepository) the component's
 * analyticsClientProvider builds. Nothing reads it beyond keeping it.
 */
public final class LocalStore {
    public final Context context;

    public LocalStore(Context context) {
        this.context = context;
    }
}
