package app.cardreader

import app.request.OptionalValue
import cardreader.ReaderStatus
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.enums.BatteryStatus
import com.valvonix.sdk.ReaderUtilities
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * The card reader state shared by the settings screens: the SDK's reader utilities, and the
 * streams that cardreader.ReaderEventHandler fills from the utilities session callbacks.
 */
class ValvoNixCardReaderService {

    enum class ConnectionState {
        UNKNOWN, DISCONNECTED, CONNECTING, CONNECTION_ERRORED, CONNECTED
    }

    @JvmField val readerUtilities: ReaderUtilities = ReaderUtilities
    /**
     * Reader calls (select, firmware update) run off the main thread.
     */
    @JvmField val coroutineContext: CoroutineContext = Dispatchers.IO

    @JvmField val listenerChannel: BehaviorSubject<List<CardReaderInfo>> = BehaviorSubject.createDefault(emptyList())
    @JvmField val selectedReader: BehaviorSubject<OptionalValue<CardReaderInfo>> = BehaviorSubject.createDefault(OptionalValue())
    /**
     * The reader last connected, kept as the default reader.
     */
    @JvmField val defaultCardReader: BehaviorSubject<OptionalValue<CardReaderInfo>> = BehaviorSubject.createDefault(OptionalValue())
    @JvmField val connectionState: BehaviorSubject<ConnectionState> = BehaviorSubject.createDefault(ConnectionState.UNKNOWN)
    @JvmField val batteryStatus: BehaviorSubject<BatteryStatus> = BehaviorSubject.createDefault(BatteryStatus.UNKNOWN)
    @JvmField val batteryLevel: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    @JvmField val readerName: BehaviorSubject<String> = BehaviorSubject.createDefault("Unknown")
    @JvmField val isProcessing: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    @JvmField val readerStatus: BehaviorSubject<ReaderStatus> = BehaviorSubject.createDefault(ReaderStatus.Idle.INSTANCE)
    @JvmField val provisioningState: BehaviorSubject<ProvisioningState> = BehaviorSubject.createDefault(ProvisioningState.Idle)

    // Firmware update: the dialog's title and error texts, the progress (0-100) and the result.
    @JvmField val titleMessage: PublishSubject<String> = PublishSubject.create()
    @JvmField val errorMessage: PublishSubject<String> = PublishSubject.create()
    @JvmField val updateProgress: PublishSubject<Int> = PublishSubject.create()
    @JvmField val updateFinished: BehaviorSubject<OptionalValue<Boolean>> = BehaviorSubject.createDefault(OptionalValue())

    /**
     * Forgets the provisioning of the previous session.
     */
    fun reset() {
        provisioningState.onNext(ProvisioningState.Idle)
    }

    /**
     * A firmware update needs a connected reader; anything else fails here, before the update
     * starts.
     */
    fun checkReady() {
        check(connectionState.value == ConnectionState.CONNECTED) { "The card reader is not connected" }
    }

    companion object {
        /**
         * One reader utilities session at a time for the whole process.
         */
        @JvmField
        val isSessionOpen = AtomicBoolean(false)
    }
}
