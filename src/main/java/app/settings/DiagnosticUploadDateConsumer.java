package app.settings;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.google.android.gms.internal.measurement.f5_2;

import app.binding.ContentBinding;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows when diagnostics were last uploaded as "today at", "yesterday at" or a full date and time.
 */
public final class DiagnosticUploadDateConsumer extends Lambda implements Function1 {
	public final SettingsFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		Date date = (Date) obj;
		// A null date leaves the title text as it was.
		if (date != null) {
			long time = f5_2.r();
			// Today is timestamp in [time, time + one day). With time T, T + 3,600,000 (one hour)
			// counts, but T + 86,400,000 does not.
			long timestamp = date.getTime();
			String formattedDate;
			// 86400000 ms is one day
			if (time <= timestamp && timestamp < time + 86400000) {
				formattedDate = this.fragment.getString(R.string.lbl_today_at_template, f5_2.n(date, "h:mm a", 12));
			} else {
				// Yesterday is [reference - one day, reference). Anything outside both windows,
				// later times included, gets the full M/d/yy format.
				long referenceTime = f5_2.r();
				long dateTime = date.getTime();
				formattedDate = referenceTime - 86400000 <= dateTime && dateTime < referenceTime ? this.fragment.getString(R.string.lbl_yesterday_at_template, f5_2.n(date, "h:mm a", 12)) : f5_2.n(date, "M/d/yy - h:mm a", 12);
			}

            Intrinsics.checkNotNullExpressionValue(formattedDate, "when {\n\n                …      }\n                }");
            String string = this.fragment.getString(R.string.lbl_manual_diagnostic_upload_date_template, formattedDate);
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …eString\n                )");

			ContentBinding contentBinding = this.fragment.binding;
			// Throws if the fragment binding is null.
			Intrinsics.checkNotNull(contentBinding);
			contentBinding.titleText.setText(string);
		}
		return Unit.INSTANCE;
	}

    public DiagnosticUploadDateConsumer(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
