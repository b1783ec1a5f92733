package m2;

import android.os.Handler;

import com.valvonix.sdk.core.internal.network.BaseNetworkRequest;

import java.util.concurrent.Executor;

/**
 * The callback executor of BaseNetworkRequest: every runnable is posted to the handler.
 */
public final class HandlerExecutor implements Executor {
    private final int id;
    private final Handler handler;

    public HandlerExecutor(int id, Handler handler) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        BaseNetworkRequest.postRunnable(handler, runnable);
    }
}
