/*
 * Decides what a section click does, as a TabletDispatcher built with the fragment's context: on a
 * tablet it only checks that the section is non-null, while on a phone it opens
 * ItemCatalogSectionContentActivity from the fragment.
 */
package com.valvonix.swipesimple.ui.item_catalog.sections;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentActivity;

import itemcatalog.ItemCatalogSection;

import kotlin.jvm.internal.Intrinsics;

import app.ui.TabletDispatcher;

public final class SectionNavigator extends TabletDispatcher {

    @Override
    public final void onTablet(Object obj) {
        Intrinsics.checkNotNullParameter((ItemCatalogSection) obj, "item");
    }

    @Override
    public final void onPhone(Object obj) {
        Intrinsics.checkNotNullParameter((ItemCatalogSection) obj, "item");
        Fragment hostFragment = fragment;
        Context context = hostFragment.getContext();
        // The Intent is built from the fragment's current context and started through the fragment
        // itself.
        Intent intent = new Intent(context, ItemCatalogSectionContentActivity.class);
        hostFragment.startActivity(intent);
    }

    public SectionNavigator(ItemCatalogSectionsFragment itemCatalogSectionsFragment, Context context) {
        super(context);
        this.fragment = itemCatalogSectionsFragment;
    }

    private final ItemCatalogSectionsFragment fragment;
}
