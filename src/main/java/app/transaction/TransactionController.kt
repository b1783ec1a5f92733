/*
 * Runs one payment transaction at a time (a sale, an authorization and its capture, or a refund)
 * and publishes its progress through Rx subjects that other code observes. Each start method
 * claims inProgress, records the request in currentRequest and posts its amount in cents. Sales
 * then pass through the automatic adjustment and sales tax steps in an order set by the adjustment
 * placement, and end in a cash tender state or a card sale creation state held in flowState. The
 * inner handler turns SDK transaction callbacks into subject updates while callbacksEnabled is
 * true, and it logs every callback. finishTransaction clears the in-progress flag, resets every
 * subject and closes the SDK transaction.
 */
package app.transaction

import android.app.Application
import app.cardreader.ProvisioningState
import app.cart.Cart
import app.cart.AdjustmentSnapshot
import app.deferred.SerializedTransaction
import app.valvonix.transaction.ValvoNixTransactionService
import app.di.RemoteLogger
import app.inject.ConnectionState
import app.merchant.account.MerchantAccountService
import app.reader.CardReaderService
import app.reader.SessionOpener
import app.request.OptionalValue
import app.settings2.SettingsRepository
import app.transaction.TransactionRequest.AuthorizationRequest
import app.transaction.TransactionRequest.RefundRequest
import app.transaction.TransactionRequest.SaleRequest
import app.util2.KeyCode
import app.util2.MetadataMapper
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.core.Adjustment
import com.valvonix.sdk.core.CardAID
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.Message
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.base.BaseAutomaticAdjustment
import com.valvonix.sdk.core.enums.CVM
import com.valvonix.sdk.core.enums.CardInputMethod
import com.valvonix.sdk.core.enums.CardReaderEvent
import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent
import com.valvonix.sdk.core.enums.PinEntryEvent
import com.valvonix.sdk.core.enums.ProcessOption
import com.valvonix.sdk.core.enums.Reachability
import com.valvonix.sdk.core.enums.TransactionState
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashTransaction
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The four overridden start methods of TransactionCallbacks share one guard: each throws
 * IllegalStateException if inProgress is already true, so only one request can be active until
 * finishTransaction or resetTransactionState clears it.
 */
