/*
 * Holds the state behind the receipt dialog: the injected services, isPrinting and isSending flags
 * that start false, one-shot events for a finished print, a sent receipt and errors, and the
 * transaction id the fragment sets before start(). logError turns a prefix and a throwable into
 * one line sent to the remote logger's error method.
 */
package com.valvonix.swipesimple.ui.receipt_dialog;

import android.app.Application;

import app.di.RemoteLogger;
import app.printing2.ReceiptMapper;
import app.rating.RatingPrompt;
import app.receipt2.ReceiptSender;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import androidx.lifecycle.MutableLiveData;

import device.DeviceStateChecker;

import kotlin.Unit;

public final class ReceiptDialogViewModel extends BaseViewModel {

  public final RatingPrompt appRatingService;
  public final RemoteLogger loggingService;
  public final DeviceStateChecker permissionsService;
  public final ReceiptMapper printingManager;
  public final ReceiptSender receiptService;

  /**
   * Starting at false, not null, means the loading dialog observers first see a definite idle
   * state.
   */
  public final MutableLiveData<Boolean> isPrinting = new MutableLiveData<>(false);
  public final MutableLiveData<Boolean> isSending = new MutableLiveData<>(false);

  /**
   * One-shot events, so a success is handled once and not replayed to a new observer.
   */
  public final SingleEventLiveData<Unit> printSucceeded = new SingleEventLiveData<>();
  public final SingleEventLiveData<Unit> receiptSent = new SingleEventLiveData<>();

  /**
   * Null until the fragment copies it from its arguments, which happens before start() is called.
   */
  public String transactionId;


  public final SingleEventLiveData<Throwable> errors = new SingleEventLiveData<>();

  public ReceiptDialogViewModel(Application application, RatingPrompt appRatingService, RemoteLogger loggingService, DeviceStateChecker permissionsService, ReceiptMapper printingManager, ReceiptSender receiptService) {
    super(application);
    this.appRatingService = appRatingService;
    this.loggingService = loggingService;
    this.permissionsService = permissionsService;
    this.printingManager = printingManager;
    this.receiptService = receiptService;
    // An extra event is created but never stored
    new SingleEventLiveData<>();
  }

  /**
   * Example: prefix "Print failed" with a throwable whose message is "timeout" logs "Print failed:
   * timeout"; a null message gives "Print failed: null", since appending a null Object adds
   * "null".
   */
  public static final void logError(ReceiptDialogViewModel receiptDialogViewModel, String prefix, Throwable throwable) {
    RemoteLogger loggingService = receiptDialogViewModel.loggingService;
    StringBuilder message = new StringBuilder().append(prefix).append(": ");
    message.append((Object) throwable.getMessage());
    loggingService.error(message.toString());
  }
}
