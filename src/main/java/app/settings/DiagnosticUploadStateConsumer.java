/*
 * Switches the diagnostics row between its idle and uploading looks from a Boolean. While
 * uploading, the subtitle reads "uploading", the title is hidden and the animation shows.
 * Otherwise the subtitle invites sending and the title is visible again. Every emission also
 * installs a new click listener built from the current flag.
 */
package app.settings;

import android.view.View;

import app.batch.tip.ClickDispatcher;
import app.binding.ContentBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiagnosticUploadStateConsumer extends Lambda implements Function1 {
	public final SettingsFragment fragment;

	@Override
	public final Object invoke(Object obj) {
		Boolean isUploadingDiagnostics = (Boolean) obj;
		ContentBinding contentBinding = this.fragment.binding;
        Intrinsics.checkNotNull(contentBinding);

		// A new ClickDispatcher is built from the flag, kind 8 and the fragment on each call, and
		// it replaces the previous listener on contentLayout.
		ClickDispatcher clickDispatcher = new ClickDispatcher(isUploadingDiagnostics, 8, this.fragment);
		contentBinding.contentLayout.setOnClickListener(clickDispatcher);

        // This check runs after the listener is set, so a null flag still reaches the
        // ClickDispatcher constructor before the check throws.
        Intrinsics.checkNotNullExpressionValue(isUploadingDiagnostics, "isUploading");

		String subTitle = this.fragment.getString(isUploadingDiagnostics.booleanValue() ? R.string.lbl_uploading_diagnostics : R.string.lbl_send_diagnostics);
		contentBinding.subtitleText.setText(subTitle);

		int titleTextVisibility = isUploadingDiagnostics.booleanValue() ? View.GONE : View.VISIBLE;
		contentBinding.titleText.setVisibility(titleTextVisibility);

		int emptyAnimationVisibility = isUploadingDiagnostics.booleanValue() ? View.VISIBLE : View.GONE;
		contentBinding.emptyAnimation.setVisibility(emptyAnimationVisibility);

		return Unit.INSTANCE;
	}

    public DiagnosticUploadStateConsumer(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
