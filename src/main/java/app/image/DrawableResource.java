/*
 * Base resource that holds a non-null drawable, hands out copies of it through its constant state,
 * and readies bitmap pixels before first draw for bitmap and GIF drawables.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import common.Checks;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {

    public final T drawable;

    @Override
    public final Object get() {
        // A drawable without a constant state cannot be copied this way, so the stored instance
        // itself is returned and all callers share it.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (!(drawable instanceof GifDrawable)) {
            return;
        } else {
            // For a GIF only the frame loader's first frame is prepared.
            bitmap = ((GifDrawable) drawable).state.frameLoader.firstFrame;
        }
        bitmap.prepareToDraw();
    }

    public DrawableResource(T drawable) {
        Checks.checkNotNull(drawable);
        this.drawable = drawable;
    }
}
