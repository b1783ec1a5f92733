package app.customersearch;

import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageSizeTransform extends Lambda implements Function1
{
    public final int size;

    public ImageSizeTransform(int n) {
        super(1);
        this.size = n;
    }

    @Override
    public final Object invoke(Object o) {
        final BaseRequestOptions request = (com.bumptech.glide.m_2) o;
        Intrinsics.checkNotNullParameter(request, "it");
        // Both transformations go into one combined transform on the request; size feeds only the
        // second.
        final BaseRequestOptions transform = request.C(new z6.g_2<>(new i7.h_2(), new i7.v_2(this.size)));
        Intrinsics.checkNotNullExpressionValue(transform, "it.transform(\n          \u2026          )\n            )");
        return (com.bumptech.glide.m_2) transform;
    }
}
