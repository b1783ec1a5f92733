/*
 * Backs the transaction details screen by watching the selected transaction and the active
 * merchant account's capabilities, and by turning one Transaction2 into formatted strings,
 * drawable ids and visibility flags held in LiveData fields beside one-shot SingleLiveEvent
 * fields. Background work is subscribed on Schedulers.io() and observed on the main thread, and
 * each subscription is handed to BaseViewModel through addDisposable or subscribeSingle. Stream
 * results go to consumer classes built around this view model, such as SelectedTransactionConsumer
 * and MerchantCapabilityConsumer. The static updateLabelsAndButtonVisibilityWithTransaction fills
 * the fields from one transaction. It reads isMerchantAccountAllowedToProcessTransactions at the
 * moment it runs, so that flag's value then decides refund button visibility.
 */
package com.valvonix.swipesimple.ui.transaction_history.detail;

import android.app.Application;

import com.valvonix.swipesimple.R;

import app.core.api.models.details.TransactionDetailsState;
import app.core.api.models.transaction.Transaction2;
import app.core.api.models.transaction.Transaction2.CardInfo;
import app.core.api.models.transaction.Transaction2.TransactionCustomer;
import app.core.model.CardBrand;
import app.core.model.CardReference;
import app.core.model.PaymentMethod;
import app.core.model.TransactionResult;
import app.core.util.EmptyEvent;
import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.SingleLiveEvent;
import app.services.cash.CashService;
import app.services.customer.CustomerService;
import app.services.device.DeviceService;
import app.services.logging.LoggingService;
import app.services.merchantaccount.MerchantAccountService;
import app.services.merchantaccount.MerchantAccountValidationFunction;
import app.services.printing.PrintingService;
import app.services.session.SessionService;
import app.services.transaction.TransactionService;
import app.ui.transactionflow.TransactionFlowProtocol;
import app.ui.transactionhistory.TransactionHistoryManager;
import app.ui.transactionhistory.detail.CustomerErrorConsumer;
import app.ui.transactionhistory.detail.CustomerFetchConsumer;
import app.ui.transactionhistory.detail.CustomerLoadedConsumer;
import app.ui.transactionhistory.detail.MerchantAccountValidationErrorHandler;
import app.ui.transactionhistory.detail.MerchantCapabilityConsumer;
import app.ui.transactionhistory.detail.MerchantCapabilityMapper;
import app.ui.transactionhistory.detail.SelectedTransactionConsumer;
import app.ui.transactionhistory.detail.SelectedTransactionErrorConsumer;
import sdk.transaction.SdkTransactionService;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;

/**
 * Extends BaseViewModel, which provides getApp(), addDisposable and subscribeSingle, all used
 * below.
 */
public final class TransactionHistoryDetailViewModel extends BaseViewModel {

    /**
     * Dependencies are public final so the static method below can reach them through its model
     * parameter, as it does with customerService, sessionService and loggingService.
     */
    public final SdkTransactionService sdkTransactionService;
    public final CashService cashService;
    public final CustomerService customerService;
    public final DeviceService deviceService;
    public final LoggingService loggingService;
    public final MerchantAccountService merchantAccountService;
    public final PrintingService printingService;
    public final SessionService sessionService;
    public final TransactionFlowProtocol transactionFlowProtocol;
    public final TransactionHistoryManager transactionHistoryManager;
    public final TransactionService transactionService;

