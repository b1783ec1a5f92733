package app.util2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Date;
import java.util.Map;

/**
 * Loads a remote image into an ImageView with Glide. The request carries the given headers (the
 * authentication token), and updatedAt keys the cache, so a changed image is fetched again.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(ImageView imageView, String url, Map<String, String> headers, Date updatedAt, Drawable placeholder) {
        Glide.with(imageView)
                .load(fromUrl(url, headers))
                .signature(new ObjectKey(updatedAt != null ? updatedAt : url))
                .placeholder(placeholder)
                .into(imageView);
    }

    // The Glide model for url with the given request headers (also the model Compose's GlideImage takes).
    public static GlideUrl fromUrl(String url, Map<String, String> headers) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new GlideUrl(url, builder.build());
    }
}
