/*
 * Holds the state shown on the reader detail screen and keeps it in step with the card reader
 * service. onFirstLoad checks whether this reader is the stored default and finds the reader by
 * name among the service's known readers. It also subscribes to connection state, battery status,
 * firmware version and the update-required flag. Each stream is subscribed on the io scheduler and
 * delivered on the main thread to its own handler, and notifyFieldsChanged tells the binding to
 * redraw. The activity must set cardReaderName before onFirstLoad runs.
 */
package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.app.Application;

import app.reader.CardReaderService;

import io.reactivex.disposables.Disposable;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.swipesimple.R;

import app.cardreader.ValvoNixCardReaderService;
import app.request.OptionalValue;
import com.valvonix.sdk.core.enums.CardReaderType;

import app.devicemanagement.LambdaAdapter;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import newcharge.quickitem.listeners.ConsumerAdapter;
import listeners.ListenerAdapter;

import io.reactivex.internal.operators.single.SingleNever;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.Scheduler;

import app.settings.readerdetail.ConnectionStatusHandler;
import app.settings.readerdetail.ReaderBatteryObserver;
import app.settings.readerdetail.ReaderVersionObserver;
import app.settings.readerdetail.UpdateRequiredObserver;

import listeners.FunctionAdapter;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class CardReaderDetailViewModel extends BaseViewModel {

  public boolean loaded;
  public final CardReaderService cardReaderService;
  /**
   * Null until the name lookup in onFirstLoad succeeds, and the fragment's onResume skips
   * connecting while it is null.
   */
  public CardReaderInfo cardReaderInfo;
  /**
   * True only when the stored default_reader_name equals cardReaderName, and it stays false when
   * no default is stored.
   */
  public boolean isDefaultReader;

  /**
   * Set by the activity from its intent extra. onFirstLoad and CardReaderFinder throw an
   * uninitialized-property exception if it is still null.
   */
  public String cardReaderName;
  public ValvoNixCardReaderService.ConnectionState connectionState;
  /**
   * Firmware version and update flag of the selected reader, set by their observers.
   */
  public String version;
  public boolean updateRequired;
  public BatteryStatus batteryStatus;
  /**
   * Localized lbl_unknown text, used as the firmware version when the selected reader reports
   * none.
   */
  public String unknownText;

  /**
   * Event stream the fragment observes, and each value posted to it makes the fragment open a new
   * FirmwareUpdateDialog.
   */
  public final SingleEventLiveData<Unit> reloadTrigger;


  public CardReaderDetailViewModel(Application app, CardReaderService cardReaderService) {
    super(app);
    Intrinsics.checkNotNullParameter(app, "app");
    Intrinsics.checkNotNullParameter(cardReaderService, "cardReaderService");
    this.cardReaderService = cardReaderService;

    this.reloadTrigger = new SingleEventLiveData<Unit>();

    // Fields start as UNKNOWN so the screen has a value before the reader streams emit.
    this.connectionState = ValvoNixCardReaderService.ConnectionState.UNKNOWN;
    this.batteryStatus = BatteryStatus.UNKNOWN;
    String string = this.getApp().getString(R.string.lbl_unknown);
    Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_unknown)");
    this.unknownText = string;
  }

  /**
   * Raises property changes for eleven fixed binding ids, so the views that depend on the reader
   * fields read them again.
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
    // When no default is stored, isDefaultReader stays false and cardReaderName is not read.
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
    Function0<ConsumerSingleObserver> readerSubscription = new Function0<ConsumerSingleObserver>() {
      @Override
      public ConsumerSingleObserver invoke() {
        Observable cardReaders = cardReaderService.observeCardReaders();
        CardReaderFinder finder = new CardReaderFinder(CardReaderDetailViewModel.this);
        // flatMap passes each reader list to CardReaderFinder, which emits the match or nothing,
        // and firstOrError keeps the first match. If the stream ends with no match, the error is
        // replaced by SingleNever, so no error reaches ON_ERROR_MISSING. Example: with the name B,
        // the lists [A] and then [A, B] emit nothing and then B.
        Single matchingReader = cardReaders.flatMap(new FunctionAdapter(7, finder)).firstOrError().onErrorResumeNext(SingleNever.INSTANCE).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single observedReader = new SingleObserveOn<>(matchingReader, mainScheduler);
        CardReaderInfoUpdater updater = new CardReaderInfoUpdater(CardReaderDetailViewModel.this);
        LambdaAdapter onSuccess = new LambdaAdapter(5, updater);
        Consumer onError = Functions.ON_ERROR_MISSING;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        observedReader.subscribe(observer);
        return observer;
      }
    };
    // The function that makes the subscription is handed to addDisposable; nothing is subscribed
    // at this point.
    this.addDisposable(readerSubscription);

    // Connection state changes reach ConnectionStatusHandler on the main thread. This subscription
    // and the three below are kept in disposables.
    Observable connectionStates = this.cardReaderService.readerState.connectionState.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    ConnectionStatusHandler connectionStatusHandler = new ConnectionStatusHandler(this);
    Disposable connectionSubscription = connectionStates.subscribe(new ListenerAdapter(16, connectionStatusHandler));
    this.disposables.add(connectionSubscription);

    Observable batteryStatuses = this.cardReaderService.readerState.batteryStatus.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    ReaderBatteryObserver readerBatteryObserver = new ReaderBatteryObserver(this);
    Disposable batterySubscription = batteryStatuses.subscribe(new ConsumerAdapter(11, readerBatteryObserver));
    this.disposables.add(batterySubscription);

    // Emissions without a selected reader are dropped, and a reader with a null firmware version
    // maps to unknownText.
    Observable versions = this.cardReaderService.readerState.selectedReader.filter(reader -> reader.value != null).map(reader -> {
      String firmwareVersion = reader.value.getFirmwareVersion();
      return firmwareVersion != null ? firmwareVersion : this.unknownText;
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    ReaderVersionObserver readerVersionObserver = new ReaderVersionObserver(this);
    Disposable versionSubscription = versions.subscribe(new FunctionAdapter(8, readerVersionObserver));
    this.disposables.add(versionSubscription);

    // distinctUntilChanged passes a flag only when it differs from the last one, so true, true,
    // false reaches the observer as true, false.
    Observable updateRequiredStates = this.cardReaderService.readerState.selectedReader.filter(reader -> reader.value != null).map(reader -> reader.value.getFirmwareNeedsUpdate()).distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    UpdateRequiredObserver updateRequiredObserver = new UpdateRequiredObserver(this);
    Disposable updateRequiredSubscription = updateRequiredStates.subscribe(new LambdaAdapter(6, updateRequiredObserver));
    this.disposables.add(updateRequiredSubscription);
  }
  /**
   * Refreshes the bound views after a reader stream changed a field.
   */
  public final void refreshState() {
    notifyFieldsChanged();
  }

  /**
   * Switch tables the binding uses: battery status LOW 1, NOMINAL 2, PLUGGED_IN 3, FULLY_CHARGED 4;
   * reader type BLUETOOTH 1, AUDIO_JACK 2. Other values stay 0.
   */
  public static final class EnumSwitchMaps {
    /**
     * The arrays are indexed by ordinal and sized by values().length, so every constant, including
     * UNKNOWN, indexes in range.
     */
    public static final int[] batteryStatusMap = new int[BatteryStatus.values().length];
    public static final int[] cardReaderTypeMap = new int[CardReaderType.values().length];

    static {
      batteryStatusMap[BatteryStatus.LOW.ordinal()] = 1;
      batteryStatusMap[BatteryStatus.NOMINAL.ordinal()] = 2;
      batteryStatusMap[BatteryStatus.PLUGGED_IN.ordinal()] = 3;
      batteryStatusMap[BatteryStatus.FULLY_CHARGED.ordinal()] = 4;
      cardReaderTypeMap[CardReaderType.BLUETOOTH.ordinal()] = 1;
      cardReaderTypeMap[CardReaderType.AUDIO_JACK.ordinal()] = 2;
    }
  }
}
