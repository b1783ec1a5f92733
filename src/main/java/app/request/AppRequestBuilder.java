/*
 * Subclass of Glide's RequestBuilder that keeps chained calls typed as AppRequestBuilder: almost
 * every override calls the same superclass method and casts its result back. Each cast holds only
 * if the superclass returns this builder or an object of the same runtime class; otherwise it
 * throws ClassCastException. AppRequestManager.d creates instances and passes in the transcode
 * class.
 */
package app.request;

import android.content.Context;
import android.graphics.drawable.Drawable;

import b7.n_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import i7.k_2;

import com.bumptech.glide.request.BaseRequestOptions;
import q7.f_2;

import app.cache.key.b_2;

import app.imaging.h_2;
import app.imaging.m_2;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final BaseRequestOptions C(m_2 transformation) {
        // Calls E with the flag set to true rather than a same-named super method; the cast relies
        // on E returning this builder type.
        return (AppRequestBuilder) E(transformation, true);
    }

    @Override
    public final RequestBuilder N(Object o) {
        // N, for any object, and O, for a string, both go through P, so they behave alike.
        return (AppRequestBuilder) P(o);
    }

    @Override
    public final RequestBuilder O(String s) {
        return (AppRequestBuilder) P(s);
    }

    /**
     * Arguments go straight to RequestBuilder; this class adds no fields of its own.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final BaseRequestOptions A() {
        return (AppRequestBuilder) super.A();
    }

    @Override
    public final BaseRequestOptions G() {
        return (AppRequestBuilder) super.G();
    }

    @Override
    public final RequestBuilder H(f_2 listener) {
        return (AppRequestBuilder) super.H(listener);
    }

    @Override
    public final RequestBuilder K_2() {
        return (AppRequestBuilder) super.K_2();
    }

    /**
     * Declares the builder type as its return type, so calls chained after b need no cast.
     */
    public final AppRequestBuilder<TranscodeType> b(BaseRequestOptions<?> options) {
        return (AppRequestBuilder) super.b(options);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> k(Drawable drawable) {
        return (AppRequestBuilder) super.k(drawable);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> l(Drawable drawable) {
        return (AppRequestBuilder) super.l(drawable);
    }

    @Override
    public final AppRequestBuilder<TranscodeType> v(Drawable drawable) {
        return (AppRequestBuilder) super.v(drawable);
    }

    @Override
    public final AppRequestBuilder z(b_2 key) {
        return (AppRequestBuilder) super.z(key);
    }

    @Override
    public final Object clone() {
        // clone does not call super.clone; it returns the copy from K_2, the same call that e_4
        // makes.
        return (AppRequestBuilder) super.K_2();
    }

    @Override
    public final BaseRequestOptions e_4() {
        return (AppRequestBuilder) super.K_2();
    }

    @Override
    public final BaseRequestOptions f(Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    public final BaseRequestOptions h(n_2 strategy) {
        return (AppRequestBuilder) super.h(strategy);
    }

    @Override
    public final BaseRequestOptions i(k_2 priority) {
        return (AppRequestBuilder) super.i(priority);
    }

    @Override
    public final BaseRequestOptions j(int resId) {
        return (AppRequestBuilder) super.j(resId);
    }

    @Override
    public final BaseRequestOptions o() {
        // Sets inherited field t and returns this without calling super.o, so no copy is made.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public final BaseRequestOptions q() {
        return (AppRequestBuilder) super.q();
    }

    @Override
    public final BaseRequestOptions r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    public final BaseRequestOptions t(int width, int height) {
        return (AppRequestBuilder) super.t(width, height);
    }

    @Override
    public final BaseRequestOptions u(int size) {
        return (AppRequestBuilder) super.u(size);
    }

    @Override
    public final BaseRequestOptions w() {
        return (AppRequestBuilder) super.w();
    }

    @Override
    public final BaseRequestOptions y(h_2 option, Object value) {
        return (AppRequestBuilder) super.y(option, value);
    }
}
