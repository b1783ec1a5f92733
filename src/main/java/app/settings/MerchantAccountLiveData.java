/*
 * A Boolean MediatorLiveData with two flags whose AND MerchantAccountCountObserver publishes as
 * its value.
 */
package app.settings;

import androidx.lifecycle.MediatorLiveData;

public final class MerchantAccountLiveData extends MediatorLiveData<Boolean> {
    public boolean hasActiveMerchantAccount;
    public boolean isMoreThanOneMerchantAccountAvailable;
}
