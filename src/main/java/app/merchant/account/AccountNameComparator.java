package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders accounts by getName through ComparisonsKt.compareValues. Elements that are not MerchantAccount throw
 * ClassCastException.
 */
public final class AccountNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String firstName = ((MerchantAccount) a).getName();
        String secondName = ((MerchantAccount) b).getName();
        return ComparisonsKt.compareValues(firstName, secondName);
    }
}