class TransactionController(
  @JvmField val application: Application,
  @JvmField val transactionService: ValvoNixTransactionService,
  @JvmField val cardReaderService: CardReaderService,
  @JvmField val logger: RemoteLogger,
  @JvmField val terminalStore: MerchantAccountService,
  @JvmField val networkConnection: NetworkConnectionService,
  @JvmField val config: SettingsRepository,
) : TransactionCallbacks {

  /**
   * Outcome type carried by cashTransactionResult; within this class only UNKNOWN is posted, and
   * only on reset.
   */
  enum class TransactionOutcome {
    APPROVED,
    DEMO,
    ERRORED,
    UNKNOWN,
  }

  /**
   * Set by beginTransaction, given the current reachability there, and closed and cleared by
   * resetTransactionState.
   */
  @JvmField var activeTransaction: Transaction? = null
  /**
   * Cart that holds a computed automatic adjustment which has not yet been committed to the
   * request; advanceAdjustment commits it when the flow leaves PENDING_AUTO_ADJUSTMENT.
   */
  @JvmField var adjustmentDraft: Cart? = null
  /**
   * Claimed with compareAndSet(false, true) by every start method and released with
   * compareAndSet(true, false) by finishTransaction, so two starts can't both succeed.
   */
  @JvmField val inProgress = AtomicBoolean(false)
  /**
   * While false, the handler's callbacks only log and leave the subjects untouched; reset sets it
   * back to false.
   */
  @JvmField val callbacksEnabled = AtomicBoolean(false)
  @JvmField val currentRequest = AtomicReference<TransactionRequest?>(null)
  /**
   * Chooses between the cash and card end states when routing, and decides whether automatic
   * adjustment applies; it returns to CREDIT on reset.
   */
  @JvmField val selectedPaymentMethod = AtomicReference(PaymentType.CREDIT)
  @JvmField val allowedToBypass = AtomicBoolean(false)
  /**
   * As BehaviorSubjects, these replay their latest value to new subscribers, so late observers
   * still see the current state and amounts; the PublishSubjects below only reach observers that
   * are already subscribed.
   */
  @JvmField val flowState = BehaviorSubject.createDefault(TransactionState2.UNKNOWN)
  @JvmField val hasTaxRate = BehaviorSubject.createDefault(false)
  /**
   * Total of the current request in cents (e.g. 1234 stands for 12.34), reposted whenever the
   * request is replaced.
   */
  @JvmField val amountCents = BehaviorSubject.createDefault(0)
  @JvmField val tipAmount = BehaviorSubject.createDefault(0)
  @JvmField val approvalCode: BehaviorSubject<OptionalValue<String>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val cashTransaction: BehaviorSubject<OptionalValue<CashTransaction>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val cashTransactionId: BehaviorSubject<OptionalValue<String>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val cashTransactionResult = BehaviorSubject.create<TransactionOutcome>()
  @JvmField var adjustmentPrompt = TipPromptMode.PROMPT
  @JvmField val cardInputMethods = BehaviorSubject.create<List<CardInputMethod>>()
  @JvmField val cardAids = BehaviorSubject.create<List<CardAID>>()
  @JvmField val displayPrimary = BehaviorSubject.createDefault("")
  @JvmField val displaySecondary = BehaviorSubject.createDefault("")
  @JvmField val adjustmentResult: BehaviorSubject<OptionalValue<TransactionAdjustment>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val cardReaderList = BehaviorSubject.createDefault(emptyList<CardReaderInfo>())
  @JvmField val connectingReader: BehaviorSubject<OptionalValue<CardReaderInfo>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val connectedReader: BehaviorSubject<OptionalValue<CardReaderInfo>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val transactionRecordResult: BehaviorSubject<OptionalValue<TransactionRecord>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val deferredTransaction: BehaviorSubject<OptionalValue<SerializedTransaction>> = BehaviorSubject.createDefault(OptionalValue())
  @JvmField val keyedEntryEvent = PublishSubject.create<KeyedEntryContainerEvent>()
  @JvmField val pinEntryEvent = PublishSubject.create<PinEntryEvent>()
  @JvmField val cancelRequested = PublishSubject.create<Unit>()
  @JvmField val failedSignal = PublishSubject.create<Unit>()
  @JvmField val completedSignal = PublishSubject.create<Unit>()
  @JvmField val connectionErroredSignal = PublishSubject.create<Unit>()

  init {
    // An event channel that is created but never kept.
    PublishSubject.create<Any>()
  }

  @JvmField val printRequest = PublishSubject.create<KeyCode>()
  @JvmField val provisioningState = BehaviorSubject.createDefault<ProvisioningState>(ProvisioningState.Idle)
  /**
   * Derived from the runtime type of currentRequest; with no request, or with a type not listed,
   * it yields UNKNOWN.
   */
  val transactionType: TransactionType2
    get() =
      when (currentRequest.get()) {
        is TransactionRequest.SaleRequest -> TransactionType2.SALE
        is TransactionRequest.RefundRequest -> TransactionType2.REFUND
        is TransactionRequest.AuthorizationRequest -> TransactionType2.AUTHORIZATION
        else -> TransactionType2.UNKNOWN
      }

  val activeSale: SaleRequest?
    get() = currentRequest.get() as? SaleRequest

  /**
   * Rebuilds a cart from the request's summary, sets the tip and passes the new summary to
   * updateSale, which replaces currentRequest; the request passed in is not changed.
   */
  fun applyTip(transactionRequest: SaleRequest, tipValue: Int) {
    val cart = Cart.CartRestorer.fromSummary(transactionRequest.shoppingCartSummary)
    cart.tip.set(tipValue)
    cart.notifyListeners()
    updateSale(transactionRequest = transactionRequest, summary = cart.summary)
  }

  /**
   * A null rate clears the cart's tax rates rather than setting one, and hasTaxRate reports which
   * case was taken.
   */
  fun applyTaxRate(transactionRequest: SaleRequest, taxRate: TaxRate?) {
    val cart = Cart.CartRestorer.fromSummary(transactionRequest.shoppingCartSummary)
    if (taxRate != null) {
      cart.taxRate.set(taxRate)
      cart.notifyListeners()
    } else {
      cart.clearTaxRates()
    }
    hasTaxRate.onNext(taxRate != null)
    updateSale(transactionRequest = transactionRequest, summary = cart.summary)
  }

  /**
   * The payment method and prompt mode are stored before routing, because
   * handleAutomaticAdjustment and the route methods read them in updateStateAfterStart.
   */
  override fun onSaleStarted(
    request: SaleRequest,
    paymentMethod: PaymentType,
    adjustmentPrompt: TipPromptMode,
  ) {
    if (!inProgress.compareAndSet(false, true)) {
      throw IllegalStateException("A transaction is already in progress")
    }
    this.adjustmentPrompt = adjustmentPrompt
    selectedPaymentMethod.set(paymentMethod)
    setCurrentSale(request)
    // The device check and session opening are subscribed here, but nothing in this method waits
    // on them or reacts when they finish.
    CardReaderService.checkTerminalDevice()
      .flatMapCompletable { SessionOpener(cardReaderService, application).invoke(it) as Completable }
      .subscribe()
    updateStateAfterStart(false)
    logger.info("starting sale with transaction request: $request")
  }

  /**
   * The authorization's record is posted at once, and passing true to updateStateAfterStart parks
   * the flow in PENDING_CAPTURE.
   */
  override fun onAuthorizationCompleted(
    request: AuthorizationRequest,
    transactionRecord: TransactionRecord,
  ) {
    if (!inProgress.compareAndSet(false, true)) {
      throw IllegalStateException("A transaction is already in progress")
    }
    currentRequest.set(request)
    amountCents.onNext(request.shoppingCartSummary.amounts.totalAmount)
    transactionRecordResult.onNext(OptionalValue(transactionRecord))
    CardReaderService.checkTerminalDevice()
      .flatMapCompletable { SessionOpener(cardReaderService, application).invoke(it) as Completable }
      .subscribe()
    updateStateAfterStart(true)
    logger.info("starting capture with authorization request: $request")
  }

  /**
   * Refunds open no reader session and skip adjustment and tax routing; they go straight to
   * PENDING_CARD_REFUND_CREATION with refundAmount as the amount.
   */
  override fun onRefundStarted(request: RefundRequest) {
    if (!inProgress.compareAndSet(false, true)) {
      throw IllegalStateException("A transaction is already in progress")
    }
    currentRequest.set(request)
    amountCents.onNext(request.refundAmount)
    moveToState(TransactionState2.PENDING_CARD_REFUND_CREATION)
    logger.info("starting refund with transaction request: $request")
  }

  /**
   * Passing false routes this authorization request to PENDING_AUTHORIZATION.
   */
  override fun onCaptureRequested(request: AuthorizationRequest) {
    if (!inProgress.compareAndSet(false, true)) {
      throw IllegalStateException("A transaction is already in progress")
    }
    currentRequest.set(request)
    amountCents.onNext(request.shoppingCartSummary.amounts.totalAmount)
    CardReaderService.checkTerminalDevice()
      .flatMapCompletable { SessionOpener(cardReaderService, application).invoke(it) as Completable }
      .subscribe()
    updateStateAfterStart(false)
    logger.info("starting authorization with authorization request: $request")
  }

  /**
   * Resumes a paused sale: a tip action counts only in PENDING_TRANSACTION_TYPE, any other action
   * only in PENDING_AUTO_ADJUSTMENT, and every other pairing returns without change.
   */
  fun advanceAdjustment(isTipAction: Boolean) {
    val shouldAdvanceTip = isTipAction && isInState(TransactionState2.PENDING_TRANSACTION_TYPE)
    val shouldAdvanceAdjustment = !isTipAction && isInState(TransactionState2.PENDING_AUTO_ADJUSTMENT)
    if (!shouldAdvanceTip && !shouldAdvanceAdjustment) return
    val request = activeSale ?: return
    // Commits the pending adjustment if there is one, then continues as if the adjustment step
    // were done; the draft itself is left in place.
    adjustmentDraft?.let { updateSale(request, it.summary) }
    routeBeforeTaxAdjustment()
  }

  /**
   * Runs the automatic adjustment step. SKIP, missing settings, a mode that doesn't match the
   * payment method, or an adjustment that works out to zero all route straight on via
   * routeBeforeTaxAdjustment.
   */
  fun handleAutomaticAdjustment(request: SaleRequest) {
    if (adjustmentPrompt == TipPromptMode.SKIP) {
      routeBeforeTaxAdjustment()
      return
    }
    val settings = request.automaticAdjustmentSettings
    if (settings != null) {
      val paymentType = selectedPaymentMethod.get()
      // BOTH matches any payment method, CASH matches only CASH, and CARD matches CREDIT or DEBIT;
      // for example, mode CARD with a CASH payment gives false.
      val isAdjustmentEnabled =
        settings.mode === AutomaticAdjustmentMode.BOTH ||
          (settings.mode === AutomaticAdjustmentMode.CASH && paymentType === PaymentType.CASH) ||
          (settings.mode === AutomaticAdjustmentMode.CARD &&
            (paymentType === PaymentType.CREDIT || paymentType === PaymentType.DEBIT))
      if (isAdjustmentEnabled) {
        val cart = Cart.CartRestorer.fromSummary(request.shoppingCartSummary)
        cart.adjustment.set(
          Invoice.Adjustment(
            settings.lineItemMode,
            0,
            settings.name,
            settings.placement,
            settings.unit,
            settings.value,
          ),
        )
        cart.notifyListeners()
        val updatedSummary = cart.summary.amounts
        val hasAdjustment = updatedSummary.adjustmentAmount != 0
        val hasAmount = updatedSummary.totalAmount > 0
        // The adjustment is kept only if it changes the amount and the total stays above zero; for
        // example, an adjustment of 0, or a total of 0, falls through to the routing at the end.
        if (hasAdjustment && hasAmount) {
          // Whether the adjustment may be bypassed comes from the settings and is stored only once
          // an adjustment has actually been drafted.
          allowedToBypass.set(settings.isAllowedToBypass)
          adjustmentDraft = cart
          // Auto-apply commits the draft at once and routes on. Otherwise the flow waits in
          // PENDING_AUTO_ADJUSTMENT.
          if (adjustmentPrompt == TipPromptMode.AUTO_APPLY) {
            updateSale(request, cart.summary)
            routeBeforeTaxAdjustment()
          } else {
            moveToState(TransactionState2.PENDING_AUTO_ADJUSTMENT)
          }
          return
        }
      }
    }
    routeBeforeTaxAdjustment()
  }

  /**
   * A Default flow moves on, and a Custom flow applies its rate before moving on. A Disabled flow
   * parks in PENDING_SALES_TAX and does not route on from here, and any other flow does nothing.
   */
  fun handleSalesTax(request: SaleRequest) {
    when (val flow = request.salesTaxFlow) {
      is SalesTaxFlow.Default -> routeAfterTaxAdjustment()
      is SalesTaxFlow.Custom -> {
        val taxRate = flow.taxRate.asTaxRate()
        applyTaxRate(request, taxRate)
        routeAfterTaxAdjustment()
        return
      }
      is SalesTaxFlow.Disabled -> moveToState(TransactionState2.PENDING_SALES_TAX)
      else -> Unit
    }
  }

  /**
   * Keeps the request's metadata in step with the new summary: items, discounts, tip and
   * adjustment. setCurrentSale then reposts amountCents.
   */
  fun updateSale(transactionRequest: SaleRequest, summary: AdjustmentSnapshot) {
    val metadata = transactionRequest.metadata
    val items = summary.getItems()
    val discounts = summary.getAppliedDiscounts()
    val adjustment = summary.adjustment
    val adjustmentAmount = summary.amounts.adjustmentAmount
    // When the summary has no adjustment, automaticAdjustment becomes null, so metadata never
    // keeps an adjustment that the summary no longer has.
    val updatedMetadata =
      metadata.copy(
        automaticAdjustment = adjustment?.asTransactionMetadataAdjustment(adjustmentAmount),
        items = items,
        discounts = discounts,
        tip = TransactionMetadata.TipMetadata(summary.tip),
      )
    val updatedRequest =
      SaleRequest.copy(transactionRequest, summary, updatedMetadata, 1017)
    setCurrentSale(updatedRequest)
  }

  /**
   * Sales go through the adjustment and tax routing; authorizations only pick a waiting state;
   * other requests, refunds included, leave flowState unchanged.
   */
  fun updateStateAfterStart(transactionStarted: Boolean) {
    val request = currentRequest.get()
    if (request is SaleRequest) {
      routeAdjustmentPlacement(request)
    } else if (request is AuthorizationRequest) {
      if (transactionStarted) {
        moveToState(TransactionState2.PENDING_CAPTURE)
      } else {
        moveToState(TransactionState2.PENDING_AUTHORIZATION)
      }
    }
  }

  /**
   * Picks the first step by placement: with BEFORE_TAX the adjustment runs first, and in every
   * other case, a missing placement included, sales tax runs first.
   */
  fun routeAdjustmentPlacement(request: SaleRequest?) {
    if (request == null) return
    if (request.automaticAdjustmentSettings?.placement === AutomaticAdjustmentPlacement.BEFORE_TAX) {
      handleAutomaticAdjustment(request)
    } else {
      handleSalesTax(request)
    }
  }

  /**
   * Called once the adjustment step is done. With BEFORE_TAX placement, tax is still to come;
   * otherwise tax has already run and the sale ends in a payment state. BEFORE_TAX trace:
   * routeAdjustmentPlacement, handleAutomaticAdjustment, here, handleSalesTax,
   * routeAfterTaxAdjustment, payment state.
   */
  fun routeBeforeTaxAdjustment() {
    val request = activeSale ?: return
    if (request.automaticAdjustmentSettings?.placement === AutomaticAdjustmentPlacement.BEFORE_TAX) {
      handleSalesTax(request)
    } else {
      moveToState(
        if (selectedPaymentMethod.get() === PaymentType.CASH) {
          TransactionState2.PENDING_CASH_TENDER_AMOUNT
        } else {
          TransactionState2.PENDING_CARD_SALE_CREATION
        },
      )
    }
  }

  /**
   * Called once the tax step is done. With AFTER_TAX placement, the adjustment runs next and comes
   * back through routeBeforeTaxAdjustment, which then ends in a payment state; with no settings at
   * all, it goes straight to CASH_TENDER or CARD_SALE_CREATION.
   */
  fun routeAfterTaxAdjustment() {
    val request = activeSale ?: return
    if (request.automaticAdjustmentSettings?.placement === AutomaticAdjustmentPlacement.AFTER_TAX) {
      handleAutomaticAdjustment(request)
    } else {
      moveToState(
        if (selectedPaymentMethod.get() === PaymentType.CASH) {
          TransactionState2.PENDING_CASH_TENDER_AMOUNT
        } else {
          TransactionState2.PENDING_CARD_SALE_CREATION
        },
      )
    }
  }

  /**
   * Cancel requests made while no transaction is in progress are dropped, so observers only hear
   * them during a transaction.
   */
  fun emitCancelRequested() {
    if (inProgress.get()) {
      cancelRequested.onNext(Unit)
    }
  }

  /**
   * Clears inProgress directly without posting completedSignal, so this can free the controller
   * without signalling completion.
   */
  fun resetTransactionState() {
    inProgress.set(false)
    currentRequest.set(null)
    selectedPaymentMethod.set(PaymentType.CREDIT)
    allowedToBypass.set(false)
    adjustmentDraft = null
    flowState.onNext(TransactionState2.UNKNOWN)
    hasTaxRate.onNext(false)
    amountCents.onNext(0)
    tipAmount.onNext(0)
    approvalCode.onNext(OptionalValue())
    cashTransaction.onNext(OptionalValue())
    cashTransactionId.onNext(OptionalValue())
    // cashTransactionResult has no default, so after the first reset its subscribers see UNKNOWN
    // instead of nothing.
    cashTransactionResult.onNext(TransactionOutcome.UNKNOWN)
    callbacksEnabled.set(false)
    // Closing is wrapped so that an SDK failure is only logged and the remaining subjects below
    // still get reset.
    try {
      activeTransaction?.close(application)
    } catch (throwable: Throwable) {
      logger.error("failed to close valvonix transaction: $throwable")
    }
    activeTransaction = null
    cardInputMethods.onNext(emptyList())
    cardAids.onNext(emptyList())
    displayPrimary.onNext("")
    displaySecondary.onNext("")
    connectingReader.onNext(OptionalValue())
    connectedReader.onNext(OptionalValue())
    cardReaderList.onNext(emptyList())
    transactionRecordResult.onNext(OptionalValue())
    deferredTransaction.onNext(OptionalValue())
    provisioningState.onNext(ProvisioningState.Idle)
  }

  /**
   * compareAndSet lets only the first of several calls reset the state and post
   * completedSignal. Calls made when nothing is in progress do nothing.
   */
  fun finishTransaction() {
    if (inProgress.compareAndSet(true, false)) {
      resetTransactionState()
      completedSignal.onNext(Unit)
    }
  }

  /**
   * Logs the old and new state before posting, so every transition leaves a trace, even a repeat
   * of the same state.
   */
  fun moveToState(state: TransactionState2) {
    val current = flowState.value
    logger.info("moving from transaction flow state $current to $state")
    flowState.onNext(state)
  }

  fun isInState(state: TransactionState2): Boolean = flowState.value == state

  /**
   * Runs the action only when the flow is in the given state and the current request is a sale;
   * otherwise it does nothing.
   */
  fun whenState(state: TransactionState2, action: (SaleRequest) -> Unit) {
    if (isInState(state)) {
      activeSale?.let(action)
    }
  }

  /**
   * True for the five states that come before or include card input: transaction type, auto
   * adjustment, sales tax, cash tender amount and card input.
   */
  fun isAwaitingCardStep(): Boolean =
    when (flowState.value) {
      TransactionState2.PENDING_TRANSACTION_TYPE,
      TransactionState2.PENDING_AUTO_ADJUSTMENT,
      TransactionState2.PENDING_SALES_TAX,
      TransactionState2.PENDING_CASH_TENDER_AMOUNT,
      TransactionState2.CARD_INPUT -> true
      else -> false
    }

  /**
   * Every update to a sale goes through here, so amountCents always matches the total of the
   * current request.
   */
  fun setCurrentSale(request: SaleRequest) {
    currentRequest.set(request)
    amountCents.onNext(request.shoppingCartSummary.amounts.totalAmount)
  }

  inner class ValvoNixTransactionHandler : TransactionHandler {

    /**
     * Builds one log line such as "TransactionHandler.onReceivePinEntryEvent() pinEntryEvent=X",
     * with a key=value pair for each map entry in map order; a null map logs the name alone.
     */
    fun logCallback(name: String, args: Map<String, Any?>?) {
      logger.info(buildString {
        append("TransactionHandler.$name()")
        if (args != null) {
          for ((key, value) in args) {
            append(" $key=$value")
          }
        }
      })
    }

    override fun onReceiveKeyedEntryContainerEvent(transaction: Transaction, event: KeyedEntryContainerEvent) {
      if (callbacksEnabled.get()) {
        keyedEntryEvent.onNext(event)
      }
      logCallback("onReceiveKeyedEntryContainerEvent", mapOf("keyedEntryContainerEvent" to event))
    }

    override fun onReceivePinEntryEvent(transaction: Transaction, event: PinEntryEvent) {
      if (callbacksEnabled.get()) {
        pinEntryEvent.onNext(event)
      }
      logCallback("onReceivePinEntryEvent", mapOf("pinEntryEvent" to event))
    }

    /**
     * A failed adjustment resets the active sale's tip to 0 and is still posted with isSuccess
     * false; a null adjustment posts nothing. The SDK error is logged whether or not callbacks are
     * enabled.
     */
    override fun onAdjustmentComplete(
      adjustment: Adjustment?,
      isSuccess: Boolean,
      error: GeneralError?,
    ) {
      if (callbacksEnabled.get() && adjustment != null) {
        val result = TransactionAdjustment(adjustment, isSuccess)
        if (!isSuccess) {
          activeSale?.let { applyTip(it, 0) }
        }
        adjustmentResult.onNext(OptionalValue(result))
      }
      logCallback("onAdjustmentComplete", mapOf("adjustment" to adjustment, "isSuccessful" to isSuccess))
      if (error != null) {
        logger.error(error.message)
      }
    }

    override fun onRequestAdjustment(transaction: Transaction) {
      logCallback("onRequestAdjustment", null)
    }

    override fun onRequestCardAidSelection(transaction: Transaction, cardAidList: List<CardAID>) {
      if (callbacksEnabled.get()) {
        cardAids.onNext(cardAidList)
      }
      logCallback("onRequestCardAidSelection", mapOf("cardAidList" to cardAidList))
    }

    override fun onComplete(transaction: Transaction, transactionRecord: TransactionRecord) {
      if (callbacksEnabled.get()) {
        transactionRecordResult.onNext(OptionalValue(transactionRecord))
      }
      logCallback("onComplete", mapOf("transactionRecord" to transactionRecord))
    }

    override fun onRequestCvm(transaction: Transaction, cvm: CVM) {
      logCallback("onRequestCvm", mapOf("cvm" to cvm))
    }

    /**
     * A missing primary or secondary text is posted as an empty string, so observers never receive
     * null.
     */
    override fun onRequestDisplayMessage(transaction: Transaction, message: Message) {
      if (callbacksEnabled.get()) {
        displayPrimary.onNext(message.primary ?: "")
        displaySecondary.onNext(message.secondary ?: "")
      }
      logCallback("onRequestDisplayMessage", mapOf("message" to message))
    }

    /**
     * The option is chosen from the connection state at the moment of the call: CONNECTED
     * processes online, and any other state defers.
     */
    override fun onRequestProcessOption(transaction: Transaction, cardInfo: CardInfo) {
      if (callbacksEnabled.get()) {
        val option =
          if (networkConnection.getConnectionState() == ConnectionState.CONNECTED) {
            ProcessOption.PROCESS
          } else {
            ProcessOption.DEFER
          }
        transaction.selectProcessOption(option)
      }
      logCallback("onRequestProcessOption", mapOf("cardInfo" to cardInfo))
    }

    override fun onUpdateCardInputMethods(
      transaction: Transaction,
      cardInputMethodArray: Array<CardInputMethod>,
    ) {
      val methods = cardInputMethodArray.toList()
      if (callbacksEnabled.get()) {
        cardInputMethods.onNext(methods)
      }
      logCallback("onUpdateCardInputMethods", mapOf("cardInputMethodArray" to methods))
    }

    /**
     * The raw data is posted together with the transaction; the log line prints the array object
     * and not its bytes, as Kotlin string templates do for arrays.
     */
    override fun onTransactionDeferred(transaction: Transaction, transactionData: ByteArray) {
      if (callbacksEnabled.get()) {
        val serialized = SerializedTransaction(transaction, transactionData)
        deferredTransaction.onNext(OptionalValue(serialized))
      }
      logCallback("onTransactionDeferred", mapOf("transactionData" to transactionData))
    }

    override fun onUpdateCardReaders(transaction: Transaction, cardReaderInfoArray: Array<CardReaderInfo>) {
      val list = cardReaderInfoArray.toList()
      if (callbacksEnabled.get()) {
        cardReaderList.onNext(list)
      }
      logCallback("onUpdateCardReaders", mapOf("cardReaderInfoArray" to list))
    }

    /**
     * Maps SDK states onto flow states: COMPLETED becomes CARD_SUMMARY, and PENDING_CARD_REMOVAL
     * and PROCESSING both become CARD_PROCESSING. PENDING_CVM depends on the requested method:
     * SIGNATURE gives CARD_SIGNATURE, PIN gives CARD_PIN_ENTRY, and anything else gives UNKNOWN.
     */
    override fun onTransactionStateUpdate(
      transaction: Transaction,
      transactionState: TransactionState,
      error: GeneralError?
    ) {
      if (callbacksEnabled.get()) {
        val next = when (transactionState) {
          TransactionState.COMPLETED -> TransactionState2.CARD_SUMMARY
          TransactionState.DEFERRED -> TransactionState2.CARD_DEFERRED
          TransactionState.PENDING_ADJUSTMENT -> TransactionState2.CARD_TIP
          TransactionState.PENDING_CARD_INPUT -> TransactionState2.CARD_INPUT
          TransactionState.PENDING_CVM -> when (transaction.requestedCvm) {
            CVM.SIGNATURE -> TransactionState2.CARD_SIGNATURE
            CVM.PIN -> TransactionState2.CARD_PIN_ENTRY
            else -> TransactionState2.UNKNOWN
          }
          TransactionState.PENDING_CARD_REMOVAL,
          TransactionState.PROCESSING -> TransactionState2.CARD_PROCESSING
          else -> TransactionState2.UNKNOWN
        }
        moveToState(next)
      }
      logCallback("onTransactionStateUpdate", mapOf("transactionState" to transactionState))
      if (error != null) {
        logger.error(error.message)
      }
    }

    /**
     * Provisioning callbacks are not gated by callbacksEnabled, so they update provisioningState
     * even after a reset.
     */
    override fun onReceiveProvisioningProgress(percent: Int) {
      provisioningState.onNext(ProvisioningState.Progress(percent))
      logCallback("onReceiveProvisioningProgress", mapOf("percent" to percent))
    }

    override fun onReceiveProvisioningResult(
      info: CardReaderInfo?,
      isSuccess: Boolean,
      error: GeneralError?
    ) {
      val state = if (isSuccess) ProvisioningState.Complete else ProvisioningState.Failed()
      provisioningState.onNext(state)
      logCallback(
        "onReceiveProvisioningResult",
        mapOf(
          "cardReader" to info?.name,
          "isSuccess" to isSuccess,
          "error" to error?.message,
        ),
      )
    }

    /**
     * CONNECTING and CONNECTED change nothing when info is null. CONNECTED also clears
     * connectingReader, and CONNECTION_ERRORED clears it and fires connectionErroredSignal without
     * touching connectedReader.
     */
    override fun onReceiveCardReaderEvent(
      transaction: Transaction,
      info: CardReaderInfo?,
      cardReaderEvent: CardReaderEvent
    ) {
      if (callbacksEnabled.get()) {
        when (cardReaderEvent) {
          CardReaderEvent.CONNECTING ->
            info?.let { connectingReader.onNext(OptionalValue(it)) }
          CardReaderEvent.CONNECTED -> {
            info?.let {
              connectingReader.onNext(OptionalValue())
              connectedReader.onNext(OptionalValue(it))
            }
          }
          CardReaderEvent.DISCONNECTED ->
            connectedReader.onNext(OptionalValue())
          CardReaderEvent.CONNECTION_ERRORED -> {
            connectingReader.onNext(OptionalValue())
            connectionErroredSignal.onNext(Unit)
          }
          CardReaderEvent.PROVISIONING_STARTED ->
            provisioningState.onNext(ProvisioningState.Started)
          else -> Unit
        }
      }
      logCallback(
        "onReceiveCardReaderEvent",
        mapOf("cardReaderInfo" to info, "cardReaderEvent" to cardReaderEvent),
      )
    }
  }

  /**
   * Does nothing without an active transaction; CONNECTED maps to FULL, and any other state maps
   * to RESTRICTED.
   */
  fun updateReachability(connectionState: ConnectionState) {
    activeTransaction?.let {
      it.setReachability(
        when (connectionState) {
          ConnectionState.CONNECTED -> Reachability.FULL
          else -> Reachability.RESTRICTED
        },
      )
    }
  }

  companion object {
    @JvmStatic
    fun beginTransaction(controller: TransactionController, transaction: Transaction) {
      controller.logger.debug("beginValvoNixTransaction $transaction")
      controller.activeTransaction = transaction
      controller.updateReachability(controller.networkConnection.getConnectionState())
    }

    @JvmStatic
    fun toBaseAmount(cents: Int): BaseAmount =
      BaseAmount(
        cents.toBigDecimal()
          .setScale(2, RoundingMode.HALF_EVEN)
          .divide(BigDecimal(100), 2, RoundingMode.HALF_EVEN)
      )

    @JvmStatic
    fun toBreakdown(summary: AdjustmentSnapshot): BaseAmountBreakdown {
      val cart = summary.amounts
      val adjustment = summary.adjustment?.let { adjustment ->
        BaseAutomaticAdjustment(toBaseAmount(cart.adjustmentAmount), adjustment.name)
      }
      return BaseAmountBreakdown(
        adjustment,
        toBaseAmount(cart.subtotalAmount),
        null,
        toBaseAmount(cart.salesTaxAmount),
        null,
      )
    }

    @JvmStatic
    fun getMetadataMap(transaction: TransactionMetadata): Map<String, Any?> {
      val map = transaction.let(MetadataMapper::toMap)
      return map ?: emptyMap()
    }
  }
}
