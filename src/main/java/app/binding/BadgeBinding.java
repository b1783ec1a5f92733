package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of view_badge: the root RelativeLayout and its mBadgeText label.
 */
public final class BadgeBinding {
  public final RelativeLayout root;
  public final TextView label;

  public BadgeBinding(RelativeLayout root, TextView label) {
    this.root = root;
    this.label = label;
  }
}
