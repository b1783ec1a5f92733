/*
 * Receives each card reader list from the reader subscription in DeviceManagementViewModel and
 * replaces the model's cardReaders snapshot list with a sorted copy, which the Compose screen
 * reads.
 */
package com.valvonix.swipesimple.ui.settings.device_management;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.core.CardReaderInfo;

import app.devicemanagement.DeviceNameComparator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardReaderListCallback extends Lambda<Unit> implements Function1<List<CardReaderInfo>, Unit> {
    public final DeviceManagementViewModel viewModel;

    public CardReaderListCallback(DeviceManagementViewModel deviceManagementViewModel) {
        super(1);
        this.viewModel = deviceManagementViewModel;
    }

    @Override
    public final Unit invoke(List<CardReaderInfo> cardReaders) {
        DeviceManagementViewModel deviceManagementViewModel = this.viewModel;
        // The list is emptied before the null check, so a null list leaves cardReaders empty when
        // that check throws.
        deviceManagementViewModel.cardReaders.clear();
        Intrinsics.checkNotNullExpressionValue(cardReaders, "cardReaders");
        // sortedWith returns a new list ordered by DeviceNameComparator, and the incoming list is
        // left unchanged.
        List sortedReaders = CollectionsKt.sortedWith(cardReaders, new DeviceNameComparator<>());
        deviceManagementViewModel.cardReaders.addAll(sortedReaders);
        return Unit.INSTANCE;
    }
}
