/*
 * Hosts the transaction detail screen. It binds the layout and sets the toolbar title from an
 * intent extra or a default string. It shows a demo banner when a demo title is passed, and routes
 * the up button and a sub-detail menu item.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.transactions.TransactionListDetailBinding;

public final class TransactionListDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public TransactionListDetailBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras;
        String title;
        super.onCreate(savedInstanceState);
        TransactionListDetailBinding binding = (TransactionListDetailBinding) initBinding(R.layout.activity_transaction_list_detail);
        this.binding = binding;
        // The toolbar must be installed before getSupportActionBar, which can otherwise return
        // null and skip the title setup.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Intent intent = getIntent();
            // Falls back to the default label when there is no intent, no extras or no title key;
            // an empty title string is not null, so it is kept and shown as empty.
            if (intent == null || (extras = intent.getExtras()) == null || (title = extras.getString("_toolbar_title_extra_")) == null) {
                title = getString(R.string.lbl_transaction_details);
            }
            actionBar.setTitle(title);
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes
            // this activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent2 = getIntent();
        Bundle extras2 = intent2 != null ? intent2.getExtras() : null;
        String demoTitle = extras2 != null ? extras2.getString("_toolbar_demo_title") : null;
        // Unlike the toolbar title, an empty demo title counts as missing, so the banner is left
        // untouched.
        boolean demoTitleIsNullOrEmpty = demoTitle == null || demoTitle.length() == 0;
        // The demo banner is only shown when a demo title was passed in
        if (!demoTitleIsNullOrEmpty) {
            TransactionListDetailBinding transactionListDetailBinding = this.binding;
            if (transactionListDetailBinding != null) {
                transactionListDetailBinding.title.setText(demoTitle);
                TransactionListDetailBinding transactionListDetailBinding2 = this.binding;
                if (transactionListDetailBinding2 != null) {
                    transactionListDetailBinding2.layout.setVisibility(View.VISIBLE);
                } else {
                    // This helper always throws UninitializedPropertyAccessException, so throw
                    // null never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transaction_history_detail, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.transaction_history_detail_sub_detail:
                // No extras are put on this intent, so the sub-detail screen receives nothing
                // about the transaction through it.
                startActivity(new Intent(getApplicationContext(), TransactionHistorySubDetailActivity.class));
                return true;
            default:
                // Ids this screen does not handle fall through to the base class.
                return super.onOptionsItemSelected(item);
        }
    }
}
