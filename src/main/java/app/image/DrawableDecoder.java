/*
 * Wraps an already decoded Drawable in a FrameworkDrawableResource without changing it; width,
 * height and options are ignored, handles accepts every input, and a null drawable gives a null
 * resource.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import app.imaging.Options;
import app.imaging.ResourceDecoder;

public final class DrawableDecoder implements ResourceDecoder {

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            return new FrameworkDrawableResource(drawable);
        }
        return null;
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        return true;
    }
}
