package com.valvonix.swipesimple.worker

import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.RemoteLogger
import app.model.CardBrand2
import app.transactions.DeferredTransaction
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.ui.login.LoginViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/**
 * The app's workers as WorkManager runs them (its default factory builds each worker class): a stored
 * deferred transaction and the diagnostic logs go to the stand-in's client storage and are then removed
 * locally, and the log-out purge empties the cached catalog and session.
 */
@RunWith(AppStart.HostRunner::class)
class WorkersStubServerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The manifest's start-up provider has initialised WorkManager, but Robolectric leaves the application's
        // process name unset (a device fills in the package), so its scheduler would take this for another process.
        val config = Configuration.Builder().setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aStoredDeferredTransactionIsUploadedAndRemoved() {
        val dao = RunningApp.component().pendingTransactionDaoProvider.get()
        io { dao.insert(DeferredTransaction("dtx-1", Date(), 1250, "4242", CardBrand2.VISA, "{\"amount\":1250}".toByteArray(), 1, null)) }
        val request = OneTimeWorkRequest.Builder(DeferredTransactionUploadWorker::class.java).setInputData(Data.Builder()
                .putString("_deferred_transaction_id_key_", "dtx-1").putString("_client_storage_client_id_key_", "demo@merchant.example").build()).build()
        WorkManager.getInstance(app).enqueue(request)

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished { listOf(WorkManager.getInstance(app).getWorkInfoById(request.id).get()) })
        assertEquals(false, dao.findById("dtx-1").map { true }.onErrorReturnItem(false).subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun aManualDiagnosticUploadSendsTheLogsAndDropsTheReport() {
        val component = RunningApp.component()
        val logger = component.accountStoreProvider.get()
        RemoteLogger.executor.submit { logger.createLogReport() }.get()
        logger.info("card reader connected")
        val report = RemoteLogger.executor.submit<Long> { logger.reportId }.get()
        assertTrue(io { component.statusDaoProvider.get().countLogs(report) } > 0)

        RemoteLogger.enqueueManualDiagnosticUpload(app, true)

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished { WorkManager.getInstance(app).getWorkInfosForUniqueWork("swipesimple.manual.diagnostic.upload").get() })
        assertEquals(0, io { component.statusDaoProvider.get().countLogs(report) })
        assertTrue(component.deviceDaoProvider.get().findLogReports().subscribeOn(Schedulers.io()).blockingGet().none { it.id == report })
    }

    @Test
    fun theLogOutPurgeEmptiesTheCachedCatalogAndSession() {
        val component = RunningApp.signedIn()
        val taxRates = component.taxRateRepositoryProvider.get()
        val discounts = component.discountRepositoryProvider.get()
        taxRates.fetchAllTaxRates().subscribeOn(Schedulers.io()).blockingGet()
        discounts.observeDiscounts().subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(io { taxRates.observeTaxRates().blockingFirst().isNotEmpty() && discounts.observeCachedDiscounts().blockingFirst().isNotEmpty() })

        RunningApp.viewModel(LoginViewModel::class.java).enqueuePurgeWorker()

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished { WorkManager.getInstance(app).getWorkInfosByTag(PurgeDatabaseWorker::class.java.name).get() })
        assertTrue(io { taxRates.observeTaxRates().blockingFirst().isEmpty() && discounts.observeCachedDiscounts().blockingFirst().isEmpty() })
        assertTrue(component.sessionRepositoryProvider.get().observeCurrentSession().subscribeOn(Schedulers.io()).isEmpty.blockingGet())
    }

    /** Room refuses queries on the main thread, which is the test's. */
    private fun <T : Any> io(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    private fun awaitFinished(infos: () -> List<WorkInfo>): WorkInfo.State {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            infos().singleOrNull()?.state?.takeIf { it.isFinished }?.let { return it }
            Thread.sleep(10)
        }
        fail("the work did not finish in 10 s: " + infos())
        throw AssertionError()
    }
}
