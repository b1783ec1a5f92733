/*
 * Builds and starts the create-category request for the form's view model, then returns the
 * subscribed observer as the Disposable. The API call runs on the io scheduler and its response is
 * checked by ValidateResponseUnitFunction. After a valid response, a CreateCategoryFunction
 * callback on the service runs, and results are then delivered on the Android main thread. On
 * subscribe, ShowCreatingStatus posts a creating label, and ViewModelRunnable variant 0 clears
 * that label when the chain ends. Success goes to ClearUpdatedCategory and any failure goes to
 * ShowCreateError.
 */
package categoryform;

import io.reactivex.Single;

import app.category.remote.CategoryService;
import app.category.remote.CreateCategoryFunction;
import app.category.remote.ValidateResponseUnitFunction;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import app.viewmodel.Callback;
import app.viewmodel.FavoritesPageLoadStep;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class CreateCategoryAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final CategoryFormViewModel viewModel;
    public final String categoryName;

    public CreateCategoryAction(CategoryFormViewModel categoryFormViewModel, String str) {
        super(0);
        this.viewModel = categoryFormViewModel;
        this.categoryName = str;
    }

    @Override
    public final Disposable invoke() {
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        CategoryService categoryService = categoryFormViewModel.categoryService;
        categoryService.getClass();
        String str = this.categoryName;
        // The captured name must be non-null: a null name throws here, before any request is
        // built.
        Intrinsics.checkNotNullParameter(str, "categoryName");
        // Order matters here. doAfterSuccess wraps the flatMap, so the service callback runs only
        // once the response passes validation. subscribeOn(io) keeps the network call and that
        // callback off the main thread.
        Single m = new SingleDoAfterSuccess<>(new SingleFlatMap<>(categoryService.api.createCategory(new Category.CreateFields(str)), new FavoritesPageLoadStep(7, ValidateResponseUnitFunction.INSTANCE)), new Callback(7, new CreateCategoryFunction(categoryService))).subscribeOn(Schedulers.io());
        SingleDoOnSubscribe doOnSubscribe = new SingleDoOnSubscribe<>(new SingleObserveOn<>(m, AndroidSchedulers.mainThread()), new ApiDispatcher(16, new ShowCreatingStatus(categoryFormViewModel)));
        ViewModelRunnable viewModelRunnable = new ViewModelRunnable(categoryFormViewModel, 0);
        // doFinally sits outside doOnSubscribe, so the clearing runnable runs after success, error
        // or disposal alike.
        Single withFinally = new SingleDoFinally<>(doOnSubscribe, viewModelRunnable);
        ClearUpdatedCategory clearUpdatedCategory = new ClearUpdatedCategory(categoryFormViewModel);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ApiSideEffectDispatcher(17, clearUpdatedCategory), new FunctionAdapter(22, new ShowCreateError(categoryFormViewModel)));
        withFinally.subscribe(observer);
        // The observer itself is returned so the caller can dispose it to cancel the request.
        return observer;
    }
}
