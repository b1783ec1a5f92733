/*
 * Screen for one transaction group of the current batch, titled from the "transaction.group.id"
 * extra. onCreate wires the view model's LiveData events to handlers that show the keyboard, show
 * Snackbar messages, close the screen, or close it and open CurrentBatchSearchActivity after a
 * save. The RED hardware key and the close menu item hide the keyboard and finish. The GREEN key
 * refuses with a message while an amount remains; otherwise it applies the tip and raises
 * saveEvent.
 */
package com.valvonix.swipesimple.ui.current_batch.detail;

import kotlin.Unit;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.current_batch.search.CurrentBatchSearchActivity;
import com.google.android.material.snackbar.Snackbar;

import app.util2.KeyCode;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.ActionBar;

public final class CurrentBatchDetailActivity extends BaseActivity {
    public static final int UNSET;
    public CurrentBatchDetailViewModel viewModel;

    static {
        UNSET = 0;
    }

    /**
     * Asks for the soft keyboard on whichever view has focus; if the input_method service is
     * missing or is not an InputMethodManager, nothing happens.
     */
    private static Unit onShowKeyboardEvent(CurrentBatchDetailActivity currentBatchDetailActivity, Unit unit) {
        Object systemService = currentBatchDetailActivity.getSystemService("input_method");
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(currentBatchDetailActivity.getCurrentFocus(), 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hides the keyboard, then finishes; the RED key and the close menu item do the same two
     * steps.
     */
    private static Unit onCloseEvent(CurrentBatchDetailActivity currentBatchDetailActivity, Unit unit) {
        currentBatchDetailActivity.hideKeyboard();
        currentBatchDetailActivity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Shows the message in a Snackbar on the content root; duration 0 is Snackbar.LENGTH_LONG, and
     * a null message throws.
     */
    private static Unit onMessageEvent(CurrentBatchDetailActivity currentBatchDetailActivity, String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        Snackbar.make(currentBatchDetailActivity.findViewById(android.R.id.content), str, 0).show();
        return Unit.INSTANCE;
    }

    /**
     * This screen finishes before the search screen opens, so going back from search does not
     * return to this detail.
     */
    private static Unit onSaveEvent(CurrentBatchDetailActivity currentBatchDetailActivity, Unit unit) {
        currentBatchDetailActivity.hideKeyboard();
        currentBatchDetailActivity.finish();
        currentBatchDetailActivity.startActivity(new Intent(currentBatchDetailActivity, CurrentBatchSearchActivity.class));
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_current_batch_detail);
        // The view model must exist before the observers below are attached; each later null check
        // throws UninitializedPropertyAccessException if it is still null.
        this.viewModel = (CurrentBatchDetailViewModel) initViewModel();
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.toolbar)");
        setSupportActionBar((Toolbar) findViewById);
        BaseBundle extras = getIntent().getExtras();
        // With no extras bundle or no id, the default title stays.
        String string = extras != null ? extras.getString("transaction.group.id") : null;
        if (string != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.string_with_prepended_number_sign_template, string));
            }
        }
        CurrentBatchDetailViewModel currentBatchDetailViewModel = this.viewModel;
        if (currentBatchDetailViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observing with this activity as owner ties each handler to its lifecycle, so LiveData
        // stops delivering once the activity is destroyed.
        currentBatchDetailViewModel.showKeyboardEvent.observe(this, new ChangeObserverAdapter(o -> onShowKeyboardEvent(this, (Unit) o)));
        CurrentBatchDetailViewModel currentBatchDetailViewModel2 = this.viewModel;
        if (currentBatchDetailViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        currentBatchDetailViewModel2.closeEvent.observe(this, new ChangeObserverAdapter(o -> onCloseEvent(this, (Unit) o)));
        CurrentBatchDetailViewModel currentBatchDetailViewModel3 = this.viewModel;
        if (currentBatchDetailViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // onKeyUp puts the refusal on messageEvent when an amount remains, so it shows as a
        // Snackbar through this handler.
        currentBatchDetailViewModel3.messageEvent.observe(this, new ChangeObserverAdapter(o -> onMessageEvent(this, (String) o)));
        // The Save button's refusal comes as the view model's errorMessage.
        currentBatchDetailViewModel3.errorMessage.observe(this, new ChangeObserverAdapter(o -> onMessageEvent(this, (String) o)));
        CurrentBatchDetailViewModel currentBatchDetailViewModel4 = this.viewModel;
        if (currentBatchDetailViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        currentBatchDetailViewModel4.saveEvent.observe(this, new ChangeObserverAdapter(o -> onSaveEvent(this, (Unit) o)));
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Keys other than RED and GREEN fall to the last branch and go to the superclass; only
        // those two are reported as handled.
        KeyCode fromCode = KeyCode.Companion.fromCode(keyCode);
        if (fromCode == KeyCode.RED) {
            hideKeyboard();
            finish();
        } else if (fromCode == KeyCode.GREEN) {
            CurrentBatchDetailViewModel currentBatchDetailViewModel = this.viewModel;
            if (currentBatchDetailViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // While an amount remains, the tip is not applied and the screen stays open; the error
            // text goes to messageEvent for onMessageEvent to show.
            if (currentBatchDetailViewModel.hasRemainingAmount()) {
                String string = currentBatchDetailViewModel.getApp().getString(R.string.error_total_cannot_be_less_than_original_amount);
                Intrinsics.checkNotNullExpressionValue(string, "getApp()\n            .ge\u2026ess_than_original_amount)");
                currentBatchDetailViewModel.messageEvent.setValue(string);
            } else {
                // applyTip runs before saveEvent so the change is made before onSaveEvent finishes
                // the screen and opens search.
                currentBatchDetailViewModel.applyTip();
                currentBatchDetailViewModel.saveEvent.setValue(null);
            }
        } else {
            return super.onKeyUp(keyCode, keyEvent);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only action_close is handled here; other items go to the superclass.
        if (menuItem.getItemId() != R.id.action_close) {
            return super.onOptionsItemSelected(menuItem);
        }
        hideKeyboard();
        finish();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu, with its close item, be shown.
        getMenuInflater().inflate(R.menu.menu_current_batch_detail, menu);
        return true;
    }
}
