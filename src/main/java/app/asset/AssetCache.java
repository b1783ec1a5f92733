/*
 * Resolves an AssetManager from the View that hosts a drawable callback. Beside it the class keeps
 * empty image and font maps, a reusable pair and a default font extension of ".ttf".
 */
package app.asset;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

import com.airbnb.lottie.model.MutablePair;

public final class AssetCache {
    public String fontExtension = ".ttf";
    public final AssetManager assets;
    public final HashMap images = new HashMap();
    public final HashMap fonts = new HashMap();
    public final MutablePair cache = new MutablePair();

    public AssetCache(Drawable.Callback callback) {
        AssetManager assets;
        // A callback that is not a View leaves assets null after a warning, so later asset reads
        // must expect null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            Context context = ((View) callback).getContext();
            assets = context.getAssets();
        }
        this.assets = assets;
    }
}
