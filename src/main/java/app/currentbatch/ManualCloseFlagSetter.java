package app.currentbatch;

/**
 * Callback that copies the manual-close flag into the toggle's selected state.
 */
public final class ManualCloseFlagSetter extends ml.k_2 implements ll.l_2 {
    public final ToggleStateLiveData settings;

    @Override
    public final Object i(Object obj) {
        Boolean flag = (Boolean) obj;
        ml.j_2.e(flag, "canMerchantCloseSettlementGroupsManually");
        // Unboxing throws NullPointerException if the incoming flag is null.
        boolean booleanValue = flag;
        ToggleStateLiveData toggleStateLiveData = settings;
        // Set before refresh so the refresh sees the new selected value.
        toggleStateLiveData.selected = booleanValue;
        toggleStateLiveData.refresh();
        return al.n_2.a;
    }

    public ManualCloseFlagSetter(ToggleStateLiveData toggleStateLiveData) {
        super(1);
        this.settings = toggleStateLiveData;
    }
}
