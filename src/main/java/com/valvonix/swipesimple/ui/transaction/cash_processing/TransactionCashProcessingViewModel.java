/*
 * Runs one cash sale from start to finish. On first load it reads the sale total, builds the
 * CashTransaction, validates the session and creates the transaction through the cash API. It then
 * waits two seconds and hands the result or error to OnCashTransactionSuccess or
 * OnCashTransactionError on the main thread. The public fields are the shared state that those
 * helper functions read and write through the model they capture.
 */
package com.valvonix.swipesimple.ui.transaction.cash_processing;

import io.reactivex.Single;

import android.app.Application;

import app.cash.api.CashApiHolder;
import app.devicemanagement.LambdaAdapter;
import app.di.RemoteLogger;
import mapping.MapFunction;
import app.validation.SessionValidationService;
import app.transaction.TransactionController;
import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import card_input.handlers.ConsumerAdapter;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;

import io.reactivex.schedulers.Schedulers;

public final class TransactionCashProcessingViewModel extends BaseViewModel {
  public final TransactionController transactionManager;
  public final CashApiHolder cashService;
  public final RemoteLogger loggingService;
  public final SessionValidationService sessionValidationService;
  /**
   * Carries errors from OnCashTransactionError to the fragment; only UnauthorizedException
   * instances are posted.
   */
  public final SingleEventLiveData<Throwable> errors;

  public TransactionCashProcessingViewModel(
      Application app,
      TransactionController transactionManager,
      CashApiHolder cashService,
      RemoteLogger loggingService,
      SessionValidationService sessionValidationService
  ) {
    super(app);
    this.transactionManager = transactionManager;
    this.cashService = cashService;
    this.loggingService = loggingService;
    this.sessionValidationService = sessionValidationService;
    this.errors = new SingleEventLiveData<Throwable>();
  }

  @Override
  public void onFirstLoad() {
    // Builds and subscribes the whole chain when invoked, and returns its observer, a Disposable,
    // for addDisposable to keep.
    final class CreateCashSale extends Lambda implements Function0 {
      CreateCashSale() {
        super(0);
      }

      @Override
      public Object invoke() {
        TransactionCashProcessingViewModel model = TransactionCashProcessingViewModel.this;
        // firstOrError takes only the current total; if amountCents completes without emitting,
        // the chain fails with NoSuchElementException.
        SingleFlatMap cashTransaction = new SingleFlatMap<>(
            model.transactionManager.amountCents.firstOrError(),
            new MapFunction(5, new BuildCashTransaction(model))
        );
        // Validates the session and creates the transaction in the background, at least two seconds long
        Single created = new SingleFlatMap<>(
            cashTransaction,
            new ConsumerAdapter(3, new ValidateSessionThenCreate(model))
        ).delay(2L, TimeUnit.SECONDS, Schedulers.computation(), true).subscribeOn(Schedulers.io());
        // The delay passes true for delayError, so failures are also held for the two seconds.
        // Results are then moved to the main thread, where the handlers post to LiveData and drive
        // the transaction manager.
        Single observed = new SingleObserveOn<>(created, AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
            new MapFunction(
                27,
                new OnCashTransactionSuccess(model)
            ),
            new LambdaAdapter(20,
                new OnCashTransactionError(model)
            )
        );
        // Subscribing starts the work on an io thread right away.
        observed.subscribe(observer);
        return observer;
      }
    }
    addDisposable(new CreateCashSale());
  }
}
