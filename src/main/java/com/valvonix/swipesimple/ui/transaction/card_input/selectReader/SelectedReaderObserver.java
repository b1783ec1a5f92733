/*
 * Runs on each change of the selected reader: it copies the reader's name into the adapter's
 * selectedReaderName and then calls g on the adapter.
 */
package com.valvonix.swipesimple.ui.transaction.card_input.selectReader;

import com.valvonix.sdk.core.CardReaderInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.request.OptionalValue;

import readerlist.ReaderListAdapter;

import kotlin.Unit;

/**
 * Simple observer that updates the adapter's selectedReaderName whenever
 * the selected reader state changes.
 */
public final class SelectedReaderObserver extends Lambda implements Function1 {

  /**
   * The same adapter instance that the reader list observer fills, so both observers write to one
   * adapter.
   */
  public final ReaderListAdapter adapter;

  public SelectedReaderObserver(ReaderListAdapter adapter) {
    super(1);
    this.adapter = adapter;
  }

  @Override
  public final Object invoke(Object value) {
    // The value must be an OptionalValue. An empty one gives a null reader, which sets
    // selectedReaderName to null.
    final CardReaderInfo readerInfo = (CardReaderInfo) ((OptionalValue) value).value;
    String name = (readerInfo != null) ? readerInfo.getName() : null;

    adapter.selectedReaderName = name;
    adapter.g();
    return Unit.INSTANCE;
  }
}
