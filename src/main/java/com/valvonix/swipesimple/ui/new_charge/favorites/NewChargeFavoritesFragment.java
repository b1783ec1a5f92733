/*
 * Drives the new-charge favorites screen: a row of page buttons and a grid of tile slots, all
 * found at run time by composing resource id names. onCreateView fetches the view model and
 * registers, only once, a lifecycle observer that starts the model. It then observes three live
 * values with the view lifecycle. Tab names bind the page buttons, the selected position recolours
 * them, and the page contents fill the tiles. Each binder reaches views through getView and skips
 * any view it cannot find. Tiles show a name, a text icon and, for items with an image URL, a
 * remote image requested with the view model's auth token.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import kotlin.Pair;
import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;

import app.catalog.ItemCatalogClickListener;

import app.batch.tip.ClickDispatcher;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.ui.BaseFragment;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel.FavoritesPageTab;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel.PageItem;

import app.util2.ImageLoader;
import app.util2.TextIconFactory;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.DiscountType;

import app.favorites.HttpUtils;

import app.viewmodel.BaseViewModel;
import app.viewmodel.OwnerType;
import app.viewmodel.SingleEventLiveData;
import androidx.core.content.ContextCompat;

public final class NewChargeFavoritesFragment extends BaseFragment {
    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * Assigned on every onCreateView call. The lifecycle observer and the item image loader read
     * it later, and both throw if it is still null.
     */
    public NewChargeFavoritesViewModel viewModel;
    /**
     * Keeps repeated onCreateView calls on the same fragment from adding a second lifecycle
     * observer. A new observer added after the fragment is created still receives onCreate, so
     * each extra observer would call start again.
     */
    private boolean lifecycleObserverAdded;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Fetched before the lifecycle observer is added, because that observer may read it right
        // away.
        this.viewModel = getScopedViewModel(NewChargeFavoritesViewModel.class, OwnerType.FRAGMENT);
        // The lifecycle observer starts the view model from its onCreate callback. All its other
        // callbacks do nothing.
        if (!this.lifecycleObserverAdded) {
        this.lifecycleObserverAdded = true;
        // An observer added while the lifecycle is already past created is still brought up to
        // date with an onCreate call, so start runs on the first view creation either way.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                BaseViewModel baseViewModel = NewChargeFavoritesFragment.this.viewModel;
                // A null viewModel ends in Intrinsics.throwUninitializedPropertyAccessException and a throw, never in a start call on
                // null.
                if (baseViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                baseViewModel.start();
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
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
        }
        // All three observations use the view lifecycle owner. Their observers go away with the
        // view and are added again for the next view. Each null check here only ever ends in a
        // throw.
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = this.viewModel;
        if (newChargeFavoritesViewModel != null) {
            SingleEventLiveData<List<FavoritesPageTab>> mutableLiveData = newChargeFavoritesViewModel.pageTabs;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            mutableLiveData.observe(viewLifecycleOwner, new LiveDataObserver(new BindPageNames()));
            NewChargeFavoritesViewModel newChargeFavoritesViewModel2 = this.viewModel;
            if (newChargeFavoritesViewModel2 != null) {
                LiveData<Integer> liveData = newChargeFavoritesViewModel2.selectedPosition;
                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                liveData.observe(viewLifecycleOwner2, new LiveDataObserver(new BindSelectedPage()));
                NewChargeFavoritesViewModel newChargeFavoritesViewModel3 = this.viewModel;
                if (newChargeFavoritesViewModel3 != null) {
                    MutableLiveData<List<PageItem>> mutableLiveData2 = newChargeFavoritesViewModel3.pageContents;
                    LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                    mutableLiveData2.observe(viewLifecycleOwner3, new LiveDataObserver(new BindPageContents()));
                    // The view is inflated after the observers are registered. Binders use getView
                    // and change nothing while it returns null.
                    View inflate = layoutInflater.inflate(R.layout.fragment_new_charge_favorites, viewGroup, false);
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Binds each tab to the page button for its position. It sets the label, enables the button
     * only for a non-empty name and installs a click listener that carries the tab. Tabs whose
     * composed id matches no button are skipped.
     */
    private final class BindPageNames extends Lambda<Unit> implements Function1<List<? extends FavoritesPageTab>, Unit> {
        BindPageNames() {
            super(1);
        }

        public final void bind(List<? extends FavoritesPageTab> list) {
            Intrinsics.checkNotNullParameter(list, "favoritesPageNames");
            for (FavoritesPageTab favoritesPageTab : list) {
                int i = favoritesPageTab.position;
                Resources resources = NewChargeFavoritesFragment.this.getResources();
                Context context = NewChargeFavoritesFragment.this.getContext();
                // Page buttons are numbered from 1 while tab positions start at 0.
                int identifier = resources.getIdentifier("new_charge_favorites_page_" + (i + 1) + "_button", "id", context != null ? context.getPackageName() : null);
                View view = NewChargeFavoritesFragment.this.getView();
                if (view != null) {
                    AppCompatButton appCompatButton = (AppCompatButton) view.findViewById(identifier);
                    if (appCompatButton != null) {
                        Spannable spannable = favoritesPageTab.name;
                        // An empty name disables the button, but its text and click listener are
                        // still set.
                        appCompatButton.setEnabled(spannable.length() > 0);
                        appCompatButton.setText(spannable);
                        appCompatButton.setOnClickListener(new ItemCatalogClickListener(NewChargeFavoritesFragment.this, 2, favoritesPageTab));
                    }
                }
            }
        }

        @Override
        public Unit invoke(List<? extends FavoritesPageTab> list) {
            bind(list);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows which page is selected. Every button for pages 1 through 8 is reset to one background
     * colour, then only the button for the given zero-based position gets the selected colour.
     */
    private final class BindSelectedPage extends Lambda<Unit> implements Function1<Integer, Unit> {
        BindSelectedPage() {
            super(1);
        }

        public final void bind(Integer num) {
            int i = DEFAULT_PAGE_INDEX;
            // Reset every page button to the inactive background first.
            for (int page = 1; page < 9; page++) {
                Resources resources = NewChargeFavoritesFragment.this.getResources();
                Context context = NewChargeFavoritesFragment.this.getContext();
                int identifier = resources.getIdentifier("new_charge_favorites_page_" + page + "_button", "id", context != null ? context.getPackageName() : null);
                View view = NewChargeFavoritesFragment.this.getView();
                if (view != null) {
                    View view2 = (AppCompatButton) view.findViewById(identifier);
                    if (view2 != null) {
                        view2.setBackgroundColor(ContextCompat.getColor(NewChargeFavoritesFragment.this.requireContext(), R.color.button_grey_orange_active_background));
                    }
                }
            }
            NewChargeFavoritesFragment newChargeFavoritesFragment = NewChargeFavoritesFragment.this;
            int intValue = num.intValue();
            Resources resources = newChargeFavoritesFragment.getResources();
            Context context = newChargeFavoritesFragment.getContext();
            // Same shift as for tab buttons: position 2 recolours
            // new_charge_favorites_page_3_button.
            int identifier2 = resources.getIdentifier("new_charge_favorites_page_" + (intValue + 1) + "_button", "id", context != null ? context.getPackageName() : null);
            View view3 = newChargeFavoritesFragment.getView();
            if (view3 != null) {
                AppCompatButton appCompatButton = (AppCompatButton) view3.findViewById(identifier2);
                if (appCompatButton != null) {
                    View view4 = appCompatButton;
                    view4.setBackgroundColor(ContextCompat.getColor(newChargeFavoritesFragment.requireContext(), R.color.button_grey_orange_selected_background));
                }
            }
        }

        @Override
        public Unit invoke(Integer num) {
            bind(num);
            return Unit.INSTANCE;
        }
    }

    /**
     * Redraws the tile grid for one page in two passes. First it hides the name and image of every
     * slot and removes each card's click listener. Then, for each page item, it shows the name,
     * sets a click dispatcher on the card and draws the icon. Slot ids use the item's position
     * unchanged, so position 0 maps to favorites_page_position_0, with no one-based shift as for
     * the page buttons.
     */
    private final class BindPageContents extends Lambda<Unit> implements Function1<List<? extends PageItem>, Unit> {
        BindPageContents() {
            super(1);
        }

        public final void bind(List<? extends PageItem> list) {
            int i = DEFAULT_PAGE_INDEX;
            // Clear all twenty slots before binding the current page's contents.
            for (int slot = 0; slot < 20; slot++) {
                Resources resources = NewChargeFavoritesFragment.this.getResources();
                Context context = NewChargeFavoritesFragment.this.getContext();
                int identifier = resources.getIdentifier("favorites_page_position_" + slot + "_name", "id", context != null ? context.getPackageName() : null);
                Resources resources2 = NewChargeFavoritesFragment.this.getResources();
                Context context2 = NewChargeFavoritesFragment.this.getContext();
                int identifier2 = resources2.getIdentifier("favorites_page_position_" + slot + "_image", "id", context2 != null ? context2.getPackageName() : null);
                Resources resources3 = NewChargeFavoritesFragment.this.getResources();
                Context context3 = NewChargeFavoritesFragment.this.getContext();
                int identifier3 = resources3.getIdentifier("favorites_page_position_" + slot, "id", context3 != null ? context3.getPackageName() : null);
                View view = NewChargeFavoritesFragment.this.getView();
                TextView textView = view != null ? (TextView) view.findViewById(identifier) : null;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                View view4 = NewChargeFavoritesFragment.this.getView();
                ImageView imageView = view4 != null ? (ImageView) view4.findViewById(identifier2) : null;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                View view5 = NewChargeFavoritesFragment.this.getView();
                if (view5 != null) {
                    View view6 = (CardView) view5.findViewById(identifier3);
                    if (view6 != null) {
                        view6.setOnClickListener(null);
                    }
                }
            }
            // A null list throws here, after all slots have already been cleared.
            Intrinsics.checkNotNullExpressionValue(list, "favoritesPageContentList");
            for (PageItem pageItem : list) {
                int position = pageItem.position;
                Resources resources = NewChargeFavoritesFragment.this.getResources();
                Context context = NewChargeFavoritesFragment.this.getContext();
                int identifier4 = resources.getIdentifier("favorites_page_position_" + position + "_name", "id", context != null ? context.getPackageName() : null);
                View view7 = NewChargeFavoritesFragment.this.getView();
                if (view7 != null) {
                    TextView view8 = (TextView) view7.findViewById(identifier4);
                    if (view8 != null) {
                        // Only the two shown subtypes are handled here; anything that is not a
                        // DiscountPageItem is cast to ItemPageItem.
                        view8.setText(pageItem instanceof PageItem.DiscountPageItem ? ((PageItem.DiscountPageItem) pageItem).discount.getName() : ((PageItem.ItemPageItem) pageItem).item.getName());
                        view8.setVisibility(View.VISIBLE);
                    }
                }
                Resources resources5 = NewChargeFavoritesFragment.this.getResources();
                Context context5 = NewChargeFavoritesFragment.this.getContext();
                int identifier5 = resources5.getIdentifier("favorites_page_position_" + position, "id", context5 != null ? context5.getPackageName() : null);
                View view9 = NewChargeFavoritesFragment.this.getView();
                if (view9 != null) {
                    View view10 = (CardView) view9.findViewById(identifier5);
                    if (view10 != null) {
                        view10.setOnClickListener(new ClickDispatcher(pageItem, 5, NewChargeFavoritesFragment.this));
                    }
                }
                Resources resources6 = NewChargeFavoritesFragment.this.getResources();
                Context context6 = NewChargeFavoritesFragment.this.getContext();
                int identifier6 = resources6.getIdentifier("favorites_page_position_" + position + "_image", "id", context6 != null ? context6.getPackageName() : null);
                View view11 = NewChargeFavoritesFragment.this.getView();
                ImageView imageView2 = view11 != null ? (ImageView) view11.findViewById(identifier6) : null;
                if (imageView2 != null) {
                    // Only slots that hold an item have their image made visible again after the
                    // clearing pass.
                    imageView2.setVisibility(View.VISIBLE);
                    if (pageItem instanceof PageItem.DiscountPageItem) {
                        Context m = NewChargeFavoritesFragment.this.getContext();
                        Resources mResources;
                        DisplayMetrics displayMetrics;
                        if (m != null && (mResources = m.getResources()) != null) {
                            displayMetrics = mResources.getDisplayMetrics();
                        } else {
                            displayMetrics = null;
                        }
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 90 dp becomes 180 px on a
                        // display with density 2.0.
                        int size = (int) TypedValue.applyDimension(1, 90.0f, displayMetrics);
                        Context requireContext = NewChargeFavoritesFragment.this.requireContext();
                        Discount discount = ((PageItem.DiscountPageItem) pageItem).discount;
                        Intrinsics.checkNotNullParameter(discount, "discount");
                        // A percent discount gets a percent sign, and every other unit gets a
                        // dollar sign.
                        imageView2.setImageBitmap(TextIconFactory.createTextBitmap(requireContext, size, discount.getUnit() == DiscountType.PERCENT ? "%" : "$"));
                    } else if (pageItem instanceof PageItem.ItemPageItem) {
                        Item item = ((PageItem.ItemPageItem) pageItem).item;
                        String name = item.getName();
                        String initials = item.getInitials();
                        Context m2 = NewChargeFavoritesFragment.this.getContext();
                        Resources m2Resources;
                        DisplayMetrics displayMetrics;
                        if (m2 != null && (m2Resources = m2.getResources()) != null) {
                            displayMetrics = m2Resources.getDisplayMetrics();
                        } else {
                            displayMetrics = null;
                        }
                        int size = (int) TypedValue.applyDimension(1, 90.0f, displayMetrics);
                        Context requireContext = NewChargeFavoritesFragment.this.requireContext();
                        // Items without stored initials get initials derived from their name.
                        if (initials == null) {
                            initials = HttpUtils.initialsOf(name);
                        }
                        // The text icon is shown at once. The same bitmap also becomes the
                        // placeholder drawable for the remote image below.
                        Bitmap createTextBitmap = TextIconFactory.createTextBitmap(requireContext, size, initials);
                        imageView2.setImageBitmap(createTextBitmap);
                        String imageUrl = item.getImageUrl();
                        if (imageUrl != null) {
                            Date updatedAt = item.getUpdatedAt();
                            NewChargeFavoritesViewModel model = NewChargeFavoritesFragment.this.viewModel;
                            if (model == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            String authToken = model.authToken;
                            // While authToken is null, the image request goes out with no headers;
                            // otherwise the token is sent as an X-Authentication-Token header.
                            Map headers = authToken != null ? MapsKt.mapOf(new Pair<>("X-Authentication-Token", authToken)) : MapsKt.emptyMap();
                            Resources q = NewChargeFavoritesFragment.this.getResources();
                            Intrinsics.checkNotNullExpressionValue(q, "this.resources");
                            // The load targets the same ImageView that already shows the text
                            // icon, and it receives the item's updatedAt alongside the URL.
                            ImageLoader.loadImage(imageView2, imageUrl, headers, updatedAt, new BitmapDrawable(q, createTextBitmap));
                        }
                    }
                }
            }
        }

        @Override
        public Unit invoke(List<? extends PageItem> list) {
            bind(list);
            return Unit.INSTANCE;
        }
    }
}
