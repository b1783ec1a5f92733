/*
 * Takes a list of categories and returns a Single that first runs a BackgroundTask of kind 2 on
 * the repository with that list, then emits the same list once the task completes.
 */
package app.category.remote;

import app.background.BackgroundTask;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryFlowFunction extends Lambda implements Function1 {
    public final CategoryService repository;

    @Override
    public final Object invoke(Object object) {
        List categories = (List) object;
        Intrinsics.checkNotNullParameter(categories, "categories");
        // The same categories list is passed to the task and also to CompletableToSingle as its third argument.
        BackgroundTask task = new BackgroundTask(this.repository, 2, categories);
        CompletableFromCallable completable = new CompletableFromCallable(task);
        // With a null supplier, CompletableToSingle emits the given value on completion, and if
        // the task throws, the Single fails instead of emitting.
        return new CompletableToSingle<>(completable, null, categories);
    }

    public CategoryFlowFunction(CategoryService repository) {
        super(1);
        this.repository = repository;
    }
}
