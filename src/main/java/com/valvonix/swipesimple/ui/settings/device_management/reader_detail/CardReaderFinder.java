package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import io.reactivex.Observable;

import com.valvonix.sdk.core.CardReaderInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.observable.ObservableNever;

/**
 * Finds the first reader whose name equals cardReaderName. It returns Observable.just(reader) for a match
 * and ObservableNever.INSTANCE when there is none.
 */
public final class CardReaderFinder extends Lambda<Observable> implements Function1<List<? extends CardReaderInfo>, Observable> {
  public final CardReaderDetailViewModel viewModel;

  public CardReaderFinder(CardReaderDetailViewModel cardReaderDetailViewModel) {
    super(1);
    viewModel = cardReaderDetailViewModel;
  }

  @Override
  public final Observable invoke(List<? extends CardReaderInfo> list) {
    Intrinsics.checkNotNullParameter(list, "cardReaders");
    Iterator<? extends CardReaderInfo> it = list.iterator();
    Object obj;
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      String readerName = ((CardReaderInfo) obj).getName();
      // The name is read for each element. An unset name throws on the first reader, but an empty
      // list never reads it and returns ObservableNever.INSTANCE.
      String cardReaderName = viewModel.cardReaderName;
      if (cardReaderName == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cardReaderName");
        throw null;
      }
      // areEqual is a null-safe, case-sensitive match. With duplicate names, the first one in the
      // list wins.
      if (Intrinsics.areEqual(readerName, cardReaderName)) {
        break;
      }
    }
    CardReaderInfo cardReaderInfo = (CardReaderInfo) obj;
    if (cardReaderInfo != null) {
      return Observable.just(cardReaderInfo);
    }
    return ObservableNever.INSTANCE;
  }
}
