/*
 * Field validator that checks text with isValidPhone. Its input filter lets updateText store only
 * strings of up to ten digits, so any other input leaves the previous text in place.
 */
package app.validation;

import android.text.TextUtils;

import app.util.StringValidationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneFieldValidator extends FieldValidator {

    public PhoneFieldValidator() {
        super(IsPhoneRule.INSTANCE, IsShortDigitsRule.INSTANCE);
    }
    
    public static final class IsPhoneRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final IsPhoneRule INSTANCE = new IsPhoneRule();
        
        public IsPhoneRule() {
            super(1);
        }

        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            // Used as the validation rule by validate() and by the error display.
            return Boolean.valueOf(StringValidationKt.isValidPhone(s));
        }
    }

    // Accepts at most ten characters, all digits.
    public static final class IsShortDigitsRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final IsShortDigitsRule INSTANCE = new IsShortDigitsRule();
        
        public IsShortDigitsRule() {
            super(1);
        }

        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            // For example, 0123456789 is stored, while an eleventh digit or a letter is refused.
            // An empty string passes, so clearing the field is accepted.
            return Boolean.valueOf(s.length() <= 10 && TextUtils.isDigitsOnly(s));
        }
    }
}
