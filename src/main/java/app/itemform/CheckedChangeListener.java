/*
 * Routes the checked-change events of several screens through one listener class, with the id
 * choosing the behaviour. Id 0 enables or disables the item form's quantity field, id 1 stores the
 * login screen's stay-logged-in choice, and id 2 passes the card-input toggle to the transaction
 * controller. The target is cast to the type the id expects, so a mismatched pair fails with
 * ClassCastException when the switch is toggled.
 */
package app.itemform;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputFragment;
import com.valvonix.swipesimple.ui.transaction.card_input.TransactionCardInputViewModel;

import app.binding.ItemFormBinding;
import app.transaction.CardInputEnabledAction;
import app.transaction.TransactionController;
import app.transaction.TransactionState2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared checked-change listener. The id decides what target is: 0 an ItemFormBinding, 1 a
 * LoginActivity or 2 a TransactionCardInputFragment.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; it must agree with the runtime type of target.
     */
    public final int id;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (id) {
            case 0:

                ItemFormBinding binding = (ItemFormBinding) target;
                int unsetValue = ItemFormActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The quantity field is editable only while the switch is checked, so unchecking
                // it leaves the last value shown but locked.
                TextView text = binding.quantityText;
                text.setEnabled(isChecked);
                break;
            case 1:
                Context context = (LoginActivity) target;
                int defaultFlag = LoginActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Writes to the app-wide default preferences through the application context, so
                // the setting outlives this activity; apply() saves in the background without
                // blocking the UI thread.
                android.preference.PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putBoolean("_stay_logged_in_pref_key_", isChecked).apply();
                break;
            case 2:

                TransactionCardInputFragment fragment = (TransactionCardInputFragment) target;
                int initialState = TransactionCardInputFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TransactionCardInputViewModel model = fragment.viewModel;
                // Reading viewModel before the fragment sets it throws
                // UninitializedPropertyAccessException instead of a NullPointerException.
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                TransactionController controller = model.transactionManager;

                TransactionState2 state = TransactionState2.CARD_INPUT;
                // The action carries the new checked value and the controller; whenState receives
                // it together with the CARD_INPUT state.
                CardInputEnabledAction action = new CardInputEnabledAction(controller, isChecked);

                controller.whenState(state, action);
                break;
            // Any other id ignores the event.
            default:

        }

    }

    public CheckedChangeListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}
