/*
 * Shows the item catalog's sections as a vertical list with a sticky header over the first
 * category row, backed by ItemCatalogSectionsViewModel. onCreateView builds the list,
 * pull-to-refresh and floating create buttons, then wires each view-model stream to a small
 * handler: new section lists and selection changes go into SectionsAdapter, refresh outcomes stop
 * the spinner, scroll requests jump to the top and section clicks go to SectionNavigator. The
 * adapter's sections list and selectedSection are shared state that those handlers replace before
 * calling notifyDataSetChanged, and that onBindViewHolder and getHeaderText read.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;

import raldavik.StickyHeaderDecoration;

import app.catalog.ItemCatalogClickListener;

import app.itemcatalog.ui.ClickActionListener;
import app.itemcatalog.ui.DialogClickListener;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import itemcatalog.ItemCatalogSection;
import itemcatalog.ItemCatalogSections;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;


import app.request.LifecycleExtKt;

import app.batch.tip.ClickDispatcher;

import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemCatalogSectionsFragment extends BaseFragment {

    /**
     * Assigned on each onCreateView from getScopedViewModel with fragment scope; the null checks
     * below throw an uninitialized-property exception if it is still unset.
     */
    public ItemCatalogSectionsViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // True only while viewModel has never been assigned, so the lifecycle observer below is
        // added once per fragment instance rather than again on every view recreation.
        boolean firstView = this.viewModel == null;
        this.viewModel = getScopedViewModel(ItemCatalogSectionsViewModel.class, OwnerType.FRAGMENT);
        // The view model is only loaded once the lifecycle reports creation
        if (firstView) getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                // Added from onCreateView, when the fragment has already reached the created
                // state, so the lifecycle delivers this callback right after registration and
                // start() runs during the first onCreateView.
                BaseViewModel baseViewModel = ItemCatalogSectionsFragment.this.viewModel;
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseViewModel.start();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {}

            @Override
            public final void onResume(LifecycleOwner owner) {}

            @Override
            public final void onDestroy(LifecycleOwner owner) {}

            @Override
            public final void onStart(LifecycleOwner owner) {}

            @Override
            public final void onStop(LifecycleOwner owner) {}
        });

        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_item_catalog_sections, container, false);

        SectionsAdapter adapter = new SectionsAdapter();
        View findViewById = inflate.findViewById(R.id.item_catalog_sections_recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.i…g_sections_recycler_view)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        recyclerView.setAdapter(adapter);
        recyclerView.getContext();
        // A LinearLayoutManager with its default vertical orientation stacks one row per section;
        // ScrollToTop later scrolls through this manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The decoration uses the same adapter as its StickyHeaderAdapter and asks getHeaderText
        // per position, so header placement follows whatever list the adapter holds.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));

        View findViewById2 = inflate.findViewById(R.id.item_catalog_sections_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.i…_sections_refresh_layout)");
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById2;
        refreshLayout.setColorSchemeResources(R.color.valvonix_blue);
        // Starting a refresh only triggers the view model; the spinner is turned off later by the
        // refreshDone or refreshFailed observers registered below.
        refreshLayout.setOnRefreshListener(() -> this.viewModel.refresh());

        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel = this.viewModel;
        if (itemCatalogSectionsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // These observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and re-added with the new adapter and views on the next onCreateView.
        itemCatalogSectionsViewModel.sections.observe(getViewLifecycleOwner(), new FunctionObserver(new SectionsUpdater(adapter)));

        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel2 = this.viewModel;
        if (itemCatalogSectionsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        itemCatalogSectionsViewModel2.refreshDone.observe(getViewLifecycleOwner(), new FunctionObserver(new RefreshStopper(refreshLayout)));

        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel3 = this.viewModel;
        if (itemCatalogSectionsViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Failure handling needs the inflated root view as the Snackbar anchor and this fragment
        // to read the error string.
        itemCatalogSectionsViewModel3.refreshFailed.observe(getViewLifecycleOwner(), new FunctionObserver(new RefreshErrorHandler(refreshLayout, inflate, this)));

        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel4 = this.viewModel;
        if (itemCatalogSectionsViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Selection changes only repaint highlighting; the list contents stay as they are.
        itemCatalogSectionsViewModel4.selectedSection.observe(getViewLifecycleOwner(), new FunctionObserver(new SelectedSectionUpdater(adapter)));

        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel5 = this.viewModel;
        if (itemCatalogSectionsViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Each scrollToTop event jumps the list back to position 0.
        itemCatalogSectionsViewModel5.scrollToTop.observe(getViewLifecycleOwner(), new FunctionObserver(new ScrollToTop(recyclerView)));

        Context context = getContext();
        // The navigator keeps this fragment to start activities from and passes the current
        // context to its base class.
        SectionNavigator sectionNavigator = new SectionNavigator(this, context);
        ItemCatalogSectionsViewModel itemCatalogSectionsViewModel6 = this.viewModel;
        if (itemCatalogSectionsViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Unlike the observers above, section clicks are bound through observeWithLifecycle with
        // the fragment itself as owner, not the view lifecycle owner.
        LifecycleExtKt.observeWithLifecycle(itemCatalogSectionsViewModel6.sectionClicked, this, new SectionClickHandler(sectionNavigator));

        View findViewById3 = inflate.findViewById(R.id.item_catalog_sections_action_menu);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.i…log_sections_action_menu)");
        // The menu is handed to all three create-button listeners below, each built with the menu,
        // its own index 0, 1 or 2, and this fragment.
        FloatingActionsMenu action_menu = (FloatingActionsMenu) findViewById3;

        View findViewById4 = inflate.findViewById(R.id.item_catalog_sections_create_category_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.i…s_create_category_button)");
        ((FloatingActionButton) findViewById4).setOnClickListener(new ClickActionListener(action_menu, 0, this));

        View findViewById5 = inflate.findViewById(R.id.item_catalog_sections_create_discount_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.i…s_create_discount_button)");
        ((FloatingActionButton) findViewById5).setOnClickListener(new ItemCatalogClickListener(action_menu, 1, this));

        View findViewById6 = inflate.findViewById(R.id.item_catalog_sections_create_item_button);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.i…tions_create_item_button)");
        ((FloatingActionButton) findViewById6).setOnClickListener(new ClickDispatcher(action_menu, 2, this));

        return inflate;
    }

    /**
     * Holds the ordered section rows and the current selection. SectionsUpdater and
     * SelectedSectionUpdater replace these fields and then call notifyDataSetChanged; nothing
     * inside the adapter updates them, so any other change must also notify the adapter for rows
     * to redraw.
     */
    public final class SectionsAdapter extends Adapter implements StickyHeaderDecoration.StickyHeaderAdapter {
        /**
         * May be null, meaning no row is highlighted; compared by equals against each bound row.
         */
        public ItemCatalogSection selectedSection;
        public final ArrayList sections = new ArrayList();

        /**
         * Scans the list from the start for the first Category and returns the uppercase
         * categories label only for that position, null for all others. Example: for [AllItems,
         * Category a, Category b] the first category sits at index 1, so getHeaderText(1) returns
         * the label while positions 0 and 2 return null; a list with no categories yields null
         * everywhere. The scan repeats on every call, so its cost grows with list length.
         */
        @Override
        public final String getHeaderText(int position) {
            Object firstCategoryIndex;
            Iterator it = sections.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    firstCategoryIndex = null;
                    break;
                }
                Object next = it.next();
                int nextIndex = index + 1;
                // index only turns negative after the int counter wraps past Integer.MAX_VALUE
                // elements, which throws an index overflow instead of yielding a negative
                // position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((ItemCatalogSection) next) instanceof ItemCatalogSection.Category) {
                    firstCategoryIndex = Integer.valueOf(index);
                    break;
                }
                index = nextIndex;
            }
            // Only the first category row carries the header
            if (firstCategoryIndex != null && position == ((Integer) firstCategoryIndex).intValue()) {
                return ItemCatalogSectionsFragment.this.getString(R.string.lbl_categories_uppercase);
            }
            return null;
        }

        @Override
        public final boolean isHeaderEnabled() {
            return true;
        }

        @Override
        public final void onBindViewHolder(ViewHolder c0_2, int position) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) c0_2;
            ItemCatalogSection itemCatalogSection = (ItemCatalogSection) sections.get(position);
            boolean a = Intrinsics.areEqual(itemCatalogSection, selectedSection);
            Intrinsics.checkNotNullParameter(itemCatalogSection, "catalogSection");
            View view = sectionViewHolder.itemView;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.section_parent_layout);
            if (a) {
                constraintLayout.setBackgroundColor(ContextCompat.getColor(constraintLayout.getContext(), R.color.md_grey_300));
            } else {
                TypedValue typedValue = new TypedValue();
                constraintLayout.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                constraintLayout.setBackgroundResource(typedValue.resourceId);
            }
            TextView textView = (TextView) view.findViewById(R.id.section_name);
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            textView.setText(ItemCatalogSections.sectionTitle(context, itemCatalogSection));
            // Built fresh on every bind with this fragment, index 0 and the bound section, so a
            // recycled row never keeps a listener for its previous section.
            view.setOnClickListener(new DialogClickListener(ItemCatalogSectionsFragment.this, 0, itemCatalogSection));
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            // Rows are inflated from cell_section with the fragment's context and left unattached
            // for RecyclerView to attach; viewType is ignored, so every row uses this one layout.
            View inflate = LayoutInflater.from(ItemCatalogSectionsFragment.this.getContext()).inflate(R.layout.cell_section, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new SectionViewHolder(inflate);
        }

        @Override
        public final int getItemCount() {
            return sections.size();
        }

        @Override
        public final Integer getDividerMargin() {
            // A margin of 0 is returned to the sticky header decoration for its dividers.
            return 0;
        }
    }

    /**
     * Plain holder; onBindViewHolder looks up the row's child views through itemView on each bind.
     */
    public final class SectionViewHolder extends ViewHolder {
        public final View itemView;

        public SectionViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }

    public static final int INITIAL_INDEX = 0;
}
