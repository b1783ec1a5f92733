/*
 * Shows the details of the reader chosen in the host activity through the activity's
 * CardReaderDetailViewModel, and handles firmware updates and reconnects. onCreateView binds the
 * view model to the layout, listens for the firmware dialog's result and shows a
 * FirmwareUpdateDialog each time reloadTrigger fires. onResume asks the view model to connect the
 * reader in some connection states. onDestroyView dismisses firmwareDialog and drops the binding.
 */
package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.settings.readerdetail.ConnectReaderFunction;
import app.settings.readerdetail.ReaderDetailBindingBase;

import android.widget.Toast;

public final class CardReaderDetailFragment extends BaseFragment {
  public static final int DEFAULT_FLAG = 0;
  public ReaderDetailBindingBase binding;
  public AlertDialog firmwareDialog;
  public CardReaderDetailViewModel viewModel;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Obtained through getActivityViewModel and not constructed here. The fields that onResume
    // reads are filled by that view model's own subscriptions.
    this.viewModel = BaseFragment.getActivityViewModel(this, CardReaderDetailViewModel.class);
    int bindingFlag = DEFAULT_FLAG;
    ReaderDetailBindingBase newBinding = (ReaderDetailBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_card_reader_detail, viewGroup, false, null);
    binding = newBinding;
    Intrinsics.checkNotNull(newBinding);
    CardReaderDetailViewModel model = viewModel;
    if (model != null) {
      newBinding.setViewModel(model);
      // Result key for the firmware update dialog. It is registered on the parent fragment
      // manager, the same manager FirmwareUpdateDialogShower shows the dialog on.
      // The dialog reports a failure as its error_message; it is shown as a toast.
      getParentFragmentManager().setFragmentResultListener("firmware_update_result_key", this, (requestKey, result) -> {
        String message = result.getString("error_message");
        if (message != null) {
          Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
      });
      CardReaderDetailViewModel reloadModel = viewModel;
      if (reloadModel != null) {
        FirmwareUpdateDialogShower dialogShower = new FirmwareUpdateDialogShower(this);
        ObserverWrapper observer = new ObserverWrapper(dialogShower);
        // Observed with the view's lifecycle owner, so the observer goes away with the view. Each
        // event runs FirmwareUpdateDialogShower, which shows a fresh dialog.
        reloadModel.reloadTrigger.observe(getViewLifecycleOwner(), observer);
        ReaderDetailBindingBase currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
      }
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // The dialog is dismissed only if one is set. The binding is then set to null because the view
    // it holds is gone, so code that runs after this must not use it.
    AlertDialog dialog = firmwareDialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    binding = null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    CardReaderDetailViewModel model = viewModel;
    if (model != null) {
      int i = model.connectionState.ordinal();
      // Connects only for connection state ordinals 0, 1 and 4, and only once cardReaderInfo has
      // been found. For example, ordinal 2, or a reader not yet found, leaves the reader as it is.
      boolean needsConnect = i == 0 || i == 1 || i == 4;
      if (needsConnect) {
        CardReaderInfo info = model.cardReaderInfo;
        if (info != null) {
          model.addDisposable(new ConnectReaderFunction(model, info));
          return;
        }
        return;
      }
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }
}
