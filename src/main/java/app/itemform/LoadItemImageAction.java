/*
 * Fetches the current session's auth token, then hands the placeholder bitmap, the item and the
 * image URL to ItemSaveHandler, while failures go to LoadItemImageErrorHandler. The token comes
 * from a Maybe of the current session, mapped through SessionAuthTokenMapper and converted to a
 * Single. No scheduler is set, so the callbacks run on whatever thread the session source emits
 * on.
 */
package app.itemform;

import android.graphics.Bitmap;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemSaveHandler;

import app.merchant.account.FunctionAdapter;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.internal.operators.maybe.MaybeToSingle;

public final class LoadItemImageAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final ItemFormViewModel viewModel;
    public final Bitmap bitmap;
    public final String imageUrl;
    public final Item item;

    public LoadItemImageAction(Bitmap bitmap, Item item, ItemFormViewModel itemFormViewModel, String str) {
        super(0);
        this.viewModel = itemFormViewModel;
        this.bitmap = bitmap;
        this.imageUrl = str;
        this.item = item;
    }

    @Override
    public final Disposable invoke() {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        MaybeFlatten session = itemFormViewModel.sessionService.observeCurrentSession();
        SessionAuthTokenMapper sessionAuthTokenMapper = SessionAuthTokenMapper.INSTANCE;
        // If getAuthToken returns null, MaybeMap signals a NullPointerException instead of
        // emitting, and that also ends in the error handler.
        MaybeMap authTokens = new MaybeMap<>(session, new FunctionAdapter(29, sessionAuthTokenMapper));
        // With a null default, MaybeToSingle signals NoSuchElementException when there is no
        // current session, so a missing session reaches the error handler instead of completing
        // silently.
        Single authToken = new MaybeToSingle<>(authTokens, null);
        Bitmap bitmap = this.bitmap;
        String str = this.imageUrl;
        Item item = this.item;
        ItemSaveHandler itemSaveHandler = new ItemSaveHandler(bitmap, item, itemFormViewModel, str);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ApiDispatcher(25, itemSaveHandler), new DispatchingFunction(24, new LoadItemImageErrorHandler(itemFormViewModel)));
        authToken.subscribe(observer);
        return observer;
    }
}
