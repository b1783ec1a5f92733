package com.valvonix.swipesimple.ui.receipt_dialog;

import android.app.Application;

import app.pos.core.data.arch.BaseViewModel;
import app.pos.core.data.arch.SingleLiveEvent;
import app.pos.core.printing.PrintingManager;
import app.pos.core.service.logging.LoggingService;
import app.pos.core.service.receipt.ReceiptService;

import androidx.lifecycle.MutableLiveData;

import p.l_2;

/**
 * State for ReceiptDialogFragment. The fragment sets transactionId before it registers any
 * observer.
 */
public final class ReceiptDialogViewModel extends BaseViewModel {

  public final LoggingService loggingService;
  public final PrintingManager printingManager;
  public final ReceiptService receiptService;

  /**
   * Both flags start as false, so an observer sees false until a print or send changes them.
   */
  public final MutableLiveData<Boolean> isPrinting = new MutableLiveData<>(false);
  public final MutableLiveData<Boolean> isSending = new MutableLiveData<>(false);

  public final SingleLiveEvent<l_2> printSucceeded = new SingleLiveEvent<>();
  public final SingleLiveEvent<l_2> receiptSent = new SingleLiveEvent<>();

  public String transactionId;


  public final SingleLiveEvent<Throwable> errorEvent = new SingleLiveEvent<>();

  public ReceiptDialogViewModel(Application application, LoggingService loggingService, PrintingManager printingManager, ReceiptService receiptService) {
    super(application);
    this.loggingService = loggingService;
    this.printingManager = printingManager;
    this.receiptService = receiptService;
    // An extra event is created but never stored
    new SingleLiveEvent<>();
  }

  /**
   * Logs "prefix: message". Example: prefix "Print failed" with message "timeout" gives "Print
   * failed: timeout", and a throwable with no message gives "Print failed: null". throwable must
   * not be null.
   */
  public static final void logError(ReceiptDialogViewModel receiptDialogViewModel, String prefix, Throwable throwable) {
    LoggingService loggingService = receiptDialogViewModel.loggingService;
    StringBuilder message = new StringBuilder().append(prefix).append(": ");
    message.append((Object) throwable.getMessage());
    loggingService.error(message.toString());
  }
}
