/*
 * Gson TypeToken carrying List<? extends CardReaderModel>, so the list's element type stays
 * available at runtime.
 */
package com.valvonix.sdk.core.internal.serialization;

import com.valvonix.sdk.core.enums.CardReaderModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MerchantAccountPermissionsTypeAdapter$deserialize$1
        extends TypeToken<List<? extends CardReaderModel>> {}
