package com.valvonix.swipesimple.ui.main;

import static org.junit.Assert.assertEquals;

import app.inject.ConnectionState;
import com.valvonix.sdk.core.enums.MerchantAccountCapability;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/**
 * The rules MainViewModel builds the offline banner and the drawer items from (job B: main screen
 * and drawer).
 */
public class MainScreenRulesTest {

    @Test
    public void offlineFlagSkipsUnknownStatesAndReportsEachChangeOnce() {
        // The same chain MainViewModel.onFirstLoad puts on the connection state.
        BehaviorSubject<ConnectionState> connectionState = BehaviorSubject.createDefault(ConnectionState.UNKNOWN);
        TestObserver<Boolean> offline = connectionState
                .filter(s -> (Boolean) ConnectionKnown.INSTANCE.invoke(s))
                .map(s -> (Boolean) ConnectionNotConnected.INSTANCE.invoke(s))
                .distinctUntilChanged()
                .test();
        connectionState.onNext(ConnectionState.CONNECTED);
        connectionState.onNext(ConnectionState.CONNECTED);
        connectionState.onNext(ConnectionState.NOT_CONNECTED);
        // A state that is not yet known neither clears nor repeats the offline banner.
        connectionState.onNext(ConnectionState.UNKNOWN);
        connectionState.onNext(ConnectionState.NOT_CONNECTED);
        connectionState.onNext(ConnectionState.CONNECTED);
        offline.assertValues(false, true, false);
    }

    @Test
    public void drawerCapabilitiesAreReadSeparatelyFromTheMerchantAccount() {
        assertEquals(Boolean.TRUE, ProcessCreditCapability.INSTANCE.invoke(
                Collections.singletonList(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT)));
        assertEquals(Boolean.FALSE, SettlementGroupsCapability.INSTANCE.invoke(
                Collections.singletonList(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT)));
        assertEquals(Boolean.TRUE, SettlementGroupsCapability.INSTANCE.invoke(
                Collections.singletonList(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_VIEW_SETTLEMENT_GROUPS)));
        assertEquals(Boolean.FALSE, ProcessCreditCapability.INSTANCE.invoke(Collections.emptyList()));
        // The pending-list rule behind the Pending Transactions item.
        assertEquals(Boolean.FALSE, DeferredTransactionsPresent.INSTANCE.invoke(Collections.emptyList()));
        assertEquals(Boolean.TRUE, DeferredTransactionsPresent.INSTANCE.invoke(Arrays.asList(new Object())));
    }
}
