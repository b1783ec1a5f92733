/*
 * Stores the reader found by the name lookup in onFirstLoad on the view model, then raises the
 * binding change notifications so views showing the reader info refresh. It runs on the main
 * thread through that subscription.
 */
package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import com.valvonix.sdk.core.CardReaderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardReaderInfoUpdater extends Lambda<Unit> implements Function1<CardReaderInfo, Unit> {
  public final CardReaderDetailViewModel viewModel;

  public CardReaderInfoUpdater(CardReaderDetailViewModel cardReaderDetailViewModel) {
    super(1);
    viewModel = cardReaderDetailViewModel;
  }

  @Override
  public final Unit invoke(CardReaderInfo cardReaderInfo) {
    viewModel.cardReaderInfo = cardReaderInfo;
    viewModel.notifyFieldsChanged();
    return Unit.INSTANCE;
  }
}
