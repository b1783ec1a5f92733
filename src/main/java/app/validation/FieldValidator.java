/*
 * Keeps one text field's text and error flag in Compose snapshot state. updateText runs the second
 * constructor rule on new input and stores the input only if that rule accepts it. validate() runs
 * the first rule on the current text, stores true in validState when the rule fails, and returns
 * whether it passed. isValidState is derived from both states and is true only while the text
 * still fails and the last validate() set the flag, so fixing the text hides the error at once.
 */
package app.validation;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public abstract class FieldValidator
{

    public final Function1<String, Boolean> normalizeRule;
    public final MutableState textState;
    /**
     * True after a failed validate(). It starts false, so no error shows before the first
     * validate().
     */
    public final MutableState validState;
    public final Function1<String, Boolean> validationRule;
    public final State isValidState;

    public FieldValidator(Function1<? super String, Boolean> function1, Function1<? super String, Boolean> normalize)
    {
        validationRule = (Function1<String, Boolean>)function1;
        normalizeRule = (Function1<String, Boolean>)normalize;
        textState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        validState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

        // Reports the stored error flag only while the current text fails the validation rule.
        final class ErrorVisibility extends Lambda implements Function0 {

            public ErrorVisibility()
            {
                super(0);
            }

            @Override
            public final Object invoke()
            {
                Object obj;
                if(validationRule.invoke(getText()).booleanValue())
                    obj = Boolean.FALSE;
                else
                    obj = Boolean.valueOf(((Boolean)validState.getValue()).booleanValue());
                return obj;
            }
        }
        isValidState = SnapshotStateKt.derivedStateOf(new ErrorVisibility());
    }

    public final String getText()
    {
        return (String)textState.getValue();
    }

    public final boolean validate()
    {
        Boolean flag = !validationRule.invoke(getText()).booleanValue();
        validState.setValue(flag);
        // For example, with NotBlankValidator and empty text, the flag becomes true and this
        // returns false.
        return !((Boolean)validState.getValue()).booleanValue();
    }

    public final void updateText(String text)
    {
        Intrinsics.checkNotNullParameter(text, "value");
        String text1;
        // For example, if a PhoneFieldValidator holds 123, the input 123a is rejected and the text
        // stays 123.
        if(normalizeRule.invoke(text).booleanValue())
            text1 = text;
        else
            text1 = getText();
        setText(text1);
    }

    /**
     * Writes the text directly, without going through the input filter.
     */
    public final void setText(String text)
    {
        textState.setValue(text);
    }
}
