/*
 * Hosts the main screen: a navigation drawer, a toolbar and one fragment container. It is driven
 * by the view model: onCreate binds the layout and then subscribes to each LiveData, and each
 * change either refreshes the drawer, swaps the shown fragment or opens a dialog or another
 * screen. The selected drawer item is the central state. Drawer taps, the launch intent and the
 * view model all write to it, and one observer applies it. That observer also records the shown
 * fragment in keyListenerRef, which onKeyUp reads to route key releases to it.
 */
package com.valvonix.swipesimple.ui.main;

import kotlin.Unit;

import androidx.core.view.GravityCompat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.currentbatch.DialogClickHandler;
import app.navdrawer.DrawerItem;
import app.navdrawer.DrawerItemAdapter;
import app.navdrawer.DrawerNavigationListener;
import app.navdrawer.MainActivityBinding;
import app.ui.dialog2.GreenKeyDialogListener;
import app.util2.KeyCode;
import app.util2.KeyPredicate;

import io.reactivex.disposables.CompositeDisposable;

import com.bumptech.glide.Glide;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseActivity;
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.content.ContextCompat;

import listeners.DialogClickListener;

import kotlin.jvm.functions.Function1;

public final class MainActivity extends BaseActivity {

    public static final int INITIAL_DRAWER_FLAG = 0;
    /**
     * Binder for view/activity's views. Assigned after {@link #initBinding} is called.
     */
    public MainActivityBinding binding;

    public MainViewModel viewModel;

    /**
     * Built in onCreate with a listener that feeds taps back into the view model; its items and
     * selectedItem are rewritten only by the observers below.
     */
    public DrawerItemAdapter drawerItemAdapter;

