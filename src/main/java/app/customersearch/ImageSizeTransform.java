/*
 * Glide request adjuster that applies a center crop and then rounded corners whose radius is the
 * stored size, and returns the transformed RequestBuilder.
 */
package app.customersearch;

import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageSizeTransform extends Lambda implements Function1
{
    public final int size;

    public ImageSizeTransform(int size) {
        super(1);
        this.size = size;
    }

    @Override
    public final Object invoke(Object o) {
        final BaseRequestOptions request = (com.bumptech.glide.RequestBuilder) o;
        Intrinsics.checkNotNullParameter(request, "it");
        // MultiTransformation applies its parts in order, so the image is cropped to fill its
        // bounds before the corners are rounded; for example, a size of 8 rounds each corner with
        // an 8-pixel radius.
        final BaseRequestOptions transform = request.transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(this.size)));
        Intrinsics.checkNotNullExpressionValue(transform, "it.transform(\n          \u2026          )\n            )");
        return (com.bumptech.glide.RequestBuilder) transform;
    }
}
