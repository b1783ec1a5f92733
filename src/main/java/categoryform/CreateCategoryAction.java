package categoryform;

import ak.t_2;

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

import ll.Function0;

import ml.Intrinsics;
import ml.Lambda;

import ok.r_2;
import ok.u_2;

/**
 * Builds and subscribes the create-category chain and returns the observer, so the caller can hold
 * or dispose it.
 */
public final class CreateCategoryAction extends Lambda implements Function0 {
    public final CategoryFormViewModel viewModel;
    public final String categoryName;

    public CreateCategoryAction(CategoryFormViewModel categoryFormViewModel, String str) {
        super(0);
        this.viewModel = categoryFormViewModel;
        this.categoryName = str;
    }

    @Override
    public final Object invoke() {
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        CategoryService categoryService = categoryFormViewModel.categoryService;
        categoryService.getClass();
        String str = this.categoryName;
        // The name becomes the only field of Category.CreateFields. Nothing here rejects an empty
        // name.
        Intrinsics.f(str, "categoryName");
        // The create response is validated before CreateCategoryFunction receives it.
        u_2 m = new ok.d_2<>(new ok.k_2<>(categoryService.api.createCategory(new Category.CreateFields(str)), new FavoritesPageLoadStep(7, ValidateResponseUnitFunction.INSTANCE)), new Callback(7, new CreateCategoryFunction(categoryService))).m(xk.a_2.c);
        ok.h_2 doOnSubscribe = new ok.h_2<>(new r_2<>(m, bk.a_2.a()), new ApiDispatcher(16, new ShowCreatingStatus(categoryFormViewModel)));
        ViewModelRunnable viewModelRunnable = new ViewModelRunnable(categoryFormViewModel, 0);
        // ViewModelRunnable variant 0 is attached around the status step, and it resets formState
        // with Clear.
        t_2 withFinally = new ok.f_2<>(doOnSubscribe, viewModelRunnable);
        ClearUpdatedCategory clearUpdatedCategory = new ClearUpdatedCategory(categoryFormViewModel);
        // The first handler takes the result and the second the error, so ShowCreateError receives
        // the Throwable.
        ik.g_2 observer = new ik.g_2<>(new ApiSideEffectDispatcher(17, clearUpdatedCategory), new FunctionAdapter(22, new ShowCreateError(categoryFormViewModel)));
        // The request starts here, when invoke runs, not when the returned observer is used.
        withFinally.b(observer);
        return observer;
    }
}
