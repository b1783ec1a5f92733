/*
 * Wraps WorkManager to enqueue, cancel and query unique periodic work by name. Scheduling and
 * cancelling block the calling thread on the operation's result future. They then report through
 * onComplete, either with success or with an Error built from the caught exception's message. The
 * state query suspends until the unique work's LiveData first emits: it attaches the observer on
 * the main looper and detaches it after one emission. The logger reference is the singleton's only
 * field.
 */
package com.valvonix.sdk.common.internal.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.common.internal.interfaces.PeriodicWorkScheduler
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object BasePeriodicWorkScheduler: PeriodicWorkScheduler {

    private var logger: Logger = com.valvonix.sdk.common.Logger

    override fun schedulePeriodicWork(
        context: Context,
        workerName: String,
        request: PeriodicWorkRequest,
        onComplete: (success: Boolean, error: Error?) -> Unit
    ) {
        try {
            // The single string binds to v's tag parameter, leaving message and details null.
            logger.v("called schedulePeriodicWork (context=$context request=$request, workerName=$workerName)")
            // REPLACE cancels any existing work with this name and swaps in the new request;
            // result.get() blocks until enqueueing finishes, and it can throw ExecutionException
            // or InterruptedException.
            val result = WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(workerName, ExistingPeriodicWorkPolicy.REPLACE, request)
                .result.get()
            logger.v("completed schedulePeriodicWork: result=$result, error=null workerName=$workerName")
            onComplete(true, null)
        } catch (e: IllegalStateException) {
            // WorkManager.getInstance throws IllegalStateException when WorkManager has not been
            // initialized.
            schedulePeriodicWorkError(workerName, onComplete, e)
        } catch (e: ExecutionException) {
            schedulePeriodicWorkError(workerName, onComplete, e)
        } catch (e: InterruptedException) {
            schedulePeriodicWorkError(workerName, onComplete, e)
        }
    }

    override suspend fun getWorkState(
        context: Context,
        workName: String
    ): WorkInfo.State? {
        // A continuation may be resumed only once, so the observer removes itself after its first
        // onChanged.
        return suspendCoroutine { continuation ->
            val workInfosLiveData = WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(workName)
            val observer = object : Observer<List<WorkInfo>> {
                override fun onChanged(workInfos: List<WorkInfo>) {
                    // An empty list yields null; otherwise only the first entry's state is
                    // returned, for example ENQUEUED or RUNNING.
                    if (workInfos.isNullOrEmpty()) {
                        continuation.resume(null)
                    } else {
                        continuation.resume(workInfos[0].state)
                    }
                    workInfosLiveData.removeObserver(this)
                }
            }
            // observeForever has to be called on the main thread
            Handler(Looper.getMainLooper()).post { workInfosLiveData.observeForever(observer) }
        }
    }

    override fun cancelPeriodicWork(
        context: Context,
        workName: String,
        onComplete: (success: Boolean, error: Error?) -> Unit
    ) {
        try {
            logger.v("called cancelPeriodicWork (context=$context, workName=$workName)")
            // Cancels all work under this unique name and blocks on the result, just as scheduling
            // does.
            WorkManager.getInstance(context).cancelUniqueWork(workName)
                .result.get()
            logger.v("completed cancelPeriodicWork: success=true, workName=$workName")
            onComplete(true, null)
        } catch (e: IllegalStateException) {
            cancelPeriodicWorkError(workName, onComplete, e)
        } catch (e: ExecutionException) {
            cancelPeriodicWorkError(workName, onComplete, e)
        } catch (e: InterruptedException) {
            cancelPeriodicWorkError(workName, onComplete, e)
        }
    }

    /**
     * Only the message reaches the Error; the exception's type and stack trace are not passed to
     * onComplete.
     */
    private fun schedulePeriodicWorkError(workerName: String, onComplete: (success: Boolean, error: Error?) -> Unit, e: Exception) {
        logger.e("called schedulePeriodicWork: success=false, error=${e.message}, workerName=$workerName")
        onComplete(false, Error(e.message))
    }

    /**
     * Does the same for cancellation failures: it logs at error level, then reports false.
     */
    private fun cancelPeriodicWorkError(workName: String, onComplete: (success: Boolean, error: Error?) -> Unit, e: Exception) {
        logger.e("called cancelPeriodicWork: success=false, error=${e.message}, workName=$workName")
        onComplete(false, Error(e.message))
    }

}
