/*
 * Describes every screen the navigation drawer can open. Each constant carries its normal and
 * selected icon, its label string, whether the toolbar is shown, a function that builds its
 * fragment and a tag equal to that fragment's fully qualified class name. DrawerItemsCombiner
 * picks which constants appear and in what order, DrawerItemAdapter draws them with getIcon or
 * getSelectedIcon, and the fragment builders are the stateless factory singletons of this package.
 */
package app.navdrawer;

import androidx.fragment.app.Fragment;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewFragment;
import com.valvonix.swipesimple.ui.new_charge.NewChargeFragment;
import com.valvonix.swipesimple.ui.pending_transaction.PendingTransactionFragment;
import com.valvonix.swipesimple.ui.settings.SettingsFragment;
import com.valvonix.swipesimple.ui.unsupported_new_charge.UnsupportedNewChargeFragment;

import authorizationhistory.AuthorizationHistoryFragment;
import app.batch.tip.CurrentBatchFragment;
import app.ui.customers.CustomerListScreen;
import app.invoice.ui.InvoiceFragment;
import itemcatalog.ItemCatalogFragment;
import kotlin.jvm.functions.Function0;
import transactionhistory.TransactionHistoryFragment;

public enum DrawerItem {
    /**
     * Arguments in order: normal icon, selected icon, label, toolbar flag, fragment builder, tag;
     * NEW_CHARGE hides the toolbar.
     */
    NEW_CHARGE(R.drawable.ic_drawer_new_charge, R.drawable.ic_drawer_new_charge_selected, R.string.lbl_new_charge, false, NewChargeFragmentFactory.INSTANCE, NewChargeFragment.class.getName()),
    /**
     * Shares icons and label with NEW_CHARGE, so the drawer row looks the same; it differs only in
     * showing the toolbar and building UnsupportedNewChargeFragment, and DrawerItemsCombiner adds
     * exactly one of the two.
     */
    UNSUPPORTED_NEW_CHARGE(R.drawable.ic_drawer_new_charge, R.drawable.ic_drawer_new_charge_selected, R.string.lbl_new_charge, true, UnsupportedNewChargeFragmentFactory.INSTANCE, UnsupportedNewChargeFragment.class.getName()),
    ACCOUNT_OVERVIEW(R.drawable.ic_drawer_account_overview, R.drawable.ic_drawer_account_overview_selected, R.string.lbl_account_overview, true, AccountOverviewFragmentFactory.INSTANCE, AccountOverviewFragment.class.getName()),
    TRANSACTION_HISTORY(R.drawable.ic_drawer_transaction_history, R.drawable.ic_drawer_transaction_history_selected, R.string.lbl_transaction_history, false, TransactionHistoryFragmentFactory.INSTANCE, TransactionHistoryFragment.class.getName()),
    AUTHORIZATION_HISTORY(R.drawable.ic_drawer_authorization_history, R.drawable.ic_drawer_authorization_history_selected, R.string.lbl_authorization_history, false, AuthorizationHistoryFragmentFactory.INSTANCE, AuthorizationHistoryFragment.class.getName()),
    PENDING_TRANSACTIONS(R.drawable.ic_drawer_pending_transactions, R.drawable.ic_drawer_pending_transactions_selected, R.string.lbl_pending_transactions, true, PendingTransactionsFragmentFactory.INSTANCE, PendingTransactionFragment.class.getName()),
    CURRENT_BATCH(R.drawable.ic_drawer_current_batch, R.drawable.ic_drawer_current_batch_selected, R.string.lbl_current_batch, true, CurrentBatchFragmentFactory.INSTANCE, CurrentBatchFragment.class.getName()),
    ITEM_CATALOG(R.drawable.ic_drawer_item_catalog, R.drawable.ic_drawer_item_catalog_selected, R.string.lbl_item_catalog, true, ItemCatalogFragmentFactory.INSTANCE, ItemCatalogFragment.class.getName()),
    INVOICES(R.drawable.ic_drawer_invoices, R.drawable.ic_drawer_invoices_selected, R.string.lbl_invoices, false, InvoicesFragmentFactory.INSTANCE, InvoiceFragment.class.getName()),
    /**
     * Its tag is CustomerListScreen's class name because that is the class
     * CustomersFragmentFactory builds.
     */
    CUSTOMERS(R.drawable.ic_drawer_customers, R.drawable.ic_drawer_customers_selected, R.string.lbl_customers, false, CustomersFragmentFactory.INSTANCE, CustomerListScreen.class.getName()),
    SETTINGS(R.drawable.ic_drawer_settings, R.drawable.ic_drawer_settings_selected, R.string.lbl_settings, true, SettingsFragmentFactory.INSTANCE, SettingsFragment.class.getName());

    /**
     * Called to create the entry's fragment; each factory used here returns a new instance on
     * every call.
     */
    private final Function0<Fragment> fragmentInitializer;
    private final int icon;
    private final int label;
    private final int selectedIcon;
    /**
     * True for six constants (UNSUPPORTED_NEW_CHARGE, ACCOUNT_OVERVIEW, PENDING_TRANSACTIONS,
     * CURRENT_BATCH, ITEM_CATALOG, SETTINGS) and false for the other five.
     */
    private final boolean shouldShowToolbar;
    /**
     * Fully qualified fragment class name, for example NewChargeFragment.class.getName() for
     * NEW_CHARGE.
     */
    private final String tag;

    private DrawerItem(int iconRes, int selectedIconRes, int labelRes, boolean showToolbar, Function0<? extends Fragment> function0,
                       String fragmentTag) {
        this.icon = iconRes;
        this.selectedIcon = selectedIconRes;
        this.label = labelRes;
        this.shouldShowToolbar = showToolbar;
        // Narrows the declared type only; the builder is only read from, and every value it
        // returns is a Fragment.
        this.fragmentInitializer = (Function0<Fragment>) function0;
        this.tag = fragmentTag;
    }

    public final Function0<Fragment> getFragmentInitializer() {
        return this.fragmentInitializer;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getLabel() {
        return this.label;
    }

    public final int getSelectedIcon() {
        return this.selectedIcon;
    }

    public final boolean getShouldShowToolbar() {
        return this.shouldShowToolbar;
    }

    public final String getTag() {
        return this.tag;
    }
}
