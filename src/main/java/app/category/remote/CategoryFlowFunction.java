package app.category.remote;

import app.background.BackgroundTask;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableToSingle;

public final class CategoryFlowFunction extends ml.k_2 implements ll.l_2 {
    public final CategoryService repository;

    @Override
    public final Object i(Object object) {
        List categories = (List) object;
        ml.j_2.f(categories, "categories");
        // The same categories list is passed to the task and also to jk.v_2 as its third argument.
        BackgroundTask task = new BackgroundTask(this.repository, 2, categories);
        CompletableFromCallable completable = new CompletableFromCallable(task);
        return new CompletableToSingle<>(completable, null, categories);
    }

    public CategoryFlowFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
