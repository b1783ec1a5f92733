package app.ui;

import android.content.Context;
import android.content.res.Resources;

import com.valvonix.swipesimple.R;

/**
 * Dispatches to a phone or a tablet handler depending on the device's tablet
 * resource flag.
 *
 * @param <T> Generic type used to pass context to the call
 */
abstract public class TabletDispatcher<T> {

    public final Context context;

    public TabletDispatcher(Context context) {
        super();
        // May be null; dispatch then always takes the phone branch.
        this.context = context;
    }

    public abstract void onPhone(T data);

    public abstract void onTablet(T data);

    /**
     * Exactly one of onPhone or onTablet runs per call; the flag is read on every call, not
     * cached.
     */
    public final void dispatch(T data) {
        Context context = this.context;
        Resources resources;
        boolean isTablet;
        // Without a context or its resources the device is treated as a phone.
        if (context != null && (resources = context.getResources()) != null) {
            isTablet = resources.getBoolean(R.bool.is_tablet);
        } else {
            isTablet = false;
        }
        if (isTablet) {
            onTablet(data);
        } else {
            onPhone(data);
        }
    }
}
