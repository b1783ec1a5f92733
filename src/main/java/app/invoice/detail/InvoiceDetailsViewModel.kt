/*
 * Holds the Compose state behind an invoice details screen: the details, status-change and resend
 * results, an error action, and a connection flag. fetchInvoiceDetails loads details on the
 * service's IO dispatcher into detailsState. resendInvoice stores its result in resendState and
 * copies a server error into detailsState. The status-update extension handles statusState the
 * same way. The connection flag is a StateFlow that starts collecting as soon as the ViewModel is
 * created.
 */
package app.invoice.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ApiResult
import app.di.features.InvoiceService
import app.featureflag.FeatureFlag2
import app.featureflag.FeatureFlagRepository
import app.inject.ConnectionState
import app.invoice.ui.NetworkConnectionFlow
import app.validation.FieldValidator
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ResendInvoiceBody
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

class InvoiceDetailsViewModel(
    val invoiceService: InvoiceService,
    @JvmField val phoneValidator: FieldValidator,
    @JvmField val emailValidator: FieldValidator,
    featureFlagService: FeatureFlagRepository,
    networkConnectionService: NetworkConnectionService
) : ViewModel() {

    @JvmField
    val detailsState = mutableStateOf<ApiResult<InvoiceDetails, ApiErrors>>(ApiResult.Idle)
    @JvmField
    val statusState = mutableStateOf<ApiResult<InvoiceDetails, ApiErrors>>(ApiResult.Idle)
    /**
     * Private; callers read it only through getResendResult.
     */
    private val resendState = mutableStateOf<ApiResult<InvoiceDetails, ApiErrors>>(ApiResult.Idle)
    @JvmField
    val secondaryState = mutableStateOf<InvoiceStatus?>(null)

    /**
     * Starts as true only when the service currently reports CONNECTED. After that it follows
     * NetworkConnectionFlow for as long as viewModelScope lives.
     */
    @JvmField
    val uiState = NetworkConnectionFlow(networkConnectionService.connectionState.asFlow())
        .stateIn(
            scope = this.viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = networkConnectionService.getConnectionState() == ConnectionState.CONNECTED
        )

    /**
     * Tracks only the latest fetchInvoiceDetails coroutine.
     */
    private var currentJob: Job? = null

    @JvmField
    val errorState = mutableStateOf<ContactAction?>(null)

    fun setDetailsState(value: ApiResult<InvoiceDetails, ApiErrors>) {
        this.detailsState.value = value
    }

    fun getStatusState(): ApiResult<InvoiceDetails, ApiErrors> = statusState.value

    fun getResendResult(): ApiResult<InvoiceDetails, ApiErrors> = resendState.value

    fun setErrorState(value: ContactAction?) {
        errorState.value = value
    }

    fun fetchInvoiceDetails(invoiceId: String) {
        // Cancelling the earlier fetch means its late response can't overwrite the state set by
        // this call. This also holds for the empty-id path below.
        currentJob?.cancel()

        // An empty id sends no request and puts both details and status back to Idle.
        if (invoiceId.isEmpty()) {
            val idle = ApiResult.Idle
            setDetailsState(idle)
            statusState.value = idle
            return
        }

        setDetailsState(ApiResult.Loading)

        currentJob = viewModelScope.launch {
            val response = withContext(invoiceService.ioDispatcher) {
                invoiceService.invoiceApi.getInvoiceDetails(invoiceId)
            }
            // The raw ApiResult is stored whether it is a success or an error.
            setDetailsState(response)
        }
    }

    fun resendInvoice(invoiceId: String, phone: String?, email: String?) {
        // Set synchronously, so getResendResult shows Loading before the coroutine runs.
        resendState.value = ApiResult.Loading

        // Reset validators
        emailValidator.setText("")
        // Both validators are emptied and marked invalid as soon as a resend starts, before any
        // response.
        emailValidator.validState.value = false
        phoneValidator.setText("")
        phoneValidator.validState.value = false

        // Launch coroutine for the API call
        viewModelScope.launch {
            invoiceService.invoiceApi.resendInvoice(
                invoiceId,
                ResendInvoiceBody(email, phone)
            ).also {
                resendState.value = it
            }

            // On a server error, detailsState is replaced with the resend's error result. Other
            // failures stay only in resendState.
            if (getResendResult() is ApiResult.ServerError) {
                setDetailsState(getResendResult())
            }

            // errorState is cleared after every resend, whatever its outcome.
            setErrorState(null)
        }
    }

    /**
     * Evaluated once, when the ViewModel is constructed.
     */
    @JvmField
    val featureEnabled =
        featureFlagService.isFeatureEnabled(FeatureFlag2.TIPPING_INVOICES_PAYMENT_LINKS)
}
