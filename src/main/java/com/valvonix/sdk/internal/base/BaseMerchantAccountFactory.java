/*
 * Creates merchant accounts by suspending the calling coroutine. The coroutine waits until the
 * MerchantAccountManager reports back through an AccountCreationCallback, which resumes it with
 * the account or a GeneralError.
 */
package com.valvonix.sdk.internal.base;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.MerchantAccountFactory;
import com.valvonix.sdk.core.internal.base.BaseMerchantAccountManager;
import com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseMerchantAccountFactory implements MerchantAccountFactory {
    private final MerchantAccountManager merchantAccountManager;

    public BaseMerchantAccountFactory(MerchantAccountManager merchantAccountManager) {
        Intrinsics.checkNotNullParameter(merchantAccountManager, "merchantAccountManager");
        this.merchantAccountManager = merchantAccountManager;
    }

    public BaseMerchantAccountFactory() {
        // Mask 1 replaces the null with a new BaseMerchantAccountManager, so each factory built
        // this way owns a separate manager.
        this(null, 1, null);
    }

    /**
     * When bit 1 of mask is set, the default manager replaces the argument. When it is clear, the
     * given manager must be non-null.
     */
    public BaseMerchantAccountFactory(MerchantAccountManager merchantAccountManager, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new BaseMerchantAccountManager() : merchantAccountManager);
    }

    @Override
    public Object create(String businessInfoJson, String merchantAccountJson, Continuation<? super MerchantAccount> continuation) {
        // If the manager calls back before create returns, getOrThrow hands back the account or
        // throws the error at once. Otherwise it returns the suspension marker, and the coroutine
        // resumes later through the intercepted continuation.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        // Both JSON strings go to the manager unchanged; the factory parses nothing itself.
        this.merchantAccountManager.create(businessInfoJson, merchantAccountJson, new AccountCreationCallback(safeContinuation));
        return safeContinuation.getOrThrow();
    }
}
