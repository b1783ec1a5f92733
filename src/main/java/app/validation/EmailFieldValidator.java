/*
 * Field validator that checks text with isValidEmail and lets updateText store any input, so only
 * validate() decides whether the text is acceptable.
 */
package app.validation;

import app.util.StringValidationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmailFieldValidator extends FieldValidator {

    public EmailFieldValidator() {
        super(IsValidEmailRule.INSTANCE, AlwaysValidRule.INSTANCE);
    }
    
    public static final class IsValidEmailRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final IsValidEmailRule INSTANCE = new IsValidEmailRule();
        
        public IsValidEmailRule() {
            super(1);
        }

        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            // Used as the validation rule, so its result decides both validate() and whether the
            // error is shown.
            return Boolean.valueOf(StringValidationKt.isValidEmail(s));
        }
    }

    public static final class AlwaysValidRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final AlwaysValidRule INSTANCE = new AlwaysValidRule();
        
        public AlwaysValidRule() {
            super(1);
        }
        
        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            // Used as the input filter. Because it returns true for every string, updateText never
            // keeps the old text.
            return Boolean.TRUE;
        }
    }
}
