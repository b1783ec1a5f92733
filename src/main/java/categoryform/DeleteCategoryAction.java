package categoryform;

import app.background.CategoryCacheAction;
import app.category.remote.CategoryActionRunnable;
import app.category.remote.CategoryService;
import app.category.remote.ValidateSuccessfulResponseFunction;
import app.merchant.account.FunctionAdapter;
import app.taxrate2.ApiDispatcher;
import app.di4.DispatchLambda;
import alrilia.ViewActionRunnable;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.category.Category;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import ll.Function0;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Builds and subscribes the delete chain for one category and returns the observer, so the caller
 * can hold or dispose it.
 */
public final class DeleteCategoryAction extends Lambda implements Function0 {
    public final CategoryFormViewModel viewModel;
    public final Category category;

    public DeleteCategoryAction(CategoryFormViewModel categoryFormViewModel, Category category) {
        super(0);
        this.viewModel = categoryFormViewModel;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        CategoryService categoryService = categoryFormViewModel.categoryService;
        categoryService.getClass();
        Category category = this.category;
        // The category's id is what is sent to deleteCategory. The same Category object is then
        // handed to the follow-up actions.
        Intrinsics.f(category, "category");
        // The response is checked with ValidateSuccessfulResponseFunction before
        // CategoryActionRunnable runs for this category.
        ak.a_2 g = new ok.l_2<>(categoryService.api.deleteCategory(category.getId()), new DispatchLambda(6, ValidateSuccessfulResponseFunction.INSTANCE)).g(new CategoryActionRunnable(categoryService, 0, category));
        // The cache action gets the same category, so it works on the entry that was just deleted
        // on the server.
        CategoryCacheAction cacheAction = new CategoryCacheAction(categoryService, 1, category);
        jk.p doOnSubscribe = g.e(new jk.c_2(cacheAction)).q(xk.a_2.c).l(bk.a_2.a()).i(new ApiDispatcher(17, new ShowDeletingStatus(categoryFormViewModel)));
        ViewModelRunnable viewModelRunnable = new ViewModelRunnable(categoryFormViewModel, 1);
        ak.a_2 withFinally = new jk.e(doOnSubscribe, viewModelRunnable);
        ViewActionRunnable viewActionRunnable = new ViewActionRunnable(1, categoryFormViewModel);
        ShowDeleteError showDeleteError = new ShowDeleteError(categoryFormViewModel);
        // ViewActionRunnable variant 1 handles completion, and ShowDeleteError handles failures.
        ik.f_2 observer = new ik.f_2(viewActionRunnable, new FunctionAdapter(23, showDeleteError));
        withFinally.d(observer);
        return observer;
    }
}
