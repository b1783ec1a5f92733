package app.customersearch;

import app.item.db.ItemEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import java.util.Map;

/**
 * Re-runs ItemResults with the captured arguments, so one result row can be redrawn without its
 * list.
 */
public final class ItemSearchResultsWrapper extends ml.k_2 implements ll.p {
    public final ItemEntity item;
    public final int size;
    public final int sizePx;
    public final int spacingPx;
    public final Map<String, String> headers;
    public final ll.l_2<Invoice.Item, al.n_2> onItemClicked;
    public final boolean enabled;
    public final int changed;

    public ItemSearchResultsWrapper(ItemEntity item, int size, int sizePx, int spacingPx, Map<String, String> headers, ll.l_2<? super Invoice.Item, al.n_2> onItemClicked, boolean enabled, int changed) {
        super(2);
        this.item = item;
        this.size = size;
        this.sizePx = sizePx;
        this.spacingPx = spacingPx;
        this.headers = headers;
        this.onItemClicked = (ll.l_2<Invoice.Item, al.n_2>) onItemClicked;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object r(Object o, Object o1) {
        s0.j_2 composer = (s0.j_2) o;
        ((Number) o1).intValue();
        // The lowest bit of changed is forced on. All other bits pass through as given.
        ItemSearchScreen.ItemResults(item, size, sizePx, spacingPx, headers, onItemClicked, enabled, composer, ac.d_2.j0(changed | 1));
        return al.n_2.a;
    }
}
