/*
 * RequestOptions subclass whose overrides call the superclass method and cast the result to
 * AppRequestOptions, so option chains keep the app type. AppRequestManager.t wraps options of
 * other types in this class through b before storing them. C is the one override that does not
 * delegate; it throws instead. As in the builder, o sets field t itself and returns this.
 */
package app.request;

import android.graphics.drawable.Drawable;

import b7.n_2;

import i7.k_2;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.cache.key.b_2;

import app.imaging.h_2;
import app.imaging.m_2;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public final BaseRequestOptions A() {
        return (AppRequestOptions) super.A();
    }

    // Always fails with a NullPointerException.
    @Override
    public final BaseRequestOptions C(m_2 transformation) {
        throw null;
    }

    @Override
    public final BaseRequestOptions G() {
        return (AppRequestOptions) super.G();
    }

    @Override
    public final AppRequestOptions b(BaseRequestOptions<?> options) {
        // AppRequestManager.t uses this to copy a plain RequestOptions into a new
        // AppRequestOptions; the cast expects super.b to return this instance or one of the same
        // class.
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public final Object clone() {
        // clone goes to e_4 rather than super.clone, so both give the same result.
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public final BaseRequestOptions d() {
        // d and e_4 are the pair AppRequestManager.t calls, e_4 first, on the options it keeps.
        return (AppRequestOptions) super.d();
    }

    @Override
    public final BaseRequestOptions e_4() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public final BaseRequestOptions f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public final BaseRequestOptions h(n_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public final BaseRequestOptions i(k_2 priority) {
        return (AppRequestOptions) super.i(priority);
    }

    @Override
    public final BaseRequestOptions j(int resId) {
        return (AppRequestOptions) super.j(resId);
    }

    @Override
    public final BaseRequestOptions k(Drawable drawable) {
        return (AppRequestOptions) super.k(drawable);
    }

    @Override
    public final BaseRequestOptions l(Drawable drawable) {
        return (AppRequestOptions) super.l(drawable);
    }

    @Override
    public final BaseRequestOptions o() {
        // Sets inherited t and returns this unchanged, with no super call and no copy.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final BaseRequestOptions q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final BaseRequestOptions r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final BaseRequestOptions t(int width, int height) {
        return (AppRequestOptions) super.t(width, height);
    }

    @Override
    public final BaseRequestOptions u(int size) {
        return (AppRequestOptions) super.u(size);
    }

    @Override
    public final BaseRequestOptions v(Drawable drawable) {
        return (AppRequestOptions) super.v(drawable);
    }

    @Override
    public final BaseRequestOptions w() {
        return (AppRequestOptions) super.w();
    }

    @Override
    public final BaseRequestOptions y(h_2 option, Object value) {
        return (AppRequestOptions) super.y(option, value);
    }

    @Override
    public final BaseRequestOptions z(b_2 key) {
        return (AppRequestOptions) super.z(key);
    }
}
