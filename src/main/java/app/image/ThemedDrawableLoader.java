/*
 * Loads a drawable resource from resourceContext, trying a themed path first and otherwise a
 * cached lookup against that context's resources. The static flag switches the themed path off for
 * the rest of the process once its classes fail to load. A missing resource also falls through to
 * the cached lookup. An IllegalStateException is rethrown when both contexts share a package name,
 * and otherwise answered by a compat loader.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import compat.AppCompatDrawables;

import content.CompatResources;

import res.DrawableCache;

import view.ThemeContextWrapper;

public final class ThemedDrawableLoader {

    public static volatile boolean useFrameworkResources = true;

    /**
     * The first context is used only to compare package names with resourceContext.
     */
    public static Drawable loadDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
        try {
            if (useFrameworkResources) {
                return loadThemedDrawable(resourceContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // the themed loader is unavailable, so it is skipped from now on
            useFrameworkResources = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return CompatResources.DrawableLoader.getDrawable(resourceContext, id);
        } catch (Resources.NotFoundException e) {
            // falls through to the plain resources lookup below
        }
        Resources.Theme theme2 = theme;
        // A null theme falls back to the resource context's own theme.
        if (theme2 == null) {
            theme2 = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();
        return DrawableCache.ThemedLoader.getDrawable(resources, id, theme2);
    }

    public static Drawable loadThemedDrawable(Context context, int id, Resources.Theme theme) {
        // With a theme, the context is wrapped so the drawable is inflated against that theme and
        // its resources' configuration; a null theme uses the context unchanged.
        if (theme != null) {
            ThemeContextWrapper themedContext = new ThemeContextWrapper(context, theme);
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return AppCompatDrawables.getDrawable(context, id);
    }
}
