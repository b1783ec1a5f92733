/*
 * Abstract binding for a category selection row that holds the root ConstraintLayout and the name
 * text which subclasses map; passing 0 reserves no observed fields.
 */
package app.categories.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CategorySelectionItemBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final TextView nameText;

    public CategorySelectionItemBinding(Object component, View view, ConstraintLayout root, TextView nameText) {
        super(component, view, 0);
        this.root = root;
        this.nameText = nameText;
    }
}
