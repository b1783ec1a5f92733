/*
 * Shows card fields, and address fields when available, from the active transaction's keyed-entry
 * container, and wires a charge button to the view model. onCreate obtains the view model, sets up
 * the toolbar and recolors the entry fields. It also registers a lifecycle observer that attaches
 * the entry views to two frame layouts and detaches them on destroy. The button's text and enabled
 * state follow view model LiveData, and the close event finishes the activity with a slide-down
 * exit.
 */
package com.valvonix.swipesimple.ui.transaction.keyed_entry;

import kotlin.Unit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valvonix.sdk.core.KeyedEntryContainer;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.transaction.TransactionController;

import app.currentbatch.ViewClickHandler;
import kotlin.collections.CollectionsKt;

public final class TransactionKeyedEntryActivity extends BaseActivity {
    public static final int NONE = 0;
    /**
     * Set in onCreate; each later read throws an uninitialized-property exception if it is still
     * null.
     */
    public TransactionKeyedEntryViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = (TransactionKeyedEntryViewModel) initViewModel();
        setContentView(R.layout.activity_transaction_keyed_entry);
        View findViewById = findViewById(R.id.transaction_keyed_entry_toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.transaction_keyed_entry_toolbar)");
        // The layout's toolbar becomes the action bar, so the up indicator set next appears on it.
        setSupportActionBar((Toolbar) findViewById);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Replaces the default up arrow with a close icon; skipped when there is no action
            // bar.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_black);
        }
        enableHomeAsUp();
        TransactionKeyedEntryViewModel transactionKeyedEntryViewModel = this.viewModel;
        if (transactionKeyedEntryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        View view;
        View view2;
        KeyedEntryContainer keyedEntryContainer;
        DefaultLifecycleObserver anonymousClass1;
        // The container comes from the controller's active transaction and its application; with
        // no active transaction it stays null and all entry-view setup is skipped, leaving only
        // the button wiring.
        TransactionController transactionController = transactionKeyedEntryViewModel.transactionManager;
        Transaction transaction = transactionController.activeTransaction;
        if (transaction != null) {
            keyedEntryContainer = transaction.getKeyedEntryContainer(transactionController.application);
        } else {
            keyedEntryContainer = null;
        }
        if (keyedEntryContainer != null) {
            ArrayList arrayList = new ArrayList();
            // Four fields are looked up in the card view: number, expiry, CVV and cardholder name.
            view2 = keyedEntryContainer.getCardEntryView();
            arrayList.addAll(CollectionsKt.listOf(new EditText[]{(EditText) view2.findViewById(R.id.cardNumberEditText), (EditText) view2.findViewById(R.id.expirationEditText), (EditText) view2.findViewById(R.id.cvvEditText), (EditText) view2.findViewById(R.id.cardholderNameEditText)}));
            View addressEntryView = keyedEntryContainer.getAddressEntryView();
            // Address fields are added only when the container provides an address view, so the
            // list holds either four or eight fields.
            if (addressEntryView != null) {
                arrayList.addAll(CollectionsKt.listOf(new EditText[]{(EditText) addressEntryView.findViewById(R.id.addressEditText), (EditText) addressEntryView.findViewById(R.id.cityEditText), (EditText) addressEntryView.findViewById(R.id.stateEditText), (EditText) addressEntryView.findViewById(R.id.zipCodeEditText)}));
            }
            // Every collected field gets the same fixed text color.
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((EditText) it.next()).setTextColor(Color.parseColor("#FF4A4A4A"));
            }
            // Card and address views go into separate frame layouts, found here and captured by
            // the observer below.
            findViewById = findViewById(R.id.transaction_keyed_entry_card_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.transa…_keyed_entry_card_layout)");
            FrameLayout frameLayout = (FrameLayout) findViewById;
            view2 = findViewById(R.id.transaction_keyed_entry_address_layout);
            Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.transa…yed_entry_address_layout)");
            FrameLayout frameLayout2 = (FrameLayout) view2;
            // Attaches the SDK entry views while the activity is alive and detaches them afterwards
            anonymousClass1 = new DefaultLifecycleObserver() {

                @Override
                public final void onCreate(LifecycleOwner owner) {
                    // The views are fetched from the container again here rather than reused from
                    // the earlier lookups.
                    View cardEntryView = keyedEntryContainer.getCardEntryView();
                    frameLayout.addView(cardEntryView);
                    View addressEntryView = keyedEntryContainer.getAddressEntryView();
                    // Without an address view the address layout stays empty.
                    if (addressEntryView != null) {
                        frameLayout2.addView(addressEntryView);
                    }
                }

                @Override
                public final void onPause(LifecycleOwner owner) {
                }

                @Override
                public final void onResume(LifecycleOwner owner) {
                }

                @Override
                public final void onDestroy(LifecycleOwner owner) {
                    // A view can have only one parent, so clearing both layouts frees the SDK
                    // views in case the container hands them out again.
                    frameLayout.removeAllViews();
                    frameLayout2.removeAllViews();
                }

                @Override
                public final void onStart(LifecycleOwner owner) {
                }

                @Override
                public final void onStop(LifecycleOwner owner) {
                }
            };
            // Tying the observer to this activity's lifecycle makes attach and detach follow its
            // create and destroy events.
            getLifecycle().addObserver(anonymousClass1);
        }
        view = findViewById(R.id.transaction_keyed_entry_charge_button);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.transa…eyed_entry_charge_button)");
        Button button2 = (Button) view;
        TransactionKeyedEntryViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData chargeButtonLiveData = currentViewModel.chargeButtonText;
        ButtonTextObserver buttonTextObserver = new ButtonTextObserver(button2);
        // The activity is the lifecycle owner, so the button updates only while the activity is
        // started and the observer is removed on destroy.
        chargeButtonLiveData.observe(this, new LiveDataObserverAdapter(buttonTextObserver));
        currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        chargeButtonLiveData = currentViewModel.chargeButtonEnabled;
        ButtonEnabledObserver buttonEnabledObserver = new ButtonEnabledObserver(button2);
        chargeButtonLiveData.observe(this, new LiveDataObserverAdapter(buttonEnabledObserver));
        button2.setOnClickListener(new ViewClickHandler(14, this));
        TransactionKeyedEntryViewModel closeViewModel = this.viewModel;
        if (closeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final class CloseFunction extends Lambda<Unit> implements Function1<Unit, Unit> {
            CloseFunction() {
                super(1);
            }

            @Override
            public final Unit invoke(Unit unit) {
                // overridePendingTransition must follow finish to take effect; 0 means no enter
                // animation for the screen beneath, while this one slides down.
                TransactionKeyedEntryActivity.this.finish();
                TransactionKeyedEntryActivity.this.overridePendingTransition(0, R.anim.transition_slide_out_down);
                return Unit.INSTANCE;
            }
        }
        final CloseFunction closeFunction = new CloseFunction();
        LiveDataObserverAdapter liveDataObserverAdapter = new LiveDataObserverAdapter(closeFunction);
        // The close event comes from the view model; this observer is bound to the activity's
        // lifecycle like the button observers.
        closeViewModel.closeEvent.observe(this, liveDataObserverAdapter);
    }
}
