package app.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvonix.swipesimple.R;

/**
 * View holder for a settings row that shows a title and a value: the row's ConstraintLayout with
 * its row_title_text and row_value_text children.
 */
public final class CardWidget {
    public final ConstraintLayout layout;
    public final TextView titleText;
    public final TextView valueText;

    public CardWidget(ConstraintLayout layout, TextView titleText, TextView valueText) {
        this.layout = layout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    // Throws NullPointerException naming the first child that is missing.
    public static CardWidget bind(View view) {
        int missingId = R.id.row_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (titleText != null) {
            missingId = R.id.row_value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (valueText != null) {
                return new CardWidget((ConstraintLayout) view, titleText, valueText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
