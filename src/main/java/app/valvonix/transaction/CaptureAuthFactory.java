/*
 * The constructor snapshots the request fields and invoke only wraps them in a CaptureAuthTask;
 * Single.create defers all work until subscription, so calling invoke on its own reaches nothing
 * in the SDK.
 */
package app.valvonix.transaction;

import android.app.Application;
import android.content.Context;

import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.interfaces.TransactionHandler;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;

import java.util.Map;

import app.transaction.TransactionController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;

/**
 * Captures capture-auth inputs so each invoke can build a new Single around a fresh
 * CaptureAuthTask.
 */
public final class CaptureAuthFactory extends Lambda implements Function1 {
    public final AmountBreakdown breakdown;
    public final Context context;
    public final TransactionHandler handler;
    public final boolean partial;
    public final Map<String, Object> metadata;
    public final TransactionRecord transactionRecord;

    public final ValvoNixTransactionService service;

    /**
     * The Application is held as a plain Context and the ValvoNixTransactionHandler as the SDK
     * TransactionHandler type, so the task sees only SDK types; no argument is checked, and nulls
     * are passed on as they are.
     */
    public CaptureAuthFactory(ValvoNixTransactionService valvoNixTransactionService, BaseAmountBreakdown baseAmountBreakdown, Application application, TransactionController.ValvoNixTransactionHandler transactionCallbacks, TransactionRecord transactionRecord, Map map) {
        super(1);
        this.breakdown = baseAmountBreakdown;
        this.service = valvoNixTransactionService;
        this.context = application;
        this.handler = transactionCallbacks;
        // partial is set to false whatever the caller wants, so every task built by this factory
        // calls captureAuth with false.
        this.partial = false;
        this.transactionRecord = transactionRecord;
        this.metadata = map;
    }

    @Override
    public final Object invoke(Object it) {
        // Each call builds a new task, but all subscribers of one returned Single share that task;
        // Single.create runs subscribe once per subscriber, so subscribing twice starts two
        // captureAuth calls.
        return Single.create(new CaptureAuthTask(this.service, this.breakdown, this.context, this.handler, this.partial, this.transactionRecord, this.metadata));
    }
}
