package app.offlinemode;

import a1.a_2;

public final class OfflineSettingsComposables {
    /**
     * Each slot is built once and shared, since neither captures any state.
     */
    public static final a_2 maxOfflineValueSlot = new a_2(1208052962, MaxOfflineValueComposable.INSTANCE, false);
    public static final a_2 offlineIconSlot = new a_2(927218203, OfflineIconComposable.INSTANCE, false);
}
