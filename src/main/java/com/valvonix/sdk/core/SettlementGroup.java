/*
 * Settlement group for one merchant account, serialized by Gson through
 * SettlementGroupTypeAdapter. It tracks state, close attempts, updates, an optional sequence
 * number, expected and actual settlement times, and whether it is late.
 */
package com.valvonix.sdk.core;

import com.valvonix.sdk.core.enums.SettlementGroupState;
import com.valvonix.sdk.core.exceptions.SettlementGroupEmptyException;
import com.valvonix.sdk.core.exceptions.SettlementGroupException;
import com.valvonix.sdk.core.interfaces.SettlementGroupUpdate;
import com.valvonix.sdk.core.internal.serialization.SettlementGroupTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Date;
import java.util.List;

@JsonAdapter(SettlementGroupTypeAdapter.class)
public interface SettlementGroup {

    SettlementGroupState getState();

    String getSettlementGroupId();

    MerchantAccount getMerchantAccount();

    int getNumberOfCloseAttempts();

    List<SettlementGroupUpdate> getUpdates();

    /**
     * Boxed, so it may be null.
     */
    Integer getSequenceNumber();

    Date getActualSettlementTime();

    Date getExpectedSettlementTime();

    boolean isLate();

    /**
     * Returns normally when the group can be settled and otherwise throws one of the two declared
     * exceptions, the first covering the empty case.
     */
    void determineIsSettleableOrThrow() throws SettlementGroupEmptyException, SettlementGroupException;
}
