/*
 * RequestManager subclass that makes requests use the app's builder and options types. d builds
 * AppRequestBuilder instances, the other builder factories cast the superclass result to that
 * type, and t converts incoming options before storing them.
 */
package app.request;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final void t(RequestOptions options) {
        // Options of another type are first copied into an AppRequestOptions.
        if (!(options instanceof AppRequestOptions)) {
            // Copying through b lets a plain RequestOptions be stored as the app's subtype.
            options = new AppRequestOptions().b(options);
        }
        synchronized (this) {
            // The conversion runs outside the lock; only the assignment to j, taken from e_4 then
            // d, is done while holding this manager's monitor.
            j = options.e_4().d();
        }
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder d(Class resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public final RequestBuilder f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    public final RequestBuilder n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public final AppRequestBuilder<Drawable> q(Object o) {
        return (AppRequestBuilder) super.q(o);
    }
}
