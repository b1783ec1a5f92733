package app.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvonix.swipesimple.R;

/**
 * View holder for a settings row that shows only a title: the row's ConstraintLayout with its
 * row_title_text child.
 */
public final class RowWidget {
    public final ConstraintLayout layout;
    public final TextView titleText;

    public RowWidget(ConstraintLayout layout, TextView titleText) {
        this.layout = layout;
        this.titleText = titleText;
    }

    // Throws NullPointerException when the row has no row_title_text child.
    public static RowWidget bind(View view) {
        int missingId = R.id.row_title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (titleText != null) {
            return new RowWidget((ConstraintLayout) view, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
