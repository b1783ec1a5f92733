/*
 * Builds the discounts list and connects it to NewChargeDiscountViewModel. onCreateView gets the
 * view model, starts it, inflates the layout, and then hooks the search controls and the view
 * model's LiveData to one DiscountAdapter. Two inputs refilter that adapter: new discounts from
 * the view model refill its full list, and each edit of the search text replaces its filter text.
 * A tapped row goes through DiscountClickHandler into the view model's cart.
 */
package com.valvonix.swipesimple.ui.new_charge.discount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import app.ui.newcharge.DiscountAdapter;
import app.ui.newcharge.DiscountClickListener;
import app.ui.newcharge.SearchClearClickListener;
import app.ui.newcharge.SearchEditorActionListener;
import app.ui.newcharge.SearchOpenClickListener;
import app.viewmodel.OwnerType;

/**
 * The discounts tab of the new charge screen: the cached discounts, with a search bar that
 * filters by name or amount. A tapped discount is applied to the whole cart.
 */
public final class NewChargeDiscountFragment extends BaseFragment {
    /**
     * Set in onCreateView, and read later by DiscountClickHandler, so it is null until the view
     * has been created once.
     */
    public NewChargeDiscountViewModel viewModel;
    public DiscountAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewModel = getScopedViewModel(NewChargeDiscountViewModel.class, OwnerType.FRAGMENT);
        // The fragment's lifecycle has already passed ON_CREATE when onCreateView runs, so
        // LifecycleRegistry calls onCreate, and with it start(), during addObserver. A new
        // observer is added each time the view is recreated.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                NewChargeDiscountFragment.this.viewModel.start();
            }
        });
        View view = inflater.inflate(R.layout.fragment_new_charge_discounts, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.new_charge_discounts_recycler_view);
        View listTopGradient = view.findViewById(R.id.new_charge_discounts_list_top_gradient);
        FloatingActionButton searchButton = view.findViewById(R.id.new_charge_discounts_search_button);
        ConstraintLayout searchLayout = view.findViewById(R.id.new_charge_discounts_search_layout);
        EditText searchEditText = view.findViewById(R.id.new_charge_discounts_search_edit_text);
        View searchCloseButton = view.findViewById(R.id.new_charge_discounts_search_close_button);

        // The adapter is also kept in a local variable, so the watcher and observers below capture
        // this exact instance.
        DiscountAdapter discountAdapter = new DiscountAdapter(new DiscountClickHandler());
        this.adapter = discountAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(discountAdapter);

        // classId 0 selects the discount branch of the shared search listeners.
        searchButton.setOnClickListener(new SearchOpenClickListener(0, listTopGradient, searchEditText, searchLayout, this, searchButton));
        searchCloseButton.setOnClickListener(new SearchClearClickListener(0, listTopGradient, searchEditText, searchLayout, this, searchButton));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, searchEditText, 0));
        // Only afterTextChanged acts. On every edit, including clearing the field to empty, it
        // copies the whole current text into filterText and reruns filter().
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                discountAdapter.filterText = s.toString();
                discountAdapter.filter();
            }
        });

        NewChargeDiscountViewModel model = this.viewModel;
        // The observers use the view's lifecycle owner, so they stop when the view is destroyed
        // and are registered again with the next view. Each emission clears the adapter's full
        // list before adding the new one, so repeated emissions replace rows rather than append
        // them, and filter() runs again so the current search text applies to the new list.
        model.discounts.observe(getViewLifecycleOwner(), discounts -> {
            discountAdapter.all.clear();
            discountAdapter.all.addAll(discounts);
            discountAdapter.filter();
        });
        // Search is offered only for long lists.
        model.hasManyDiscounts.observe(getViewLifecycleOwner(), hasMany -> searchButton.setVisibility(Boolean.TRUE.equals(hasMany) ? View.VISIBLE : View.GONE));
        return view;
    }

    /**
     * Applies a tapped discount to the cart.
     */
    public final class DiscountClickHandler implements DiscountClickListener {
        /**
         * The handler is only created inside onCreateView, after viewModel is assigned, so
         * viewModel is set by the time a tap arrives.
         */
        @Override
        public final void onDiscountClick(Discount discount) {
            // The tapped discount is handed directly to the cart held by the view model; this
            // fragment keeps no record of which discounts were added.
            NewChargeDiscountFragment.this.viewModel.shoppingCart.addDiscount(discount);
        }
    }
}
