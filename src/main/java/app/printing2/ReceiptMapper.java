/*
 * Builds a receipt in the printing library's format from a receipt the server returns, and prints
 * it through RxJava chains that run nothing until subscribed. loadTransaction fetches and
 * validates the receipt, flat-maps it through BuildPrintableTransactionFunction, maps the result
 * through PrintJobFactoryFunction and finishes with PrintJobSingleFunction.
 * createPrintableTransaction builds either an adjustable transaction with tip suggestions or a
 * final one. Both are filled by the same static helpers, which parse money strings into cents and
 * turn receipt strings into the library's enums. Settings and the merchant's tipping mode are read
 * each time a transaction is built.
 */
package app.printing2;

import android.content.Context;

import app.currency.CurrencyUtils;
import app.di4.DispatchLambda;
import app.merchant.account.MerchantAccountService;
import app.model.CardBrand2;
import app.printing.DefaultPrinterSelector;
import app.printing.DispatchingFunction;
import app.printing.PrintController;
import app.receipt2.ReceiptSender;
import app.receipt2.ResponseValidator;
import app.request.PercentUtils;
import app.settings2.SettingsRepository;
import kotlin.collections.CollectionsKt;
import app.viewmodel.Callback;
import app.viewmodel.CallbackFunction;
import listeners.FunctionAdapter;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.sdk.printing.core.Address;
import com.valvonix.sdk.printing.core.AdjustablePrintableTransaction;
import com.valvonix.sdk.printing.core.Amount;
import com.valvonix.sdk.printing.core.Card;
import com.valvonix.sdk.printing.core.FinalPrintableTransaction;
import com.valvonix.sdk.printing.core.PrintableTransaction;
import com.valvonix.sdk.printing.core.Printer;
import com.valvonix.sdk.printing.core.ReceiptDetail;
import com.valvonix.sdk.printing.core.TipSuggestion;
import com.valvonix.sdk.printing.core.enums.AmountBreakdown;
import com.valvonix.sdk.printing.core.enums.CVM;
import com.valvonix.sdk.printing.core.enums.CardBrand;
import com.valvonix.sdk.printing.core.enums.CardInputMethod;
import com.valvonix.sdk.printing.core.enums.EntryMethod;
import com.valvonix.sdk.printing.core.enums.TextHeight;
import com.valvonix.sdk.printing.core.enums.TextStyle;
import com.valvonix.sdk.printing.core.enums.TransactionMethod;
import com.valvonix.sdk.printing.core.enums.TransactionResult;
import com.valvonix.sdk.printing.core.enums.TransactionType;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutoAdjustmentReceiptData;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.receipt.Receipt;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.internal.operators.completable.CompletableToFlowable;
import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableRepeat;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Holds four collaborators and no mutable state of its own; everything stateful is read through
 * them at call time.
 */
public final class ReceiptMapper {
    /**
     * Read only for currentMerchantAccount, which may be null; the tipping check then treats the
     * mode as UNKNOWN.
     */
    public final MerchantAccountService session;
    /**
     * Supplies printService for both printer lookup and printing, and is handed to
     * DefaultPrinterSelector.
     */
    public final PrintController printing;
    /**
     * Used only for its api to fetch a receipt by transaction id.
     */
    public final ReceiptSender receiptRepository;
    /**
     * loadSettings is called once per built transaction, and a second time when tip suggestions
     * are needed.
     */
    public final SettingsRepository settingsProvider;

