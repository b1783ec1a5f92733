package app.navdrawer;

import static app.navdrawer.DrawerItem.ACCOUNT_OVERVIEW;
import static app.navdrawer.DrawerItem.AUTHORIZATION_HISTORY;
import static app.navdrawer.DrawerItem.CURRENT_BATCH;
import static app.navdrawer.DrawerItem.CUSTOMERS;
import static app.navdrawer.DrawerItem.INVOICES;
import static app.navdrawer.DrawerItem.ITEM_CATALOG;
import static app.navdrawer.DrawerItem.NEW_CHARGE;
import static app.navdrawer.DrawerItem.PENDING_TRANSACTIONS;
import static app.navdrawer.DrawerItem.SETTINGS;
import static app.navdrawer.DrawerItem.TRANSACTION_HISTORY;
import static app.navdrawer.DrawerItem.UNSUPPORTED_NEW_CHARGE;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/**
 * The drawer entries MainActivity shows (job B: drawer by merchant, demo and offline flags).
 * MerchantStateCombiner passes isChargeOnly, isTerminalTest, isDemoMode and isSmallScreen as the
 * four fixed flags and the seven merchant-account sources in call order.
 */
public class DrawerItemsCombinerTest {

    private static Object items(boolean chargeOnly, boolean terminalTest, boolean demo, boolean smallScreen,
                                boolean... sources) {
        Object[] s = new Object[7];
        for (int i = 0; i < 7; i++) {
            s[i] = sources[i];
        }
        return new DrawerItemsCombiner<>(chargeOnly, terminalTest, demo, smallScreen)
                .apply(s[0], s[1], s[2], s[3], s[4], s[5], s[6]);
    }

    @Test
    public void fullAccountShowsEveryEntryInDrawerOrder() {
        assertEquals(Arrays.asList(NEW_CHARGE, PENDING_TRANSACTIONS, ACCOUNT_OVERVIEW, TRANSACTION_HISTORY,
                        AUTHORIZATION_HISTORY, CURRENT_BATCH, ITEM_CATALOG, INVOICES, CUSTOMERS, SETTINGS),
                items(false, false, false, false, true, true, true, true, true, true, true));
    }

    @Test
    public void accountFlagsAndMerchantSourcesEachHideTheirEntries() {
        // No credit processing, no batch, no pending sales, customer features off.
        assertEquals(Arrays.asList(UNSUPPORTED_NEW_CHARGE, ACCOUNT_OVERVIEW, TRANSACTION_HISTORY,
                        AUTHORIZATION_HISTORY, ITEM_CATALOG, SETTINGS),
                items(false, false, false, false, false, false, false, true, true, false, true));
        // Demo mode (the third fixed flag): no authorization history, invoices or customers.
        assertEquals(Arrays.asList(NEW_CHARGE, ACCOUNT_OVERVIEW, TRANSACTION_HISTORY, CURRENT_BATCH,
                        ITEM_CATALOG, SETTINGS),
                items(false, false, true, false, true, true, false, true, true, true, true));
        // Charge-only user: no overview, history or catalog.
        assertEquals(Arrays.asList(NEW_CHARGE, PENDING_TRANSACTIONS, CURRENT_BATCH, INVOICES, CUSTOMERS, SETTINGS),
                items(true, false, false, false, true, true, true, true, true, true, true));
        // Terminal-test user on a small screen: no overview, catalog or settings.
        assertEquals(Arrays.asList(NEW_CHARGE, TRANSACTION_HISTORY, AUTHORIZATION_HISTORY, CURRENT_BATCH,
                        INVOICES, CUSTOMERS),
                items(false, true, false, true, true, true, false, true, true, true, true));
    }
}
