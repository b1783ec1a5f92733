/*
 * Holds the cart state for the new charge cart screen by copying each cart snapshot into one
 * MutableLiveData, from which several LiveData streams each pick one part for the fragment to
 * observe. onFirstLoad subscribes to the cart's observable on the io scheduler and posts every
 * snapshot on the main thread, and the mapped streams recompute from there.
 */
package com.valvonix.swipesimple.ui.new_charge.cart;

import io.reactivex.Observable;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.cart.AdjustmentSnapshot;
import app.cart.Cart;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.newcharge.NewChargeManager;

import io.reactivex.schedulers.Schedulers;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

public final class NewChargeCartViewModel extends BaseViewModel {

	public final Cart shoppingCart;

	public final NewChargeManager newChargeManager;

	/**
	 * Single source for all the mapped streams below; in this class it gets values only through
	 * PostValueFunction in onFirstLoad.
	 */
	public final MutableLiveData<AdjustmentSnapshot> snapshot = new MutableLiveData<>();

	public final LiveData pendingQuickItem;

	public final LiveData items;

	public final LiveData summary;

	public final LiveData taxAmount;

	public final LiveData reference;

	public final LiveData collectTax;

	public final LiveData empty;

	public final SingleEventLiveData<Integer> editItem = new SingleEventLiveData<>();

	public NewChargeCartViewModel(Application application, NewChargeManager newChargeManager, Cart shoppingCart) {
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(newChargeManager, "newChargeManager");
		Intrinsics.checkNotNullParameter(shoppingCart, "shoppingCart");
		this.newChargeManager = newChargeManager;
		this.shoppingCart = shoppingCart;

		// Transformations.map runs a selector on the main thread each time snapshot changes while
		// the mapped LiveData has an active observer, so a stream that nobody observes does no
		// work.
		pendingQuickItem = Transformations.map(snapshot, PendingQuickItemSelector.INSTANCE);
		items = Transformations.map(snapshot, ItemsSelector.INSTANCE);
		summary = Transformations.map(snapshot, SummarySelector.INSTANCE);
		taxAmount = Transformations.map(snapshot, TaxAmountSelector.INSTANCE);
		reference = Transformations.map(snapshot, ReferenceSelector.INSTANCE);
		empty = Transformations.map(snapshot, EmptySelector.INSTANCE);
		collectTax = Transformations.map(snapshot, CollectTaxSelector.INSTANCE);
	}

	@Override
	public final void onFirstLoad() {
		// Posts every cart snapshot to the live data on the main thread.
		final class SnapshotSubscription extends Lambda implements Function0 {
			@Override
			public final Object invoke() {
				NewChargeCartViewModel newChargeCartViewModel = NewChargeCartViewModel.this;
				// Cart work is subscribed on the io scheduler, while emissions are observed on the
				// main thread, where postValue delivers anyway.
				Observable observable = newChargeCartViewModel.shoppingCart.asObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
				PostValueFunction postValueFunction = new PostValueFunction(newChargeCartViewModel.snapshot);
				// The returned Disposable becomes this Function0's result, which is handed to
				// addDisposable below.
				return observable.subscribe(postValueFunction::invoke);
			}

			public SnapshotSubscription() {
				super(0);
			}
		}
		addDisposable(new SnapshotSubscription());
	}
}
