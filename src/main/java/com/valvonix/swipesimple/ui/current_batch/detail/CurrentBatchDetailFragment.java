package com.valvonix.swipesimple.ui.current_batch.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.currency.CurrencyUtils;
import app.di5.DialogClickRouter;
import app.util2.CurrencyTextWatcher;
import kotlin.Unit;

/**
 * Body of the current-batch detail screen: the original amount, the new total the user enters and
 * the resulting tip. The view model is the activity's, so the activity's key and menu handling act
 * on the same state.
 */
public final class CurrentBatchDetailFragment extends BaseFragment {
    public CurrentBatchDetailViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewModel = BaseFragment.getActivityViewModel(this, CurrentBatchDetailViewModel.class);
        View view = inflater.inflate(R.layout.fragment_current_batch_detail, container, false);

        TextView originalAmountText = view.findViewById(R.id.current_batch_detail_original_amount);
        EditText totalInput = view.findViewById(R.id.current_batch_detail_total_input);
        TextView tipAmountText = view.findViewById(R.id.current_batch_detail_tip_amount);
        Button saveButton = view.findViewById(R.id.current_batch_detail_save_button);

        this.viewModel.originalAmount.observe(getViewLifecycleOwner(), cents ->
                originalAmountText.setText(getString(R.string.original_transaction_template,
                        CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, cents, false, 6))));
        this.viewModel.tipAmount.observe(getViewLifecycleOwner(), cents ->
                tipAmountText.setText(getString(R.string.lbl_tip) + ": "
                        + CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, cents, false, 6)));

        // The field starts with the sale's current total; each edit updates the total and tip.
        Integer total = this.viewModel.totalAmount.getValue();
        totalInput.setText(CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, total != null ? total : 0, false, 6));
        totalInput.addTextChangedListener(new CurrencyTextWatcher(totalInput, cents -> {
            this.viewModel.updateTotal(cents);
            return Unit.INSTANCE;
        }));
        totalInput.requestFocus();

        // Saves the adjustment, or shows the error when the total is below the original amount.
        saveButton.setOnClickListener(new DialogClickRouter(0, this));

        this.viewModel.start();
        return view;
    }
}
