/*
 * Screen that shows a reseller's support details. It gets its view model, inflates the layout, and
 * binds two LiveData streams: the display info fills the toolbar title and three text views, and
 * the link mask adds links to the contact text view. Observing with the activity as lifecycle
 * owner means updates are delivered only while it is started.
 */
package com.valvonix.swipesimple.ui.settings.support_info;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import android.text.Layout;

public final class ResellerSupportInfoActivity extends BaseActivity {
    public ResellerSupportInfoViewModel viewModel;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = (ResellerSupportInfoViewModel) initViewModel();

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_reseller_support_info);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        final TextView titleTextView = findViewById(R.id.reseller_support_title);
        final TextView contactInfoTextView = findViewById(R.id.reseller_contact_info);
        final TextView messageTextView = findViewById(R.id.reseller_message);
        setSupportActionBar(toolbar);

        // The simple break strategy is set only from API 24 up. On Marshmallow and below, the
        // contact view is left as laid out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            contactInfoTextView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }

        viewModel.supportInfo.observe(this, new LiveDataObserver<>(
                new SupportInfoBinder(toolbar, titleTextView, contactInfoTextView, messageTextView)));
        viewModel.linkMask.observe(this, new LiveDataObserver<>(new LinkifyBinder(contactInfoTextView)));

        setSupportActionBar(toolbar);
        enableHomeAsUp();
    }
}
