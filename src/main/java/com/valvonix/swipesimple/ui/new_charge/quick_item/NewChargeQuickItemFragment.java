/*
 * Builds the quick item keypad view and attaches listeners to every key, each built from the view
 * model obtained through getActivityViewModel plus an integer argument. What each argument selects
 * lives in the listener classes. The view model is fetched before inflation so that the lifecycle
 * observer is registered before any key can be pressed.
 */
package com.valvonix.swipesimple.ui.new_charge.quick_item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import newcharge.quickitem.listeners.QuickItemAmountClickListener;
import newcharge.quickitem.listeners.QuickItemDigitClickListener;
import newcharge.quickitem.listeners.QuickItemLongClickListener;
import newcharge.quickitem.listeners.QuickItemOtherClickListener;
import newcharge.quickitem.listeners.QuickItemPresetClickListener;

/**
 * Quick item fragment shown on the New Charge screen
 */
public final class NewChargeQuickItemFragment extends BaseFragment {

  public static final int DEFAULT_VALUE = 0;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    //obtain view model
    final NewChargeQuickItemViewModel viewModel =
        BaseFragment.getActivityViewModel(this, NewChargeQuickItemViewModel.class);

    // The object registered here calls start on this same view model from its onCreate callback.
    getLifecycle().addObserver(new NewChargeQuickItemFragment$onCreateView$1(viewModel));

    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View view = inflater.inflate(R.layout.fragment_new_charge_quick_item, container, false);

    //buttons
    Button button0 = view.findViewById(R.id.key0);
    Button button1 = view.findViewById(R.id.key1);
    Button button2 = view.findViewById(R.id.key2);
    Button button3 = view.findViewById(R.id.key3);
    Button button4 = view.findViewById(R.id.key4);
    Button button5 = view.findViewById(R.id.key5);
    Button button6 = view.findViewById(R.id.key6);
    Button button7 = view.findViewById(R.id.key7);
    Button button8 = view.findViewById(R.id.key8);
    Button button9 = view.findViewById(R.id.key9);

    // Keys 0, 1, 5 and 9 get preset listeners with arguments 0 to 3 in that order, so the argument
    // follows this order, not the key's number.
    button0.setOnClickListener(new QuickItemPresetClickListener(viewModel, 0));
    button1.setOnClickListener(new QuickItemPresetClickListener(viewModel, 1));
    button5.setOnClickListener(new QuickItemPresetClickListener(viewModel, 2));
    button9.setOnClickListener(new QuickItemPresetClickListener(viewModel, 3));

    // Keys 2 and 6 use the amount listener class with arguments 1 and 2; the add button below
    // takes argument 0 of the same class.
    button2.setOnClickListener(new QuickItemAmountClickListener(viewModel, 1));
    button6.setOnClickListener(new QuickItemAmountClickListener(viewModel, 2));

    // Keys 3 and 7 get digit listeners 1 and 2, and backspace takes argument 0 of this class.
    button3.setOnClickListener(new QuickItemDigitClickListener(viewModel, 1));
    button7.setOnClickListener(new QuickItemDigitClickListener(viewModel, 2));

    // Keys 4 and 8 get the other-action listener with arguments 0 and 1.
    button4.setOnClickListener(new QuickItemOtherClickListener(viewModel, 0));
    button8.setOnClickListener(new QuickItemOtherClickListener(viewModel, 1));

    View addButtonView = view.findViewById(R.id.keyAdd);
    // The cast throws ClassCastException if the layout's keyAdd view is not an ImageButton.
    ImageButton addButton = (ImageButton) addButtonView;
    addButton.setOnClickListener(new QuickItemAmountClickListener(viewModel, 0));

    View backspaceButtonView = view.findViewById(R.id.keyBackspace);
    ImageButton backspaceButton = (ImageButton) backspaceButtonView;
    backspaceButton.setOnClickListener(new QuickItemDigitClickListener(viewModel, 0));
    // Backspace carries two listeners: a tap goes to the digit listener and a long press goes to
    // the long-click listener, which takes no argument.
    backspaceButton.setOnLongClickListener(new QuickItemLongClickListener(viewModel));
    return view;
  }
}
