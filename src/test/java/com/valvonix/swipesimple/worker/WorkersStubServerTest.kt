package com.valvonix.swipesimple.worker

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.RemoteLogger
import com.google.gson.JsonParser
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
import java.net.URL

/**
 * The app's workers as WorkManager runs them (its default factory builds each worker class): the diagnostic
 * logs, by the upload the start queues and by the manual one, go to the stand-in's client storage and are then
 * removed locally, and the log-out purge empties the cached catalog and session. (A deferred sale's upload:
 * KeyedSaleStubServerTest.)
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
    fun theAutomaticUploadTheStartQueuedSendsTheReport() {
        val component = RunningApp.component()
        val logger = component.accountStoreProvider.get()
        RemoteLogger.executor.submit { logger.createLogReport() }.get()
        logger.info("card reader connected")
        val report = RemoteLogger.executor.submit<Long> { logger.reportId }.get()
        val before = storage().keys

        // The start queued the upload in the app's WorkManager, which runs nothing here (no process name).
        WorkManagerImpl.setDelegate(null)
        val upload = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("swipesimple.automatic.diagnostic.upload").get() }
        assertEquals(WorkInfo.State.ENQUEUED, upload().single().state)
        // A WorkManager over the same work database, in the named process, schedules what waits there.
        val config = Configuration.Builder().setDefaultProcessName(app.packageName).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), false).also { io { it.rescheduleEligibleWork(); true } })

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(upload))
        assertEquals(0, io { component.statusDaoProvider.get().countLogs(report) })
        assertEquals(listOf("automaticDiagnosticReport"), (storage() - before).values.map { it.get("useCase").asString })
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

    /** The sessions the stand-in's client storage holds (other tests' too). */
    private fun storage() = JsonParser.parseString(URL(System.getProperty("swipesimple.clientStorageBaseUrl") + "sessions").readText())
        .asJsonArray.map { it.asJsonObject }.associateBy { it.get("id").asString }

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
