/*
 * Deletes one category through the API, then rewrites the locally cached items that belonged to
 * it, and returns the subscribed observer as a Disposable. The delete response is checked by
 * ValidateSuccessfulResponseFunction, and then a CategoryActionRunnable runs on the service. Only
 * after that completes is the deferred cache step subscribed. All the work runs on io and is
 * observed on the main thread. ShowDeletingStatus posts a status label on subscribe and
 * ViewModelRunnable variant 1 clears it at the end. ViewActionRunnable handles completion and
 * ShowDeleteError handles any failure.
 */
package categoryform;

import app.category.remote.SyncItemsFunction;
import app.item.db.ItemWithModifierGroupIdsAndTaxRateIds;
import app.category.remote.CategoryActionRunnable;
import app.category.remote.CategoryService;
import app.category.remote.ValidateSuccessfulResponseFunction;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.di4.DispatchLambda;
import alrilia.ViewActionRunnable;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteCategoryAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final CategoryFormViewModel viewModel;
    public final Category category;

    public DeleteCategoryAction(CategoryFormViewModel categoryFormViewModel, Category category) {
        super(0);
        this.viewModel = categoryFormViewModel;
        this.category = category;
    }

    @Override
    public final Disposable invoke() {
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        CategoryService categoryService = categoryFormViewModel.categoryService;
        categoryService.getClass();
        Category category = this.category;
        Intrinsics.checkNotNullParameter(category, "category");
        // doOnComplete fires only after validation passes, so a rejected delete never reaches the
        // service runnable or the cache step.
        Completable g = new SingleFlatMapCompletable<>(categoryService.api.deleteCategory(category.getId()), new DispatchLambda(6, ValidateSuccessfulResponseFunction.INSTANCE)).doOnComplete(new CategoryActionRunnable(categoryService, 0, category));
        // The item table is read only after the delete has completed, because the read is deferred
        // rather than built eagerly. Element index 0 takes just the first emitted list of items,
        // so this step finishes instead of following later changes.
        Callable<CompletableSource> cacheAction = () -> new FlowableElementAtSingle<>((Flowable<List<ItemWithModifierGroupIdsAndTaxRateIds>>) categoryService.itemDao.observeAll(), 0L, null)
                .map(rows -> {
                    // Only the cached items of the deleted category are rewritten, without it.
                    ArrayList<ItemWithModifierGroupIdsAndTaxRateIds> inCategory = new ArrayList<>();
                    for (ItemWithModifierGroupIdsAndTaxRateIds row : rows) {
                        // The comparison starts from the category id, so an item whose categoryId
                        // is null simply does not match. Example: items with categoryId A, B, A
                        // and deleted category A give a two-item list.
                        if (category.getId().equals(row.itemEntity.categoryId)) {
                            inCategory.add(row);
                        }
                    }
                    // The filtered list, which may be empty, is handed to SyncItemsFunction, and
                    // ignoreElement then drops its result.
                    return new SyncItemsFunction(categoryService).invoke(inCategory);
                })
                .ignoreElement();
        // andThen subscribes the cache step only after the delete chain completes, and the whole
        // sequence shares one subscribeOn and observeOn.
        Completable doOnSubscribe = g.andThen(new CompletableDefer(cacheAction)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ApiDispatcher(17, new ShowDeletingStatus(categoryFormViewModel)));
        ViewModelRunnable viewModelRunnable = new ViewModelRunnable(categoryFormViewModel, 1);
        Completable withFinally = new CompletableDoFinally(doOnSubscribe, viewModelRunnable);
        ViewActionRunnable viewActionRunnable = new ViewActionRunnable(1, categoryFormViewModel);
        ShowDeleteError showDeleteError = new ShowDeleteError(categoryFormViewModel);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new FunctionAdapter(23, showDeleteError), viewActionRunnable);
        withFinally.subscribe(observer);
        // Returning the observer lets the caller dispose it, which cancels whichever step is still
        // running.
        return observer;
    }
}
