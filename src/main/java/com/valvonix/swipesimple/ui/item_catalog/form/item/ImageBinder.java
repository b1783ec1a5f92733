/*
 * Renders an ImageUpdate into the item form's image view. Each update first shows its bitmap
 * directly. A remote update then calls ImageLoader with the view, the URL, an
 * X-Authentication-Token header, the fetch time and the same bitmap wrapped as a BitmapDrawable.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.binding.ItemFormBinding;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.ImageLoader;
import kotlin.collections.MapsKt;

public final class ImageBinder extends Lambda implements Function1 {

    public final ItemFormBinding binding;
    public final ItemFormActivity activity;

    public ImageBinder(ItemFormBinding binding, ItemFormActivity activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {

        ItemFormViewModel.ImageUpdate update = (ItemFormViewModel.ImageUpdate)obj;

        Intrinsics.checkNotNullParameter(update, "it");

        ItemFormBinding itemFormBinding = this.binding;

        ImageView itemImage = itemFormBinding.itemImage;
        Bitmap bitmap = update.bitmap;

        // This is set for both subclasses, so an ImageReady update needs no further step.
        itemImage.setImageBitmap(bitmap);

        if (update instanceof ItemFormViewModel.ImageUpdate.ImageRemote) {

            ImageView itemImageView = itemFormBinding.itemImage;
            Intrinsics.checkNotNullExpressionValue(itemImageView, "itemFormImage");
            ImageView itemImageCopy = itemImageView;

            Pair authPair = new Pair("X-Authentication-Token",
                ((ItemFormViewModel.ImageUpdate.ImageRemote)update).authToken);

            // A one-entry map; the header carries the token from the update, which the ImageRemote
            // constructor checks is not null.
            Map headers = MapsKt.mapOf(authPair);

            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");

            // Built with the activity's resources, so the drawable takes the screen density into
            // account.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);

            ImageLoader.loadImage(
                itemImageCopy,
                ((ItemFormViewModel.ImageUpdate.ImageRemote)update).imageUrl,
                headers,
                ((ItemFormViewModel.ImageUpdate.ImageRemote)update).fetchedAt,
                bitmapDrawable
            );
        }

        return Unit.INSTANCE;
    }
}
