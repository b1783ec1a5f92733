/*
 * Builds and starts the RxJava Single that saves an edited category to the remote API and routes
 * the outcome back to the category form view model. The class is a Kotlin no-argument function
 * holding the view model and the category. Its invoke method assembles the chain from request to
 * observer, subscribes at once and returns the observer as a Disposable, so the caller can cancel
 * the request. Helper objects hooked in at subscribe, success, error and termination make the
 * changes to the view model.
 */
package categoryform;

import io.reactivex.Single;

import app.category.remote.CategoryService;
import app.category.remote.UpdateCategoryFunction;
import app.category.remote.ValidateCategoryResponseFunction;
import app.di4.DispatchLambda;
import app.printing.DispatchingFunction;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import app.viewmodel.CallbackFunction;
import app.viewmodel.ViewModelResetRunnable;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

public final class CategoryUpdate extends Lambda<Disposable> implements Function0<Disposable> {

    public final CategoryFormViewModel model;
    public final Category category;

    @Override
    public final Disposable invoke() {
        CategoryFormViewModel cateogryFormModel = this.model;
        CategoryService categoryService = cateogryFormModel.categoryService;
        // getClass only dereferences the service, so a null service fails with
        // NullPointerException before any request is built.
        categoryService.getClass();

        Category category = this.category;
        // A null category throws here, so no request is ever sent without an id to put in the
        // path.
        Intrinsics.checkNotNullParameter(category, "category");

        Single result = categoryService.api.updateCategory(category.getId(), category);
        ValidateCategoryResponseFunction validateCategoryResponseFunction = ValidateCategoryResponseFunction.INSTANCE;
        result.getClass();
        // flatMap passes each API response through a wrapper around
        // ValidateCategoryResponseFunction, so the success path sees that function's result and
        // not the raw response.
        SingleFlatMap mappedResult = new SingleFlatMap<>(result, new DispatchLambda(7, validateCategoryResponseFunction));

        UpdateCategoryFunction updateCategoryFunction = new UpdateCategoryFunction(categoryService);
        // UpdateCategoryFunction runs as an after-success hook on the validated value. subscribeOn
        // puts the request and these upstream steps on the io scheduler.
        Single source = new SingleDoAfterSuccess<>(mappedResult, new CallbackFunction(7, updateCategoryFunction)).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // observeOn sits after the io work and moves delivery of the result to the Android main
        // thread, where the success and error consumers update the view model.
        SingleObserveOn subscribe = new SingleObserveOn<>(source, scheduler);
        ShowUpdatingStatus sideEffect = new ShowUpdatingStatus(cateogryFormModel);
        // The subscribe hook fires when the chain is subscribed below, on the caller's thread, so
        // the updating status shows before the request starts.
        SingleDoOnSubscribe onPreSuccess = new SingleDoOnSubscribe<>(subscribe, new ApiSideEffectDispatcher(18, sideEffect));
        // doFinally wraps everything, so the view model reset runs after success, after error and
        // on disposal alike.
        Single doFinally = new SingleDoFinally<>(onPreSuccess, new ViewModelResetRunnable(2, cateogryFormModel));
        UpdateCategoryAndNotify currencyFormatter = new UpdateCategoryAndNotify(cateogryFormModel);
        ApiDispatcher onResult = new ApiDispatcher(19, currencyFormatter);
        CategoryUpdateErrorHandler categoryUpdateErrorHandler = new CategoryUpdateErrorHandler(cateogryFormModel);
        DispatchingFunction onError = new DispatchingFunction(18, categoryUpdateErrorHandler);
        ConsumerSingleObserver resultObserver = new ConsumerSingleObserver<>(onResult, onError);
        // Subscribing starts the request at once. The returned observer is the same Disposable
        // that cancels it.
        doFinally.subscribe(resultObserver);
        return resultObserver;
    }

    public CategoryUpdate(CategoryFormViewModel categoryFormViewModel, Category category) {
        super(0);
        this.model = categoryFormViewModel;
        this.category = category;
    }
}
