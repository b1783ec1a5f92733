/*
 * Full SDK session that joins the merchant account, settlement group and transaction sessions. It
 * adds card reader and preference stores, device info, eventing, feature flags and capabilities.
 * It fetches an account's processing application status as a Kotlin suspend call. It also holds a
 * read and write flag for whether an unverified processing application is allowed.
 */
package com.valvonix.sdk.core;

import com.valvonix.sdk.common.DeviceInfo;
import com.valvonix.sdk.common.eventing.EventingEngine;
import com.valvonix.sdk.core.enums.ProcessingApplicationStatus;
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore;
import com.valvonix.sdk.core.interfaces.CardReaderStore;
import com.valvonix.sdk.core.interfaces.PreferenceStore;

import kotlin.coroutines.Continuation;

public interface Session extends MerchantAccountSession, SettlementGroupSession, TransactionSession {

    CardReaderStore getCardReaderStore();

    PreferenceStore getPreferenceStore();

    DeviceInfo getDeviceInfo();

    EventingEngine getEventingEngine();

    FeatureFlagStore getFeatureFlagStore();

    CapabilityEngine getCapabilityEngine();

    Object getProcessingApplicationStatus(MerchantAccount merchantAccount, Continuation<? super ProcessingApplicationStatus> continuation);

    boolean isUnverifiedProcessingApplicationAllowed();

    void setUnverifiedProcessingApplicationAllowed(boolean allowed);
}
