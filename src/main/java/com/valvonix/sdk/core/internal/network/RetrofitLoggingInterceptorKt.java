/*
 * Holds private sample limits: a buffer size of 64 and a count of 16 code points.
 */
package com.valvonix.sdk.core.internal.network;

public final class RetrofitLoggingInterceptorKt {
    private static final long SAMPLE_BUFFER_SIZE = 64L;
    private static final long NUMBER_OF_UNICODE_POINTS_IN_SAMPLE_BUFFER_SIZE = 16;
}
