/*
 * Field validator whose text is valid when StringValidationKt.textLength reports more than zero.
 * Its input filter accepts every string.
 */
package app.validation;

import app.util.StringValidationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositiveLengthValidator extends FieldValidator {

    public PositiveLengthValidator() {
        super(HasPositiveLengthRule.INSTANCE, AlwaysValidRule.INSTANCE);
    }
    
    public static final class HasPositiveLengthRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final HasPositiveLengthRule INSTANCE = new HasPositiveLengthRule();
        
        public HasPositiveLengthRule() {
            super(1);
        }
        
        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            // Only a result above zero passes. The primitive boolean is autoboxed to the Boolean
            // return type.
            return StringValidationKt.textLength(s) > 0;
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
            // Because this returns true for each input, updateText always stores the new text.
            return Boolean.TRUE;
        }
    }
}
