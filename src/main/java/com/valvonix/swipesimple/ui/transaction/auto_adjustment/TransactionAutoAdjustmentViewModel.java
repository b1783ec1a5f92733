/*
 * Turns the transaction controller's pending adjustment draft into one AdjustmentDetails value for
 * the adjustment screen. onFirstLoad reads the draft's summary and takes the adjustment amount,
 * name, sales tax and total from it, plus the controller's bypass flag. It posts the result to
 * adjustmentDetails, which the fragment observes; with no draft or no summary it logs a warning
 * and posts nothing. It then subscribes to the controller's printRequest stream on the io
 * scheduler, with delivery on the main thread, and adds that subscription to the inherited
 * disposables.
 */
package com.valvonix.swipesimple.ui.transaction.auto_adjustment;

import io.reactivex.Observable;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.cart.AdjustmentSnapshot;
import app.cart.Cart;
import app.cart.CartAmountSummary;
import app.di.RemoteLogger;
import app.transaction.TransactionController;
import mapping.MapFunction;
import app.viewmodel.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

public final class TransactionAutoAdjustmentViewModel extends BaseViewModel {
  public final RemoteLogger loggingService;
  /**
   * Holds no value until onFirstLoad posts one, so an observer attached earlier receives nothing
   * and the screen keeps its layout defaults.
   */
  public final MutableLiveData<AdjustmentDetails> adjustmentDetails;
  public final TransactionController transactionManager;

  public TransactionAutoAdjustmentViewModel(Application application, RemoteLogger loggingService, TransactionController transactionManager) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(loggingService, "loggingService");
    Intrinsics.checkNotNullParameter(transactionManager, "transactionManager");
    this.loggingService = loggingService;
    this.transactionManager = transactionManager;
    this.adjustmentDetails = new MutableLiveData<>();
  }

  @Override
  public final void onFirstLoad() {
    TransactionController transactionController = this.transactionManager;
    // Stays null when the controller has no adjustment draft, which leads to the same warning
    // branch below as a null summary.
    AdjustmentSnapshot summary = null;
    Cart cart = transactionController.adjustmentDraft;
    if (cart != null) {
      summary = cart.getSummary();
    }
    if (summary != null) {
      CartAmountSummary cartAmountSummary = summary.amounts;
      int adjustmentAmount = cartAmountSummary.adjustmentAmount;
      Invoice.Adjustment adjustment = summary.adjustment;

      // A missing adjustment leaves the name null, and that null is passed on into the details
      // value.
      String adjustmentName = (adjustment != null) ? adjustment.getName() : null;
      // Read once here; a later change to allowedToBypass does not update the details already
      // posted.
      boolean isBypassingAdjustmentAllowed = transactionController.allowedToBypass.get();
      // Only a strictly positive tax counts: a sales tax amount of zero gives false and selects
      // the label without tax.
      boolean isTaxApplied = cartAmountSummary.salesTaxAmount > 0;
      int transactionTotalWithAdjustment = cartAmountSummary.totalAmount;

      AdjustmentDetails newAdjustmentDetails = new AdjustmentDetails(
          adjustmentAmount,
          transactionTotalWithAdjustment,
          adjustmentName,
          isBypassingAdjustmentAllowed,
          isTaxApplied
      );
      // postValue may be called off the main thread; if several posts land before the main thread
      // runs, observers get only the last one.
      this.adjustmentDetails.postValue(newAdjustmentDetails);
    } else {
      this.loggingService.warn("transaction is in pending automatic adjustment state, but TransactionManager#getShoppingCartSummaryWithPendingAdjustment returned null!");
    }
    // The same stream is read even when no details were posted, since this step sits outside the
    // null check.
    Observable events = transactionController.printRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    AutoAdjustmentEventHandler handler = new AutoAdjustmentEventHandler(this);
    Disposable subscription = events.subscribe(new MapFunction(0, handler));

    // Added to the inherited disposables, so it is held with the view model's other subscriptions.
    disposables.add(subscription);
  }

  /**
   * Immutable snapshot of one adjustment for display. Its amounts are ints in whatever units the
   * cart summary uses, and equals and hashCode compare all five fields.
   */
  public static final class AdjustmentDetails {
    public final int adjustmentAmount;
    public final String adjustmentName;
    public final boolean isBypassingAdjustmentAllowed;
    public final boolean isTaxApplied;
    public final int transactionTotalWithAdjustment;

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("AdjustmentDetails(adjustmentAmount=");
      sb.append(this.adjustmentAmount);
      sb.append(", adjustmentName=");
      sb.append(this.adjustmentName);
      sb.append(", isBypassingAdjustmentAllowed=");
      sb.append(this.isBypassingAdjustmentAllowed);
      sb.append(", isTaxApplied=");
      sb.append(this.isTaxApplied);
      sb.append(", transactionTotalWithAdjustment=");
      sb.append(this.transactionTotalWithAdjustment);
      sb.append(")");
      return sb.toString();
    }

    /**
     * The parameter order (amount, total, name, bypass, tax) differs from the field order, and the
     * two int parameters are easy to swap; onFirstLoad passes them in this order.
     */
    public AdjustmentDetails(int adjustmentAmount, int transactionTotalWithAdjustment, String adjustmentName, boolean isBypassingAdjustmentAllowed, boolean isTaxApplied) {
      this.adjustmentAmount = adjustmentAmount;
      this.adjustmentName = adjustmentName;
      this.isBypassingAdjustmentAllowed = isBypassingAdjustmentAllowed;
      this.isTaxApplied = isTaxApplied;
      this.transactionTotalWithAdjustment = transactionTotalWithAdjustment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof AdjustmentDetails)) return false;
      AdjustmentDetails details = (AdjustmentDetails) other;

      return adjustmentAmount == details.adjustmentAmount
          && Intrinsics.areEqual(adjustmentName, details.adjustmentName)
          && isBypassingAdjustmentAllowed == details.isBypassingAdjustmentAllowed
          && isTaxApplied == details.isTaxApplied
          && transactionTotalWithAdjustment == details.transactionTotalWithAdjustment;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier hash, with a null name as 0 and booleans as 1 or 0. For example,
      // amount 100, null name, bypass true, no tax and total 500 give
      // ((((100*31+0)*31+1)*31+0)*31+500 = 92353561.
      int result = adjustmentAmount;
      result = result * 31 + (adjustmentName == null ? 0 : adjustmentName.hashCode());
      result = result * 31 + (isBypassingAdjustmentAllowed ? 1 : 0);
      result = result * 31 + (isTaxApplied ? 1 : 0);
      result = result * 31 + transactionTotalWithAdjustment;
      return result;
    }
  }
}
