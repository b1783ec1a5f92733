package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;

/**
 * Views of view_toggle: the root PercentFrameLayout (kept twice, as rootView and as the layout
 * the toggle styles), the sliding bubble and the two labels.
 */
public final class ViewToggleBinding {
  public final PercentFrameLayout rootView;
  public final View bubble;
  public final PercentFrameLayout layout;
  public final TextView leftText;
  public final TextView rightText;

  public ViewToggleBinding(PercentFrameLayout rootView, View bubble, PercentFrameLayout layout,
      TextView leftText, TextView rightText) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.layout = layout;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
