/*
 * Immutable result of an address verification check. For the street address and for the ZIP it
 * records whether the value was provided and what result came back. Gson reads and writes it
 * through AvsResponseTypeAdapter, and toString prints the four fields as a map.
 */
package com.valvonix.sdk.core.internal.base;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.valvonix.sdk.core.AvsResponse;
import com.valvonix.sdk.core.enums.AvsResult;
import com.valvonix.sdk.core.internal.serialization.AvsResponseTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonAdapter(AvsResponseTypeAdapter.class)
public final class BaseAvsResponse implements AvsResponse {

    private final boolean streetAddressProvided;
    private final AvsResult streetAddressResult;
    private final boolean zipProvided;
    private final AvsResult zipResult;

    public BaseAvsResponse(boolean streetAddressProvided, AvsResult streetAddressResult, boolean zipProvided, AvsResult zipResult) {
        this.streetAddressProvided = streetAddressProvided;
        this.streetAddressResult = streetAddressResult;
        this.zipProvided = zipProvided;
        this.zipResult = zipResult;
    }

    // Bits set in the mask replace the flag with false.
    public BaseAvsResponse(boolean streetAddressProvided, AvsResult streetAddressResult, boolean zipProvided,
                           AvsResult zipResult, int mask, DefaultConstructorMarker marker) {
        // Only bits 1 and 4 are read, so the two results are always taken as given. Mask 5 gives a
        // response with both flags false.
        this((mask & 1) != 0 ? false : streetAddressProvided, streetAddressResult,
                (mask & 4) != 0 ? false : zipProvided, zipResult);
    }

    @Override
    public boolean getStreetAddressProvided() {
        return streetAddressProvided;
    }

    @Override
    public AvsResult getStreetAddressResult() {
        return streetAddressResult;
    }

    @Override
    public boolean getZipProvided() {
        return zipProvided;
    }

    @Override
    public AvsResult getZipResult() {
        return zipResult;
    }

    @Override
    public String toString() {
        // Kotlin's mapOf keeps insertion order, so the printed map lists the four keys in the
        // order written here, each followed by its current value.
        return MapsKt.mapOf(new Pair[]{
                new Pair<>("streetAddressProvided", (getStreetAddressProvided())),
                new Pair<>("streetAddressResult", (getStreetAddressResult())),
                new Pair<>("zipProvided", (getZipProvided())),
                new Pair<>("zipResult", (getZipResult()))
        }).toString();
    }

}
