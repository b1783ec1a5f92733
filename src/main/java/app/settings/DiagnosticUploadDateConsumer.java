/*
 * Writes the time of the last manual diagnostic upload into the content binding's title text. A
 * time that falls today reads as "today at", a time in the previous day reads as "yesterday at",
 * and any other time shows a full date and time. The chosen phrase is then wrapped in the
 * upload-date template. A null Date leaves the title untouched.
 */
package app.settings;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

import app.binding.ContentBinding;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiagnosticUploadDateConsumer extends Lambda implements Function1 {
	public final SettingsFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		Date date = (Date) obj;
		if (date != null) {
			// Epoch milliseconds of local midnight at the start of today. Today's window is [time,
			// time + 86400000).
			long time = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
			long timestamp = date.getTime();
			String formattedDate;
			// 86400000 ms is one day
			if (time <= timestamp && timestamp < time + 86400000) {
				// For example, with midnight at 0 ms a timestamp of 3600000 falls inside the
				// window and is formatted as "1:00 AM" within the today template.
				formattedDate = this.fragment.getString(R.string.lbl_today_at_template, new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date));
			} else {
				// Midnight is taken again. Yesterday's window is [referenceTime - 86400000,
				// referenceTime). Anything outside both windows, later times included, uses the
				// "M/d/yy - h:mm a" pattern.
				long referenceTime = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
				long dateTime = date.getTime();
				formattedDate = referenceTime - 86400000 <= dateTime && dateTime < referenceTime ? this.fragment.getString(R.string.lbl_yesterday_at_template, new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)) : new SimpleDateFormat("M/d/yy - h:mm a", Locale.getDefault()).format(date);
			}

            Intrinsics.checkNotNullExpressionValue(formattedDate, "when {\n\n                …      }\n                }");
            String string = this.fragment.getString(R.string.lbl_manual_diagnostic_upload_date_template, formattedDate);
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …eString\n                )");

			ContentBinding contentBinding = this.fragment.binding;
			// The fragment's binding must be set by now; a null binding throws before the title is
			// written.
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
