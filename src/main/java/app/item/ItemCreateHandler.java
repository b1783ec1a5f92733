/*
 * Stores one newly created item locally: ItemRepository.toRecord turns it into a database record,
 * which is handed to the repository's itemStore as a save, and Unit is returned.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCreateHandler extends Lambda implements Function1 {

    public final ItemRepository repository;

    public ItemCreateHandler(ItemRepository itemRepository) {
        super(1);
        this.repository = itemRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Item item = (Item) obj;
        // A null item fails here, before any record is built or written.
        Intrinsics.checkNotNullExpressionValue(item, "newItem");
        this.repository.itemStore.saveAll(ItemRepository.toRecord(item));
        return Unit.INSTANCE;
    }
}
