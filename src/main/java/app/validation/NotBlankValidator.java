/*
 * Field validator whose text is valid when it holds a non-whitespace character, and whose input
 * filter accepts everything.
 */
package app.validation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class NotBlankValidator extends FieldValidator {

    public NotBlankValidator() {
        super(IsNotBlankRule.INSTANCE, AlwaysValidRule.INSTANCE);
    }
    
    public static final class IsNotBlankRule extends Lambda<Boolean> implements Function1<String, Boolean> {

        public static final IsNotBlankRule INSTANCE = new IsNotBlankRule();
        
        public IsNotBlankRule() {
            super(1);
        }

        @Override
        public Boolean invoke(String s) {
            Intrinsics.checkNotNullParameter(s, "it");
            // The text is trimmed before the blank check. For example, a string of only spaces
            // fails, while a letter with spaces around it passes.
            return Boolean.valueOf(!StringsKt.isBlank(StringsKt.trim(s).toString()));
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
            // As the input filter, this lets updateText store every input.
            return Boolean.TRUE;
        }
    }
}
