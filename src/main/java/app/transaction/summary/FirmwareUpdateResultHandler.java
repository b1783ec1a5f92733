package app.transaction.summary;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentResultListener;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of the firmware update dialog opened by the close-button checks: a failure message is
 * shown, and the checks go on to the batch check.
 */
public final class FirmwareUpdateResultHandler implements FragmentResultListener {
    public final TransactionSummaryFragment fragment;

    public FirmwareUpdateResultHandler(TransactionSummaryFragment transactionSummaryFragment) {
        this.fragment = transactionSummaryFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(result, "result");
        String message = result.getString("error_message");
        if (message != null) {
            Toast.makeText(this.fragment.requireContext(), message, Toast.LENGTH_LONG).show();
        }
        TransactionSummaryViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The close-button checks wait on this signal after showing the update alert.
        viewModel.firmwareUpdateCoordinator.disposables.onComplete();
    }
}
