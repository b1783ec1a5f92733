/*
 * Checks a digit string with the Luhn checksum. It first rejects any string containing a
 * non-digit. It then sums the digits from the right with every second one doubled and accepts the
 * string when the sum is a multiple of ten.
 */
package com.valvonix.sdk.common.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LuhnValidator {
    public static final LuhnValidator INSTANCE = new LuhnValidator();

    private LuhnValidator() {
    }

    /**
     * An empty string passes the digit check and sums to 0, so it returns true.
     */
    public final boolean isValid(String number) {
        boolean allDigits;
        Intrinsics.checkNotNullParameter(number, "number");
        int length = number.length();
        int i = 0;
        while (true) {
            allDigits = true;
            if (i >= length) {
                break;
            } else if (!Character.isDigit(number.charAt(i))) {
                allDigits = false;
                break;
            } else {
                i++;
            }
        }
        boolean valid = false;
        if (!allDigits) {
            return false;
        }
        // Walk the digits from the rightmost one, doubling every second digit.
        String reversed = StringsKt.reversed(number).toString();
        int sum = 0;
        boolean doubleDigit = true;
        for (int index = 0; index < reversed.length(); index++) {
            char charAt = reversed.charAt(index);
            // The flag is flipped before use, so the rightmost digit is not doubled and the second
            // from the right is.
            doubleDigit = !doubleDigit;
            int parseInt = Integer.parseInt(charAt + "");
            if (doubleDigit) {
                parseInt *= 2;
            }
            // A doubled digit above 9 becomes the sum of its two digits: 7 doubled is 14, and 14
            // minus 9 gives 5.
            if (parseInt > 9) {
                parseInt -= 9;
            }
            sum += parseInt;
        }
        // For 79927398713 the sum is 70, so that number is valid.
        if (sum % 10 == 0) {
            valid = true;
        }
        return valid;
    }
}
