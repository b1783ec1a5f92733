package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import ak.n_2;
import ak.t_2;

import android.app.Application;

import app.reader.CardReaderService;

import ck.c_2;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.swipesimple.R;

import connection.ReaderConnection;

import app.devicemanagement.LambdaAdapter;

import ik.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import newcharge.quickitem.listeners.ConsumerAdapter;
import listeners.ListenerAdapter;

import ok.q_2;
import ok.r_2;
import ok.u_2;

import app.settings.readerdetail.ConnectionStatusHandler;
import app.settings.readerdetail.ReaderBatteryObserver;
import app.settings.readerdetail.ReaderVersionObserver;
import app.settings.readerdetail.UpdateRequiredObserver;

import settings.RxCallbackAdapter;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

/**
 * State for the reader detail screen. Most fields are filled in by the subscriptions started in
 * onFirstLoad.
 */
public final class CardReaderDetailViewModel extends BaseViewModel {

  public boolean loaded;
  public final CardReaderService cardReaderService;
  public CardReaderInfo cardReaderInfo;
  public boolean isDefaultReader;

  /**
   * Must be set before onFirstLoad. Both the default-reader check and CardReaderFinder throw if it
   * is still null.
   */
  public String cardReaderName;
  public ReaderConnection.ConnectionState connectionState;
  public BatteryStatus batteryStatus;
  public String unknownText;

  /**
   * Each event makes the fragment show the firmware update dialog.
   */
  public final SingleEventLiveData<Unit> reloadTrigger;


  public CardReaderDetailViewModel(Application app, CardReaderService cardReaderService) {
    super(app);
    Intrinsics.checkNotNullParameter(app, "app");
    Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
    this.cardReaderService = cardReaderService;

    this.reloadTrigger = new SingleEventLiveData<Unit>();

    // These stay UNKNOWN until the first emission arrives. unknownText is the label for missing
    // values.
    this.connectionState = ReaderConnection.ConnectionState.UNKNOWN;
    this.batteryStatus = BatteryStatus.UNKNOWN;
    String string = this.getApp().getString(R.string.lbl_unknown);
    Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_unknown)");
    this.unknownText = string;
  }

  /**
   * Refreshes every bound property after cardReaderInfo changes. The values are data binding field
   * ids, so a new bound property needs its id added here.
   */
  public final void notifyFieldsChanged() {
    notifyChange(14);
    notifyChange(15);
    notifyChange(8);
    notifyChange(6);
    notifyChange(7);
    notifyChange(11);
    notifyChange(10);
    notifyChange(39);
    notifyChange(13);
    notifyChange(21);
    notifyChange(38);
  }

  @Override
  public final void onFirstLoad() {
    // When no default reader is saved, isDefaultReader stays false.
    String string = this.cardReaderService.prefs.getString("default_reader_name", null);
    if (string != null) {
      String str = this.cardReaderName;
      if (str != null) {
        this.isDefaultReader = Intrinsics.areEqual(str, string);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("cardReaderName");
        throw null;
      }
    }

    // Looks up this reader among the known readers and stores its info on the main thread
    Function0<g_2> readerSubscription = new Function0<g_2>() {
      @Override
      public g_2 invoke() {
        n_2 cardReaders = cardReaderService.observeCardReaders();
        CardReaderFinder finder = new CardReaderFinder(CardReaderDetailViewModel.this);
        // Every reader list is passed through CardReaderFinder, which matches on cardReaderName
        // exactly.
        u_2 matchingReader = cardReaders.j(new RxCallbackAdapter(7, finder)).i().i(q_2.a).m(xk.a_2.c);
        bk.b_2 mainScheduler = bk.a_2.a();
        t_2 observedReader = new r_2<>(matchingReader, mainScheduler);
        CardReaderInfoUpdater updater = new CardReaderInfoUpdater(CardReaderDetailViewModel.this);
        LambdaAdapter onSuccess = new LambdaAdapter(5, updater);
        gk.a_2.l_2 onError = gk.a_2.e;
        g_2 observer = new g_2<>(onSuccess, onError);
        observedReader.b(observer);
        return observer;
      }
    };
    this.addDisposable(readerSubscription);

    // Each reader stream below is observed on the main scheduler and handed to its own handler.
    // The subscription is kept in disposables.
    n_2 connectionStates = this.cardReaderService.cardReader.connectionState.s(xk.a_2.c).m(bk.a_2.a());
    ConnectionStatusHandler connectionStatusHandler = new ConnectionStatusHandler(this);
    c_2 connectionSubscription = connectionStates.p(new ListenerAdapter(16, connectionStatusHandler));
    this.disposables.d(connectionSubscription);

    n_2 batteryStatuses = this.cardReaderService.cardReader.batteryStatus.s(xk.a_2.c).m(bk.a_2.a());
    ReaderBatteryObserver readerBatteryObserver = new ReaderBatteryObserver(this);
    c_2 batterySubscription = batteryStatuses.p(new ConsumerAdapter(11, readerBatteryObserver));
    this.disposables.d(batterySubscription);

    n_2 versions = this.cardReaderService.cardReader.version.s(xk.a_2.c).m(bk.a_2.a());
    ReaderVersionObserver readerVersionObserver = new ReaderVersionObserver(this);
    c_2 versionSubscription = versions.p(new RxCallbackAdapter(8, readerVersionObserver));
    this.disposables.d(versionSubscription);

    n_2 updateRequiredStates = this.cardReaderService.cardReader.firmwareUpdateRequired.f().s(xk.a_2.c).m(bk.a_2.a());
    UpdateRequiredObserver updateRequiredObserver = new UpdateRequiredObserver(this);
    c_2 updateRequiredSubscription = updateRequiredStates.p(new LambdaAdapter(6, updateRequiredObserver));
    this.disposables.d(updateRequiredSubscription);
  }
}
