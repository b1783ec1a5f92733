/*
 * Reacts to a failed pull-to-refresh by stopping the spinner and showing a Snackbar with the
 * refresh error text anchored to the fragment's root view; the incoming value is ignored.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import kotlin.Unit;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvonix.swipesimple.R;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RefreshErrorHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        refreshLayout.setRefreshing(false);
        // Duration 0 is Snackbar.LENGTH_LONG; the text is read through the fragment's getString.
        Snackbar.make(rootView, fragment.getString(R.string.err_failed_to_refresh_item_catalog), 0).show();
        return Unit.INSTANCE;
    }

    public RefreshErrorHandler(SwipeRefreshLayout swipeRefreshLayout, View view, ItemCatalogSectionsFragment itemCatalogSectionsFragment) {
        super(1);
        this.refreshLayout = swipeRefreshLayout;
        this.rootView = view;
        this.fragment = itemCatalogSectionsFragment;
    }

    public final SwipeRefreshLayout refreshLayout;
    public final View rootView;
    public final ItemCatalogSectionsFragment fragment;
}
