/*
 * Holds the engines, stores and factories that make up an SDK session and hands them out through
 * getters. The main constructor rejects null for every one of them. A second constructor with a
 * mask substitutes defaults for three of them. Beyond these collaborators, the session keeps one
 * mutable flag for unverified processing applications, and it answers every processing application
 * status query with VERIFIED.
 */
package com.valvonix.sdk.internal.base;

import com.valvonix.sdk.common.DeviceInfo;
import com.valvonix.sdk.common.eventing.EventingEngine;
import com.valvonix.sdk.common.eventing.base.BaseEventingEngine;
import com.valvonix.sdk.core.CapabilityEngine;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.MerchantAccountEngine;
import com.valvonix.sdk.core.MerchantAccountFactory;
import com.valvonix.sdk.core.MerchantAccountStore;
import com.valvonix.sdk.core.Session;
import com.valvonix.sdk.core.SettlementGroupEngine;
import com.valvonix.sdk.core.SettlementGroupStore;
import com.valvonix.sdk.core.TransactionEngine;
import com.valvonix.sdk.core.TransactionFactory;
import com.valvonix.sdk.core.TransactionManager;
import com.valvonix.sdk.core.TransactionRecordStore;
import com.valvonix.sdk.core.enums.ProcessingApplicationStatus;
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore;
import com.valvonix.sdk.core.interfaces.CardReaderStore;
import com.valvonix.sdk.core.interfaces.PreferenceStore;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccountEngine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseSession implements Session {

    private final CapabilityEngine capabilityEngine;
    private final CardReaderStore cardReaderStore;
    private final DeviceInfo deviceInfo;
    private final EventingEngine eventingEngine;
    private final FeatureFlagStore featureFlagStore;
    private final MerchantAccountEngine merchantAccountEngine;
    private final MerchantAccountFactory merchantAccountFactory;
    private final MerchantAccountStore merchantAccountStore;
    private final PreferenceStore preferenceStore;
    private final SettlementGroupEngine settlementGroupEngine;
    private final SettlementGroupStore settlementGroupStore;
    private final TransactionEngine transactionEngine;
    private final TransactionFactory transactionFactory;
    private final TransactionManager transactionManager;
    private final TransactionRecordStore transactionRecordStore;
    /**
     * The only field that can change after construction: it starts true and only the setter
     * changes it.
     */
    private boolean isUnverifiedProcessingApplicationAllowed;

    public BaseSession(
            CapabilityEngine capabilityEngine,
            CardReaderStore cardReaderStore,
            DeviceInfo deviceInfo,
            EventingEngine eventingEngine,
            FeatureFlagStore featureFlagStore,
            MerchantAccountEngine merchantAccountEngine,
            MerchantAccountFactory merchantAccountFactory,
            MerchantAccountStore merchantAccountStore,
            PreferenceStore preferenceStore,
            SettlementGroupEngine settlementGroupEngine,
            SettlementGroupStore settlementGroupStore,
            TransactionEngine transactionEngine,
            TransactionFactory transactionFactory,
            TransactionManager transactionManager,
            TransactionRecordStore transactionRecordStore) {
        // All checks run before the first assignment. A null anywhere throws, naming that
        // parameter.
        Intrinsics.checkNotNullParameter(capabilityEngine, "capabilityEngine");
        Intrinsics.checkNotNullParameter(cardReaderStore, "cardReaderStore");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(eventingEngine, "eventingEngine");
        Intrinsics.checkNotNullParameter(featureFlagStore, "featureFlagStore");
        Intrinsics.checkNotNullParameter(merchantAccountEngine, "merchantAccountEngine");
        Intrinsics.checkNotNullParameter(merchantAccountFactory, "merchantAccountFactory");
        Intrinsics.checkNotNullParameter(merchantAccountStore, "merchantAccountStore");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceStore");
        Intrinsics.checkNotNullParameter(settlementGroupEngine, "settlementGroupEngine");
        Intrinsics.checkNotNullParameter(settlementGroupStore, "settlementGroupStore");
        Intrinsics.checkNotNullParameter(transactionEngine, "transactionEngine");
        Intrinsics.checkNotNullParameter(transactionFactory, "transactionFactory");
        Intrinsics.checkNotNullParameter(transactionManager, "transactionManager");
        Intrinsics.checkNotNullParameter(transactionRecordStore, "transactionRecordStore");
        this.capabilityEngine = capabilityEngine;
        this.cardReaderStore = cardReaderStore;
        this.deviceInfo = deviceInfo;
        this.eventingEngine = eventingEngine;
        this.featureFlagStore = featureFlagStore;
        this.merchantAccountEngine = merchantAccountEngine;
        this.merchantAccountFactory = merchantAccountFactory;
        this.merchantAccountStore = merchantAccountStore;
        this.preferenceStore = preferenceStore;
        this.settlementGroupEngine = settlementGroupEngine;
        this.settlementGroupStore = settlementGroupStore;
        this.transactionEngine = transactionEngine;
        this.transactionFactory = transactionFactory;
        this.transactionManager = transactionManager;
        this.transactionRecordStore = transactionRecordStore;
        // Unverified processing applications count as allowed until a caller sets the flag to
        // false.
        this.isUnverifiedProcessingApplicationAllowed = true;
    }

    /**
     * Only bits 8, 32 and 64 of mask are read. They swap in defaults for the eventing engine,
     * merchant account engine and merchant account factory. For example, mask 72 is 64 + 8: the
     * eventing engine and factory are defaulted, while the merchantAccountEngine argument is used
     * as given.
     */
    public BaseSession(
            CapabilityEngine capabilityEngine,
            CardReaderStore cardReaderStore,
            DeviceInfo deviceInfo,
            EventingEngine eventingEngine,
            FeatureFlagStore featureFlagStore,
            MerchantAccountEngine merchantAccountEngine,
            MerchantAccountFactory merchantAccountFactory,
            MerchantAccountStore merchantAccountStore,
            PreferenceStore preferenceStore,
            SettlementGroupEngine settlementGroupEngine,
            SettlementGroupStore settlementGroupStore,
            TransactionEngine transactionEngine,
            TransactionFactory transactionFactory,
            TransactionManager transactionManager,
            TransactionRecordStore transactionRecordStore,
            int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Delegating keeps the main constructor's null checks. Any argument not replaced by its
        // bit, including a null passed for a defaultable slot, must be non-null.
        this(
                capabilityEngine,
                cardReaderStore,
                deviceInfo,
                (mask & 8) != 0 ? BaseEventingEngine.INSTANCE : eventingEngine,
                featureFlagStore,
                (mask & 32) != 0 ? new BaseMerchantAccountEngine() : merchantAccountEngine,
                (mask & 64) != 0 ? new BaseMerchantAccountFactory(null, 1, null) : merchantAccountFactory,
                merchantAccountStore,
                preferenceStore,
                settlementGroupEngine,
                settlementGroupStore,
                transactionEngine,
                transactionFactory,
                transactionManager,
                transactionRecordStore
        );
    }

    /**
     * Each getter returns the instance fixed at construction; none creates or replaces a
     * collaborator.
     */
    @Override
    public CapabilityEngine getCapabilityEngine() {
        return capabilityEngine;
    }

    @Override
    public CardReaderStore getCardReaderStore() {
        return cardReaderStore;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public EventingEngine getEventingEngine() {
        // With mask bit 8 this is the process-wide default engine, shared with other sessions
        // built that way.
        return eventingEngine;
    }

    @Override
    public FeatureFlagStore getFeatureFlagStore() {
        return featureFlagStore;
    }

    @Override
    public MerchantAccountEngine getMerchantAccountEngine() {
        return merchantAccountEngine;
    }

    @Override
    public MerchantAccountFactory getMerchantAccountFactory() {
        // With mask bit 64 this factory's create suspends until its own manager calls back.
        return merchantAccountFactory;
    }

    @Override
    public MerchantAccountStore getMerchantAccountStore() {
        return merchantAccountStore;
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    @Override
    public Object getProcessingApplicationStatus(MerchantAccount merchantAccount, Continuation<? super ProcessingApplicationStatus> continuation) {
        // Ignores both arguments and never suspends: the value is returned straight from the
        // suspend function, so the call completes at once. Since no argument is checked, any
        // account, even null, reads as VERIFIED.
        return ProcessingApplicationStatus.VERIFIED;
    }

    @Override
    public SettlementGroupEngine getSettlementGroupEngine() {
        return settlementGroupEngine;
    }

    @Override
    public SettlementGroupStore getSettlementGroupStore() {
        return settlementGroupStore;
    }

    @Override
    public TransactionEngine getTransactionEngine() {
        return transactionEngine;
    }

    @Override
    public TransactionFactory getTransactionFactory() {
        return transactionFactory;
    }

    @Override
    public TransactionManager getTransactionManager() {
        return transactionManager;
    }

    @Override
    public TransactionRecordStore getTransactionRecordStore() {
        return transactionRecordStore;
    }

    @Override
    public boolean isUnverifiedProcessingApplicationAllowed() {
        return isUnverifiedProcessingApplicationAllowed;
    }

    @Override
    public void setUnverifiedProcessingApplicationAllowed(boolean isUnverifiedProcessingApplicationAllowed) {
        // Overwrites the flag without a check or notification; the last call wins.
        this.isUnverifiedProcessingApplicationAllowed = isUnverifiedProcessingApplicationAllowed;
    }
}
