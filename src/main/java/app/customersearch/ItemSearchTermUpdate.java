package app.customersearch;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block launched for each non-empty item search term: runs ItemSearchTermUpdate, which
 * queries the items and replaces the results.
 */
public final class ItemSearchTermUpdate extends Lambda implements Function2 {
    public final ItemSearchViewModel viewModel;
    public final String searchTerm;

    public ItemSearchTermUpdate(ItemSearchViewModel viewModel, String searchTerm, Continuation continuation) {
        super(2);
        this.viewModel = viewModel;
        this.searchTerm = searchTerm;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ItemSearchTermUpdateKt.ItemSearchTermUpdate((CoroutineScope) scope, this.viewModel, this.searchTerm, (Continuation) continuation);
    }
}
