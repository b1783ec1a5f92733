/*
 * Array adapter that shows SpinnerItem values in a spinner. The open list shows each item's
 * dropDownText and the closed spinner shows its selectedText. Both views come from the stock row
 * layout through ArrayAdapter. Their text is then overwritten, because the superclass would
 * otherwise fill them with the item's toString output.
 */
package spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItemAdapter extends ArrayAdapter<SpinnerItem> {
    /**
     * The list is untyped; every element is expected to be a SpinnerItem, since getItem results
     * are read as one.
     */
    public SpinnerItemAdapter(Context context, ArrayList items) {
        // android.R.layout.simple_spinner_dropdown_item
        super(context, 17367049, items);
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The superclass inflates or reuses the row and sets its text from toString; the text is
        // replaced below.
        View dropDownView = super.getDropDownView(position, view, parent);
        SpinnerItem item = getItem(position);
        // setText is only applied when the row is a TextView and an item exists at that position;
        // otherwise the superclass text stays.
        if (dropDownView instanceof TextView) {
            if (item != null) {
                ((TextView) dropDownView).setText(item.dropDownText);
            }
        }
        Intrinsics.checkNotNullExpressionValue(dropDownView, "view");
        return dropDownView;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = super.getView(position, view, parent);
        Intrinsics.checkNotNullExpressionValue(itemView, "super.getView(position, convertView, parent)");
        // Only the left padding is set to zero; top, right and bottom keep the layout's values, so
        // the selected text lines up with the spinner's left edge.
        itemView.setPadding(0, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
        SpinnerItem item = getItem(position);
        if (itemView instanceof TextView) {
            if (item != null) {
                ((TextView) itemView).setText(item.selectedText);
            }
        }
        return itemView;
    }
}
