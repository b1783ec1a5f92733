/*
 * Routes touches to a list of child TouchDelegates. On a down event it picks the first delegate in
 * list order that accepts it, then sends that delegate the moves until an up or cancel releases
 * it. The base class gets empty bounds because this override does all the routing.
 */
package app.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public static final Rect EMPTY_BOUNDS;
    public TouchDelegate activeDelegate;
    public final ArrayList<TouchDelegate> delegates = new ArrayList<>();
    public boolean enabled;

    static {
        EMPTY_BOUNDS = new Rect();
    }

    public ExpandedTouchDelegate(View view) {
        super(EMPTY_BOUNDS, view);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The field starts false, so every touch is refused until a caller enables routing.
        if (!this.enabled) {
            return false;
        } else {
            TouchDelegate delegate;
            switch(event.getAction()) {
                // Action 0 is ACTION_DOWN. A later delegate is tried only when every earlier one
                // refuses the event, and if none accepts it the gesture is not handled.
                case 0:
                    int index = 0;

                    while(index < this.delegates.size()) {
                        delegate = this.delegates.get(index);
                        if (delegate.onTouchEvent(event)) {
                            this.activeDelegate = delegate;
                            return true;
                        }

                        ++index;
                    }

                    delegate = null;
                    break;
                // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. The active delegate gets this
                // final event and is cleared, so the next gesture must choose again.
                case 1:
                case 3:
                    delegate = this.activeDelegate;
                    this.activeDelegate = null;
                    break;
                // Action 2 is ACTION_MOVE. It goes only to the delegate chosen on down, and if
                // there is none it returns false.
                case 2:
                    delegate = this.activeDelegate;
                    break;
                default:
                    delegate = null;
            }

            boolean handled;
            if (delegate != null && delegate.onTouchEvent(event)) {
                handled = true;
            } else {
                handled = false;
            }

            return handled;
        }
    }
}
