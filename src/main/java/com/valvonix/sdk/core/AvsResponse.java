/*
 * Address verification outcome, giving a result for street address and for zip plus whether each
 * was provided, handled by Gson through AvsResponseTypeAdapter.
 */
package com.valvonix.sdk.core;

import com.valvonix.sdk.core.enums.AvsResult;
import com.valvonix.sdk.core.internal.serialization.AvsResponseTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(AvsResponseTypeAdapter.class)
public interface AvsResponse {

    AvsResult getStreetAddressResult();

    AvsResult getZipResult();

    boolean getStreetAddressProvided();

    boolean getZipProvided();
}
