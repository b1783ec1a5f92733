/*
 * Turns one page of transactions from an API list response into a list of authorizations. It calls
 * toAuthorization on each transaction and keeps them in the response's order.
 */
package app.transaction.query;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.SwipeSimpleApiV4List;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationListMapper extends Lambda implements Function1 {
    public static final AuthorizationListMapper INSTANCE = new AuthorizationListMapper();

    public AuthorizationListMapper() { super(1); }

    @Override
    public final Object invoke(Object obj) {
        SwipeSimpleApiV4List swipeSimpleApiV4List = (SwipeSimpleApiV4List) obj;
        Intrinsics.checkNotNullParameter(swipeSimpleApiV4List, "res");
        List<Transaction> listItems = swipeSimpleApiV4List.getListItems();
        // The list is sized to the item count up front because each transaction yields exactly one
        // entry; an empty page yields an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listItems, 10));
        for (Transaction authorization : listItems) {
            arrayList.add(authorization.toAuthorization());
        }
        return arrayList;
    }
}
