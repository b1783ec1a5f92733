package app.request;

import android.graphics.drawable.Drawable;

import b7.n_2;

import i7.k_2;

import q7.a_2;
import q7.g_2;

import app.cache.key.b_2;

import app.imaging.h_2;
import app.imaging.m_2;

/**
 * Each override only narrows the result to AppRequestOptions so chained calls keep this type.
 * Every cast relies on the superclass returning an instance of this class.
 */
public final class AppRequestOptions extends g_2 {
    @Override
    public final a_2 A() {
        return (AppRequestOptions) super.A();
    }

    // Always fails with a NullPointerException.
    @Override
    public final a_2 C(m_2 transformation) {
        throw null;
    }

    @Override
    public final a_2 G() {
        return (AppRequestOptions) super.G();
    }

    /**
     * AppRequestManager.t uses this to copy options of another type into an AppRequestOptions.
     */
    @Override
    public final AppRequestOptions b(a_2<?> options) {
        return (AppRequestOptions) super.b(options);
    }

    /**
     * clone and e_4 share one path, so copying behaves the same either way.
     */
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public final a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public final a_2 e_4() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public final a_2 f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public final a_2 h(n_2 strategy) {
        return (AppRequestOptions) super.h(strategy);
    }

    @Override
    public final a_2 i(k_2 priority) {
        return (AppRequestOptions) super.i(priority);
    }

    @Override
    public final a_2 j(int resId) {
        return (AppRequestOptions) super.j(resId);
    }

    @Override
    public final a_2 k(Drawable drawable) {
        return (AppRequestOptions) super.k(drawable);
    }

    @Override
    public final a_2 l(Drawable drawable) {
        return (AppRequestOptions) super.l(drawable);
    }

    /**
     * Unlike the other overrides, this does not call super. It only sets t on this instance and
     * returns it.
     */
    @Override
    public final a_2 o() {
        t = true;
        return this;
    }

    @Override
    public final a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public final a_2 q() {
        return (AppRequestOptions) super.q();
    }

    @Override
    public final a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    public final a_2 t(int width, int height) {
        return (AppRequestOptions) super.t(width, height);
    }

    @Override
    public final a_2 u(int size) {
        return (AppRequestOptions) super.u(size);
    }

    @Override
    public final a_2 v(Drawable drawable) {
        return (AppRequestOptions) super.v(drawable);
    }

    @Override
    public final a_2 w() {
        return (AppRequestOptions) super.w();
    }

    @Override
    public final a_2 y(h_2 option, Object value) {
        return (AppRequestOptions) super.y(option, value);
    }

    @Override
    public final a_2 z(b_2 key) {
        return (AppRequestOptions) super.z(key);
    }
}
