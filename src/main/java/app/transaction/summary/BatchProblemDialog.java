/*
 * Builds the batch problem dialog. It inflates a layout, fills the message with the expected
 * settlement time, wires three buttons and observes two view model events that open the reseller
 * support screen or the current batch screen. ObserverAdapter turns each handler into a LiveData
 * observer bound to this fragment.
 */
package app.transaction.summary;

import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Locale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.common.ViewClickListener;
import app.ui.common.ViewModelFragment;

import com.valvonix.swipesimple.ui.transaction.summary.BatchProblemDialog$onCreateDialog$1;
import com.valvonix.swipesimple.ui.transaction.summary.BatchProblemViewModel;

import app.viewmodel.OwnerType;

import java.util.Date;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.currentbatch.ViewClickHandler;

public final class BatchProblemDialog extends ViewModelFragment {
    public static final int NO_FLAGS = 0;
    public BatchProblemViewModel viewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view model is scoped to this fragment. Each later use checks the field again and
        // throws UninitializedPropertyAccessException if it is null.
        this.viewModel = getViewModel(BatchProblemViewModel.class, OwnerType.FRAGMENT);
        getLifecycle().addObserver(new BatchProblemDialog$onCreateDialog$1(this));
        View inflate = LayoutInflater.from(getContext()).inflate(com.valvonix.swipesimple.R.layout.fragment_batch_problem, null, false);
        TextView textView = (TextView) inflate.findViewById(com.valvonix.swipesimple.R.id.batch_problem_textview);
        Button button = (Button) inflate.findViewById(com.valvonix.swipesimple.R.id.view_current_batch_button);
        Button button2 = (Button) inflate.findViewById(com.valvonix.swipesimple.R.id.contact_support_button);
        Button button3 = (Button) inflate.findViewById(com.valvonix.swipesimple.R.id.ok_button);
        Object[] objArr = new Object[1];
        BatchProblemViewModel batchProblemViewModel = this.viewModel;
        if (batchProblemViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Date expectedSettlementTime = batchProblemViewModel.batchProblemCheckCoordinator.expectedSettlementTime;
        // Uses hour, minute, AM/PM marker and zone in the device locale, for example 9:05 PM
        // followed by the zone name. A missing time leaves the placeholder empty.
        objArr[0] = expectedSettlementTime != null ? new SimpleDateFormat("h:mm a z", Locale.getDefault()).format(expectedSettlementTime) : "";
        String s = getString(com.valvonix.swipesimple.R.string.lbl_batch_problem_message, objArr);
        textView.setText(s);
        // View current batch: posts the event the dialog observes below and ends the pending
        // check, as the contact-support button does with its own event.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.dismissEvent.postValue(null);
                viewModel.batchProblemCheckCoordinator.checkDisposable.onComplete();
            }
        });
        button2.setOnClickListener(new ViewClickHandler(16, this));
        button3.setOnClickListener(new ViewClickListener(15, this));
        // Back presses and outside touches do not close the dialog, so it is left through its
        // buttons.
        Dialog create = new AlertDialog.Builder(getContext()).setTitle(getString(com.valvonix.swipesimple.R.string.lbl_batch_problem_title)).setView(inflate).setCancelable(false).create();
        create.setCanceledOnTouchOutside(false);
        BatchProblemViewModel supportViewModel = this.viewModel;
        if (supportViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // checkEvent opens the reseller support screen, and dismissEvent, which the first button
        // posts, opens the current batch screen. Both observers are tied to this fragment's
        // lifecycle, so LiveData drops them when the fragment is destroyed.
        supportViewModel.checkEvent.observe(this, new ObserverAdapter(new OpenResellerSupportHandler(this)));
        BatchProblemViewModel batchViewModel = this.viewModel;
        if (batchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        batchViewModel.dismissEvent.observe(this, new ObserverAdapter(new ViewCurrentBatchHandler(this)));
        return create;
    }

    /**
     * Bridges a Kotlin function to a LiveData Observer. Equality and hash come from the wrapped
     * function, so two adapters around the same function count as the same observer.
     */
    public static final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverAdapter(Function1 function) {
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean isObserver = obj instanceof Observer;
            boolean result = false;
            // Only an object that is both an Observer and a FunctionAdapter can be equal. Anything
            // else, including null, gives false.
            if (isObserver && obj instanceof FunctionAdapter) {
                Function<?> delegate = ((FunctionAdapter) obj).getFunctionDelegate();
                result = Intrinsics.areEqual(function, delegate);
            }
            return result;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // The function's return value is discarded.
            function.invoke(obj);
        }
    }
}