    public ReceiptMapper(MerchantAccountService session, PrintController printing, ReceiptSender receiptRepository, SettingsRepository settingsProvider) {
        this.session = session;
        this.printing = printing;
        this.receiptRepository = receiptRepository;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static, taking the mapper explicitly, and returns an already-built Single.just, so all the
     * work below runs when this is called, not when the Single is subscribed. Both branches
     * duplicate the field mapping; they differ in the transaction class, tip suggestions, CVM, the
     * "Pre Approved" result and the trailing numeric arguments. A change to shared fields must be
     * made in both branches.
     */
    public static final Single createPrintableTransaction(Receipt receipt, ReceiptMapper receiptMapper) {
        SettingsRepository settingsProvider = receiptMapper.settingsProvider;
        Settings settings = settingsProvider.loadSettings();
        MerchantAccount merchantAccount = receiptMapper.session.currentMerchantAccount;
        TippingMode tippingMode;
        // Covers both a missing merchant account and an account that reports no tipping mode;
        // either way the receipt cannot be adjustable.
        if (merchantAccount == null || (tippingMode = merchantAccount.getTippingMode()) == null) {
            tippingMode = TippingMode.UNKNOWN;
        }
        // An approved card sale without a tip can still be tipped on the printed receipt
        boolean adjustable;
        // Result is trimmed and compared ignoring case, so " approved " passes here; the switches
        // further down are exact and case-sensitive.
        if (tippingMode == TippingMode.TIPS_AFTER_TRANSACTION && settings.isPromptForTipEnabled()
                && StringsKt.equals("Approved", StringsKt.trim(receipt.getResult()).toString(), true)) {
            String tip = receipt.getTip();
            // All three must hold: no tip yet (null or empty), not a cash payment and not a
            // refund, each compared trimmed and ignoring case. Example: an approved "Sale" paid by
            // card with tip "" is adjustable; the same sale with tip "$1.00" prints as final.
            adjustable = (tip == null || tip.length() == 0)
                    && !StringsKt.equals("Cash", StringsKt.trim(receipt.getTransactionMethod()).toString(), true)
                    && !StringsKt.equals("Refund", StringsKt.trim(receipt.getTransactionType()).toString(), true);
        } else {
            adjustable = false;
        }
        String receiptHeader = settings.getReceiptHeader();
        String receiptFooter = settings.getReceiptFooter();
        PrintableTransaction transaction;
        if (adjustable) {
            String companyName = receipt.getCompanyName();
            String merchantName = receipt.getMerchantName();
            // getAddress is dereferenced four times, so a receipt is expected to carry an address
            // object even when its parts are null; each null part becomes "".
            String street = receipt.getAddress().getStreet();
            String streetText = street == null ? "" : street;
            String city = receipt.getAddress().getCity();
            String cityText = city == null ? "" : city;
            String state = receipt.getAddress().getState();
            String stateText = state == null ? "" : state;
            String zipCode = receipt.getAddress().getZipCode();
            String zipCodeText = zipCode == null ? "" : zipCode;
            Address address = new Address(streetText, cityText, stateText, zipCodeText);
            String declineMessage = receipt.getDeclineMessage();
            String merchantId = receipt.getMerchantId();
            String merchantIdText = merchantId == null ? "" : merchantId;
            String terminalId = receipt.getTerminalId();
            String terminalIdText = terminalId == null ? "" : terminalId;
            String authCode = receipt.getAuthCode();
            String transactionNumber = receipt.getTransactionNumber();
            Date date = receipt.getDate();
            ArrayList receiptDetails = buildReceiptDetails(receipt, receiptMapper);
            // Total in cents; for "$24.50" this is 2450.
            Amount total = parseAmount(receipt.getTotal(), false);
            // Parsed again from the same total string, as the base that every tip percentage is
            // applied to.
            Amount tipBase = parseAmount(receipt.getTotal(), false);
            // Read fresh here, rather than reusing settings above, so the three tip levels come
            // from a second loadSettings call.
            Settings tipSettings = settingsProvider.loadSettings();
            int cents = tipBase.getCents();
            // Always exactly three suggestions, in level order. Example: a base of 2000 cents with
            // a level that yields 300 cents of tip gives a suggestion whose total text is
            // formatted from 2300.
            List tipSuggestions = CollectionsKt.listOf(new TipSuggestion[]{createTipSuggestion(cents, tipSettings.getTipLevel1()),
                    createTipSuggestion(cents, tipSettings.getTipLevel2()), createTipSuggestion(cents, tipSettings.getTipLevel3())});
            ArrayList amountBreakdowns = buildAmountBreakdowns(receipt, receiptMapper);
            Card card = createCard(receipt);
            TransactionMethod transactionMethod = resolveTransactionMethod(receipt);
            String transactionTypeName = receipt.getTransactionType();
            TransactionType transactionType;
            // Only the exact spellings listed map to known types; "SALE" or a padded " Sale" fall
            // to UNKNOWN. A null type throws NullPointerException, since a switch on a null String
            // does.
            switch (transactionTypeName) {
                case "Refund":
                    transactionType = TransactionType.REFUND;
                    break;
                case "authorization":
                    transactionType = TransactionType.AUTHORIZATION;
                    break;
                case "refund":
                    transactionType = TransactionType.REFUND;
                    break;
                case "Authorization":
                    transactionType = TransactionType.AUTHORIZATION;
                    break;
                case "Sale":
                    transactionType = TransactionType.SALE;
                    break;
                case "sale":
                    transactionType = TransactionType.SALE;
                    break;
                default:
                    transactionType = TransactionType.UNKNOWN;
                    break;
            }
            EntryMethod entryMethod = resolveEntryMethod(receipt);
            String network = receipt.getNetwork();
            CVM cvm;
            // Only a debit network, in any of the three spellings, marks the cardholder as
            // verified by PIN; every other or missing network leaves CVM null.
            if (network != null) {
                switch (network) {
                    case "DEBIT":
                    case "Debit":
                    case "debit":
                        cvm = CVM.PIN;
                        break;
                    default:
                        cvm = null;
                        break;
                }
            } else {
                cvm = null;
            }
            String result = receipt.getResult();
            TransactionResult transactionResult;
            // This branch is reached only for results equal to "Approved" ignoring case and
            // spaces, so most cases here matter only for odd spacing; a result such as " Approved"
            // passes the check above but lands on UNKNOWN here.
            switch (result) {
                case "Voided":
                    transactionResult = TransactionResult.VOIDED;
                    break;
                case "errored":
                    transactionResult = TransactionResult.ERRORED;
                    break;
                case "voided":
                    transactionResult = TransactionResult.VOIDED;
                    break;
                case "Settled":
                    transactionResult = TransactionResult.SETTLED;
                    break;
                case "Errored":
                    transactionResult = TransactionResult.ERRORED;
                    break;
                case "declined":
                    transactionResult = TransactionResult.DECLINED;
                    break;
                case "Declined":
                    transactionResult = TransactionResult.DECLINED;
                    break;
                case "approved":
                    transactionResult = TransactionResult.APPROVED;
                    break;
                case "Approved":
                    transactionResult = TransactionResult.APPROVED;
                    break;
                case "settled":
                    transactionResult = TransactionResult.SETTLED;
                    break;
                default:
                    transactionResult = TransactionResult.UNKNOWN;
                    break;
            }
            // Fixed order APP, APP LABEL, CVM, AID; values are passed through as the receipt
            // returns them, so any of them may be null.
            Pair[] additionalData = new Pair[4];
            String applicationPreferredName = receipt.getApplicationPreferredName();
            additionalData[0] = new Pair<>("APP", applicationPreferredName);
            String applicationLabel = receipt.getApplicationLabel();
            additionalData[1] = new Pair<>("APP LABEL", applicationLabel);
            String cardholderVerificationMethod = receipt.getCardholderVerificationMethod();
            additionalData[2] = new Pair<>("CVM", cardholderVerificationMethod);
            String applicationIdentifier = receipt.getApplicationIdentifier();
            additionalData[3] = new Pair<>("AID", applicationIdentifier);
            Map map = MapsKt.mapOf(additionalData);
            // Tip suggestions and the PIN CVM are passed only on this adjustable path.
            transaction = new AdjustablePrintableTransaction(receiptHeader, companyName, merchantName, address,
                    transactionNumber, date, transactionResult, authCode, transactionMethod, transactionType, card,
                    receiptDetails, amountBreakdowns, total, tipSuggestions, map, declineMessage, entryMethod, cvm,
                    merchantIdText, terminalIdText, null, receiptFooter, 2097152, null);
        } else {
            // Same field mapping as the adjustable branch, minus the tip base, tip suggestions and
            // network lookup.
            String companyName = receipt.getCompanyName();
            String merchantName = receipt.getMerchantName();
            String street = receipt.getAddress().getStreet();
            String streetText = street == null ? "" : street;
            String city = receipt.getAddress().getCity();
            String cityText = city == null ? "" : city;
            String state = receipt.getAddress().getState();
            String stateText = state == null ? "" : state;
            String zipCode = receipt.getAddress().getZipCode();
            String zipCodeText = zipCode == null ? "" : zipCode;
            Address address = new Address(streetText, cityText, stateText, zipCodeText);
            String declineMessage = receipt.getDeclineMessage();
            String merchantId = receipt.getMerchantId();
            String merchantIdText = merchantId == null ? "" : merchantId;
            String terminalId = receipt.getTerminalId();
            String terminalIdText = terminalId == null ? "" : terminalId;
            String authCode = receipt.getAuthCode();
            String transactionNumber = receipt.getTransactionNumber();
            Date date = receipt.getDate();
            ArrayList receiptDetails = buildReceiptDetails(receipt, receiptMapper);
            Amount total = parseAmount(receipt.getTotal(), false);
            ArrayList amountBreakdowns = buildAmountBreakdowns(receipt, receiptMapper);
            Card card = createCard(receipt);
            TransactionMethod transactionMethod = resolveTransactionMethod(receipt);
            String transactionTypeName = receipt.getTransactionType();
            TransactionType transactionType;
            switch (transactionTypeName) {
                case "Refund":
                    transactionType = TransactionType.REFUND;
                    break;
                case "authorization":
                    transactionType = TransactionType.AUTHORIZATION;
                    break;
                case "refund":
                    transactionType = TransactionType.REFUND;
                    break;
                case "Authorization":
                    transactionType = TransactionType.AUTHORIZATION;
                    break;
                case "Sale":
                    transactionType = TransactionType.SALE;
                    break;
                case "sale":
                    transactionType = TransactionType.SALE;
                    break;
                default:
                    transactionType = TransactionType.UNKNOWN;
                    break;
            }
            EntryMethod entryMethod = resolveEntryMethod(receipt);
            String result = receipt.getResult();
            TransactionResult transactionResult;
            // Unlike the adjustable branch, this one also maps "Pre Approved" to APPROVED. A null
            // result throws NullPointerException here as well.
            switch (result) {
                case "Voided":
                    transactionResult = TransactionResult.VOIDED;
                    break;
                case "errored":
                    transactionResult = TransactionResult.ERRORED;
                    break;
                case "voided":
                    transactionResult = TransactionResult.VOIDED;
                    break;
                case "Settled":
                    transactionResult = TransactionResult.SETTLED;
                    break;
                case "Pre Approved":
                    transactionResult = TransactionResult.APPROVED;
                    break;
                case "Errored":
                    transactionResult = TransactionResult.ERRORED;
                    break;
                case "declined":
                    transactionResult = TransactionResult.DECLINED;
                    break;
                case "Declined":
                    transactionResult = TransactionResult.DECLINED;
                    break;
                case "approved":
                    transactionResult = TransactionResult.APPROVED;
                    break;
                case "Approved":
                    transactionResult = TransactionResult.APPROVED;
                    break;
                case "settled":
                    transactionResult = TransactionResult.SETTLED;
                    break;
                default:
                    transactionResult = TransactionResult.UNKNOWN;
                    break;
            }
            Pair[] additionalData = new Pair[4];
            String applicationPreferredName = receipt.getApplicationPreferredName();
            additionalData[0] = new Pair<>("APP", applicationPreferredName);
            String applicationLabel = receipt.getApplicationLabel();
            additionalData[1] = new Pair<>("APP LABEL", applicationLabel);
            String cardholderVerificationMethod = receipt.getCardholderVerificationMethod();
            additionalData[2] = new Pair<>("CVM", cardholderVerificationMethod);
            String applicationIdentifier = receipt.getApplicationIdentifier();
            additionalData[3] = new Pair<>("AID", applicationIdentifier);
            Map map = MapsKt.mapOf(additionalData);
            // No tip suggestions and no CVM for a final transaction; both slots are null.
            transaction = new FinalPrintableTransaction(receiptHeader, companyName, merchantName, address,
                    transactionNumber, date, transactionResult, authCode, transactionMethod, transactionType, card,
                    receiptDetails, amountBreakdowns, total, null, map, declineMessage, entryMethod, null,
                    merchantIdText, terminalIdText, null, receiptFooter, 2375680, null);
        }
        // Wraps a value that is already computed, so an exception thrown above escapes from this
        // call rather than reaching a subscriber as an error.
        return Single.just(transaction);
    }

    // Strips "$", "." and "," so that a formatted amount becomes its value in cents
    public static Amount parseAmount(String value, boolean negate) {
        // The value equals cents only when the string carries exactly two decimal places. Example:
        // "$1,234.56" becomes "123456", which is 123456 cents. Text that is still not an integer
        // after stripping, such as "12 USD", makes Integer.parseInt throw NumberFormatException,
        // and a value past Integer.MAX_VALUE cents also throws.
        int cents = Integer.parseInt(StringsKt.replace(StringsKt.replace(StringsKt.replace(value, "$", "", false), ".", "", false), ",", "", false));
        // Discounts pass negate as true, so "$2.00" becomes -200 cents.
        int signedCents = negate ? -cents : cents;
        return new Amount(signedCents);
    }

    /**
     * Returns the ordered amount lines for the receipt's totals section: one Authorization line
     * for an authorization, otherwise subtotal, then tax and the automatic adjustment in the order
     * set by its placement, then the tip.
     */
    public static final ArrayList buildAmountBreakdowns(Receipt receipt, ReceiptMapper receiptMapper) {
        ArrayList list = new ArrayList<>();
        // Upper-cased with Locale.ROOT so "authorization" and "Authorization" both match the enum
        // name regardless of device locale.
        String transactionType = receipt.getTransactionType().toUpperCase(Locale.ROOT);
        if (Intrinsics.areEqual(transactionType, TransactionType.AUTHORIZATION.name())) {
            String total = receipt.getTotal();
            Amount amount = parseAmount(total, false);
            // An authorization shows only its total; tax, adjustments and tip are not listed for
            // it.
            list.add(new AmountBreakdown.Authorization(amount));
        } else {
            String subtotal = receipt.getSubtotal();
            Amount amount = parseAmount(subtotal, false);
            list.add(new AmountBreakdown.Subtotal(amount));
            AutoAdjustmentReceiptData automaticAdjustment = receipt.getAutomaticAdjustment();
            // Read a second time only to find the placement; with no adjustment the placement is
            // null and resolves to BEFORE_TAX.
            AutoAdjustmentReceiptData placementSource = receipt.getAutomaticAdjustment();
            Amount tipAmount = null;
            String placementName;
            if (placementSource != null) {
                placementName = placementSource.getPlacement();
            } else {
                placementName = null;
            }
            // Anything other than "after_tax" is placed before the tax
            AutomaticAdjustmentPlacement placement;
            if (Intrinsics.areEqual(placementName, "after_tax")) {
                placement = AutomaticAdjustmentPlacement.AFTER_TAX;
            } else {
                placement = AutomaticAdjustmentPlacement.BEFORE_TAX;
            }
            // Example, after_tax with subtotal "$10.00", tax "$0.80", adjustment "$0.50", tip
            // "$2.00": Subtotal 1000, Tax 80, AdditionalAmount 50, Tip 200. With any other
            // placement the adjustment line comes before the tax line.
            switch (placement) {
                case AFTER_TAX:
                    addTax(receipt, receiptMapper, list);
                    if (automaticAdjustment != null) {
                        Amount adjustmentAmount = parseAmount(automaticAdjustment.getAmount(), false);
                        String name = automaticAdjustment.getName();
                        list.add(new AmountBreakdown.AdditionalAmount(adjustmentAmount, name));
                    }
                    break;
                case BEFORE_TAX:
                    if (automaticAdjustment != null) {
                        Amount adjustmentAmount = parseAmount(automaticAdjustment.getAmount(), false);
                        String name = automaticAdjustment.getName();
                        list.add(new AmountBreakdown.AdditionalAmount(adjustmentAmount, name));
                    }
                    // falls through to add the tax after the adjustment
                default:
                    addTax(receipt, receiptMapper, list);
                    break;
            }
            String tip = receipt.getTip();
            // A null or empty tip adds no line; a tip of "$0.00" still parses to 0 cents and adds
            // a zero Tip line.
            if (tip != null && tip.length() != 0) {
                tipAmount = parseAmount(tip, false);
            }
            if (tipAmount != null) {
                list.add(new AmountBreakdown.Tip(tipAmount));
            }
        }
        return list;
    }

    /**
     * Adds a Tax line only for a positive amount, so "$0.00" prints nothing; negative tax is also
     * skipped.
     */
    public static final void addTax(Receipt receipt, ReceiptMapper receiptMapper, ArrayList list) {
        String tax = receipt.getTax();
        Amount amount = parseAmount(tax, false);
        if (amount.getCents() > 0) {
            list.add(new AmountBreakdown.Tax(amount));
        }
    }

    /**
     * Builds the itemized lines in print order: for each item its "quantity x name" line, one line
     * per modifier group, then its own discounts. A blank line always follows the items, then the
     * receipt-level discounts, and a second blank line only when there was at least one of those.
     */
    public static final ArrayList buildReceiptDetails(Receipt receipt, ReceiptMapper receiptMapper) {
        ArrayList list = new ArrayList<>();
        for (Receipt.Item item : receipt.getItems()) {
            // Example: quantity 2 and name "Latte" give "2 x Latte", priced with the item's total.
            String description = item.getQuantity() + " x " + item.getName();
            String total = item.getTotal();
            Amount amount = parseAmount(total, false);
            list.add(new ReceiptDetail(description, null, amount, null, null, 24, null));
            for (Receipt.ItemModifierGroup group : item.getModifierGroups()) {
                Iterator<Receipt.ItemModifier> iterator = group.getModifiers().iterator();
                // Prices are summed as plain ints; a group with no modifiers sums to 0 and still
                // adds a line with empty names and empty price text.
                int modifiersPrice = 0;
                while (iterator.hasNext()) {
                    modifiersPrice += iterator.next().getPrice();
                }
                // A limit of -1 means no truncation, so every modifier name is joined with ", ".
                String modifierNames = CollectionsKt.joinToString(group.getModifiers(), ", ", "", "", -1, "...", ModifierNameFunction.INSTANCE);
                // A plus sign and formatted price appear only for a positive sum; free or
                // negative-priced groups show no price.
                String priceText = modifiersPrice > 0
                        ? "+" + CurrencyUtils.format(CurrencyUtils.DEFAULT, modifiersPrice, false, 6) : "";
                TextStyle style = TextStyle.ITALIC;
                TextHeight height = TextHeight.SMALL;
                list.add(new ReceiptDetail(modifierNames, null, priceText, height, style));
            }
            for (Receipt.Discount discount : item.getDiscounts()) {
                String name = discount.getName();
                String percentText = discount.getPercent() != null ? androidx.activity.h_2.c("(", discount.getPercent(), ")")
                        : null;
                // Item discounts are stored negative so they subtract when shown beside the item
                // price; the percent, when present, is wrapped in parentheses.
                Amount discountAmount = parseAmount(discount.getAmount(), true);
                TextStyle style = TextStyle.ITALIC;
                list.add(new ReceiptDetail(name, percentText, discountAmount, null, style, 8, null));
            }
        }
        list.add(ReceiptDetail.BlankLine.INSTANCE);
        for (Receipt.Discount discount : receipt.getDiscounts()) {
            String name = discount.getName();
            String percentText = discount.getPercent() != null ? androidx.activity.h_2.c("(", discount.getPercent(), ")") : null;
            String amount = discount.getAmount();
            Amount discountAmount = parseAmount(amount, true);
            TextStyle style = TextStyle.ITALIC;
            list.add(new ReceiptDetail(name, percentText, discountAmount, null, style, 8, null));
        }
        // Only the second blank line depends on receipt-level discounts; the first one above is
        // added unconditionally.
        if (!receipt.getDiscounts().isEmpty()) {
            list.add(ReceiptDetail.BlankLine.INSTANCE);
        }
        return list;
    }

    /**
     * Fetch, build and print are chained in that order: each step runs only after the previous
     * emits, and a failure at any step ends the Completable with that error. isVoid is given only
     * to the print-job step.
     */
    public final SingleFlatMapCompletable loadTransaction(String transactionId, boolean isVoid) {
        SingleFlatMap receipt = getReceipt(transactionId);
        BuildPrintableTransactionFunction transformer = new BuildPrintableTransactionFunction(this);
        CallbackFunction transformFunction = new CallbackFunction(2, transformer);
        SingleFlatMap transaction = new SingleFlatMap<>(receipt, transformFunction);
        PrintJobFactoryFunction transactionPrinter = new PrintJobFactoryFunction(this, isVoid);
        Callback printFunction = new Callback(1, transactionPrinter);
        SingleMap printed = new SingleMap<>(transaction, printFunction);
        PrintJobSingleFunction resultHandler = new PrintJobSingleFunction(this);
        DispatchLambda resultFunction = new DispatchLambda(4, resultHandler);
        return new SingleFlatMapCompletable<>(printed, resultFunction);
    }

    /**
     * Looks up the available printers, passes the list through DefaultPrinterSelector built on the
     * same print controller, then flat-maps through DefaultPrinterFunction; nothing is searched
     * until the result is subscribed.
     */
    public final SingleFlatMap findPrinters(Context context) {
        PrintController printController = printing;
        Single printers = printController.printService.findPrinters(context);
        DefaultPrinterSelector selector = new DefaultPrinterSelector(printController);
        DispatchingFunction selectFunction = new DispatchingFunction(0, selector);
        SingleMap selected = new SingleMap<>(printers, selectFunction);
        DefaultPrinterFunction resultMapper = DefaultPrinterFunction.INSTANCE;
        FunctionAdapter resultFunction = new FunctionAdapter(3, resultMapper);
        return new SingleFlatMap<>(selected, resultFunction);
    }

    /**
     * The raw API Single is passed through ResponseValidator before anything maps the receipt, so
     * mapping code sees only what the validator emits.
     */
    public final SingleFlatMap getReceipt(String transactionId) {
        ReceiptSender receiptSender = receiptRepository;
        Single receipt = receiptSender.api.getReceipt(transactionId);
        ResponseValidator validator = ResponseValidator.INSTANCE;
        DispatchLambda validateFunction = new DispatchLambda(28, validator);
        return new SingleFlatMap<>(receipt, validateFunction);
    }

    public final Completable printRepeatedly(Context context, PrintableTransaction printableTransaction, Printer printer, int times) {
        Completable completable;
        // Zero or negative counts give a Completable that completes at once without touching the
        // printer.
        if (times < 1) {
            completable = CompletableEmpty.INSTANCE;
        } else {
            PrintController printController = printing;
            // A single print Completable is built once; repetition comes from resubscribing to it,
            // so each repeat prints again only as far as subscribing starts a new print.
            Completable print = printController.printService.print(context, printableTransaction, printer);
            long count = times;
            Flowable flowable;
            // Converts the Completable to a Flowable so it can be repeated, using the fused form
            // when the operator offers one.
            if ((Object) print instanceof FuseToFlowable) {
                flowable = ((FuseToFlowable) (Object) print).fuseToFlowable();
            } else {
                flowable = new CompletableToFlowable<>(print);
            }
            if (count < 0L) {
                throw new IllegalArgumentException("times >= 0 required but it was " + count);
            }
            Flowable repeated;
            if (count == 0L) {
                repeated = FlowableEmpty.INSTANCE;
            } else {
                // Resubscribes after each completion until it has run count times in sequence; an
                // error from any run stops the repeats and is passed on.
                repeated = new FlowableRepeat<>(flowable, count);
            }
            if (repeated == null) {
                throw new NullPointerException("publisher is null");
            }
            // Back to a Completable that completes after the last run. Example: times 3 prints
            // three times, one after another.
            completable = new CompletableFromPublisher<>(repeated);
        }
        return completable;
    }

    /**
     * Computes the tip from the base cents with CurrencyUtils.percentOf, and the suggested total
     * as base plus tip, all in cents. The percent, tip and total are each returned as display
     * text.
     */
    public static TipSuggestion createTipSuggestion(int cents, float percent) {
        String percentText = PercentUtils.formatFloatAsPercent(percent);
        CurrencyUtils currency = CurrencyUtils.DEFAULT;
        int tipCents = CurrencyUtils.percentOf(cents, percent);
        String tipText = CurrencyUtils.format(currency, tipCents, false, 6);
        String totalText = CurrencyUtils.format(currency, cents + tipCents, false, 6);
        return new TipSuggestion(percentText, tipText, totalText);
    }

    /**
     * Returns null for a missing or blank card string, so cash receipts usually carry no card.
     * Otherwise the card string must have at least four characters, since substring takes the last
     * four.
     */
    public static final Card createCard(Receipt receipt) {
        String cardNumber = receipt.getCard();
        String entryMethodName = null;
        if (cardNumber == null) {
            return null;
        }
        if (StringsKt.isBlank(cardNumber)) {
            return null;
        }
        int length = cardNumber.length();
        // Example: "XXXXXXXXXXXX4242" keeps "4242".
        String lastFour = cardNumber.substring(length - 4, length);
        String cardholderName = receipt.getCardholderName();
        String trimmedName = cardholderName != null ? StringsKt.trim(cardholderName).toString() : null;
        CardBrand2 cardType = receipt.getCardType();
        CardBrand brand;
        if (cardType == null) {
            brand = CardBrand.UNKNOWN;
        } else {
            // Only four brands are carried over; any other brand, and a missing one, become
            // UNKNOWN.
            switch (cardType) {
                case AMERICAN_EXPRESS:
                    brand = CardBrand.AMERICAN_EXPRESS;
                    break;
                case DISCOVER_CARD:
                    brand = CardBrand.DISCOVER_CARD;
                    break;
                case MASTERCARD:
                    brand = CardBrand.MASTERCARD;
                    break;
                case VISA:
                    brand = CardBrand.VISA;
                    break;
                default:
                    brand = CardBrand.UNKNOWN;
                    break;
            }
        }
        String entryMethod = receipt.getEntryMethod();
        if (entryMethod != null) {
            Locale locale = Locale.getDefault();
            // Lower-cased so "Chip Read" and "chip read" both match below; anything not listed,
            // including null, becomes UNKNOWN.
            entryMethodName = entryMethod.toLowerCase(locale);
        }
        CardInputMethod inputMethod;
        if (entryMethodName != null) {
            switch (entryMethodName) {
                case "contactless read":
                    inputMethod = CardInputMethod.TAPPED;
                    break;
                case "magnetic stripe read":
                    inputMethod = CardInputMethod.SWIPED;
                    break;
                case "chip read":
                    inputMethod = CardInputMethod.DIPPED;
                    break;
                case "key entered":
                    inputMethod = CardInputMethod.KEYED;
                    break;
                default:
                    inputMethod = CardInputMethod.UNKNOWN;
                    break;
            }
        } else {
            inputMethod = CardInputMethod.UNKNOWN;
        }
        return new Card(brand, lastFour, inputMethod, trimmedName);
    }

    /**
     * Cash receipts get no entry method at all (null), while a card receipt with a missing or
     * unrecognized entry string gets UNKNOWN.
     */
    public static final EntryMethod resolveEntryMethod(Receipt receipt) {
        TransactionMethod transactionMethod = resolveTransactionMethod(receipt);
        TransactionMethod cash = TransactionMethod.CASH;
        String entryMethodName = null;
        // Reuses resolveTransactionMethod, so only the exact strings "cash" and "Cash" count as
        // cash here.
        if (transactionMethod == cash) {
            return null;
        }
        String entryMethod = receipt.getEntryMethod();
        if (entryMethod != null) {
            Locale locale = Locale.getDefault();
            entryMethodName = entryMethod.toLowerCase(locale);
        }
        if (entryMethodName != null) {
            switch (entryMethodName) {
                case "contactless read":
                    return EntryMethod.CONTACTLESS;
                case "magnetic stripe read":
                    return EntryMethod.MAGNETIC_STRIPE_READ;
                case "chip read":
                    return EntryMethod.CHIP_READ;
                case "key entered":
                    return EntryMethod.KEY_ENTERED;
                default:
                    break;
            }
        }
        return EntryMethod.UNKNOWN;
    }

    /**
     * The comparison is exact and null-safe: a null, padded or "CASH" method counts as CARD. This
     * is stricter than the trimmed, case-insensitive cash check in createPrintableTransaction.
     */
    public static final TransactionMethod resolveTransactionMethod(Receipt receipt) {
        String transactionMethod = receipt.getTransactionMethod();
        return (Intrinsics.areEqual(transactionMethod, "cash") ? true : Intrinsics.areEqual(transactionMethod, "Cash"))
                ? TransactionMethod.CASH : TransactionMethod.CARD;
    }
}
