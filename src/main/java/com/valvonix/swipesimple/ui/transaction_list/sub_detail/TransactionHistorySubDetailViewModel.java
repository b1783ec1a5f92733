/*
 * Loads one transaction or authorization for the sub-detail screen and exposes it to data-bound
 * views. onFirstLoad subscribes to two selection streams and reduces each to its first present
 * value, subscribing on the io scheduler and delivering on the main thread. The loaded-handlers
 * store the item through applyTransaction, which sets the shared transaction field and fires
 * change notifications. A declined item triggers one extra fetch by id, and that result replaces
 * the field again. onCleanup only logs the ids of whatever was last stored.
 */
package com.valvonix.swipesimple.ui.transaction_list.sub_detail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.di.RemoteLogger;
import app.model.TransactionStatus;
import app.samples.ThresholdCounter;
import app.transaction.query.TransactionRepository;
import app.viewmodel.BaseViewModel;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.transactions.TransactionDetailEvents;
import ui.transactions.TransactionEvents;
import io.reactivex.schedulers.Schedulers;

public final class TransactionHistorySubDetailViewModel extends BaseViewModel {
  public final ThresholdCounter demoService;
  public final TransactionEvents openAuthorizationsListManager;
  public final TransactionDetailEvents transactionHistoryListManager;
  public final TransactionRepository transactionService;
  public final RemoteLogger loggingService;
  /**
   * This field is written only through applyTransaction. It stays null until a selection or
   * refetch arrives, and onCleanup tolerates that null.
   */
  public TransactionInterface transaction;

  public TransactionHistorySubDetailViewModel(Application app, ThresholdCounter demoService, RemoteLogger loggingService, TransactionEvents openAuthorizationsListManager, TransactionDetailEvents transactionHistoryListManager, TransactionRepository transactionService) {
    super(app);

    // Each check throws on a null argument before any field is assigned.
    Intrinsics.checkNotNullParameter(app, "app");
    Intrinsics.checkNotNullParameter(demoService, "demoService");
    Intrinsics.checkNotNullParameter(loggingService, "loggingService");
    Intrinsics.checkNotNullParameter(openAuthorizationsListManager, "openAuthorizationsListManager");
    Intrinsics.checkNotNullParameter(transactionHistoryListManager, "transactionHistoryListManager");
    Intrinsics.checkNotNullParameter(transactionService, "transactionService");
    this.demoService = demoService;
    this.loggingService = loggingService;
    this.openAuthorizationsListManager = openAuthorizationsListManager;
    this.transactionHistoryListManager = transactionHistoryListManager;
    this.transactionService = transactionService;
  }

  @Override
  public final void onFirstLoad() {
    // With nothing selected the mapper yields Observable.never() instead of a value, so this path may leave
    // transaction unset.
    Observable selectedTransaction = transactionHistoryListManager.selectedTransaction;
    SelectedTransactionMapper selectedTransactionMapper = SelectedTransactionMapper.INSTANCE;
    // flatMap turns an empty selection into a stream that never emits, so firstOrError takes the
    // first present selection and skips empty ones. It fails with NoSuchElementException only if
    // the source completes without emitting anything at all.
    Single transactionSingle = selectedTransaction.flatMap(selection -> (ObservableSource<Object>) selectedTransactionMapper.invoke(selection)).firstOrError();
    // subscribeOn moves the subscription to the selection source onto an io thread.
    Single transactionRequest = transactionSingle.subscribeOn(Schedulers.io());

    // observeOn the main thread makes the handlers, which write transaction and trigger binding
    // notifications, run on the UI thread.
    subscribeSingle(
      new SingleObserveOn<>(
        transactionRequest,
        AndroidSchedulers.mainThread()),
      new TransactionLoadedHandler(), new TransactionErrorHandler());

    // This second pipeline is independent of the first, and nothing orders the two. If both
    // deliver, the later applyTransaction call decides what is shown.
    Observable selectedAuth = openAuthorizationsListManager.selectedTransaction;
    SelectedAuthorizationMapper selectedAuthorizationMapper = SelectedAuthorizationMapper.INSTANCE;
    Single authorizationSingle = selectedAuth.flatMap(selection -> (ObservableSource<Object>) selectedAuthorizationMapper.invoke(selection)).firstOrError();
    Single authorizationRequest = authorizationSingle.subscribeOn(Schedulers.io());

    subscribeSingle(
      new SingleObserveOn<>(
        authorizationRequest,
        AndroidSchedulers.mainThread()),
      new AuthorizationLoadedHandler(), new AuthorizationErrorHandler());
  }

  /**
   * The field is read once for each id, and a null transaction makes both ids print as the text
   * null in the log.
   */
  @Override
  public final void onCleanup() {
    TransactionInterface transactionInterface = transaction;
    String id = transactionInterface != null ? transactionInterface.getId() : null;

    TransactionInterface transactionInterface2 = transaction;
    String gatewayId = transactionInterface2 != null ? transactionInterface2.getGatewayId() : null;
    loggingService.info("Leaving transaction sub-details for transaction with ssId: " + id + " and gatewayId: " + gatewayId);
  }

