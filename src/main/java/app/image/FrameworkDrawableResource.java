/*
 * Resource for a plain framework Drawable; recycle does nothing and the reported class is the
 * drawable's runtime class.
 */
package app.image;

import android.graphics.drawable.Drawable;

public final class FrameworkDrawableResource extends DrawableResource<Drawable> {

    @Override
    public final int getSize() {
        // Estimates 4 bytes per pixel, floored at 1 so the size stays positive: a 0 by 0 drawable
        // gives 1, and a -1 by 10 drawable gives -40 and therefore 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    public FrameworkDrawableResource(Drawable drawable) {
        super(drawable);
    }
}
