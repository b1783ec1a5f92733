package com.valvonix.swipesimple.ui.settings.device_management;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A [BaseActivity] that shows the card reader and printer management pages.
 */
public final class DeviceManagementActivity extends BaseActivity {

    /**
     *  The pager adapter to manage the fragments for
     *  the [ViewPager]
     */
    public final class DeviceManagementPagerAdapter
            extends FragmentPagerAdapter {

        // region Lifecycle

        public DeviceManagementPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // endregion

        // region f0 Methods

        @Override
        public int getCount() {
            // Must match the titles in d(): position 0 is card readers and every other position is
            // printers. A third page needs both methods changed.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(final int position) {

            // Any position other than 0 falls through to the printers label.
            if (position == 0) {
                return DeviceManagementActivity.this.getString(R.string.lbl_card_readers);
            }

            return DeviceManagementActivity.this.getString(R.string.lbl_printers);
        }

        // endregion
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final DeviceManagementViewModel viewModel =
                (DeviceManagementViewModel) this.createViewModel();

        this.setContentView(R.layout.activity_device_management);

        // Setup the toolbar for this activity
        final Toolbar toolbar = this.findViewById(R.id.toolbar);

        toolbar.setTitle(this.getString(R.string.lbl_device_management));

        this.getDelegate().setSupportActionBar(toolbar);

        this.enableHomeButton();

        // Setup the view pager
        final ViewPager viewPager = this.findViewById(R.id.device_management_view_pager);

        final FragmentManager fragmentManager =
                this.getSupportFragmentManager();

        // The adapter has to be set before setupWithViewPager below, because the tab layout builds
        // its tabs from the pager adapter's page titles.
        viewPager.setAdapter(new DeviceManagementPagerAdapter(fragmentManager));

        // Setup the tab layout to correctly setup the tabs
        final TabLayout tabLayout =
                this.findViewById(R.id.device_management_tab_layout);

        // Pass the view pager to the tab layout so that it can work with it.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Defaults to true so a handled home press reports the event as consumed.
        boolean returnValue = true;

        // If this item has the value [android.R.id.home] then we know that it is the
        // back button in the action bar
        if (item.getItemId() == android.R.id.home) {
            // The action bar's home button closes this screen directly.
            this.finish();
        }
        // If this item does NOT have the value [android.R.id.home] then we know it isn't
        // the back button in the action bar and we should execute the super onOptionsItemSelected
        // method
        else {
            // Other items go to the superclass, and its result is returned unchanged.
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }
}
