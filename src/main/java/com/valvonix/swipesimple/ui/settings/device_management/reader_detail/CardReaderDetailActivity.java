/*
 * Shows the detail screen for the card reader named by the "_card_reader_name_extra_" intent
 * extra, and throws at once if that extra is missing. onCreate copies the name into the view model
 * and binds the view model to the layout. It also shows each errorMessage value in a Snackbar and
 * puts the name in the toolbar title, with an up arrow that finishes the activity.
 */
package com.valvonix.swipesimple.ui.settings.device_management.reader_detail;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import app.request.LifecycleExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.settings.readerdetail.ToolbarBindingBase;

public final class CardReaderDetailActivity extends BaseActivity {
  public static final int DEFAULT_FLAG = 0;
  public ToolbarBindingBase binding;
  public CardReaderDetailViewModel viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = this.getIntent();
    BaseBundle extras = intent != null ? intent.getExtras() : null;
    // The value is null when the intent, its extras or the key is missing, and all of these cases
    // reach the RuntimeException at the end.
    String string = extras == null ? null : extras.getString("_card_reader_name_extra_", null);
    if (string != null) {
      CardReaderDetailViewModel model = (CardReaderDetailViewModel) super.initViewModel();
      // The name is set before anything reads it: onFirstLoad and CardReaderFinder throw an
      // uninitialized-property exception while cardReaderName is null.
      model.cardReaderName = string;
      viewModel = model;
      ToolbarBindingBase newBinding = (ToolbarBindingBase) super.initBinding(R.layout.activity_card_reader_detail);
      binding = newBinding;
      if (viewModel != null) {
        newBinding.setViewModel(viewModel);
        if (viewModel != null) {

          // Reads the binding field when each message arrives, not when the callback is built, and
          // throws if it is null by then. Duration 0 is Snackbar.LENGTH_LONG.
          Function1<String, Unit> showError = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String message) {
              ToolbarBindingBase currentBinding = binding;
              if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              Snackbar.make(currentBinding.getRoot(), message, 0).show();
              return Unit.INSTANCE;
            }
          };
          LifecycleExtKt.observeWithLifecycle(viewModel.errorMessage, this, showError);
          if (binding != null) {
            // The toolbar from the layout becomes the action bar, so setTitle and the up arrow
            // below act on it.
            setSupportActionBar(binding.toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
              actionBar.setTitle(string);
              actionBar.setDisplayHomeAsUpEnabled(true);
            }
            return;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    throw new RuntimeException("Start this Activity with buildIntent()");
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    boolean handled;
    // android.R.id.home is the up arrow enabled in onCreate, and it closes this screen. Other
    // items go to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }
}
