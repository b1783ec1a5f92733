/*
 * Combines seven Boolean inputs with four account flags fixed at construction into the ordered
 * list of drawer entries. Entries always keep this order: new charge, pending transactions,
 * account overview, transaction history, authorization history, current batch, item catalog,
 * invoices, customers, settings. One new-charge entry is always added, so the list is never empty.
 */
package app.navdrawer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function7;

public final class DrawerItemsCombiner<T1, T2, T3, T4, T5, T6, T7, R> implements Function7<T1, T2, T3, T4, T5, T6, T7, ArrayList<DrawerItem>> {
    public final boolean catalogDisabled;
    public final boolean limited;
    public final boolean offline;
    public final boolean restricted;

    public DrawerItemsCombiner(boolean restricted, boolean limited, boolean offline, boolean catalogDisabled) {
        this.restricted = restricted;
        this.limited = limited;
        this.offline = offline;
        this.catalogDisabled = catalogDisabled;
    }

    // Builds the visible drawer entries from the seven combined flags and the fixed account restrictions.
    @Override
    public final ArrayList apply(Object t1, Object t2, Object t3, Object t4, Object t5, Object t6, Object t7) {
        // Each input must be a non-null Boolean; null throws here and other types fail at the
        // casts below.
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        Intrinsics.checkParameterIsNotNull(t4, "t4");
        Intrinsics.checkParameterIsNotNull(t5, "t5");
        Intrinsics.checkParameterIsNotNull(t6, "t6");
        Intrinsics.checkParameterIsNotNull(t7, "t7");
        // Input mapping: t1 new charge supported, t2 current batch, t3 pending transactions, t4
        // authorization history, t5 invoices, t6 customer features enabled, t7 customers.
        boolean showCustomers = (Boolean) t7;
        boolean customerFeaturesEnabled = (Boolean) t6;
        boolean showInvoices = (Boolean) t5;
        boolean showAuthorizationHistory = (Boolean) t4;
        boolean showPendingTransactions = (Boolean) t3;
        boolean showCurrentBatch = (Boolean) t2;
        boolean newChargeSupported = (Boolean) t1;
        ArrayList<DrawerItem> arrayList = new ArrayList<>();
        arrayList.add(newChargeSupported ? DrawerItem.NEW_CHARGE : DrawerItem.UNSUPPORTED_NEW_CHARGE);
        if (showPendingTransactions) {
            arrayList.add(DrawerItem.PENDING_TRANSACTIONS);
        }
        // Restricted or limited accounts lose account overview; item catalog follows the same rule
        // plus catalogDisabled.
        if (!this.restricted && !this.limited) {
            arrayList.add(DrawerItem.ACCOUNT_OVERVIEW);
        }
        if (!this.restricted) {
            arrayList.add(DrawerItem.TRANSACTION_HISTORY);
            if (showAuthorizationHistory && !this.offline) {
                arrayList.add(DrawerItem.AUTHORIZATION_HISTORY);
            }
        }
        if (showCurrentBatch) {
            arrayList.add(DrawerItem.CURRENT_BATCH);
        }
        if (!this.catalogDisabled && !this.restricted && !this.limited) {
            arrayList.add(DrawerItem.ITEM_CATALOG);
        }
        // Invoices and customers both need online mode and t6; for example t5 true and t7 true but
        // t6 false adds neither.
        if (showInvoices && !this.offline && customerFeaturesEnabled) {
            arrayList.add(DrawerItem.INVOICES);
        }
        if (showCustomers && !this.offline && customerFeaturesEnabled) {
            arrayList.add(DrawerItem.CUSTOMERS);
        }
        // Example: t1 true, t3 true, limited true and everything else false gives NEW_CHARGE,
        // PENDING_TRANSACTIONS, TRANSACTION_HISTORY.
        if (!this.limited) {
            arrayList.add(DrawerItem.SETTINGS);
        }
        return arrayList;
    }
}
