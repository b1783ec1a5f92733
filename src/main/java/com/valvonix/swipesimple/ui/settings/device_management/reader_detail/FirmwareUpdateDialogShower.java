/*
 * Shows a new FirmwareUpdateDialog on the fragment's parent fragment manager each time it is
 * invoked, and ignores its Unit argument. The fragment runs it for each reloadTrigger event, and
 * the dialog's result returns through the listener registered on that same manager.
 */
package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import androidx.fragment.app.FragmentManager;

import firmwareupdate.FirmwareUpdateDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirmwareUpdateDialogShower extends Lambda<Unit> implements Function1<Unit, Unit> {

  public final CardReaderDetailFragment fragment;

  public FirmwareUpdateDialogShower(CardReaderDetailFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(Unit obj) {
    FirmwareUpdateDialog dialog = new FirmwareUpdateDialog();
    FragmentManager fragmentManager = fragment.getParentFragmentManager();
    dialog.show(fragmentManager, dialog.getTag());
    return Unit.INSTANCE;
  }
}
