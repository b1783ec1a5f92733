/*
 * Fragment builder for the ITEM_CATALOG drawer entry, kept as one stateless INSTANCE that returns
 * a new ItemCatalogFragment from each invoke.
 */
package app.navdrawer;

import itemcatalog.ItemCatalogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemCatalogFragmentFactory extends Lambda implements Function0 {
    public static final ItemCatalogFragmentFactory INSTANCE = new ItemCatalogFragmentFactory();

    public ItemCatalogFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ItemCatalogFragment();
    }
}
