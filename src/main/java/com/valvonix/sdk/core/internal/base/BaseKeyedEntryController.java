/*
 * Formats and checks keyed card and address input as the user types, and moves the selection
 * between fields. Each change from CardEntryView or AddressEntryView arrives through a handler
 * callback. The controller strips non-digits or non-letters, regroups or truncates the text, and
 * writes back only the values that changed. It then picks the next selected field and tells the
 * KeyedEntryController.Handler whether the entry is complete. The address view is optional and is
 * null when address entry is disabled, so every address path checks it first.
 */
package com.valvonix.sdk.core.internal.base;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.common.internal.LuhnValidator;
import com.valvonix.sdk.core.KeyedEntryContainer;
import com.valvonix.sdk.core.enums.CardBrand;
import com.valvonix.sdk.core.internal.CardBrandIdentifier;
import com.valvonix.sdk.core.internal.interfaces.KeyedEntryController;
import com.valvonix.sdk.core.internal.interfaces.WorkerThread;
import com.valvonix.sdk.core.internal.views.AddressEntryView;
import com.valvonix.sdk.core.internal.views.CardEntryView;

import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import kotlin.collections.SetsKt;
import kotlin.NoWhenBranchMatchedException;

/**
 * Acts as the handler for both views and forwards results to the one handler passed in.
 */
public final class BaseKeyedEntryController implements KeyedEntryController, CardEntryView.Handler, AddressEntryView.Handler {
    private final KeyedEntryController.Handler handler;
    private final AddressEntryView addressEntryView;
    private final KeyedEntryContainer keyedEntryContainer;
    private final CardEntryView cardEntryView;

    public BaseKeyedEntryController(Context context, boolean addressEntryEnabled, WorkerThread mainThread, KeyedEntryController.Handler handler) {
        this.handler = handler;
        this.cardEntryView = new CardEntryView(context, null, 0, mainThread);
        // Null when address entry is disabled; each address callback below checks for that before
        // touching the view.
        this.addressEntryView = addressEntryEnabled ? new AddressEntryView(context, null, 0, mainThread) : null;
        this.keyedEntryContainer = new BaseKeyedEntryContainer(this.cardEntryView, this.addressEntryView);
        this.cardEntryView.setHandler(this);
        AddressEntryView addressEntryView = this.addressEntryView;
        if (addressEntryView != null) {
            addressEntryView.setHandler(this);
        }
    }