    /**
     * SingleLiveEvent fields carry one-shot signals, while MutableLiveData fields hold screen
     * state that observers read on each change.
     */
    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent();
    public final SingleLiveEvent<String> errorEvent = new SingleLiveEvent();
    /**
     * Initial state matches a screen with nothing selected: the subdetails button, customer info,
     * loading indicator and refund button all start false, while the no-selection message starts
     * true.
     */
    public final MutableLiveData<Boolean> isTransactionSubdetailsButtonVisible = new MutableLiveData(Boolean.valueOf(false));
    public final MutableLiveData<Boolean> isNoSelectedTransactionMessageVisible = new MutableLiveData(Boolean.valueOf(true));
    public final MutableLiveData<Boolean> isCustomerInfoVisible = new MutableLiveData(Boolean.valueOf(false));
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData(Boolean.valueOf(false));
    /**
     * Text, icon and transaction fields start without a value and are first filled by
     * updateLabelsAndButtonVisibilityWithTransaction.
     */
    public final MutableLiveData<String> amountText = new MutableLiveData();
    public final MutableLiveData<String> amountLabel = new MutableLiveData();
    public final MutableLiveData<String> dateText = new MutableLiveData();
    public final MutableLiveData<Integer> cardIconResId = new MutableLiveData();
    public final MutableLiveData<String> cardDescriptionText = new MutableLiveData();
    public final MutableLiveData<String> customerNameText = new MutableLiveData();
    public final MutableLiveData<Transaction2> transactionLiveData = new MutableLiveData();
    public final MutableLiveData<Integer> resultIconResId = new MutableLiveData();
    public final MutableLiveData<String> resultText = new MutableLiveData();
    public final MutableLiveData<Boolean> isRefundButtonEnabled = new MutableLiveData(Boolean.valueOf(false));
    public final MutableLiveData<Boolean> isRefundButtonVisible = new MutableLiveData(Boolean.valueOf(false));
    public final SingleLiveEvent<String> refundEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Void> voidEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Void> printEvent = new SingleLiveEvent();
    public final SingleLiveEvent<String> customerEvent = new SingleLiveEvent();
    public final SingleLiveEvent<BigDecimal> amountEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Void> backEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Void> shareEvent = new SingleLiveEvent();
    public final SingleLiveEvent<String> signatureEvent = new SingleLiveEvent();
    public final SingleLiveEvent<String> smsEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Void> emailEvent = new SingleLiveEvent();
    public final SingleLiveEvent<Pair<String, String>> dialogEvent = new SingleLiveEvent();
    /**
     * Defaults to false, so until something sets it the refund button visibility computed below
     * stays false.
     */
    public boolean isMerchantAccountAllowedToProcessTransactions;

    public TransactionDetailsState detailsState;
    /**
     * May be null, which is why onLeaveDetails checks it before reading either id.
     */
    public Transaction2 transaction;


    /**
     * Stores each dependency unchanged. The parameter valvoNixTransactionService becomes the
     * sdkTransactionService field.
     */
    public TransactionHistoryDetailViewModel(final Application app,
                                             final SdkTransactionService valvoNixTransactionService,
                                             final CashService cashService,
                                             final CustomerService customerService,
                                             final DeviceService deviceService,
                                             final LoggingService loggingService,
                                             final MerchantAccountService merchantAccountService,
                                             final PrintingService printingService,
                                             final SessionService sessionService,
                                             final TransactionFlowProtocol transactionFlowProtocol,
                                             final TransactionHistoryManager transactionHistoryManager,
                                             final TransactionService transactionService) {

        // Passes the Application to BaseViewModel, as Java requires before any field is assigned.
        super(app);

        this.sdkTransactionService = valvoNixTransactionService;
        this.cashService = cashService;
        this.customerService = customerService;
        this.deviceService = deviceService;
        this.loggingService = loggingService;
        this.merchantAccountService = merchantAccountService;
        this.printingService = printingService;
        this.sessionService = sessionService;
        this.transactionFlowProtocol = transactionFlowProtocol;
        this.transactionHistoryManager = transactionHistoryManager;
        this.transactionService = transactionService;
    }

    //region Exposed methods