  /**
   * Builds the not-provided label with a grey foreground span that covers the whole string; for
   * example, a 12-character label gets a span from 0 to 12.
   */
  public final SpannableString getNotProvidedText() {
    String string = getApp().getString(R.string.lbl_not_provided);
    Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_not_provided)");
    int grey = ContextCompat.getColor(getApp(), R.color.md_grey_500);
    SpannableString notProvidedSS = new SpannableString(string);
    notProvidedSS.setSpan(new ForegroundColorSpan(grey), 0, string.length(), 33);
    return notProvidedSS;
  }

  // Stores the transaction and notifies every bindable property that depends on it.
  public static final void applyTransaction(TransactionHistorySubDetailViewModel model, TransactionInterface trans) {
    // The field is assigned before any notification, so views that re-read on each notifyChange
    // already see the new transaction.
    model.transaction = trans;
    model.notifyChange(68);
    model.notifyChange(65);
    model.notifyChange(71);
    model.notifyChange(75);
    model.notifyChange(58);
    model.notifyChange(57);
    model.notifyChange(72);
    model.notifyChange(60);
    model.notifyChange(59);
    model.notifyChange(67);
    model.notifyChange(66);
    model.notifyChange(70);
    model.notifyChange(61);
    model.notifyChange(63);
    model.notifyChange(64);
    model.notifyChange(62);
    model.notifyChange(74);
    model.notifyChange(73);
  }

  /**
   * This is an inner class so it can use the enclosing view model's loggingService and
   * transactionService. It runs on the main thread once the selected transaction arrives.
   */
  private final class TransactionLoadedHandler extends Lambda implements Function1 {
    public TransactionLoadedHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object obj) {
      TransactionInterface trans = (TransactionInterface) obj;
      RemoteLogger logger = loggingService;
      String id = trans.getId();
      String id2 = trans.getGatewayId();
      logger.info("Viewing transaction sub-details for transaction with ssId: " + id + " and gatewayId: " + id2);
      // The selected item is applied immediately, so the screen shows it before any refetch
      // completes.
      TransactionHistorySubDetailViewModel.applyTransaction(TransactionHistorySubDetailViewModel.this, trans);
      TransactionInterface transaction = trans;
      TransactionStatus result = transaction.getResult();
      // Only a DECLINED result triggers a reload. A null result or any other status leaves the
      // applied item as it is.
      final boolean declined = result == TransactionStatus.DECLINED;
      if (declined) {
        // The reload fetches the same id from transactionService, subscribes on io and observes on
        // the main thread, matching the first pipeline.
        Single reloadRequest = transactionService.getTransactionById(trans.getId()).subscribeOn(Schedulers.io());
        // Reload errors go to NoOpErrorHandler, so the item already applied stays on screen and
        // nothing is logged.
        subscribeSingle(
          new SingleObserveOn<>(reloadRequest, AndroidSchedulers.mainThread()),
          new TransactionRefreshHandler(TransactionHistorySubDetailViewModel.this), NoOpErrorHandler.INSTANCE);
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Logs a failure of the transaction pipeline and leaves transaction unchanged; a Throwable
   * without a message logs the text null.
   */
  private final class TransactionErrorHandler extends Lambda implements Function1 {
    public TransactionErrorHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object obj) {
      Throwable error = (Throwable) obj;
      Intrinsics.checkNotNullParameter(error, "error");
      loggingService.error("Error getting transaction sub-detail: " + error.getMessage());
      return Unit.INSTANCE;
    }
  }

  /**
   * Handles the authorization pipeline in the same way as TransactionLoadedHandler, with its own
   * log text. It uses TransactionRefreshListener and NoOpErrorListener, whose shown code matches
   * the handler pair.
   */
  private final class AuthorizationLoadedHandler extends Lambda implements Function1{
    public AuthorizationLoadedHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object obj) {
      TransactionInterface trans = (TransactionInterface) obj;
      RemoteLogger logger = loggingService;
      String id = trans.getId();
      String id2 = trans.getGatewayId();
      logger.info("Viewing authorization sub-details for authorization with ssId: " + id + " and gatewayId: " + id2);
      TransactionHistorySubDetailViewModel.applyTransaction(TransactionHistorySubDetailViewModel.this, trans);
      TransactionInterface pendingTransaction = trans;
      // A refetch by id happens only for a DECLINED authorization.
      boolean needsRefresh = (pendingTransaction.getResult() == TransactionStatus.DECLINED);
      if (needsRefresh) {
        Single reloadRequest = transactionService.getTransactionById(pendingTransaction.getId()).subscribeOn(Schedulers.io());
        subscribeSingle(
          new SingleObserveOn<>(reloadRequest, AndroidSchedulers.mainThread()),
          new TransactionRefreshListener(TransactionHistorySubDetailViewModel.this), NoOpErrorListener.INSTANCE);
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Logs a failure of the authorization pipeline. No state changes, so an earlier transaction
   * result still stays shown.
   */
  private final class AuthorizationErrorHandler extends Lambda implements Function1 {
    public AuthorizationErrorHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object obj) {
      Throwable error = (Throwable) obj;
      Intrinsics.checkNotNullParameter(error, "error");
      loggingService.error("Error getting authorization sub-detail: " + error.getMessage());
      return Unit.INSTANCE;
    }
  }
}
