package app.newcharge;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * The page count follows this list. While it is empty, the pager shows no pages.
     */
    public final ArrayList items = new ArrayList();
    public final Fragment fragment;

    @Override
    public final int f() {
        return this.items.size();
    }

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
