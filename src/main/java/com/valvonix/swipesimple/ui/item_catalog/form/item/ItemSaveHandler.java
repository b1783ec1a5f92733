/*
 * Called with a session auth token, it publishes an ImageRemote update to the view model's
 * imageUpdates holder. The update carries the stored bitmap, title and token together with the
 * item's updatedAt.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import android.graphics.Bitmap;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemSaveHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Bitmap bitmap;
    public final String title;
    public final Item item;
    public final ItemFormViewModel viewModel;

    @Override
    public final Unit invoke(String str) {
        String sessionAuthToken = str;
        // A null token throws here before anything is published.
        Intrinsics.checkNotNullExpressionValue(sessionAuthToken, "sessionAuthToken");
        this.viewModel.imageUpdates.setValue(new ItemFormViewModel.ImageUpdate.ImageRemote(this.bitmap, this.title, sessionAuthToken, this.item.getUpdatedAt()));
        return Unit.INSTANCE;
    }

    /**
     * The constructor stores its last string argument as the title. Its argument order differs
     * from the field order, so callers pass the bitmap first and the title last.
     */
    public ItemSaveHandler(Bitmap bitmap, Item item, ItemFormViewModel itemFormViewModel, String str) {
        super(1);
        this.bitmap = bitmap;
        this.title = str;
        this.item = item;
        this.viewModel = itemFormViewModel;
    }
}
