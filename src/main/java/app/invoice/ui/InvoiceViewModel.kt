/*
 * Holds the state of a screen that builds and sends one invoice, and turns that state into a
 * create request. Building it starts background loads for the reference number, discounts and tax
 * rates; each fills its state only on success. It also applies the automatic adjustment settings
 * right away. Most fields are Compose state, so the UI recomposes when they change, and derived
 * states recompute the tax, discount and adjustment flags from them. Several values come as a
 * saved copy and a draft copy that hasUnsavedChanges compares, and sendInvoice gathers the saved
 * values, customer and items into one request whose outcome lands in sendResult.
 */
package app.invoice.ui

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Customer
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceCreate
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceWrapper
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.merchant.account.MerchantAccountService
import app.settings2.SettingsRepository
import app.discount.service.DiscountService
import app.taxrate2.TaxRateService
import app.validation.ContactValidators
import app.validation.FieldValidator
import app.featureflag.FeatureFlagRepository
import app.featureflag.FeatureFlag2
import app.cart2.CartItem
import app.cart2.CartItemSummary
import app.cart2.TaxConfig
import app.di.features.InvoiceService
import app.inject.ConnectionState
import app.result.ApiResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

/**
 * Exposes its form validators as public fields so the screen can bind them directly, and newItem
 * and sendInvoice read their text back; the settings, feature flag and network services are used
 * only while the instance is built.
 */
