/*
 * Builds contact text from a name alone, for a contact with no email and no phone, by formatting a
 * string resource once at construction. getText returns that stored string unchanged.
 */
package elsalio;

import android.app.Application;

import com.valvonix.swipesimple.R;

import kotlin.jvm.internal.Intrinsics;

public final class NameOnlyContactInfo implements ContactInfo {
    public final String text;

    public NameOnlyContactInfo(Application application, String name) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(name, "name");
        // The single format argument is the name; the resource text supplies everything else
        // around it.
        String string = application.getString(R.string.contact_info_name_no_email_no_phone_text, new Object[]{name});
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(\n \u2026_text,\n        name\n    )");
        this.text = string;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
