/*
 * Fragment whose view is just the fragment_current_batch layout, inflated against the container
 * without attaching it, since the fragment manager adds the returned view itself.
 */
package app.batch.tip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvonix.swipesimple.core.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentBatchFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(com.valvonix.swipesimple.R.layout.fragment_current_batch, viewGroup, false);
    }
}
