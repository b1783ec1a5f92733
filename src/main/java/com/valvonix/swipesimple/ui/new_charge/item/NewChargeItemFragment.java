/*
 * Builds the items list and connects it to NewChargeItemViewModel. onCreateView gets the view
 * model, starts it, inflates the layout, and then hooks the search controls and four of the view
 * model's LiveData values to one NewChargeAdapter. Categories, items and modifier groups each
 * replace their own collection in the adapter and rebuild its rows. Search text is copied into the
 * adapter's searchQuery and also rebuilds the rows. A tapped item, with its modifier groups, goes
 * back to the view model through AdapterItemClickListener.
 */
package com.valvonix.swipesimple.ui.new_charge.item;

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
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import java.util.List;

import app.newcharge2.ItemClickListener;
import app.newcharge2.NewChargeAdapter;
import app.ui.newcharge.SearchClearClickListener;
import app.ui.newcharge.SearchEditorActionListener;
import app.ui.newcharge.SearchOpenClickListener;
import app.viewmodel.OwnerType;

/**
 * The items tab of the new charge screen: the catalog's items under their category headers, with
 * a search bar that filters by name, SKU, price or category. A tapped item goes to the cart.
 */
public final class NewChargeItemFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and read later by AdapterItemClickListener, so it is null until the
     * view has been created once.
     */
    public NewChargeItemViewModel viewModel;
    public NewChargeAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewModel = getScopedViewModel(NewChargeItemViewModel.class, OwnerType.FRAGMENT);
        // The fragment's lifecycle has already passed ON_CREATE when onCreateView runs, so
        // LifecycleRegistry calls onCreate, and with it start(), during addObserver. A new
        // observer is added each time the view is recreated.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                NewChargeItemFragment.this.viewModel.start();
            }
        });
        View view = inflater.inflate(R.layout.fragment_new_charge_items, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.new_charge_items_recycler_view);
        View listTopGradient = view.findViewById(R.id.new_charge_items_list_top_gradient);
        FloatingActionButton searchButton = view.findViewById(R.id.new_charge_items_search_button);
        ConstraintLayout searchLayout = view.findViewById(R.id.new_charge_items_search_layout);
        EditText searchEditText = view.findViewById(R.id.new_charge_items_search_edit_text);
        View searchCloseButton = view.findViewById(R.id.new_charge_items_search_close_button);

        // The adapter gets the context and the click listener when it is built; the local variable
        // lets the watcher and observers below capture this exact instance.
        NewChargeAdapter newChargeAdapter = new NewChargeAdapter(requireContext(), new AdapterItemClickListener());
        this.adapter = newChargeAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(newChargeAdapter);

        // classId 1 selects the item branch of the shared search listeners.
        searchButton.setOnClickListener(new SearchOpenClickListener(1, listTopGradient, searchEditText, searchLayout, this, searchButton));
        searchCloseButton.setOnClickListener(new SearchClearClickListener(1, listTopGradient, searchEditText, searchLayout, this, searchButton));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, searchEditText, 1));
        // Only afterTextChanged acts. On every edit, including clearing the field to empty, it
        // copies the whole current text into searchQuery and calls refreshRows().
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                newChargeAdapter.searchQuery = s.toString();
                newChargeAdapter.refreshRows();
            }
        });

        NewChargeItemViewModel model = this.viewModel;
        // Each of these three observers clears only its own collection before filling it again and
        // then calls refreshRows(). The rows are therefore rebuilt whenever any one of them
        // changes, using whatever the other two collections held last. Observers use the view's
        // lifecycle owner, so they are dropped with the view and registered again with the next
        // one.
        model.categories.observe(getViewLifecycleOwner(), categories -> {
            newChargeAdapter.categories.clear();
            newChargeAdapter.categories.addAll(categories);
            newChargeAdapter.refreshRows();
        });
        model.items.observe(getViewLifecycleOwner(), items -> {
            newChargeAdapter.items.clear();
            newChargeAdapter.items.addAll(items);
            newChargeAdapter.refreshRows();
        });
        // The map is cleared before putAll, so groups missing from the new emission do not linger
        // under their old ids.
        model.itemModifierGroups.observe(getViewLifecycleOwner(), groups -> {
            newChargeAdapter.modifierGroupsById.clear();
            newChargeAdapter.modifierGroupsById.putAll(groups);
            newChargeAdapter.refreshRows();
        });
        // Changing showTaxIndicators does not rebuild rows through refreshRows(). Only
        // notifyDataSetChanged() makes the existing rows bind again with the new flag.
        model.settingsEnabled.observe(getViewLifecycleOwner(), enabled -> {
            newChargeAdapter.showTaxIndicators = enabled;
            newChargeAdapter.notifyDataSetChanged();
        });
        // Search is offered only for long lists.
        model.hasManyItems.observe(getViewLifecycleOwner(), hasMany -> searchButton.setVisibility(Boolean.TRUE.equals(hasMany) ? View.VISIBLE : View.GONE));
        return view;
    }

    /**
     * Hands a tapped item and its modifier groups to the view model.
     */
    public final class AdapterItemClickListener implements ItemClickListener {
        /**
         * The item and its modifier group list are passed on unchanged; what happens next is
         * decided by onItemSelected in the view model.
         */
        @Override
        public final void onItemClick(Item item, List<ItemModifierGroup> itemModifierGroups) {
            NewChargeItemFragment.this.viewModel.onItemSelected(item, itemModifierGroups);
        }
    }
}
