/*
 * Screen that inflates the category content list layout and installs its toolbar as the action
 * bar. It titles the bar with the category details label and turns on the up button.
 */
package com.valvonix.swipesimple.ui.item_catalog.section_content;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCatalogSectionContentActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_item_catalog_category_content_list);
        View findViewById = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.toolbar)");
        // The toolbar has to be installed before getSupportActionBar is read, otherwise the title
        // below would not land on it.
        setSupportActionBar((Toolbar) findViewById);
        ActionBar actionBar = getSupportActionBar();
        // The title and the up button are set only when an action bar exists.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.lbl_category_details));
            enableHomeAsUp();
        }
    }
}
