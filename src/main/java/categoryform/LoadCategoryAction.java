/*
 * Loads one category by id from the local DAO for the form and returns the subscribed observer as
 * a Disposable. The DAO query and the entity-to-category mapping by MapEntityToCategoryFunction
 * run on the io scheduler. The result is delivered on the main thread. A category that arrives
 * goes to SetCurrentCategory, which stores and publishes it, and any error goes to
 * ShowCategoryNotFoundError.
 */
package categoryform;

import io.reactivex.Single;

import app.category.remote.CategoryService;
import app.category.remote.MapEntityToCategoryFunction;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.viewmodel.Callback;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

public final class LoadCategoryAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final CategoryFormViewModel viewModel;
    public final String categoryId;

    public LoadCategoryAction(CategoryFormViewModel categoryFormViewModel, String str) {
        super(0);
        this.viewModel = categoryFormViewModel;
        this.categoryId = str;
    }

    @Override
    public final Disposable invoke() {
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        CategoryService categoryService = categoryFormViewModel.categoryService;
        categoryService.getClass();
        String str = this.categoryId;
        // A null id throws here, before the DAO is queried.
        Intrinsics.checkNotNullParameter(str, "categoryId");
        // subscribeOn is applied to the mapped Single before observeOn wraps it. This keeps the
        // query and the mapping on io and moves only the callbacks to the main thread.
        Single observed = new SingleObserveOn<>(new SingleMap<>(categoryService.dao.getById(str), new Callback(5, new MapEntityToCategoryFunction(categoryService))).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ApiDispatcher(18, new SetCurrentCategory(categoryFormViewModel)), new DispatchingFunction(17, new ShowCategoryNotFoundError(categoryFormViewModel)));
        observed.subscribe(observer);
        return observer;
    }
}
