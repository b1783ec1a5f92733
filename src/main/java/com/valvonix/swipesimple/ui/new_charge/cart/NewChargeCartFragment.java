/*
 * Shows the cart of a new charge by binding its layout into a CartBinding and wiring each stream
 * of NewChargeCartViewModel to an updater that redraws part of that binding. Data flows one way:
 * from the cart snapshot held by the view model, through the mapped LiveData streams, into the
 * updaters and the RecyclerView adapter. The binding is shared state that is set in onCreateView,
 * read by every updater and cleared in onDestroyView, so updates are valid only between those two
 * calls. The view model is started from a lifecycle observer registered on the fragment.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import kotlin.Unit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartReference;

import melsaren.CartAdapter;
import melsaren.CartCollectTaxUpdater;
import melsaren.CartDiscountRemoveAction;
import melsaren.CartEmptyVisibilityUpdater;
import melsaren.CartFooterItemsUpdater;
import melsaren.CartHeaderItemsUpdater;
import melsaren.CartItemEditNavigator;
import melsaren.CartSignatureUpdater;
import melsaren.CartTaxAmountUpdater;
import melsaren.EditItemLauncher;
import melsaren.ScrollToLastItemListener;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.binding.CartBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.common.ViewClickListener;

import app.di5.DialogClickRouter;
import app.di5.FragmentClickRouter;

import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;
import app.viewmodel.SingleEventLiveData;

import app.binding.Triple;
import androidx.viewbinding.ViewBindings;

public final class NewChargeCartFragment extends BaseFragment {

	public static final int INIT_MARKER;

	/**
	 * Only read in onDestroyView, where a non-null dialog is dismissed.
	 */
	public AlertDialog alertDialog;

	/**
	 * Cleared to null in onDestroyView together with binding.
	 */
	public Triple referenceBinding;

	/**
	 * Obtained in onCreateView with fragment scope; each later read is checked and throws an
	 * uninitialized-property error if it was never set.
	 */
	public NewChargeCartViewModel viewModel;

	/**
	 * Non-null from the end of view lookup in onCreateView until onDestroyView; the updaters call
	 * checkNotNull on it before use.
	 */
	public CartBinding binding;

	static {
		INIT_MARKER = 0;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The view model is fetched before inflation so that the lifecycle observer and the stream
		// observers below can read it.
		this.viewModel = getScopedViewModel(NewChargeCartViewModel.class, OwnerType.FRAGMENT);
		View inflate = inflater.inflate(R.layout.fragment_new_charge_cart, container, false);
		// i always holds the ID of the view being looked up, so the exception at the end names the
		// missing one; for example, a layout without recycler_view fails with the resource name of
		// R.id.recycler_view.
		int i = R.id.cart_is_empty_text_view;
		TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_is_empty_text_view);
		if (textView != null) {
			i = R.id.clear_cart_button;
			AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.clear_cart_button);
			if (appCompatButton != null) {
				i = R.id.recycler_view;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
				if (recyclerView != null) {
					i = R.id.recycler_view_bottom_divider;
					// The divider here and the reference number label below are only checked for
					// presence and are not kept in the binding.
					if (ViewBindings.findChildViewById(inflate, R.id.recycler_view_bottom_divider) != null) {
						i = R.id.reference_number_button;
						AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.reference_number_button);
						if (appCompatButton2 != null) {
							i = R.id.reference_number_label;
							if (((TextView) ViewBindings.findChildViewById(inflate, R.id.reference_number_label)) != null) {
								i = R.id.reference_number_layout;
								ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.reference_number_layout);
								if (constraintLayout != null) {
									i = R.id.reference_number_text;
									TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.reference_number_text);
									if (textView2 != null) {
										// The root is the inflated view itself, cast to
										// ConstraintLayout; from here on binding is non-null until
										// onDestroyView.
										this.binding = new CartBinding((ConstraintLayout) inflate, textView, appCompatButton, recyclerView, appCompatButton2, constraintLayout, textView2);
										// Only the onCreate callback does any work, and it starts the
										// view model; the other callbacks are empty.
										getLifecycle().addObserver(new DefaultLifecycleObserver() {
											// A lifecycle registry brings a newly added observer
											// up to its current state, and the fragment is already
											// created while onCreateView runs, so this onCreate
											// fires during addObserver and starts the view model
											// at once.
											@Override
											public final void onCreate(LifecycleOwner owner) {
												BaseViewModel baseViewModel = NewChargeCartFragment.this.viewModel;
												if (baseViewModel == null) {
													Intrinsics.throwUninitializedPropertyAccessException("viewModel");
													throw null;
												}
												baseViewModel.start();
											}

											@Override
											public final void onPause(LifecycleOwner owner) {
											}

											@Override
											public final void onResume(LifecycleOwner owner) {
											}

											@Override
											public final void onDestroy(LifecycleOwner owner) {
											}

											@Override
											public final void onStart(LifecycleOwner owner) {
											}

											@Override
											public final void onStop(LifecycleOwner owner) {
											}
										});
										CartBinding cartBinding = this.binding;
										Intrinsics.checkNotNull(cartBinding);
										// The empty text, list, clear button and reference button
										// all start visible before any stream has delivered a
										// value.
										cartBinding.cartIsEmptyTextView.setVisibility(View.VISIBLE);
										cartBinding.recyclerView.setVisibility(View.VISIBLE);
										cartBinding.clearCartButton.setVisibility(View.VISIBLE);
										cartBinding.referenceNumberButton.setVisibility(View.VISIBLE);
										CartItemEditNavigator cartItemEditNavigator = new CartItemEditNavigator(this);
										CartDiscountRemoveAction cartDiscountRemoveAction = new CartDiscountRemoveAction(this);
										ScrollToLastItemListener scrollToLastItemListener = new ScrollToLastItemListener(this);
										// Each of the three callback objects given to the adapter
										// holds this fragment.
										CartAdapter cartAdapter = new CartAdapter(cartItemEditNavigator, cartDiscountRemoveAction, scrollToLastItemListener);
										CartBinding cartBinding2 = this.binding;
										Intrinsics.checkNotNull(cartBinding2);
										RecyclerView recyclerView2 = cartBinding2.recyclerView;
										recyclerView2.setAdapter(cartAdapter);
										recyclerView2.getContext();
										// A LinearLayoutManager built from just a context lays
										// items out vertically.
										recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
										NewChargeCartViewModel newChargeCartViewModel = this.viewModel;
										// viewModel was assigned at the start of this method, so
										// this check and the matching ones below pass on this
										// path.
										if (newChargeCartViewModel == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										// Each view model stream gets its own updater wrapped in
										// FunctionObserver and is observed with the owner returned
										// by getViewLifecycleOwner().
										newChargeCartViewModel.items.observe(getViewLifecycleOwner(), new FunctionObserver(new CartHeaderItemsUpdater(this)));
										NewChargeCartViewModel newChargeCartViewModel2 = this.viewModel;
										if (newChargeCartViewModel2 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										newChargeCartViewModel2.pendingQuickItem.observe(getViewLifecycleOwner(), new FunctionObserver(new CartSignatureUpdater(this)));
										NewChargeCartViewModel newChargeCartViewModel3 = this.viewModel;
										if (newChargeCartViewModel3 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										// summary carries the snapshot's applied discounts; see
										// SummarySelector.
										newChargeCartViewModel3.summary.observe(getViewLifecycleOwner(), new FunctionObserver(new CartFooterItemsUpdater(this)));
										NewChargeCartViewModel newChargeCartViewModel4 = this.viewModel;
										if (newChargeCartViewModel4 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										newChargeCartViewModel4.taxAmount.observe(getViewLifecycleOwner(), new FunctionObserver(new CartTaxAmountUpdater(this)));
										NewChargeCartViewModel newChargeCartViewModel5 = this.viewModel;
										if (newChargeCartViewModel5 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										newChargeCartViewModel5.empty.observe(getViewLifecycleOwner(), new FunctionObserver(new CartEmptyVisibilityUpdater(this)));
										NewChargeCartViewModel newChargeCartViewModel6 = this.viewModel;
										if (newChargeCartViewModel6 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										// Unlike the other streams, editItem is not mapped from
										// the cart snapshot; it delivers an Integer to
										// EditItemLauncher.
										SingleEventLiveData<Integer> singleEventLiveData = newChargeCartViewModel6.editItem;
										LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
										EditItemLauncher editItemLauncher = new EditItemLauncher(this);
										singleEventLiveData.observe(viewLifecycleOwner, new FunctionObserver(editItemLauncher));
										NewChargeCartViewModel newChargeCartViewModel7 = this.viewModel;
										if (newChargeCartViewModel7 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										// collectTax delivers true when the snapshot has a tax
										// rate.
										newChargeCartViewModel7.collectTax.observe(getViewLifecycleOwner(), new FunctionObserver(new CartCollectTaxUpdater(this)));
										NewChargeCartViewModel newChargeCartViewModel8 = this.viewModel;
										if (newChargeCartViewModel8 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("viewModel");
											throw null;
										}
										// Shows the reference number row, or offers to add one when there is none.
										final class ReferenceNumberUpdater extends Lambda implements Function1 {
											@Override
											public final Object invoke(Object cartReference) {
												// The value is null when the snapshot has no
												// reference, which selects the first branch below.
												CartReference cartReference2 = (CartReference) cartReference;
												NewChargeCartFragment newChargeCartFragment = NewChargeCartFragment.this;
												CartBinding cartBinding3 = newChargeCartFragment.binding;
												// checkNotNull throws if binding has already been
												// cleared by onDestroyView().
												Intrinsics.checkNotNull(cartBinding3);
												View constraintLayout2 = cartBinding3.referenceNumberLayout;
												// With no reference, the number row is hidden and
												// the button becomes an add action with a leading
												// add icon.
												if (cartReference2 == null) {
													constraintLayout2.setVisibility(View.GONE);
													CartBinding cartBinding4 = newChargeCartFragment.binding;
													Intrinsics.checkNotNull(cartBinding4);
													String string = newChargeCartFragment.getString(R.string.lbl_add_ref_number);
													AppCompatButton appCompatButton3 = cartBinding4.referenceNumberButton;
													appCompatButton3.setText(string);
													appCompatButton3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_blue_circle_transparent_center, 0, 0, 0);
													// The listener is replaced on every emission, so the
													// button's action always matches the branch last
													// taken.
													appCompatButton3.setOnClickListener(new DialogClickRouter(5, newChargeCartFragment));
												} else {
													// With a reference, its number is shown, the row is
													// revealed and the button becomes a remove action.
													cartBinding3.referenceNumberText.setText(cartReference2.referenceNumber);
													constraintLayout2.setVisibility(View.VISIBLE);
													CartBinding cartBinding5 = newChargeCartFragment.binding;
													Intrinsics.checkNotNull(cartBinding5);
													String string2 = newChargeCartFragment.getString(R.string.lbl_remove_reference_number);
													AppCompatButton appCompatButton4 = cartBinding5.referenceNumberButton;
													appCompatButton4.setText(string2);
													// Clears the icon that the null branch may have set,
													// since the same button is reused across emissions.
													appCompatButton4.setCompoundDrawables(null, null, null, null);
													appCompatButton4.setOnClickListener(new FragmentClickRouter(2, newChargeCartFragment));
												}
												// FunctionObserver ignores this result.
												return Unit.INSTANCE;
											}

											public ReferenceNumberUpdater() {
												super(1);
											}
										}
										// reference carries the snapshot's reference, which may be
										// null.
										newChargeCartViewModel8.reference.observe(getViewLifecycleOwner(), new FunctionObserver(new ReferenceNumberUpdater()));
										CartBinding cartBinding3 = this.binding;
										Intrinsics.checkNotNull(cartBinding3);
										// The clear button listener is set once and does not
										// depend on the cart contents.
										cartBinding3.clearCartButton.setOnClickListener(new ViewClickListener(4, this));
										CartBinding cartBinding4 = this.binding;
										Intrinsics.checkNotNull(cartBinding4);
										ConstraintLayout constraintLayout2 = cartBinding4.root;
										// Throws if the root is null; otherwise the root becomes
										// the fragment's view.
										Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
										return constraintLayout2;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the nested lookups returned null; getResourceName turns the ID
		// held in i into a readable name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}

	/**
	 * onDestroyView clears the binding, dismisses any open alert dialog and drops referenceBinding.
	 * After this, any updater that reads binding throws.
	 */
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// The view lifecycle owner is destroyed before this callback runs, so the observers
		// registered in onCreateView are already detached when binding becomes null.
		this.binding = null;
		Dialog dialog = this.alertDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		this.referenceBinding = null;
	}
}