class InvoiceViewModel(
  private val invoiceService: InvoiceService,
  private val discountService: DiscountService,
  private val merchantAccountService: MerchantAccountService,
  settingsService: SettingsRepository,
  val taxRateService: TaxRateService,
  @JvmField val customerName: FieldValidator,
  @JvmField val phoneAndEmail: ContactValidators,
  @JvmField val itemName: FieldValidator,
  @JvmField val itemPrice: FieldValidator,
  @JvmField val itemQuantity: FieldValidator,
  @JvmField val invoiceNumber: FieldValidator,
  featureFlagService: FeatureFlagRepository,
  networkConnectionService: NetworkConnectionService,
) : ViewModel() {

  /**
   * Eagerly starts collecting in viewModelScope at once; the seed is the current synchronous
   * connection state, so the UI has a value before the flow first emits.
   */
  @JvmField
  val networkConnected: StateFlow<Boolean> =
    NetworkConnectionFlow(networkConnectionService.connectionState.asFlow()).stateIn(
      viewModelScope,
      SharingStarted.Eagerly,
      networkConnectionService.getConnectionState() == ConnectionState.CONNECTED,
    )
  @JvmField
  val featureEnabled = featureFlagService.isFeatureEnabled(FeatureFlag2.EMV)

  /**
   * Set to the reference number result whether it succeeds or fails; nothing else in this class
   * reads it.
   */
  private val newInvoiceResult = mutableStateOf<ApiResult<*, *>>(ApiResult.Loading)

  @JvmField
  val discounts = mutableStateOf<List<Discount>>(emptyList())

  @JvmField
  val taxRates = mutableStateOf<List<TaxRate>>(emptyList())

  @JvmField
  val sheetState = mutableStateOf<InvoiceSheet>(InvoiceSheet.Idle)

  @JvmField
  val customerId = mutableStateOf("")
  @JvmField
  val automaticAdjustmentSettings = mutableStateOf<AutomaticAdjustmentSettings?>(null)
  /**
   * Stays false until CARD or BOTH adjustment settings are stored in init.
   */
  @JvmField
  val bypassAllowed: State<Boolean> = derivedStateOf {
    automaticAdjustmentSettings.value?.isAllowedToBypass ?: false
  }
  @JvmField
  val referenceId = mutableStateOf("")

  // Last-saved values; the edited* states below are the working copies compared in hasUnsavedChanges().
  @JvmField
  val invoiceDate = mutableStateOf<DueDateOption>(DueDateOption.NoDueDate.INSTANCE)
  @JvmField
  val termsDays = mutableIntStateOf(0)
  @JvmField
  val adjustmentEnabled = mutableStateOf(false)
  @JvmField
  val discountIndex = mutableIntStateOf(0)
  @JvmField
  val notesVisible = mutableStateOf(false)
  @JvmField
  val note = mutableStateOf("")
  @JvmField
  val itemEditorVisible = mutableStateOf(false)

  @JvmField
  val lineItems = mutableStateListOf<Invoice.Item>()
  /**
   * Same list object as lineItems under a read-only type, so derived states reading items still
   * track changes made to lineItems.
   */
  @JvmField
  val items: List<Invoice.Item> = lineItems

  /**
   * Plain field, not Compose state, so assigning it does not trigger recomposition.
   */
  @JvmField
  var selectedItem: Invoice.Item? = null

  @JvmField
  val cartItems = mutableStateListOf<CartItemSummary>()
  val draftDueInDays = mutableIntStateOf(0)
  val dueInDays = mutableIntStateOf(0)
  @JvmField
  val selectedTaxRate = mutableStateOf<TaxRate?>(null)
  @JvmField
  val selectedDiscount = mutableStateOf<Discount?>(null)
  @JvmField
  val appliedDiscount = mutableStateOf<AppliedDiscount?>(null)
  @JvmField
  val appliedTaxRate = mutableStateOf<AppliedTaxRate?>(null)
  @JvmField
  val adjustmentState = mutableStateOf<Invoice.Adjustment?>(null)
  @JvmField
  val subtotalState = mutableIntStateOf(0)
  @JvmField
  val totalState = mutableIntStateOf(0)
  /**
   * Declared before the states it reads; that works because derivedStateOf only runs its block on
   * first read, after construction, so these must not be read from earlier initializers.
   */
  @JvmField
  val hasPriceModifiers: State<Boolean> = derivedStateOf {
    selectedDiscount.value != null || isTaxApplied.value || hasNonDualPricingAdjustment.value
  }
  /**
   * Needs both an applied rate and at least one taxable item: with a rate applied but every item
   * nontaxable this is false, and sendInvoice then sends no tax rate.
   */
  @JvmField
  val isTaxApplied: State<Boolean> = derivedStateOf {
    appliedTaxRate.value != null && hasTaxableItems.value
  }
  val hasTaxableItems: State<Boolean> = derivedStateOf { items.any { it.isTaxable } }
  @JvmField
  val hasNonDualPricingAdjustment: State<Boolean> = derivedStateOf {
    // Reads the cached adjustmentState, so it recomputes whenever updateAdjustment writes a new
    // value.
    val adjustment = getAdjustment()
    adjustment != null && !adjustment.adjustmentDisplay.isDualPricingEnabled
  }
  /**
   * Draft copies start equal to the saved values, which are still their defaults at this point.
   */
  @JvmField
  val dueDateOption = mutableStateOf(invoiceDate.value)
  @JvmField
  val draftTermsDays = mutableIntStateOf(termsDays.intValue)
  @JvmField
  val adjustmentEnabledDraft = mutableStateOf(adjustmentEnabled.value)
  @JvmField
  val draftDiscountIndex = mutableIntStateOf(discountIndex.intValue)
  @JvmField
  val draftNote = mutableStateOf(getNote())
  /**
   * True for any positive draft, whatever the saved termsDays is.
   */
  @JvmField
  val hasEditedTermsDays: State<Boolean> = derivedStateOf { draftTermsDays.intValue > 0 }
  /**
   * This is the value isDirty returns and hasUnsavedChanges compares against notesVisible.
   */
  @JvmField
  val notesVisibleState = mutableStateOf(isNotesVisible())
  private val itemId = mutableStateOf("")
  @JvmField
  val taxable = mutableStateOf(true)
  @JvmField
  val showSendDialog = mutableStateOf(false)
  @JvmField
  val contactMethodState = mutableStateOf(InvoiceContactType.BOTH)

  @JvmField
  val sendResult = mutableStateOf<ApiResult<InvoiceCreate, ApiErrors>>(ApiResult.Idle)

  /**
   * DueOnDate is a fresh instance for each view model, while the other options are shared INSTANCE
   * objects.
   */
  @JvmField
  val dueOptions = mutableStateOf(
    listOf<DueDateOption>(
      DueDateOption.NoDueDate.INSTANCE,
      DueDateOption.DueInOneDay.INSTANCE,
      DueDateOption.DueInOneWeek.INSTANCE,
      DueDateOption.DueInOneMonth.INSTANCE,
      DueDateOption.DueOnDate(),
    ),
  )

  /**
   * The three loads run asynchronously on viewModelScope, so the settings below are applied before
   * any of their results arrive.
   */
  init {
    loadNewInvoice()
    loadDiscounts()
    loadTaxRates()
    // Only CARD and BOTH modes store the settings; any other mode leaves them null, so
    // bypassAllowed stays false and updateAdjustment yields null.
    settingsService.loadSettings().automaticAdjustment?.let { adjustment ->
      when (adjustment.mode) {
        AutomaticAdjustmentMode.CARD, AutomaticAdjustmentMode.BOTH -> {
          automaticAdjustmentSettings.value = adjustment
          // With isAllowedToBypass false, enabled is true: both saved and draft toggles are forced
          // on and the adjustment is built. With it true, the draft is false and the saved value
          // keeps its default false.
          val enabled = !adjustment.isAllowedToBypass
          adjustmentEnabledDraft.value = enabled
          if (enabled) {
            adjustmentEnabled.value = true
            adjustmentEnabledDraft.value = true
            // Must follow the draft assignment, because updateAdjustment reads the draft through
            // isBypassAllowed.
            updateAdjustment()
          }
        }
        else -> Unit
      }
    }
    // The item editor starts with a quantity of 1.
    itemQuantity.updateText("1")
  }

  private fun loadNewInvoice() {
    viewModelScope.launch {
      // The request runs on the service dispatcher; the state writes below happen back in the
      // launching coroutine's context.
      val result = withContext(invoiceService.ioDispatcher) {
        invoiceService.invoiceApi.getNewInvoiceReferenceNumber()
      }
      if (result is ApiResult.Success) {
        // Both get the same value, so the invoice number check in hasUnsavedChanges stays false
        // until the user edits the number.
        referenceId.value = result.data.referenceId
        invoiceNumber.updateText(referenceId.value)
      }
      newInvoiceResult.value = result
    }
  }

  private fun loadDiscounts() {
    viewModelScope.launch {
      // Failures are ignored and the list stays empty.
      val result = discountService.fetchDiscounts()
      if (result is ApiResult.Success) {
        discounts.value = result.data
      }
    }
  }

  private fun loadTaxRates() {
    viewModelScope.launch {
      // Failures are ignored and the list stays empty.
      val result = taxRateService.fetchTaxRates()
      if (result is ApiResult.Success) {
        taxRates.value = result.data
      }
    }
  }

  /**
   * Declared inside the view model so it can read selectedTaxRate; the tax list holds only the
   * currently selected rate, and the tax config is NONTAXABLE whatever isTaxable says.
   */
  fun Invoice.Item.toLineItem(): CartItem {
    return CartItem(
      id,
      name,
      null,
      price,
      quantity,
      false,
      isTaxable,
      TaxConfig.NONTAXABLE,
      null,
      emptyList(),
      selectedTaxRate.value?.let { listOf(it) } ?: emptyList()
    )
  }

  /**
   * Compares each draft with its saved value; adjustment uses the draft toggle and notes use
   * notesVisibleState. Example: showing the notes sets notesVisibleState true while notesVisible
   * is still false, so this returns true.
   */
  fun hasUnsavedChanges(): Boolean =
    invoiceNumber.getText() != referenceId.value ||
      dueDateOption.value != invoiceDate.value ||
      draftTermsDays.intValue != termsDays.intValue ||
      isBypassAllowed() != adjustmentEnabled.value ||
      draftDiscountIndex.intValue != discountIndex.intValue ||
      isDirty() != isNotesVisible() ||
      draftNote.value != getNote()

  /**
   * The id is whatever setItemId last stored, empty for an item never loaded; price and quantity
   * come from the field text through toIntOrZero.
   */
  fun newItem(): Invoice.Item = Invoice.Item(
    id = itemId.value,
    name = itemName.getText(),
    price = itemPrice.getText().toIntOrZero(),
    isTaxable = isDefaultTaxable(),
    quantity = itemQuantity.getText().toIntOrZero()
  )

  fun sendInvoice() {
    // The dialog is hidden and Loading is posted synchronously, so the UI updates before the
    // coroutine runs.
    showSendDialog.value = false

    setSendResult(ApiResult.Loading)

    // Requires an active merchant account id; without one the send fails with an unknown error
    // before any request is made.
    viewModelScope.launch {
      // Reads the stored active merchant account id; if none is stored, it posts an unknown error
      // and stops without sending a request.
      val merchantId = merchantAccountService
        .sharedPreferences
        .getString("_active_merchant_account_id_pref_", null)
        ?: run {
          setSendResult(ApiResult.UnknownError(Throwable("An Unknown Error occurred")))
          return@launch
        }

      // Empty contact fields become null in the customer record.
      val phone = phoneAndEmail.phoneValidator.getText().ifEmpty { null }
      val email = phoneAndEmail.emailValidator.getText().ifEmpty { null }
      val customer = Customer(customerId.value, customerName.getText(), email, phone)

      // Uses the saved invoiceDate, the live lineItems list, tax only when isTaxApplied holds, and
      // each contact field only when isMethodValid accepts it.
      val params = InvoiceCreate(
        totalState.intValue,
        invoiceDate.value.dueDate(),
        invoiceNumber.getText(),
        lineItems,
        appliedDiscount.value?.let { listOf(it) } ?: emptyList(),
        if (isTaxApplied.value) appliedTaxRate.value else null,
        getAdjustment(),
        isNotesVisible(),
        getNote(),
        if (isMethodValid(InvoiceContactType.EMAIL)) phoneAndEmail.emailValidator.getText() else null,
        if (isMethodValid(InvoiceContactType.PHONE)) phoneAndEmail.phoneValidator.getText() else null,
        customer,
        merchantId,
      )

      // Any variant the API returns is stored, success or error.
      setSendResult(
        withContext(invoiceService.ioDispatcher) {
          invoiceService.invoiceApi.createInvoice(InvoiceWrapper(params))
        }
      )
    }
  }

  /**
   * Call after changing adjustmentEnabledDraft; getAdjustment reads only this cached state. It is
   * non-null only when the toggle is on and settings were loaded.
   */
  fun updateAdjustment() {
    // The settings fields are copied as they are into the adjustment; the non-null assertion is
    // covered by the null check in this condition.
    adjustmentState.value = if (this@InvoiceViewModel.isBypassAllowed() &&
      automaticAdjustmentSettings.value != null
    ) {
      val settings = automaticAdjustmentSettings.value!!

      Invoice.Adjustment(
        settings.lineItemMode,
        0,
        settings.name,
        settings.placement,
        settings.unit,
        settings.value,
      )
    } else {
      null
    }
  }

  fun getAdjustment(): Invoice.Adjustment? = adjustmentState.value
  /**
   * Returns the draft toggle, not the settings' isAllowedToBypass flag.
   */
  fun isBypassAllowed(): Boolean = adjustmentEnabledDraft.value

  fun isDefaultTaxable(): Boolean = taxable.value
  /**
   * Returns the notes visibility state, not a general edit flag.
   */
  fun isDirty(): Boolean = notesVisibleState.value

  fun getNote(): String = note.value
  fun isNotesVisible(): Boolean = notesVisible.value

  fun getContactMethod(): InvoiceContactType = contactMethodState.value

  /**
   * Uses non-short-circuit and, so all three validators run and each can flag its own field even
   * after an earlier one fails.
   */
  fun isValid(): Boolean = itemName.validate() and
    itemQuantity.validate() and
    itemPrice.validate()

  /**
   * Keeps at most one line item: with none it adds, with one it replaces it, and with two or more
   * it returns without changes.
   */
  fun addItem() {
    when (lineItems.size) {
      0 -> Unit
      1 -> lineItems.removeAt(0)
      else -> return
    }

    lineItems.add(newItem())
  }

  fun setSendResult(sendResult: ApiResult<InvoiceCreate, ApiErrors>) {
    this.sendResult.value = sendResult
  }

  /**
   * Loads the editor fields; quantity is turned into text for its validator.
   */
  fun setItemDetails(
    isTaxable: Boolean,
    id: String,
    name: String,
    quantity: Int,
    price: String,
  ) {
    setItemId(id)
    itemName.updateText(name)
    itemPrice.updateText(price)
    setTaxable(isTaxable)
    itemQuantity.updateText(quantity.toString())
  }

  fun editItem() {
    // With no line item, the current field values are rebuilt into an item and written back, so
    // price and quantity pass through toIntOrZero and back to text.
    val item = lineItems.firstOrNull() ?: newItem()

    setItemDetails(
      isTaxable = item.isTaxable,
      id = item.id,
      name = item.name,
      quantity = item.quantity,
      price = item.price.toString(),
    )
  }

  fun setItemId(value: String) {
    itemId.value = value
  }

  fun setTaxable(taxable: Boolean) {
    this.taxable.value = taxable
  }

  /**
   * A method counts only when the selected contact type includes it and its field is not empty.
   * Example: with PHONE selected and an email typed, EMAIL gives false, so sendInvoice leaves the
   * email out.
   */
  fun isMethodValid(contactMethod: InvoiceContactType) = when (contactMethod) {
    InvoiceContactType.PHONE -> when {
      getContactMethod() != InvoiceContactType.PHONE &&
        getContactMethod() != InvoiceContactType.BOTH -> false
      phoneAndEmail.phoneValidator.getText().isEmpty() -> false
      else -> true
    }
    InvoiceContactType.EMAIL -> when {
      getContactMethod() != InvoiceContactType.EMAIL &&
        getContactMethod() != InvoiceContactType.BOTH -> false
      phoneAndEmail.emailValidator.getText().isEmpty() -> false
      else -> true
    }
    // BOTH is always accepted, with no field checks.
    InvoiceContactType.BOTH -> true
  }

  /**
   * sheetState starts as Idle.
   */
  sealed class InvoiceSheet {
    object Dismissed : InvoiceSheet()
    object Loading : InvoiceSheet()
    object Idle : InvoiceSheet()
  }

}
