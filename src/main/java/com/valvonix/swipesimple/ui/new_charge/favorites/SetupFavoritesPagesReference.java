package com.valvonix.swipesimple.ui.new_charge.favorites;

import al.n_2;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import bl.m_2;
import bl.u_2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.favorites_page.FavoritesPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import ll.l_2;

import ml.i_2;
import ml.j_2;

/**
 * Function object bound to the view model's setupFavoritesPages(List); the target instance is read
 * back from b.
 */
public final class SetupFavoritesPagesReference extends i_2 implements l_2 {
    public SetupFavoritesPagesReference(NewChargeFavoritesViewModel newChargeFavoritesViewModel) {
        super(1, newChargeFavoritesViewModel, NewChargeFavoritesViewModel.class, "setupFavoritesPages", "setupFavoritesPages(Ljava/util/List;)V");
    }

    @Override
    public final Object i(Object o) {
        Object obj;
        List list = (List) o;
        j_2.f(list, "p0");
        NewChargeFavoritesViewModel newChargeFavoritesViewModel = (NewChargeFavoritesViewModel) this.b;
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
            // Pages with an empty id or null or empty contents are never selected, but they still
            // get a tab below.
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
            // With no selectable page, including an empty list, this throws before
            // selectedPosition or any tabs are published.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        newChargeFavoritesViewModel.selectedPosition.setValue(favoritesPage2.getPosition());
        // One tab per incoming page, in the incoming order, whether or not the page is selectable.
        ArrayList<NewChargeFavoritesViewModel.FavoritesPageTab> arrayList = new ArrayList<>(m_2.B0(list));
        for (FavoritesPage favoritesPage3 : (List<FavoritesPage>) list) {
            String id = favoritesPage3.getId();
            Integer position2 = favoritesPage3.getPosition();
            j_2.c(position2);
            final int intValue = position2.intValue();
            String name = favoritesPage3.getName();
            // Tab label: the page number, a small line break, then the page name.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Tab numbers are 1-based: a page at position 0 is labelled "1".
            SpannableString spannableString = new SpannableString(String.valueOf(intValue + 1));
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not pick up this
            // size.
            spannableString.setSpan(new RelativeSizeSpan(0.9f), 0, spannableString.length(), 33);
            spannableStringBuilder.append((CharSequence) spannableString);
            SpannableString spannableString2 = new SpannableString("\n");
            // Sizes are relative to the tab text size. With 20sp text the number is 18sp, the line
            // break 3sp and the name 6.3sp, which keeps the gap and name small.
            spannableString2.setSpan(new RelativeSizeSpan(0.15f), 0, spannableString2.length(), 33);
            spannableStringBuilder.append((CharSequence) spannableString2);
            SpannableString spannableString3 = new SpannableString(name);
            spannableString3.setSpan(new RelativeSizeSpan(0.315f), 0, spannableString3.length(), 33);
            spannableStringBuilder.append((CharSequence) spannableString3);
            Integer position3 = favoritesPage3.getPosition();
            j_2.c(position3);
            arrayList.add(new NewChargeFavoritesViewModel.FavoritesPageTab(id, spannableStringBuilder, position3.intValue()));
        }
        newChargeFavoritesViewModel.pageTabs.setValue(arrayList);
        String id2 = favoritesPage2.getId();
        j_2.f(id2, "favoritesPageId");
        // pageContents is replaced before the load starts so the previous page's items do not stay
        // visible while the selected page loads.
        newChargeFavoritesViewModel.pageContents.setValue(u_2.a);
        newChargeFavoritesViewModel.addDisposable(new LoadFavoritesPage(newChargeFavoritesViewModel, id2));
        return n_2.a;
    }
}
