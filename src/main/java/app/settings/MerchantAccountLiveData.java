package app.settings;

/**
 * Publishes only a combined value, while the two fields hold the latest input for each side.
 */
public final class MerchantAccountLiveData extends androidx.lifecycle.w_2<Boolean> {
    public boolean hasActiveMerchantAccount;
    public boolean isMoreThanOneMerchantAccountAvailable;
}
