/*
 * Connects the simulated card reader through the app's reader repository on the host runner. After
 * sign-in, activateMerchantAccount runs the merchant account steps so the accounts are saved and
 * loaded. Bluetooth permissions are then granted, and any reader session left open is closed
 * before a new one is opened. The test waits for discovery to start, injects a bonded device with
 * readerInRange, and waits for the reader list. It then connects the single listed reader and
 * checks its serial number and battery level.
 */
package com.valvonix.swipesimple.ui.transaction.card_input

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import app.cardreader.ValvoNixCardReaderService
import app.di3.SwipeSimpleDaggerComponent
import app.merchant.account.FetchAccountFunction
import app.merchant.account.MerchantAccountService
import app.merchant.account.RegisterAccountFunction
import app.merchant.account.SaveAccountsFunction
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.swipesimple.AppStart
import com.valvonix.swipesimple.RunningApp
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4ErrorUtilKt
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.merchant.account.AccountApiKeyLookup
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

/**
 * The card reader through the app's CardReaderService, as the reader settings use it: the SDK's
 * Bluetooth discovery lists the simulated BBPOS reader and selecting it connects it.
 */
@RunWith(AppStart.HostRunner::class)
class CardReaderConnectTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun discoveredReaderIsListedAndConnects() {
        val component = RunningApp.signedIn()
        activateMerchantAccount(component)
        // Scan and connect permissions are granted on the shadow application before discovery
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val readers = component.readerRepositoryProvider.get()
        // A sale run earlier in this JVM left the reader session open (the SDK and its flag are static);
        // the reader settings' clean-up closes it, as when the settings screen was last left.
        readers.readerState.readerUtilities.closeSession(app)
        var listed: List<CardReaderInfo> = emptyList()
        // andThen makes observeCardReaders subscribe only after openSession completes. Each
        // emitted list replaces listed, which the polls below read from another thread.
        readers.openSession(app).andThen(readers.observeCardReaders()).subscribeOn(Schedulers.io())
            .subscribe { @Suppress("UNCHECKED_CAST") run { listed = it as List<CardReaderInfo> } }
        // readerInRange runs only after the adapter reports that it is discovering, so its
        // broadcast arrives during a discovery.
        waitFor { BluetoothAdapter.getDefaultAdapter().isDiscovering }
        readerInRange()
        waitFor { listed.isNotEmpty() }
        // single() fails if more than one reader was listed. The listed name is not the broadcast
        // device's name.
        assertEquals("B250 6789", listed.single().name)

        readers.connectReader(app, listed.single()).subscribeOn(Schedulers.io()).subscribe()
        // connectReader runs on io, so the test polls connectionState from the main thread until
        // it reads CONNECTED.
        waitFor { readers.readerState.connectionState.value == ValvoNixCardReaderService.ConnectionState.CONNECTED }
        assertEquals("SIM-B250-0001", readers.readerState.selectedReader.value!!.value!!.metadata!!["serialNumber"])
        assertEquals(85, readers.readerState.batteryLevel.value)
    }

    /** The host's radio: the simulated reader, paired earlier, answers the discovery the SDK started. */
    fun readerInRange() {
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(device).setName("CHB200123456789")
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        // The bond state is set to bonded, so the device appears already paired.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        // ACTION_FOUND carrying EXTRA_DEVICE is the broadcast Android sends for each device found
        // during discovery; sending it here reaches the app's registered receivers.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
    }

    /**
     * The log-in's merchant account steps (create, fetch, capability check, serialize, save, load).
     */
    private fun activateMerchantAccount(component: SwipeSimpleDaggerComponent) {
        val session = component.sessionRepositoryProvider.get().observeCurrentSession().subscribeOn(Schedulers.io()).blockingGet() as Session
        // validateResponse turns the response into its body, and the first merchant account's id
        // is taken from it.
        val accountId = component.companyRepositoryProvider.get().api.getCompany(session.company.id)
            .flatMap { SwipeSimpleApiV4ErrorUtilKt.validateResponse(it) }.subscribeOn(Schedulers.io()).blockingGet()
            .merchantAccounts.listItems.first().id
        val accounts = component.batchManagerProvider.get()
        @Suppress("UNCHECKED_CAST")
        val account = (AccountApiKeyLookup(accounts, session.apiKey, 2).invoke(accountId) as Single<MerchantAccount>)
            .subscribeOn(Schedulers.io()).blockingGet()
        // The account passes through fetch, register and serialize in that order, and each
        // flatMapMaybe drops it if that step yields nothing. The results are saved as one list,
        // and loadAccounts runs only after the save completes.
        Observable.just(account)
            .flatMapMaybe { FetchAccountFunction(accounts).invoke(it) as Maybe<MerchantAccount> }
            .flatMapMaybe { RegisterAccountFunction(accounts).invoke(it) as Maybe<MerchantAccount> }
            .flatMapMaybe { MerchantAccountService.serializeMerchantAccount(accounts, it) as Maybe<Any> }
            .toList().flatMapCompletable { SaveAccountsFunction(accounts).invoke(it) as Completable }
            .andThen(accounts.loadAccounts()).subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * Idles the main looper and sleeps 10 ms per round for up to 20 seconds. It then asserts the
     * condition once more, so a timeout fails here rather than at a later step.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
