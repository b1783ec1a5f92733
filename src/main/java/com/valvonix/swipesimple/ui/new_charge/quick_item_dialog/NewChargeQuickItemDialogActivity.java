/*
 * Dialog screen for entering a quick item amount. It seeds the cart's quick item from the
 * launching intent and binds the amount text, the charge button's visibility and the close event
 * to its view model's LiveData. It also turns hardware key presses into new cart amounts. Key
 * handling never edits the displayed amount directly: it computes a number from enteredAmount and
 * calls updateQuickItemCount, and the display changes only once the cart emits a snapshot that the
 * view model publishes.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item_dialog;

import kotlin.Unit;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.currentbatch.ViewClickHandler;
import app.di5.DialogClickRouter;
import app.ui.common.ViewClickListener;
import app.util2.KeyCode;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NewChargeQuickItemDialogActivity extends BaseActivity {

  public static final int DEFAULT_VALUE = 0;

  // The number key that opened the dialog: the amount's first digit.
  public static final String QUICK_ITEM_DIGITS = "quickItemDigits";

  public NewChargeQuickItemDialogViewModel viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = (NewChargeQuickItemDialogViewModel) initViewModel();
    // This runs only on first creation: after a recreation the cart already holds the amount typed
    // so far, and reapplying the intent extra would reset it. A missing extra gives DEFAULT_VALUE,
    // 0.
    if (savedInstanceState == null) {
      viewModel.shoppingCart.updateQuickItemCount(getIntent().getIntExtra(QUICK_ITEM_DIGITS, DEFAULT_VALUE));
    }
    setContentView(R.layout.activity_new_charge_quick_item_dialog);
    View viewElement;

    //cancel button
    viewElement = findViewById(R.id.new_charge_quick_item_dialog_cancel_button);
    final ImageButton cancelButton = (ImageButton) viewElement;
    // DialogClickRouter and the click handlers below take this activity plus a case number (7, 5
    // and 6); what each number does lives in those classes.
    cancelButton.setOnClickListener(new DialogClickRouter(7, this));

    //binding amount to live data
    viewElement = findViewById(R.id.new_charge_quick_item_dialog_amount_text);
    final TextView amountTextView = (TextView) viewElement;
    //bind text view
    NewChargeQuickItemDialogViewModel viewModelCopy = viewModel;
    if (viewModelCopy == null) {
      throw null;
    }
    LiveData<String> amountText = viewModelCopy.amountText;
    AmountTextBinder amountTextBinder = new AmountTextBinder(amountTextView);
    // The observer is tied to this activity's lifecycle, so LiveData delivers values only while
    // the activity is started and removes the observer on destroy.
    amountText.observe(this, new LiveDataObserver(amountTextBinder));

    viewElement = findViewById(R.id.new_charge_quick_item_dialog_add_to_cart_button);
    final Button addToCartButton = (Button) viewElement;
    addToCartButton.setOnClickListener(new ViewClickHandler(5, this));

    viewElement = findViewById(R.id.new_charge_quick_item_dialog_charge_button);
    final Button chargeButton = (Button) viewElement;
    NewChargeQuickItemDialogViewModel viewModel2 = viewModel;
    if (viewModel2 == null) {
      throw null;
    }
    LiveData<Boolean> chargeVisible = viewModel2.chargeVisible;
    ChargeButtonVisibility chargeButtonVisibility = new ChargeButtonVisibility(chargeButton);
    chargeVisible.observe(this, new LiveDataObserver(chargeButtonVisibility));
    chargeButton.setOnClickListener(new ViewClickListener(6, this));

    NewChargeQuickItemDialogViewModel viewModel3 = viewModel;
    if (viewModel3 == null) {
      throw null;
    }
    // closes the dialog with a slide-down transition
    final class CloseDialogFunction extends Lambda implements Function1 {
      CloseDialogFunction() {
        super(1);
      }

      @Override
      public final Object invoke(Object o) {
        NewChargeQuickItemDialogActivity.this.finish();
        // An enter animation of 0 means none, so only the slide-down exit plays.
        NewChargeQuickItemDialogActivity.this.overridePendingTransition(0, R.anim.transition_slide_out_down);
        return Unit.INSTANCE;
      }
    }
    final CloseDialogFunction closeDialogFunction = new CloseDialogFunction();
    Observer<Unit> observerCloseEvent = new LiveDataObserver(closeDialogFunction);
    viewModel3.closeEvent.observe(this, observerCloseEvent);
  }

  @Override
  public final boolean onKeyUp(int keyCode, KeyEvent event) {
    // fromCode gives null for codes it does not map, and then the switch is skipped; super.onKeyUp
    // still runs for every key.
    final KeyCode key = KeyCode.Companion.fromCode(keyCode);
    if (key != null) {
      Integer digitToAppend = null;
      switch (key) {
        case ZERO:
          digitToAppend = 0;
          break;
        case ONE:
          digitToAppend = 1;
          break;
        case TWO:
          digitToAppend = 2;
          break;
        case THREE:
          digitToAppend = 3;
          break;
        case FOUR:
          digitToAppend = 4;
          break;
        case FIVE:
          digitToAppend = 5;
          break;
        case SIX:
          digitToAppend = 6;
          break;
        case SEVEN:
          digitToAppend = 7;
          break;
        case EIGHT:
          digitToAppend = 8;
          break;
        case NINE:
          digitToAppend = 9;
          break;
        case RED:
          // resets the quick item amount and closes the dialog
          viewModel.shoppingCart.updateQuickItemCount(0);
          // Posted rather than set, so the close reaches the observer through the main thread's
          // message queue.
          viewModel.closeEvent.postValue(null);
          break;
        case YELLOW: {
          // drops the rightmost digit of the entered amount
          StringBuilder stringBuilder = new StringBuilder("");
          stringBuilder.append(viewModel.enteredAmount.get());
          String stringValueOfEnteredAmount = stringBuilder.toString();
          int stringValueOfEnteredAmountLength = stringValueOfEnteredAmount.length();
          // An enteredAmount of 125 gives "125" and then "12". With a single-digit amount nothing
          // remains, toIntOrNull returns null and the cart gets 0. A negative amount such as -5
          // leaves "-", which also falls to 0.
          String stringValueMinusRightmostDigit = stringBuilder.substring(0, stringValueOfEnteredAmountLength - 1);
          Integer updatedAmountIntValue = StringsKt.toIntOrNull(stringValueMinusRightmostDigit);
          int updatedAmount = updatedAmountIntValue != null ? updatedAmountIntValue : 0;
          viewModel.shoppingCart.updateQuickItemCount(updatedAmount);
          break;
        }
        case GREEN:
          // This acts only when the last cart snapshot had no item summaries; isCartEmpty starts
          // false, so GREEN does nothing before the first snapshot.
          if (viewModel.isCartEmpty.get()) {
            viewModel.newChargeManager.clearEvents.onNext(Unit.INSTANCE);
            viewModel.closeEvent.postValue(null);
          }
          break;
        default:
          break;
      }
      // Digit keys append in decimal: an enteredAmount of 12 and key 3 give "123", so the cart
      // gets 123. Text beyond Int.MAX_VALUE parses to null and resets the amount to 0.
      if (digitToAppend != null) {
        String updatedAmountStringValue = "" + viewModel.enteredAmount.get() + digitToAppend.intValue();
        Integer updatedAmountIntValue = StringsKt.toIntOrNull(updatedAmountStringValue);
        int updatedAmount = updatedAmountIntValue != null ? updatedAmountIntValue : 0;
        viewModel.shoppingCart.updateQuickItemCount(updatedAmount);
      }
    }
    return super.onKeyUp(keyCode, event);
  }
}
