/*
 * Kotlin function reference to the view model's setupFavoritesPages, called with the full list of
 * favorites pages. It picks the page to open first, publishes that page's position as
 * selectedPosition, and builds one tab per page into pageTabs. It then empties pageContents and
 * registers a LoadFavoritesPage for the chosen page. Emptying comes before the new load is
 * registered, so the previous page's items are not left in pageContents while the new page loads.
 */
package com.valvonix.swipesimple.ui.new_charge.favorites;

import kotlin.Unit;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SetupFavoritesPagesReference extends FunctionReferenceImpl implements Function1 {
    public SetupFavoritesPagesReference(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1, newChargeFavoritesViewModel, NewChargeFavoritesViewModel.class, "setupFavoritesPages", "setupFavoritesPages(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Object obj;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "p0");
        // receiver is the view model given to the constructor; the body runs against it as if it
        // were that class's own method.
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = (NewChargeFavoritesViewModel) this.receiver;
        newChargeFavoritesViewModel.getClass();
        // The first page with an id and some contents is selected.
        Iterator it = list.iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            FavoritesPage favoritesPage = (FavoritesPage) next;
            boolean z;
            // A page qualifies only if its id is non-empty and its contents are non-null and
            // non-empty.
            if (favoritesPage.getId().length() > 0) {
                Collection contents = favoritesPage.getContents();
                z = contents != null && !contents.isEmpty();
            } else {
                z = false;
            }
            if (z) {
                obj = next;
                break;
            }
        }
        final FavoritesPage favoritesPage2 = (FavoritesPage) obj;
        if (favoritesPage2 == null) {
            // If no page qualifies, including when the list is empty, this throws before any
            // selection, tab or content state changes.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        newChargeFavoritesViewModel.selectedPosition.setValue(favoritesPage2.getPosition());
        // Tabs are built for every page in input order, including pages the selection skipped, so
        // an empty page still gets a tab.
        ArrayList<NewChargeFavoritesViewModel.FavoritesPageTab> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FavoritesPage favoritesPage3 : (List<FavoritesPage>) list) {
            String id = favoritesPage3.getId();
            Integer position2 = favoritesPage3.getPosition();
            // A page with a null position fails here with a NullPointerException, partway through
            // building tabs and after selectedPosition has already been set.
            Intrinsics.checkNotNull(position2);
            final int intValue = position2.intValue();
            String name = favoritesPage3.getName();
            // Tab label: the page number, a small line break, then the page name.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Positions are zero-based, so the label shows position plus one; for example,
            // position 2 named Drinks reads 3, then a line break, then Drinks.
            SpannableString spannableString = new SpannableString(String.valueOf(intValue + 1));
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so each span covers only its own piece
            // and does not spread onto text appended after it.
            spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, spannableString.length(), 33);
            spannableStringBuilder.append((CharSequence) spannableString);
            SpannableString spannableString2 = new SpannableString("\n");
            // Shrinking the line break to 0.15 keeps the gap between the number line and the much
            // smaller name line tight.
            spannableString2.setSpan(new RelativeSizeSpan(0.15f), 0, spannableString2.length(), 33);
            spannableStringBuilder.append((CharSequence) spannableString2);
            SpannableString spannableString3 = new SpannableString(name);
            spannableString3.setSpan(new RelativeSizeSpan(0.315f), 0, spannableString3.length(), 33);
            spannableStringBuilder.append((CharSequence) spannableString3);
            Integer position3 = favoritesPage3.getPosition();
            Intrinsics.checkNotNull(position3);
            arrayList.add(new NewChargeFavoritesViewModel.FavoritesPageTab(id, spannableStringBuilder, position3.intValue()));
        }
        newChargeFavoritesViewModel.pageTabs.setValue(arrayList);
        String id2 = favoritesPage2.getId();
        Intrinsics.checkNotNullParameter(id2, "favoritesPageId");
        newChargeFavoritesViewModel.pageContents.setValue(EmptyList.INSTANCE);
        // Only the selected page's contents are loaded now, using the id captured at this point.
        newChargeFavoritesViewModel.addDisposable(new LoadFavoritesPage(newChargeFavoritesViewModel, id2));
        return Unit.INSTANCE;
    }
}
