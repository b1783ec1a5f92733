package app.transaction.query;

import bl.m_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

import ll.Function1;

import ml.Intrinsics;
import ml.Lambda;

/**
 * Turns each transaction in a list response into an authorization and keeps the order. An empty
 * response gives an empty list.
 */
public final class AuthorizationListMapper extends Lambda implements Function1 {
    public static final AuthorizationListMapper INSTANCE = new AuthorizationListMapper();

    public AuthorizationListMapper() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List swipeSimpleApiV4List = (SwipeSimpleApiV4List) obj;
        Intrinsics.f(swipeSimpleApiV4List, "res");
        List<Transaction> listItems = swipeSimpleApiV4List.getListItems();
        ArrayList arrayList = new ArrayList(m_2.B0(listItems));
        for (Transaction authorization : listItems) {
            // Each item is converted on its own, so the result has exactly one entry per input.
            arrayList.add(authorization.toAuthorization());
        }
        return arrayList;
    }
}
