/*
 * Builds contact text for a person with a name and an email by formatting a string resource once,
 * in the constructor. getText hands back that stored string, so later changes to locale or
 * resources are not reflected in an existing instance.
 */
package elsalio;

import android.app.Application;

import com.valvonix.swipesimple.R;

import kotlin.jvm.internal.Intrinsics;

public final class NameEmailContactInfo implements ContactInfo {
    public final String text;

    public NameEmailContactInfo(Application application, String name, String email) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        // The name is passed as the first format argument and the email as the second; the
        // resource's placeholders decide where each appears.
        String string = application.getString(R.string.contact_info_name_email_text, new Object[]{name, email});
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(\n \u2026name,\n        email\n    )");
        this.text = string;
    }

    @Override
    public final String getText() {
        return this.text;
    }
}
