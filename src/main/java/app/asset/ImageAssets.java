/*
 * Stores an image folder path, a map from names to image assets, and the application context of
 * the View that hosts the callback. The context stays null when the callback is not a View.
 */
package app.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public final class ImageAssets {
    public static final Object lock = new Object();
    public final String folder;
    public final Map<String, LottieImageAsset> assetMap;
    public final Context context;

    public ImageAssets(Drawable.Callback callback, String str, Map map) {
        // Make sure the folder ends with a slash
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            // For example "images" becomes "images/"; a null or empty folder is kept as it is.
            str = str.concat("/");
        }
        this.folder = str;
        this.assetMap = map;
        if (!(callback instanceof View)) {
            context = null;
        } else {
            Context context = ((View) callback).getContext();
            this.context = context.getApplicationContext();
        }
    }
}
