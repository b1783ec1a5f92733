/*
 * Collects small unrelated helpers: masking card-like digit runs in text, building comma-separated
 * ? placeholder lists, turning a coroutine completion state into a Result failure, picking an
 * Android typeface, and an RxJava BiFunction that pairs its inputs. The static methods share no
 * state.
 */
package app.util;

import kotlin.Pair;

import android.graphics.Typeface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgressionIterator;

import kotlinx.coroutines.CompletedExceptionally;

import io.reactivex.functions.BiFunction;
import kotlin.ResultKt;
import kotlin.internal.ProgressionUtilKt;

public class AppHelpers implements BiFunction {

    public static AppHelpers current;

    public static final int[] ELEVATION_ATTRS = {com.valvonix.sdk.R.attr.elevation};

    public static final AppHelpers INSTANCE = new AppHelpers();

    public static final AppHelpers DEFAULT_INSTANCE = new AppHelpers();

    public static String maskCardNumbers(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Matches runs of 13 to 19 digits starting with 1 to 6, capturing the first six and last
        // four digits.
        Matcher matcher = Pattern.compile("([1-6]\\d{5})\\d{3,9}(\\d{4})").matcher(message);
        while (matcher.find()) {
            String number = matcher.group();
            Intrinsics.checkNotNullExpressionValue(number, "number");
            boolean valid = true;
            int lastIndex = number.length() - 1;
            int lastElement = ProgressionUtilKt.getProgressionLastElement(lastIndex, 0, -1);
            // Walks indices from the last character down to 0.
            IntProgressionIterator indices = new IntProgressionIterator(lastIndex, lastElement, -1);
            int sum = 0;
            int notDoubled = 1;
            // Luhn checksum over the digits, right to left
            while (true) {
                if (indices.hasNext()) {
                    char ch = number.charAt(indices.nextInt());
                    if (Character.isDigit(ch)) {
                        int digit = Integer.parseInt(String.valueOf(ch));
                        // The toggle leaves every second digit from the right doubled, starting
                        // with the second; for "18", 8 stays and 1 becomes 2.
                        notDoubled ^= 1;
                        if (notDoubled != 0) {
                            digit *= 2;
                        }
                        if (digit > 9) {
                            // Subtracting 9 gives the digit sum of a doubled value, so 7 doubled
                            // is 14, which becomes 5.
                            digit -= 9;
                        }
                        sum += digit;
                        continue;
                    }
                } else if (sum % 10 == 0) {
                    break;
                }
                // Reached on a non-digit or a sum not divisible by 10, so this match stays
                // unmasked and the search moves on.
                valid = false;
                break;
            }
            if (valid) {
                String stars = "*";
                // Stars number max(length - 10, 3): 16 digits give 6, 13 digits give 3, so the
                // masked text keeps its length.
                for (int remaining = Math.max(number.length() - 10, 3) + (-1); remaining > 0; remaining--) {
                    stars = "*".concat(stars);
                }
                // replaceAll rewrites every match in the message with this match's stars, then the
                // method returns at once.
                String masked = matcher.replaceAll("$1" + stars + "$2");
                Intrinsics.checkNotNullExpressionValue(masked, "ccPatternMatcher.replaceAll(replacementNumber)");
                return masked;
            }
        }
        return message;
    }

    /**
     * A count of 3 appends "?,?,?"; zero or less appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder builder) {
        for (int index = 0; index < count; index++) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }
    }

    public static final Object recoverResult(Object state) {
        // A CompletedExceptionally state becomes a failure carrying its cause; any other value
        // passes through unchanged.
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    public static Typeface createTypeface(String name, FontWeight weight, int style) {
        // Only a plain style with weight FontWeight.W400 and no family name gets the shared default
        // typeface. Every other case builds one with an explicit weight, and style 1 means italic.
        if (style == 0) {
            if (Intrinsics.areEqual(weight, FontWeight.Companion.getW400())) {
                if (name == null || name.length() == 0) {
                    return Typeface.DEFAULT;
                }
            }
        }
        // A null name uses Typeface.DEFAULT as the base; otherwise the family is looked up by name
        // in plain style.
        return Typeface.create(name == null ? Typeface.DEFAULT : Typeface.create(name, 0), weight.getWeight(), style == 1);
    }

    /**
     * Throws if either argument is null; otherwise returns both as a Pair in argument order.
     */
    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object first, Object second) {
        Intrinsics.checkParameterIsNotNull(first, "t");
        Intrinsics.checkParameterIsNotNull(second, "u");
        return new Pair(first, second);
    }
}
