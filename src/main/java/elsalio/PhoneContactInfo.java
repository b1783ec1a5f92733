/*
 * Builds contact text from a name and a phone number, with no email. The number is formatted for
 * the device's default country, or left as given if that fails, and then put into a string
 * resource with the name. The text is built once in the constructor and returned by getText.
 */
package elsalio;

import android.app.Application;
import android.telephony.PhoneNumberUtils;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneContactInfo implements ContactInfo {
    public final String text;

    public PhoneContactInfo(Application application, String name, String phoneNumber) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // formatNumber returns null when it cannot format the input for that region, so the result
        // must be checked before use.
        String formatNumber = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        // Without this fallback a failed format would leave nothing to show; the raw input is used
        // instead.
        if (formatNumber == null) {
            formatNumber = phoneNumber;
        }
        Intrinsics.checkNotNullExpressionValue(formatNumber, "formatNumber(phoneNumber\u2026ale.getDefault().country)");
        // Non-breaking spaces keep the number on one line
        String formatted = formatNumber.replace(' ', '\u00a0');
        Intrinsics.checkNotNullExpressionValue(formatted, "this as java.lang.String\u2026replace(oldChar, newChar)");
        // The name is the first format argument and the formatted number the second.
        String string = application.getString(R.string.contact_info_name_phone_text, new Object[]{name, formatted});
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(\n \u2026'\\u0020', '\\u00A0')\n    )");
        this.text = string;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