    /**
     * A space goes before the digits at index 4 and 10, then the text is cut to 16 characters. For
     * example, "30569309025904" becomes "3056 930902 5904". A 15th digit gives "3056 930902
     * 59041", which the cut trims back to 16 characters.
     */
    private final String format14DigitCardNumber(String str) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        if (str != null) {
            int position = 0;
            while (index < str.length()) {
                char ch = str.charAt(index);
                int nextPosition = position + 1;
                // Groups the digits as 4-6-4
                if (position == 4 || position == 10) {
                    sb.append(' ');
                }
                sb.append(ch);
                index++;
                position = nextPosition;
            }
        }
        String formatted = sb.substring(0, Math.min(sb.length(), 16));
        return formatted;
    }

    /**
     * Groups as 4-6-5 and caps the result at 17 characters, which is 15 digits plus two spaces;
     * for example, "378282246310005" becomes "3782 822463 10005".
     */
    private final String format15DigitCardNumber(String str) {
        StringBuilder sb = new StringBuilder();
        // Digit positions that are preceded by a space
        Set spacePositions = SetsKt.setOf(new Integer[]{4, 10});
        int index = 0;
        if (str != null) {
            int position = 0;
            while (index < str.length()) {
                char ch = str.charAt(index);
                int nextPosition = position + 1;
                if (spacePositions.contains(Integer.valueOf(position))) {
                    sb.append(' ');
                }
                sb.append(ch);
                index++;
                position = nextPosition;
            }
        }
        int maxLength = Math.min(sb.length(), 17);
        String formatted = sb.substring(0, maxLength);
        return formatted;
    }

    /**
     * Groups as 4-4-4-4 and caps the result at 19 characters, which is 16 digits plus three
     * spaces, so a 17th digit is dropped.
     */
    private final String format16DigitCardNumber(String str) {
        StringBuilder sb = new StringBuilder();
        // Digit positions that are preceded by a space
        Set spacePositions = SetsKt.setOf(new Integer[]{4, 8, 12});
        int index = 0;
        if (str != null) {
            int position = 0;
            while (index < str.length()) {
                char ch = str.charAt(index);
                int nextPosition = position + 1;
                if (spacePositions.contains(Integer.valueOf(position))) {
                    sb.append(' ');
                }
                sb.append(ch);
                index++;
                position = nextPosition;
            }
        }
        String formatted = sb.substring(0, Math.min(sb.length(), 19));
        return formatted;
    }

    /**
     * Strips non-digits before grouping, so spaces left by an earlier pass are not counted. A null
     * input reaches the grouping method as null and yields an empty string.
     */
    private final String formatCardNumber(String str, CardBrand cardBrand) {
        String digits = str != null ? sanitizeToNumbers(str) : null;
        switch (cardBrand) {
            case AMERICAN_EXPRESS:
                return format15DigitCardNumber(digits);
            case DINERS_CLUB:
                return format14DigitCardNumber(digits);
            default:
                return format16DigitCardNumber(digits);
        }
    }

    private final String formatCvv(String str, CardBrand cardBrand) {
        if (str == null || (str = sanitizeToNumbers(str)) == null) {
            str = "";
        }
        // For example, "12345" keeps "1234" for American Express and "123" for any other brand.
        int maxLength = cardBrand == CardBrand.AMERICAN_EXPRESS ? 4 : 3;
        int length = str.length();
        String formatted = str.substring(0, length <= maxLength ? length : maxLength);
        return formatted;
    }

    /**
     * Builds "MM/YY" from up to four digits: the first two are the month and the next two the
     * year. Traces: "4" gives "04", "1" stays "1", "13" gives "1", "00" gives "0", "0425" gives
     * "04/25" and "1325" gives "1/25".
     */
    private final String formatExpiration(String str) {
        if (str != null) {
            str = sanitizeToNumbers(str);
        }
        String month = "";
        if (str != null) {
            int monthEnd = Math.min(2, str.length());
            month = str.substring(0, monthEnd);
        }
        String year = "";
        if (str != null && str.length() > 2) {
            int yearEnd = Math.min(4, str.length());
            year = str.substring(2, yearEnd);
        }
        StringBuilder sb = new StringBuilder();
        // Pads a leading 2-9 with a zero and drops a second digit that cannot form a month
        Pattern singleDigitMonth = Pattern.compile("[2-9]");
        if (singleDigitMonth.matcher(month).matches()) {
            sb.append('0');
            sb.append(month);
        } else {
            Pattern zeroPrefixedMonth = Pattern.compile("0[1-9]?");
            if (zeroPrefixedMonth.matcher(month).matches()) {
                sb.append(month);
            } else {
                Pattern invalidZeroPrefixedMonth = Pattern.compile("0[^1-9]");
                if (invalidZeroPrefixedMonth.matcher(month).matches()) {
                    sb.append('0');
                } else {
                    Pattern onePrefixedMonth = Pattern.compile("1[0-2]?");
                    if (onePrefixedMonth.matcher(month).matches()) {
                        sb.append(month);
                    } else {
                        Pattern invalidOnePrefixedMonth = Pattern.compile("1[^0-2]");
                        if (invalidOnePrefixedMonth.matcher(month).matches()) {
                            sb.append('1');
                        }
                    }
                }
            }
        }
        // The slash appears only once a third digit exists; for example, "122" gives "12/2".
        if (year.length() > 0) {
            sb.append('/');
            sb.append(year);
        }
        String string = sb.toString();
        return string;
    }

    /**
     * Keeps the first run of up to two letters, uppercased; "c4a" gives "C", "ny" gives "NY" and
     * null gives "".
     */
    private final String formatState(String str) {
        String letters;
        String result = "";
        if (str != null && (letters = sanitizeToLetters(str, 2)) != null) {
            result = letters.toUpperCase();
        }
        return result;
    }

    /**
     * Keeps the first five digits; "90210-1234" has digits "902101234" and gives "90210".
     */
    private final String formatZipCode(String str) {
        if (str == null || (str = sanitizeToNumbers(str)) == null) {
            str = "";
        }
        int maxLength = Math.min(5, str.length());
        String formatted = str.substring(0, maxLength);
        return formatted;
    }

    /**
     * Identifies the brand from digits only, so grouping spaces do not affect it; a null input is
     * passed on as null.
     */
    private final CardBrand getCardBrand(String str) {
        if (str != null) {
            str = sanitizeToNumbers(str);
        }
        return CardBrandIdentifier.INSTANCE.identifyFromCardNumber(str);
    }

    /**
     * Moves from STATE to ZIP_CODE once a two-letter run is present, and from ZIP_CODE to NONE
     * once exactly five digits are present. The other fields keep their selection.
     */
    private final AddressEntryView.ViewType getNextSelectedViewType(String state, String zipCode, AddressEntryView.ViewType viewType) {
        switch (viewType) {
            case NONE:
                return AddressEntryView.ViewType.NONE;
            case ADDRESS:
                return AddressEntryView.ViewType.ADDRESS;
            case CITY:
                return AddressEntryView.ViewType.CITY;
            case STATE:
                if (isCompleteState(state)) {
                    return AddressEntryView.ViewType.ZIP_CODE;
                }
                return AddressEntryView.ViewType.STATE;
            case ZIP_CODE:
                return !isCompleteZipCode(zipCode) ? AddressEntryView.ViewType.ZIP_CODE : AddressEntryView.ViewType.NONE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Keeps CARD_NUMBER selected until the number has its brand's full length and passes the Luhn
     * check, then moves to EXPIRATION. EXPIRATION moves to CVV once it holds four digits. CVV and
     * cardholder name keep the selection.
     */
    private final CardEntryView.ViewType getNextSelectedViewType(String cardNumber, String expiration, CardBrand cardBrand, CardEntryView.ViewType viewType) {
        switch (viewType) {
            case CARD_NUMBER:
                if (!isCompleteCardNumber(cardNumber, cardBrand) || !isValidCardNumber(cardNumber)) {
                    return CardEntryView.ViewType.CARD_NUMBER;
                }
                return CardEntryView.ViewType.EXPIRATION;
            case EXPIRATION:
                if (isCompleteExpiration(expiration)) {
                    return CardEntryView.ViewType.CVV;
                }
                return CardEntryView.ViewType.EXPIRATION;
            case CVV:
                return CardEntryView.ViewType.CVV;
            case NONE:
                return CardEntryView.ViewType.NONE;
            case CARDHOLDER_NAME:
                return CardEntryView.ViewType.CARDHOLDER_NAME;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gives the field before the selected one for onClearingBackspace; ADDRESS and NONE both map
     * to NONE.
     */
    private final AddressEntryView.ViewType getPreviousViewType(AddressEntryView.ViewType viewType) {
        switch (viewType) {
            case NONE:
            case ADDRESS:
                return AddressEntryView.ViewType.NONE;
            case CITY:
                return AddressEntryView.ViewType.ADDRESS;
            case STATE:
                return AddressEntryView.ViewType.CITY;
            case ZIP_CODE:
                return AddressEntryView.ViewType.STATE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gives the field before the selected one for onClearingBackspace; CARD_NUMBER and NONE both
     * map to NONE, and CARDHOLDER_NAME goes back to CVV.
     */
    private final CardEntryView.ViewType getPreviousViewType(CardEntryView.ViewType viewType) {
        switch (viewType) {
            case CARD_NUMBER:
            case NONE:
                return CardEntryView.ViewType.NONE;
            case EXPIRATION:
                return CardEntryView.ViewType.CARD_NUMBER;
            case CVV:
                return CardEntryView.ViewType.EXPIRATION;
            case CARDHOLDER_NAME:
                return CardEntryView.ViewType.CVV;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Compares the digit count with a length chosen by the brand's ordinal: ordinal 1 needs 15,
     * ordinal 3 needs 14 and every other ordinal needs 16. The input must be non-null.
     */
    private final boolean isCompleteCardNumber(String str, CardBrand cardBrand) {
        String digits = sanitizeToNumbers(str);
        int ordinal = cardBrand.ordinal();
        return ordinal != 1 ? ordinal != 3 ? digits.length() == 16 : digits.length() == 14 : digits.length() == 15;
    }

    /**
     * Counts characters without stripping anything: exactly four for American Express and three
     * for any other brand.
     */
    private final boolean isCompleteCvv(String str, CardBrand cardBrand) {
        return cardBrand == CardBrand.AMERICAN_EXPRESS ? str.length() == 4 : str.length() == 3;
    }

    /**
     * True only for exactly four digits, so "04/25" is complete and "04/2" is not; the input must
     * be non-null.
     */
    private final boolean isCompleteExpiration(String str) {
        return sanitizeToNumbers(str).length() == 4;
    }

    /**
     * The result depends on the first letter run having two letters; "n y" is incomplete because
     * that run is "n".
     */
    private final boolean isCompleteState(String str) {
        return str != null && sanitizeToLetters(str, 2) != null && sanitizeToLetters(str, 2).length() == 2;
    }

    /**
     * Non-digits are dropped before counting, so "9021 0" counts as complete and "902101" does
     * not.
     */
    private final boolean isCompleteZipCode(String str) {
        return str != null && sanitizeToNumbers(str) != null && sanitizeToNumbers(str).length() == 5;
    }

    /**
     * Runs the Luhn check on the digits only; null counts as invalid.
     */
    private final boolean isValidCardNumber(String str) {
        if (str != null) {
            return LuhnValidator.INSTANCE.isValid(sanitizeToNumbers(str));
        }
        return false;
    }

    // Returns the first run of 1 to maxCount letters, or an empty string
    private final String sanitizeToLetters(String str, int maxCount) {
        // Builds the quantifier from the range 1..maxCount joined with commas, so maxCount 2 gives
        // [a-zA-Z]{1,2}. Because find is used, the match can start anywhere in the text.
        Matcher matcher = Pattern.compile("[a-zA-Z]{" + CollectionsKt.joinToString(new IntRange(1, maxCount), ",", "", "", -1, "...", null) + "}").matcher(str);
        if (matcher.find()) {
            String group = matcher.group();
            return group;
        }
        return "";
    }

    /**
     * Removes every non-digit character. The input must be non-null, so callers either skip the
     * call for null or pass an empty string.
     */
    private final String sanitizeToNumbers(String str) {
        Pattern nonDigit = Pattern.compile("\\D");
        String digits = nonDigit.matcher(str).replaceAll("");
        return digits;
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.KeyedEntryController
    public void clear() {
        this.cardEntryView.clear();
        AddressEntryView addressEntryView = this.addressEntryView;
        if (addressEntryView != null) {
            addressEntryView.clear();
        }
    }

    public final KeyedEntryController.Handler getHandler() {
        return this.handler;
    }

    @Override // com.valvonix.sdk.core.internal.interfaces.KeyedEntryController
    public KeyedEntryContainer getKeyedEntryContainer() {
        return this.keyedEntryContainer;
    }

    @Override // com.valvonix.sdk.core.internal.views.AddressEntryView.Handler
    public void onAddressEntryChange(String address, String city, String state, String zipCode, AddressEntryView.ViewType selectedViewType) {
        // Does nothing when address entry is disabled.
        if (this.addressEntryView != null) {
            String formattedState = formatState(state);
            // Writes the text back only when formatting changed it, so unchanged input is not set
            // on the view again.
            if (!Objects.equals(formattedState, state)) {
                this.addressEntryView.setState(formattedState);
            }
            String formattedZipCode = formatZipCode(zipCode);
            if (!Objects.equals(formattedZipCode, zipCode)) {
                this.addressEntryView.setZipCode(formattedZipCode);
            }
            // The next selection is chosen from the unformatted state and ZIP values; the
            // completeness checks strip other characters from them themselves.
            this.addressEntryView.setSelectedViewType(getNextSelectedViewType(state, zipCode, selectedViewType));
            boolean completeZipCode = isCompleteZipCode(formattedZipCode);
            // Reports complete when the address text is non-empty or the formatted ZIP has five
            // digits, so an empty address with a four-digit ZIP is incomplete. State and ZIP are
            // passed trimmed; address and city are trimmed, or stay null when null.
            if (((address == null || address.length() <= 0) ? false : true) || completeZipCode) {
                this.handler.onAddressEntryComplete(address != null ? StringsKt.trim(address).toString() : null, city != null ? StringsKt.trim(city).toString() : null, StringsKt.trim(formattedState).toString(), StringsKt.trim(formattedZipCode).toString());
            } else {
                this.handler.onAddressEntryIncomplete();
            }
        }
    }

    @Override // com.valvonix.sdk.core.internal.views.AddressEntryView.Handler
    public void onAddressEntryClear() {
        this.handler.onAddressEntryClear();
    }

    @Override // com.valvonix.sdk.core.internal.views.CardEntryView.Handler
    public void onCardEntryChange(String cardNumber, String expiration, String cvv, String cardholderName, CardEntryView.ViewType selectedViewType) {
        // The brand is computed once and then drives the grouping, the CVV length and the
        // completeness checks below.
        CardBrand cardBrand = getCardBrand(cardNumber);
        this.cardEntryView.setCardBrand(cardBrand);
        String formattedCardNumber = formatCardNumber(cardNumber, cardBrand);
        if (!Objects.equals(formattedCardNumber, cardNumber)) {
            this.cardEntryView.setCardNumber(formattedCardNumber);
        }
        String formattedExpiration = formatExpiration(expiration);
        if (!Objects.equals(formattedExpiration, expiration)) {
            this.cardEntryView.setExpiration(formattedExpiration);
        }
        String formattedCvv = formatCvv(cvv, cardBrand);
        if (!Objects.equals(formattedCvv, cvv)) {
            this.cardEntryView.setCvv(formattedCvv);
        }
        // Selection uses the formatted card number and expiration; spaces and the slash are
        // stripped before lengths are counted.
        this.cardEntryView.setSelectedViewType(getNextSelectedViewType(formattedCardNumber, formattedExpiration, cardBrand, selectedViewType));
        boolean completeCardNumber = isCompleteCardNumber(formattedCardNumber, cardBrand);
        boolean validCardNumber = isValidCardNumber(formattedCardNumber);
        // Flags a failed Luhn check only when the number is at full length and the card number
        // field was selected; a short number is not flagged here.
        if (completeCardNumber && !validCardNumber && selectedViewType == CardEntryView.ViewType.CARD_NUMBER) {
            this.cardEntryView.notifyCardNumberInvalid(true);
        }
        boolean completeExpiration = isCompleteExpiration(formattedExpiration);
        boolean completeCvv = isCompleteCvv(formattedCvv, cardBrand);
        // An empty CVV is accepted as well as a complete one
        boolean cvvAccepted = true;
        if (!completeCvv) {
            if (formattedCvv.length() != 0) {
                cvvAccepted = false;
            }
        }
        // This Luhn check runs on the digits of the unformatted input. All four conditions must
        // hold before completion is reported.
        if (!completeCardNumber || !isValidCardNumber(cardNumber) || !completeExpiration || !cvvAccepted) {
            this.handler.onCardEntryIncomplete();
            return;
        }
        KeyedEntryController.Handler handler = this.handler;
        String trimmedCardNumber = StringsKt.trim(sanitizeToNumbers(formattedCardNumber)).toString();
        // Four expiration digits can only come out of formatExpiration as "MM/YY", so indexes 0-2
        // hold the month and 3-5 the year; for example, "04/25" gives "04" and "25".
        String monthPart = formattedExpiration.substring(0, 2);
        String month = StringsKt.trim(monthPart).toString();
        String yearPart = formattedExpiration.substring(3, 5);
        // The card number is passed as digits only, and the cardholder name is trimmed or left
        // null.
        handler.onCardEntryComplete(trimmedCardNumber, month, StringsKt.trim(yearPart).toString(), StringsKt.trim(formattedCvv).toString(), cardholderName != null ? StringsKt.trim(cardholderName).toString() : null);
    }

    @Override // com.valvonix.sdk.core.internal.views.CardEntryView.Handler
    public void onCardEntryClear() {
        this.handler.onCardEntryClear();
    }

    @Override // com.valvonix.sdk.core.internal.views.CardEntryView.Handler
    public void onCardEntryFieldLoseFocus(CardEntryView.ViewType viewType, String cardNumber, String expiration, String cvv) {
        switch (viewType) {
            case CARD_NUMBER:
                if (!isCompleteCardNumber(cardNumber != null ? cardNumber : "", getCardBrand(cardNumber)) || !isValidCardNumber(cardNumber)) {
                    this.cardEntryView.notifyCardNumberInvalid(false);
                }
                break;
            case EXPIRATION:
                if (!isCompleteExpiration(expiration == null ? "" : expiration)) {
                    this.cardEntryView.notifyExpirationInvalid(false);
                }
                break;
            case CVV:
                if (!isCompleteCvv(cvv == null ? "" : cvv, getCardBrand(cardNumber))) {
                    this.cardEntryView.notifyCvvInvalid(false);
                }
                break;
            default:
                break;
        }
    }

    @Override // com.valvonix.sdk.core.internal.views.AddressEntryView.Handler
    public void onClearingBackspace(AddressEntryView.ViewType selectedViewType) {
        AddressEntryView addressEntryView = this.addressEntryView;
        if (addressEntryView != null) {
            addressEntryView.setSelectedViewType(getPreviousViewType(selectedViewType));
        }
    }

    @Override // com.valvonix.sdk.core.internal.views.CardEntryView.Handler
    public void onClearingBackspace(CardEntryView.ViewType selectedViewType) {
        // Moves the card selection back one field; from CARD_NUMBER it becomes NONE.
        this.cardEntryView.setSelectedViewType(getPreviousViewType(selectedViewType));
    }
}
