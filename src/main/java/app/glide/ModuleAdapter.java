package app.glide;

import com.valvonix.swipesimple.core.util.GlideModule;

/**
 * Both hooks are empty by default, so a subclass overrides only the one it needs.
 */
public abstract class ModuleAdapter extends DefaultModule implements ComponentRegistry {

    @Override
    public void registerComponents() {
        // Do nothing.
    }

    /** Returns true unless this is the app's own {@link GlideModule}. */
    public boolean isPlainModule() {
        boolean z = false;
        if (!(this instanceof GlideModule)) {
            z = true;
        }
        return z;
    }
}
