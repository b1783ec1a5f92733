/*
 * Switches the item form between its loading overlay and the form itself, according to an
 * ItemCatalogAction state. A Search state shows the overlay with the state's text and hides the
 * form; any other state, such as Clear, hides the overlay and shows the form again.
 */
package app.itemform;

import android.view.View;

import app.binding.ItemFormBinding;
import itemcatalog.ItemCatalogAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateRenderer extends Lambda implements Function1 {
    public final ItemFormBinding binding;

    @Override
    public final Object invoke(Object o) {
        ItemCatalogAction loadingState = (ItemCatalogAction) o;
        ItemFormBinding binding = this.binding;
        // Every non-Search value falls through to the form view, so a newly added state kind also
        // shows the form.
        if ((loadingState instanceof ItemCatalogAction.Search) == false) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.formLayout.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }

        ItemCatalogAction.Search search = (ItemCatalogAction.Search) loadingState;

        // The label is set before the overlay becomes visible, so the previous text never flashes.
        binding.loadingLabel.setText(search.text);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.formLayout.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public ErrorStateRenderer(ItemFormBinding binding) {
        super(1);
        this.binding = binding;
    }

}
