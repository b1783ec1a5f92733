/*
 * Stores the reported integrated-keypad availability directly on the view model's field. The value
 * is not posted, and a null Boolean is stored as null.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeypadFlagSetter extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public final Object invoke(Object available) {
        Boolean isIntegratedKeypadAvailable = (Boolean) available;
        this.viewModel.isIntegratedKeypadAvailable = isIntegratedKeypadAvailable;
        return Unit.INSTANCE;
    }

    public KeypadFlagSetter(TransactionViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
