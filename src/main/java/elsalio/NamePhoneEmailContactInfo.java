/*
 * Builds contact text from a name, a phone number and an email. The number is first formatted for
 * the device's default country, with a fallback to the raw input. Its spaces are then swapped
 * before all three values go into one string resource. The result is stored once, and getText
 * returns it.
 */
package elsalio;

import android.app.Application;
import android.telephony.PhoneNumberUtils;

import com.valvonix.swipesimple.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class NamePhoneEmailContactInfo implements ContactInfo {
    public final String text;

    public NamePhoneEmailContactInfo(Application application, String name, String phoneNumber, String email) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        // formatNumber uses the default locale's country code as the region; it returns null when
        // it cannot format the input.
        String formatNumber = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
        // Falling back to the unformatted input means the text still shows the number when
        // formatting fails, rather than passing null into the resource.
        if (formatNumber == null) {
            formatNumber = phoneNumber;
        }
        Intrinsics.checkNotNullExpressionValue(formatNumber, "formatNumber(phoneNumber\u2026ale.getDefault().country)");
        // Non-breaking spaces keep the number on one line
        String formatted = formatNumber.replace(' ', '\u00a0');
        Intrinsics.checkNotNullExpressionValue(formatted, "this as java.lang.String\u2026replace(oldChar, newChar)");
        // Argument order is name, formatted phone, email.
        String string = application.getString(R.string.contact_info_name_phone_email_text, new Object[]{name, formatted, email});
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(\n \u2026A0'),\n        email\n    )");
        this.text = string;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
