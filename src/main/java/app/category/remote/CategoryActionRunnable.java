/*
 * One Action class serves two jobs, chosen by kind: kind 0 deletes a category from the local
 * table, and any other kind saves an item through the item repository. receiver and payload are
 * untyped and cast in run(), so their types must match the kind given to the constructor.
 */
package app.category.remote;

import app.category.cache.CategoryEntity;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import app.item.ItemRepository;

import app.item.db.ItemEntity;
import io.reactivex.functions.Action;

public final class CategoryActionRunnable implements Action {
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public CategoryActionRunnable(Object receiver, int kind, Object payload) {
        super();
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CategoryService service = (CategoryService) this.receiver;
                Category category = (Category) this.payload;
                // The category is converted to an entity and deleted, and the delete matches on
                // the entity's id.
                service.dao.delete(new CategoryEntity[]{CategoryService.toEntity(category)});
                return;
            }
            default: {
                ItemRepository repository = (ItemRepository) this.receiver;
                Item item = (Item) this.payload;
                repository.itemStore.saveAll(new ItemEntity[]{ItemRepository.toRecord(item)});
                return;
            }
        }
    }
}
