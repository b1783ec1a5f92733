/*
 * Background job that sends one stored deferred transaction to a session upload service and
 * deletes the local row once the upload succeeds. It takes a transaction id and a client id from
 * its input data and loads the row from the app database by blocking on an RxJava Single. It then
 * posts a single session whose body combines session metadata with a payload of the amount, the
 * formatted creation date and the transaction bytes decoded as text. Missing input or a missing
 * row ends in Failure; an unsuccessful response or any thrown error ends in Retry, so the
 * scheduler runs the job again.
 */
package com.valvonix.swipesimple.worker;

import io.reactivex.Single;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valvonix.sdk.clientstorage.session.SessionApi;
import com.valvonix.sdk.clientstorage.session.SessionApiFactory;
import com.valvonix.sdk.clientstorage.session.SessionData;
import com.valvonix.sdk.clientstorage.session.SinglePostBody;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.db.SwipeSimpleDatabase;

import java.text.SimpleDateFormat;
import java.util.Locale;
import com.google.gson.annotations.SerializedName;


import io.reactivex.internal.observers.BlockingMultiObserver;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import app.transactions.DeferredTransaction;
import app.transactions.DeferredTransactionDao;

public final class DeferredTransactionUploadWorker extends Worker {

    /**
     * JSON body for one transaction. SerializedName fixes the field names Gson writes, so renaming
     * the Java fields does not change the upload format.
     */
    public static final class DeferredTransactionPayload {
        @SerializedName("transactionData")
        private final String transactionData;
        @SerializedName("createDate")
        private final String createDate;
        @SerializedName("amount")
        private final int amount;

        public DeferredTransactionPayload(int amount, String createDate, String transactionData) {
            Intrinsics.checkNotNullParameter(createDate, "createDate");
            this.amount = amount;
            this.createDate = createDate;
            this.transactionData = transactionData;
        }

        /**
         * Value equality over all three fields, using the same fields as hashCode, so equal
         * payloads hash alike.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof DeferredTransactionPayload) {
                    DeferredTransactionPayload deferredTransactionPayload = (DeferredTransactionPayload) obj;
                    if (this.amount != deferredTransactionPayload.amount || !Intrinsics.areEqual(this.createDate, deferredTransactionPayload.createDate) || !Intrinsics.areEqual(this.transactionData, deferredTransactionPayload.transactionData)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Standard combination with a multiplier of 31. For amount 5 with both strings null,
            // the result is (5*31 + 0)*31 + 0 = 4805.
            int i = this.amount * 31;
            String date = this.createDate;
            int hashCode = (i + (date != null ? date.hashCode() : 0)) * 31;
            String data = this.transactionData;
            return hashCode + (data != null ? data.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("ClientStorageDeferredTransaction(amount=");
            builder.append(this.amount);
            builder.append(", createDate=");
            builder.append(this.createDate);
            builder.append(", transactionData=");
            builder.append(this.transactionData);
            builder.append(")");
            return builder.toString();
        }
    }

    public DeferredTransactionUploadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        DeferredTransaction deferredTransaction;
        // A value of the wrong type is treated like a missing key, so a non-String id also ends in
        // Failure instead of a ClassCastException.
        Object transactionIdValue = getInputData().getKeyValueMap().get("_deferred_transaction_id_key_");
        if (!(transactionIdValue instanceof String)) {
            transactionIdValue = null;
        }
        String transactionId = (String) transactionIdValue;
        if (transactionId == null) {
            return new ListenableWorker.Result.Failure();
        }
        Object clientIdValue = getInputData().getKeyValueMap().get("_client_storage_client_id_key_");
        if (!(clientIdValue instanceof String)) {
            clientIdValue = null;
        }
        String clientId = (String) clientIdValue;
        if (clientId == null) {
            return new ListenableWorker.Result.Failure();
        }
        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.applicationContext");
        DeferredTransactionDao dao = SwipeSimpleDatabase.getDatabase(context).getItemDao();
        try {
            // Blocks the worker thread until the query emits a result; doWork runs off the main
            // thread, so waiting here is allowed. Any error from the query becomes null and then
            // Failure.
            Single<DeferredTransaction> query = dao.findById(transactionId);
            BlockingMultiObserver<DeferredTransaction> observer = new BlockingMultiObserver<>();
            query.subscribe(observer);
            deferredTransaction = observer.blockingGet();
        } catch (Throwable unused) {
            deferredTransaction = null;
        }
        if (deferredTransaction == null) {
            return new ListenableWorker.Result.Failure();
        }
        String string = context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(R.string.app_name)");
        // A minute-resolution timestamp shaped like year-month-day_hour-minute. It is reused in
        // the file name below, so two transactions created in the same minute get the same file
        // name.
        String createDate = new SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.getDefault()).format(deferredTransaction.createDate);
        SessionApi api = SessionApiFactory.INSTANCE.newInstance();
        SessionData sessionData = new SessionData("erroredDeferredTransaction", clientId, string, "7.3.1", "android", null, null, null);
        // The stored bytes are decoded with the platform's default charset, so the text matches
        // what was stored only if it was encoded with that same charset.
        DeferredTransactionPayload payload = new DeferredTransactionPayload(deferredTransaction.amount, createDate, new String(deferredTransaction.serializedTransaction, Charset.defaultCharset()));
        String fileName = "transaction_" + createDate + ".json";
        try {
            // The row is deleted only after a successful HTTP response. An error status or a
            // thrown network error keeps the row and returns Retry, so the next run sends it
            // again.
            if (api.createSinglePostSession("application/json", fileName, SinglePostBody.Companion.createFromGson(sessionData, payload)).execute().isSuccessful()) {
                dao.delete(deferredTransaction);
                return new ListenableWorker.Result.Success();
            }
            return new ListenableWorker.Result.Retry();
        } catch (Throwable th) {
            return new ListenableWorker.Result.Retry();
        }
    }
}
