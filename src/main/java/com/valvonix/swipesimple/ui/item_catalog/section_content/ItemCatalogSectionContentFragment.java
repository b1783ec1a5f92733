/*
 * Shows one item catalog section as a searchable list. The view model's sectionsState fills
 * allRows and the search bar sets searchQuery. ContentAdapter.refreshRows rebuilds visibleRows
 * from both whenever either changes, so a filter typed before the rows arrive still applies to
 * them. Other LiveData flags toggle the spinner, the edit button and the error text, and
 * dismissEvent closes the stand-alone activity. Row taps go to listener classes that receive this
 * fragment and the tapped item or discount.
 */
package com.valvonix.swipesimple.ui.item_catalog.section_content;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.batch.tip.ClickDispatcher;
import app.catalog.ItemCatalogClickListener;
import app.catalog.ItemSearchEditorActionListener;
import app.currency.CurrencyUtils;
import app.di5.DialogClickRouter;
import app.favorites.HttpUtils;
import app.viewmodel.OwnerType;
import itemcatalog.ItemCatalogState;
import kotlin.text.StringsKt;

/**
 * The content of one item catalog section: its items or its discounts, filtered by the search bar.
 * Tapping a row opens its form; a category section also offers to edit the category.
 */
public final class ItemCatalogSectionContentFragment extends BaseFragment {
    /**
     * Assigned at the start of onCreateView; every observer and listener below reads it, so it is
     * null until the first view is created.
     */
    public ItemCatalogSectionContentViewModel viewModel;
    // The section's rows (Item or Discount) as loaded, and the ones the search bar lets through.
    public final ArrayList<Object> allRows = new ArrayList<>();
    /**
     * Rebuilt only by refreshRows. The adapter reads positions from this list, so it must change
     * only together with notifyDataSetChanged.
     */
    public final ArrayList<Object> visibleRows = new ArrayList<>();
    /**
     * Null until the first text change; null or blank lets every row through.
     */
    public String searchQuery;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewModel = getScopedViewModel(ItemCatalogSectionContentViewModel.class, OwnerType.FRAGMENT);
        // A new observer is added on each onCreateView. The fragment is already created by now,
        // and the lifecycle registry replays onCreate to a late observer at once, so start runs
        // right here, once per created view, before the observers below are attached. They still
        // get the latest values, because LiveData delivers its current value to a new active
        // observer.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                ItemCatalogSectionContentFragment.this.viewModel.start();
            }
        });
        View view = inflater.inflate(R.layout.fragment_item_catalog_section_content, container, false);
        TextView titleText = view.findViewById(R.id.item_catalog_section_content_title);
        View editButton = view.findViewById(R.id.item_catalog_section_content_edit_button);
        EditText searchBar = view.findViewById(R.id.item_catalog_section_content_search_bar);
        RecyclerView recyclerView = view.findViewById(R.id.item_catalog_section_content_recycler_view);
        View progress = view.findViewById(R.id.item_catalog_section_content_progress);
        View errorText = view.findViewById(R.id.item_catalog_section_content_error_text);

        // One adapter per created view; it reads the fragment's lists, not copies.
        ContentAdapter adapter = new ContentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Opens the category form for the category being shown.
        editButton.setOnClickListener(new DialogClickRouter(1, this));
        searchBar.setOnEditorActionListener(new ItemSearchEditorActionListener(this, searchBar));
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchQuery = s.toString();
                // Runs on every keystroke and filters the full list again, not the last result, so
                // deleting characters widens the list.
                adapter.refreshRows();
            }
        });

        ItemCatalogSectionContentViewModel model = this.viewModel;
        model.sectionsState.observe(getViewLifecycleOwner(), state -> {
            // Cleared before refilling, so a state that is neither ItemsLoaded nor DiscountsLoaded
            // leaves the list empty instead of keeping old rows.
            allRows.clear();
            if (state instanceof ItemCatalogState.ItemsLoaded) {
                allRows.addAll(((ItemCatalogState.ItemsLoaded) state).items);
            } else if (state instanceof ItemCatalogState.DiscountsLoaded) {
                allRows.addAll(((ItemCatalogState.DiscountsLoaded) state).discounts);
            }
            adapter.refreshRows();
            // Any delivered state hides the spinner, loaded or not.
            progress.setVisibility(View.GONE);
        });
        model.sectionTitle.observe(getViewLifecycleOwner(), titleText::setText);
        // The view model sets isLoading for every section with rows to load (all but Favorites) and leaves it set;
        // the spinner shows until the rows arrive. Only a category sets isContentVisible: it has a category to edit.
        // The section handlers post whether the loaded section is empty to isRefreshing.
        model.isLoading.observe(getViewLifecycleOwner(), shown -> {
            recyclerView.setVisibility(Boolean.TRUE.equals(shown) ? View.VISIBLE : View.GONE);
            // The spinner shows only while loading and before sectionsState has any value; once
            // rows have arrived, a later true leaves it hidden.
            progress.setVisibility(Boolean.TRUE.equals(shown) && model.sectionsState.getValue() == null ? View.VISIBLE : View.GONE);
        });
        model.isContentVisible.observe(getViewLifecycleOwner(), visible -> editButton.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE));
        // One observer serves both flags and reads the current value of each, so the text shows
        // when either is true, for example an empty section without an error.
        Observer<Boolean> emptyOrError = unused -> errorText.setVisibility(Boolean.TRUE.equals(model.isErrorVisible.getValue()) || Boolean.TRUE.equals(model.isRefreshing.getValue()) ? View.VISIBLE : View.GONE);
        model.isErrorVisible.observe(getViewLifecycleOwner(), emptyOrError);
        model.isRefreshing.observe(getViewLifecycleOwner(), emptyOrError);
        // The catalog changed (a category was saved or deleted): the stand-alone screen closes.
        model.dismissEvent.observe(getViewLifecycleOwner(), unit -> {
            // When the fragment is embedded in another screen, the event is ignored.
            if (getActivity() instanceof ItemCatalogSectionContentActivity) {
                requireActivity().finish();
            }
        });
        return view;
    }

    /**
     * Rows for items and discounts, in the cell the new charge lists use.
     */
    public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Keeps the rows whose name contains the search text, ignoring case.
         */
        public final void refreshRows() {
            visibleRows.clear();
            for (Object row : allRows) {
                // allRows holds only Item and Discount, as the sectionsState observer fills it;
                // any other type would fail the Discount cast.
                String name = row instanceof Item ? ((Item) row).getName() : ((Discount) row).getName();
                // Case-insensitive substring match: the query "cof" keeps "Iced Coffee" and drops
                // "Tea".
                if (searchQuery == null || StringsKt.isBlank(searchQuery) || StringsKt.contains(name, searchQuery, true)) {
                    visibleRows.add(row);
                }
            }
            // A whole-list refresh, because filtering can add or remove rows anywhere.
            notifyDataSetChanged();
        }

        @Override
        public final int getItemCount() {
            return visibleRows.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_new_charge_item, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; views are
            // looked up on each bind instead of being held here.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = visibleRows.get(position);
            View rowView = holder.itemView;
            TextView thumbnailText = rowView.findViewById(R.id.cell_new_charge_item_thumbnail_text);
            TextView nameText = rowView.findViewById(R.id.mCellNewChargeItemName);
            TextView subtext = rowView.findViewById(R.id.mCellNewChargeItemNameSubtext);
            TextView priceText = rowView.findViewById(R.id.mCellNewChargeInventoryItemPrice);
            // The shared cell's tax indicator is hidden for every row in this list.
            rowView.findViewById(R.id.mCellNewChargeInventoryItemTaxIndicatorText).setVisibility(View.GONE);
            if (row instanceof Item) {
                Item item = (Item) row;
                // Stored initials win; otherwise they are derived from the name.
                thumbnailText.setText(item.getInitials() != null ? item.getInitials() : HttpUtils.initialsOf(item.getName()));
                nameText.setText(item.getName());
                subtext.setText(item.getSku());
                // Visibility is set in both branches because a recycled cell keeps whatever the
                // last bind left.
                subtext.setVisibility(item.getSku() != null ? View.VISIBLE : View.GONE);
                priceText.setText(CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, item.getPrice(), false, 6));
                // Opens the item form for this item.
                rowView.setOnClickListener(new ClickDispatcher(ItemCatalogSectionContentFragment.this, 1, item));
            } else {
                Discount discount = (Discount) row;
                // PERCENT shows "%", any other unit "$".
                thumbnailText.setText(discount.getUnit() == app.model.DiscountType.PERCENT ? "%" : "$");
                nameText.setText(discount.getName());
                subtext.setVisibility(View.GONE);
                priceText.setText(CurrencyUtils.formatter.formatDiscount(discount));
                // Opens the discount form for this discount.
                rowView.setOnClickListener(new ItemCatalogClickListener(ItemCatalogSectionContentFragment.this, 0, discount));
            }
        }
    }
}
