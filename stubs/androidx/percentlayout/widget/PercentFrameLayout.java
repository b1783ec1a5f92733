// Stand-in for androidx.percentlayout.widget.PercentFrameLayout (percentlayout is not served). The
// app's one use (layout view_toggle) sets no percent attributes, so it lays out as the FrameLayout
// it extends; the constructor is the one the layout inflater calls.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
