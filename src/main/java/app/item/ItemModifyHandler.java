/*
 * Writes a modified item back to local storage: ItemRepository.toRecord turns it into a record,
 * which goes to itemStore.update, unlike the create path, which saves; Unit is returned.
 */
package app.item;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemModifyHandler extends Lambda implements Function1 {

    public final ItemRepository repository;

    public ItemModifyHandler(ItemRepository itemRepository) {
        super(1);
        this.repository = itemRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Item item = (Item) obj;
        // A null item fails here and nothing is written.
        Intrinsics.checkNotNullExpressionValue(item, "modifiedItem");
        this.repository.itemStore.update(ItemRepository.toRecord(item));
        return Unit.INSTANCE;
    }
}
