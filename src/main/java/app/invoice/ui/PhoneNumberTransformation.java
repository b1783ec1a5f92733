/*
 * Formats entered phone digits for display and pairs the result with a PhoneOffsetMapper built
 * over the formatted string, which maps cursor positions.
 */
package app.invoice.ui;

import java.util.List;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Splits the entered digits into groups of three and shows them as "(AAA) BBB-CCC" followed by the rest.
 */
public final class PhoneNumberTransformation implements VisualTransformation {

    @Override
    public final TransformedText filter(AnnotatedString text) {
        // For "1234567890" the chunks are "123", "456", "789" and "0", giving "(123) 456-7890";
        // empty text gives no chunks and an empty result.
        List<String> phoneWithAreaCode = StringsKt.chunked(text.getText(), 3);
        StringBuilder formattedPhoneStringBuilder = new StringBuilder();
        int i = 0;
        for (int size = phoneWithAreaCode.size(); i < size; i++) {
            if (i == 0) {
                formattedPhoneStringBuilder.append("(" + phoneWithAreaCode.get(i) + ")");
            }
            if (i == 1) {
                formattedPhoneStringBuilder.append(" " + phoneWithAreaCode.get(i));
            }
            if (i == 2) {
                formattedPhoneStringBuilder.append("-" + phoneWithAreaCode.get(i));
            }
            if (i == 3) {
                // The fourth chunk is appended with no separator; chunks after the fourth match
                // none of these branches.
                formattedPhoneStringBuilder.append(phoneWithAreaCode.get(i));
            }
        }
        String formattedPhone = formattedPhoneStringBuilder.toString();
        PhoneOffsetMapper offsetMapper = new PhoneOffsetMapper(formattedPhone);
        // The output carries no span or paragraph styles over from the input.
        return new TransformedText(new androidx.compose.ui.text.AnnotatedString(formattedPhone, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList()), offsetMapper);
    }
}