    /**
     * Disposed in onDestroy before the superclass teardown runs.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created enabled. The selection observer passes false to setEnabled only for INVOICES. When the drawer
     * child is found and passes DrawerLayout.isDrawerOpen, the press goes to drawer.closeDrawers() and the back stack is
     * left alone.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            boolean consumed;
            // An open drawer takes the press: it is closed and consumed is set. Otherwise one
            // back-stack entry is popped if any exist. With the drawer closed and an empty back
            // stack, the press does nothing at all while this callback is enabled.
            final DrawerLayout drawer = binding.drawerLayout;
            if (drawer.isDrawerOpen(8388611)) {
                consumed = true;
                drawer.closeDrawers();
            } else {
                consumed = false;
            }
            final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackEntryCount > 0 && !consumed) {
                getSupportFragmentManager().popBackStack();
            }
        }
    };

    /**
     * Holds the fragment shown for the current drawer item if it implements KeyPredicate,
     * otherwise null. It is null until the first selection is applied.
     */
    public final AtomicReference<KeyPredicate> keyListenerRef = new AtomicReference<>();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        // The view model must exist before the binding so it can be handed to the layout; every
        // observer below reads both fields.
        viewModel = (MainViewModel) initViewModel();
        binding = (MainActivityBinding) initBinding(R.layout.activity_main);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.contentMain.toolbar);

        // The extra is applied only on a fresh start, not when restoring saved state. valueOf
        // throws if the name matches no DrawerItem constant; IntentBuilder writes
        // drawerItem.name(), which always matches.
        if (savedInstanceState == null) {
            final String drawerItemName = getIntent().getStringExtra("_drawer_item_name_");
            if (drawerItemName != null) {
                final DrawerItem drawerItem = DrawerItem.valueOf(drawerItemName);
                viewModel.selectedDrawerItem.setValue(drawerItem);
            }
        }

        // Each opening of the drawer hides the soft keyboard before its other steps run.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                binding.drawerLayout, binding.contentMain.toolbar, 0, 0) {
            @Override
            public void onDrawerOpened(final View drawerView) {
                int initialFlag = MainActivity.INITIAL_DRAWER_FLAG;
                hideKeyboard();
                super.onDrawerOpened(drawerView);
            }
        };
        // Stops the toolbar icon from animating as the drawer slides.
        toggle.setDrawerSlideAnimationEnabled(false);

        // The toggle follows the drawer, and its icon matches whether the drawer is open at this
        // moment rather than assuming closed.
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Push the drawer header below the status bar.
        {
            final View statusBarSpacer = binding.contentNavDrawer.logoImage;
            final Resources resources = getResources();
            final int identifier;
            // getIdentifier returns 0 when the platform dimension is missing, and that case leaves
            // the top padding at 0.
            if (resources != null) {
                identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            } else {
                identifier = 0;
            }
            final int top = identifier != 0 ? getResources().getDimensionPixelSize(identifier) : 0;
            statusBarSpacer.setPadding(statusBarSpacer.getPaddingLeft(),
                    top,
                    statusBarSpacer.getPaddingRight(),
                    statusBarSpacer.getPaddingBottom());
        }

        // Taps are routed through the view model rather than straight to the adapter, so the
        // selection observer below applies every selection the same way, whatever its source.
        final DrawerNavigationListener navigationListener = new DrawerNavigationListener() {
            @Override
            public void onDrawerItemSelected(final DrawerItem drawerItem) {
                viewModel.selectedDrawerItem.setValue(drawerItem);
            }

            @Override
            public void onDrawerDismissed() {
                binding.drawerLayout.closeDrawers();
            }
        };
        drawerItemAdapter = new DrawerItemAdapter(this, navigationListener);
        final RecyclerView drawerList = binding.contentNavDrawer.drawerItems;
        drawerList.getContext();
        drawerList.setLayoutManager(new LinearLayoutManager(drawerList.getContext()));
        drawerList.setNestedScrollingEnabled(false);
        drawerList.setAdapter(drawerItemAdapter);
        binding.contentNavDrawer.versionText.setText(getString(R.string.template_nav_drawer_version,
                "7.3.1", "1990000375"));

        // Each new logo value is loaded into the header image by Glide, whose request is tied to
        // this activity's lifecycle.
        viewModel.logoUrl.observe(this, new ChangeObserver(new Function1() {
            public final Object invoke(final Object value) {
                final String companyId = (String) value;
                final MainActivity activity = MainActivity.this;
                Glide.with(activity)
                        .load(companyId)
                        .into(binding.contentNavDrawer.logoImage);
                return Unit.INSTANCE;
            }
        }));

        // Replaces the adapter's whole list and redraws every row, so the adapter never keeps
        // stale items.
        viewModel.drawerItems.observe(this, new ChangeObserver(new Function1() {

            public final Object invoke(final Object value) {
                @SuppressWarnings("unchecked") final List<DrawerItem> drawerItems = (List<DrawerItem>) value;
                final DrawerItemAdapter drawerItemAdapter = MainActivity.this.drawerItemAdapter;
                drawerItemAdapter.items.clear();
                drawerItemAdapter.items.addAll(drawerItems);
                drawerItemAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }));

        viewModel.selectedDrawerItem.observe(this, new ChangeObserver(new Function1() {
            public final Object invoke(final Object value) {
                final DrawerItem drawerItem = (DrawerItem) value;
                // A null selection is ignored, so nothing is shown until an item is chosen.
                if (drawerItem == null) {
                    return Unit.INSTANCE;
                }
                final DrawerItemAdapter adapter = drawerItemAdapter;
                // Choosing the current item again only closes the drawer through the listener,
                // with no redraw. The steps after this still run for it, so the title, toolbar
                // visibility and logging repeat.
                if (drawerItem == adapter.selectedItem) {
                    adapter.listener.onDrawerDismissed();
                } else {
                    adapter.selectedItem = drawerItem;
                    adapter.notifyDataSetChanged();
                }

                final boolean isContentSearchable = drawerItem != DrawerItem.INVOICES;
                // When disabled, the dispatcher skips this callback and the press goes to the next
                // enabled callback or to the activity's default back handling.
                backPressCallback.setEnabled(isContentSearchable);
                final MainActivity activity = MainActivity.this;
                final ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(getString(drawerItem.getLabel()));
                    if (drawerItem.getShouldShowToolbar()) {
                        actionBar.show();
                    } else {
                        actionBar.hide();
                    }
                }
                final FragmentManager fragmentManager = getSupportFragmentManager();
                final String fragmentTag = drawerItem.getTag();
                // The tag decides whether a fragment is reused or created. For example, if the
                // item's fragment is already attached under its tag, only keyListenerRef is
                // updated and no transaction runs.
                final Fragment existingFragment = fragmentManager.findFragmentByTag(fragmentTag);

                {
                    final Fragment fragment = existingFragment;
                    final Unit u;
                    // u stays null only when no fragment was found, which selects the
                    // create-and-replace path below.
                    if (fragment != null) {
                        keyListenerRef.set(!(fragment instanceof KeyPredicate) ? null : (KeyPredicate) fragment);
                        u = Unit.INSTANCE;
                    } else {
                        u = null;
                    }
                    if (u == null) {
                        // The new fragment replaces whatever the container holds. commit only
                        // schedules the transaction, so keyListenerRef points at the fragment
                        // before the transaction has run.
                        final Fragment newFragment = drawerItem.getFragmentInitializer().invoke();
                        final FragmentManager manager = getSupportFragmentManager();
                        final FragmentTransaction transaction = manager.beginTransaction();
                        transaction.replace(
                                binding.contentMain.fragmentContainer.getId(),
                                newFragment,
                                fragmentTag);
                        transaction.commit();

                        keyListenerRef.set(!(newFragment instanceof KeyPredicate) ? null : (KeyPredicate) newFragment);
                    }
                }
                binding.drawerLayout.closeDrawers();
                // Rebuilds the options menu so it reflects the newly shown item.
                activity.invalidateOptionsMenu();
                final String message = "DRAWER ITEM APPEARED: " + getString(drawerItem.getLabel());
                final MainViewModel vm = viewModel;
                vm.loggingService.info(message);
                return Unit.INSTANCE;
            }
        }));

        viewModel.closeDrawerEvent.observe(this, new ChangeObserver(new Function1() {
            public final Object invoke(final Object value) {
                binding.drawerLayout.closeDrawers();
                return Unit.INSTANCE;
            }
        }));

        viewModel.openDrawerEvent.observe(this, new ChangeObserver(new Function1() {
            public final Object invoke(final Object value) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return Unit.INSTANCE;
            }
        }));

        viewModel.logoutEvent.observe(this, new ChangeObserver(new Function1() {
            public final Object invoke(final Object value) {
                /* start build the 'logout prompt' dialog */
                {
                    // Logging out goes through the positive button's listener; the cancel button
                    // has no listener and only closes the dialog.
                    final Context ctx = MainActivity.this;

                    final AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                            .setTitle(R.string.logout_prompt)
                            .setPositiveButton(R.string.logout, new DialogClickListener(3, ctx))
                            .setNegativeButton(R.string.lbl_cancel, null)
                            .setCancelable(true);
                    builder.setOnKeyListener(new GreenKeyDialogListener());
                    AlertDialog dialog;
                    (dialog = builder.create()).show();
                    // The color is applied after show because getButton returns the button only
                    // once the dialog has been created.
                    @ColorInt
                    final int color = ContextCompat.getColor(ctx.getApplicationContext(), R.color.dialog_logout);
                    final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    button.setTextColor(color);
                    /* end build the 'logout prompt' dialog */
                }
                return Unit.INSTANCE;
            }
        }));

        viewModel.showDemoModeEvent.observe(this, new ChangeObserver(new Function1() {
            public final Object invoke(final Object value) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.lbl_demo_mode)
                        .setMessage(R.string.lbl_demo_mode_login_disclaimer)
                        .setPositiveButton(R.string.lbl_ok, new app.databinding.DialogClickListener(1))
                        .setCancelable(true)
                        .setOnKeyListener(new GreenKeyDialogListener())
                        .create()
                        .show();
                return Unit.INSTANCE;
            }
        }));

        // Unlike the demo-mode notice above, this dialog cannot be cancelled, so the user must
        // press OK to move on.
        viewModel.demoLimitReachedEvent.observe(this, new ChangeObserver(new Function1() {
            public final Object invoke(final Object value) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.lbl_demo_mode)
                        .setMessage(R.string.lbl_demo_mode_logout_disclaimer)
                        .setPositiveButton(R.string.lbl_ok, new DialogClickHandler(2, MainActivity.this))
                        .setCancelable(false)
                        .setOnKeyListener(new GreenKeyDialogListener())
                        .create()
                        .show();
                return Unit.INSTANCE;
            }
        }));

        viewModel.showPrintersEvent.observe(this, new ChangeObserver(new Function1() {

            public final Object invoke(final Object value) {
                final Context context = MainActivity.this;
                // Each event starts a new PendingTransactionProcessingActivity on top of this one.
                context.startActivity(new Intent(context, PendingTransactionProcessingActivity.class));
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public final void onDestroy() {
        // Disposal runs before super.onDestroy so no subscription outlives the activity's
        // teardown.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        {
            // When a predicate is set and the code maps to a KeyCode, the predicate's answer is
            // returned and super is skipped, even when the answer is false. A code that fromCode
            // cannot map returns null and falls through to the default handling.
            final KeyPredicate keyPredicate = keyListenerRef.get();
            if (keyPredicate != null) {
                final KeyCode kc = KeyCode.Companion.fromCode(keyCode);
                if (kc != null) {
                    final boolean b = keyPredicate.handleKey(kc);
                    return b;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public static final class IntentBuilder {
        /**
         * NEW_TASK together with CLEAR_TASK clears the existing task, so this activity becomes its
         * only screen. With a null drawerItem no extra is added, and onCreate leaves the selection
         * to the view model.
         */
        public static Intent createIntent(final Context context,

                                          final DrawerItem drawerItem) {
            final Intent intent = new Intent(context, MainActivity.class);
            if (drawerItem != null) {
                intent.putExtra("_drawer_item_name_", drawerItem.name());
            }
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return intent;
        }
    }
}
