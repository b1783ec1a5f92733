/*
 * Both methods are Kotlin suspend functions as seen from Java. Each takes a Continuation last and
 * returns Object, which is either the result or a suspension marker. One downloads a firmware
 * file; the other refreshes reader info and may throw GeneralError.
 */
package com.valvonix.sdk.internal.interfaces;

import kotlin.Unit;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.internal.base.BaseCardReaderInfo;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.net.URL;

public interface ReaderNetworkManager {
    Object downloadFirmwareFile(Context context, URL url, String fileName, Continuation<? super File> continuation);

    Object refreshReaderInfo(BaseCardReaderInfo baseCardReaderInfo, MerchantAccount merchantAccount, Continuation<? super Unit> continuation) throws GeneralError;
}
