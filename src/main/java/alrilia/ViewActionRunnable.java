/*
 * One RxJava Action class whose type field picks one of three unrelated side effects on target.
 * Type 0 removes the cached-customer key from a CustomerRepository's preferences, and
 * DialogClickListener attaches it with doOnComplete so the key is dropped only after a customer
 * delete succeeds. Type 1 notifies the item catalog's navigation stream and then clears a category
 * form's close event. Any other value reports a finished sample print to a printer detail view
 * model.
 */
package alrilia;

import itemcatalog.ItemCatalogViewModel;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ViewActionRunnable implements Action {
    /**
     * The switch treats only 0 and 1 specially, and every other value goes to the printer branch.
     */
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        int realIndex = this.type;
        Object obj = this.target;
        switch (realIndex) {
            case 0:
                CustomerRepository repository = (CustomerRepository) obj;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // With SharedPreferences, apply() updates the in-memory copy at once and writes to
                // disk in the background, so later reads through the same preferences already miss
                // the key.
                repository.getPreferences().edit().remove("_last_known_customer_cache_").apply();
                return;
            case 1:
                CategoryFormViewModel categoryFormViewModel = (CategoryFormViewModel) obj;
                Intrinsics.checkNotNullParameter(categoryFormViewModel, "this$0");
                ItemCatalogViewModel vm = categoryFormViewModel.itemCatalogManager;
                // Dereferences the field so that a null view model fails here with
                // NullPointerException before onNext runs.
                vm.getClass();
                Unit unit = Unit.INSTANCE;
                vm.navigationEvents.onNext(unit);
                categoryFormViewModel.closeEvent.setValue(null);
                return;
            default:
                PrinterDetailViewModel printerDetailViewModel = (PrinterDetailViewModel) obj;
                Intrinsics.checkNotNullParameter(printerDetailViewModel, "this$0");
                printerDetailViewModel.viewAction.setValue(PrinterDetailViewModel.ViewAction.PRINT_SAMPLE_COMPLETE);
                return;
        }
    }

    public ViewActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
