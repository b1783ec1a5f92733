package app.customersearch;

import com.bumptech.glide.request.BaseRequestOptions;

public final class ImageSizeTransform extends ml.k_2 implements ll.l_2
{
    public final int size;

    public ImageSizeTransform(int n) {
        super(1);
        this.size = n;
    }

    @Override
    public final Object i(Object o) {
        final BaseRequestOptions request = (com.bumptech.glide.m_2) o;
        ml.j_2.f(request, "it");
        // Both transformations go into one combined transform on the request; size feeds only the
        // second.
        final BaseRequestOptions transform = request.C(new z6.g_2<>(new i7.h_2(), new i7.v_2(this.size)));
        ml.j_2.e(transform, "it.transform(\n          \u2026          )\n            )");
        return (com.bumptech.glide.m_2) transform;
    }
}
