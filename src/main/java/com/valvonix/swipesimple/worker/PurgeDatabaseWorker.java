/*
 * WorkManager worker that empties a fixed set of local tables in one pass, reporting Failure
 * instead of retrying if any step throws.
 */
package com.valvonix.swipesimple.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valvonix.swipesimple.db.SwipeSimpleDatabase;


import kotlin.jvm.internal.Intrinsics;

public final class PurgeDatabaseWorker extends Worker {
    @Override
    public final Result doWork() {

        try {
            purgeDatabase();
            return new Result.Success();
        } catch (Throwable th) {
            // Catches any Throwable, not only exceptions, and reports it as Failure.
            return new Result.Failure();
        }

    }

    public final void purgeDatabase() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The clearing calls run in order with no transaction around them here. If one throws, the
        // tables before it are already cleared and those after it are left as they were.
        SwipeSimpleDatabase databaseInstance = SwipeSimpleDatabase.getDatabase(applicationContext);
        databaseInstance.getStatsDao().deleteAll();
        databaseInstance.getCustomerDao().clear();
        databaseInstance.getDiscountDao().clear();
        databaseInstance.getTaxRateDao().clear();
        databaseInstance.getCategoryDao().clear();
        databaseInstance.getReceiptDao().deleteAll();
        databaseInstance.getPendingDao().clear();
        databaseInstance.getTipDao().clear();
        databaseInstance.getCardReaderDao().deleteAll();
    }


    public PurgeDatabaseWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
    }
}
