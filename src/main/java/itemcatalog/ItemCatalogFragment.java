/*
 * Item catalog fragment that only inflates its layout; container supplies layout parameters, and
 * the view is returned unattached for the fragment manager to add.
 */
package itemcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCatalogFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(com.valvonix.swipesimple.R.layout.fragment_item_catalog, container, false);
    }
}