    @Override
    public void validateMerchantAccount() {
        // addDisposable receives a lambda that builds and returns the validation subscription, so
        // the chain is only assembled when that lambda runs.
        addDisposable(() -> {
            MerchantAccountService merchantAccountService = this.merchantAccountService;
            // Refetches the active merchant account when it is no longer valid
            Completable validation = merchantAccountService.activeMerchantAccount.j()
                    .l(new MerchantAccountValidationFunction(merchantAccountService));
            // Validation errors go to MerchantAccountValidationErrorHandler. The chain is
            // subscribed on Schedulers.io() and observed on AndroidSchedulers.mainThread().
            return validation.doOnError(new MerchantAccountValidationErrorHandler(this)).l()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).m();
        });
    }

    @Override
    public void observeSelectedTransaction() {
        addDisposable(() -> {
            // The capability stream goes to MerchantCapabilityConsumer. Its errors reach
            // Functions.ON_ERROR_MISSING rather than a consumer of this class.
            Observable capabilities = merchantAccountService.activeMerchantAccountCapabilities
                    .p(MerchantCapabilityMapper.INSTANCE).s(Boolean.FALSE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return capabilities.subscribe(new MerchantCapabilityConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        });

        // Selection updates reach SelectedTransactionConsumer and failures reach
        // SelectedTransactionErrorConsumer, both on the main thread. The completion action and the
        // on-subscribe callback are RxJava's no-op defaults.
        addDisposable(() -> {
            Observable selectedTransaction = transactionHistoryManager.selectedTransaction
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return selectedTransaction.subscribe(new SelectedTransactionConsumer(this), new SelectedTransactionErrorConsumer(this),
                    Functions.EMPTY_ACTION, Functions.emptyConsumer());
        });
    }

    @Override
    public void onLeaveDetails() {

        // Reads the ids before the manager fields below are touched. A null transaction logs the
        // text null for both ids instead of throwing.
        loggingService.info("Leaving transaction details for transaction with ssId: "
                + (transaction == null ? null : transaction.getId())
                + " and gatewayId: "
                + (transaction != null ? transaction.getGatewayId() : null));

        // Each manager field receives its own new EmptyEvent instance: selectedTransaction first,
        // then selectedTransactionDetails.
        transactionHistoryManager.selectedTransaction.c(new EmptyEvent<>());
        transactionHistoryManager.selectedTransactionDetails.c(new EmptyEvent<>());
    }

    //endregion


    /**
     * Takes the given [transaction] and uses its properties to update the labels and visibility of buttons on the transaction details fragment.
     */
    public static final void updateLabelsAndButtonVisibilityWithTransaction(TransactionHistoryDetailViewModel model, Transaction2 transaction) {

        // The transaction must be non-null, since amount, date, payment method and result are
        // dereferenced without checks. Every field is set through postValue, so the method may run
        // off the main thread and observers see the values later on the main thread.
        Integer resultIcon;
        String cardDescription;
        String customerId;
        // Formats the amount as US currency; for example, 12.5 becomes $12.50.
        model.amountLabel.postValue(NumberFormat.getCurrencyInstance(Locale.US).format(transaction.getAmount()));
        // Pattern gives month and day without leading zeros, a two-digit year, then a 12-hour time
        // with an AM/PM marker. A new formatter is built on each call.
        String format = new SimpleDateFormat("M/d/yy - h:mm a", Locale.US).format(transaction.getDate());
        model.dateText.postValue(format);
        // The default icon stays for any payment method other than ordinals 1 and 2, and for a
        // card payment whose card info or brand is null or whose brand is none of the five listed.
        int cardIcon = R.drawable.ic_card_default;
        // Ordinal 1 is a card payment, ordinal 2 a cash payment
        int ordinal = transaction.getPaymentMethod().ordinal();
        if (ordinal == 1) {
            CardInfo cardInfo = transaction.getCardInfo();
            CardBrand brand = cardInfo == null ? null : cardInfo.getCardBrand();
            if (brand != null) {
                switch (brand) {
                    case AMEX:
                        cardIcon = R.drawable.ic_card_amex;
                        break;
                    case DINERS:
                        cardIcon = R.drawable.card_icon_vector_diners;
                        break;
                    case DISCOVER:
                        cardIcon = R.drawable.ic_card_discover;
                        break;
                    case MASTERCARD:
                        cardIcon = R.drawable.ic_card_mastercard;
                        break;
                    case VISA:
                        cardIcon = R.drawable.ic_card_visa;
                        break;
                    default:
                        break;
                }
            }
        } else if (ordinal == 2) {
            cardIcon = R.drawable.ic_cash;
        }
        model.cardIconResId.postValue(cardIcon);
        // Card payments show CardReference.toString(), falling back to the n_a string when there
        // is no reference; cash shows lbl_cash; anything else shows n_a.
        MutableLiveData<String> u = model.cardDescriptionText;
        int ordinal2 = transaction.getPaymentMethod().ordinal();
        if (ordinal2 == 1) {
            CardReference cardReference = transaction.getCardReference();
            cardDescription = cardReference == null ? null : cardReference.toString();
            if (cardDescription == null) {
                cardDescription = model.getApp().getString(R.string.n_a);
            }
        } else if (ordinal2 == 2) {
            cardDescription = model.getApp().getString(R.string.lbl_cash);
        } else {
            cardDescription = model.getApp().getString(R.string.n_a);
        }
        u.postValue(cardDescription);
        // Only a negative amount counts as a refund, so zero is treated as a sale. For example,
        // -5.00 compared with ZERO gives -1, so z is true.
        boolean z = transaction.getAmount().compareTo(BigDecimal.ZERO) < 0;
        // Refund checks come first, so an approved cash refund gets refund_approved rather than
        // the cash sale icon. A refund whose result is neither approved, declined nor errored
        // falls through to refund_voided.
        if (z && transaction.getResult() == TransactionResult.APPROVED) {
            resultIcon = R.drawable.refund_approved;
        } else if (z && (transaction.getResult() == TransactionResult.DECLINED || transaction.getResult() == TransactionResult.ERRORED)) {
            resultIcon = R.drawable.refund_declined;
        } else if (z) {
            resultIcon = R.drawable.refund_voided;
        } else if (transaction.getResult() == TransactionResult.APPROVED && transaction.getPaymentMethod() == PaymentMethod.CASH) {
            resultIcon = R.drawable.ic_transaction_result_cash_sale;
        } else if (transaction.getResult() == TransactionResult.APPROVED) {
            resultIcon = R.drawable.sale_approved;
        } else if (transaction.getResult() == TransactionResult.DECLINED || transaction.getResult() == TransactionResult.ERRORED) {
            resultIcon = R.drawable.sale_declined;
        } else {
            // A sale reaching this point is voided or has some other result; only VOIDED maps to
            // sale_voided, and everything else maps to sale_unknown.
            resultIcon = transaction.getResult() == TransactionResult.VOIDED ? R.drawable.sale_voided : R.drawable.sale_unknown;
        }
        model.resultIconResId.postValue(resultIcon);
        MutableLiveData<String> u2 = model.resultText;
        int transactionResultTextResId;
        // Maps by enum position: ordinals 1 to 5 select a label, and ordinal 0 or any later
        // ordinal selects the unknown string.
        switch (transaction.getResult().ordinal()) {
            case 1:
                transactionResultTextResId = R.string.lbl_approved;
                break;
            case 2:
                transactionResultTextResId = R.string.lbl_declined;
                break;
            case 3:
                transactionResultTextResId = R.string.lbl_errored;
                break;
            case 4:
                transactionResultTextResId = R.string.lbl_voided;
                break;
            case 5:
                transactionResultTextResId = R.string.lbl_completed;
                break;
            default:
                transactionResultTextResId = R.string.unknown;
                break;
        }
        String resultString = model.getApp().getString(transactionResultTextResId);
        // Repeats the negative-amount test to pick the suffix. For example, ordinal 1 with amount
        // -20 posts the lbl_approved text, a space, and the lbl_refund text.
        String string = model.getApp().getString((transaction.getAmount().compareTo(BigDecimal.ZERO) < 0 ? R.string.lbl_refund : R.string.lbl_sale));
        u2.postValue(resultString + " " + string);
        // Posts the whole transaction after all derived labels have been posted.
        model.transactionLiveData.postValue(transaction);

        // The name and visibility are posted only for a non-null cardholder name. When the name is
        // null, neither field is changed here, so both keep whatever value they held before.
        CardInfo cardInfo2 = transaction.getCardInfo();
        String c;
        c = cardInfo2 == null ? null : cardInfo2.getCardholderName();
        if (c != null) {
            model.customerNameText.postValue(c);
            model.isCustomerInfoVisible.postValue(true);
        }
        // A missing customer and a customer with no id both leave customerId null, which skips the
        // lookup.
        TransactionCustomer transactionCustomer = transaction.getCustomer();
        if (transactionCustomer != null) {
            customerId = transactionCustomer.getCustomerId();
        } else {
            customerId = null;
        }
        // The customer lookup only runs when the transaction carries a customer id. It is
        // subscribed on Schedulers.io() and its result delivered on AndroidSchedulers.mainThread().
        if (customerId != null) {
            Single
                    fetchCustomerSingle = model.customerService
                    .getCustomerById(customerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            // subscribeSingle routes a loaded customer to CustomerLoadedConsumer and a failed
            // lookup to CustomerErrorConsumer.
            model.subscribeSingle(fetchCustomerSingle,
                    new CustomerLoadedConsumer(model),
                    new CustomerErrorConsumer(model));
        }
        // With a gateway id, the view model registers a CustomerFetchConsumer built from that id,
        // and refund visibility is not computed in this branch.
        String str3 = transaction.getGatewayId();
        if (str3 != null) {
            model.addDisposable(new CustomerFetchConsumer(model, str3));
        } else {
            // Refund visibility needs all of these: the account allowed to process, a non-negative
            // amount, an APPROVED result, and EMV or card processing enabled for the session. For
            // example, allowed, 20.00, APPROVED, with only card processing enabled, gives true;
            // the same with -20.00 gives false.
            boolean isRefund = transaction.getAmount().compareTo(BigDecimal.ZERO) < 0;
            boolean isApprovedTransaction = transaction.getResult() == TransactionResult.APPROVED;
            boolean isEmvEnabledForCurrentSession = model.sessionService.isEmvEnabledForCurrentSession();
            boolean creditCardProcessingEnabledForCurrentSession = model.sessionService.isCreditCardProcessingEnabledForCurrentSession();
            boolean f1 = model.isMerchantAccountAllowedToProcessTransactions && !isRefund && isApprovedTransaction && (isEmvEnabledForCurrentSession || creditCardProcessingEnabledForCurrentSession);

            LoggingService loggingService = model.loggingService;
            // Logs the computed value before it is posted.
            loggingService.info("Updating refund button visibility to: " + f1);

            model.isRefundButtonVisible.postValue(f1);
        }
    }
}
