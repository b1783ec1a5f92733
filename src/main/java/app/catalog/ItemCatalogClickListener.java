/*
 * One click listener class serves five unrelated screens. The id picks a branch, and owner and
 * argument are cast to the types that branch expects, so a listener built with a mismatched id and
 * pair fails with ClassCastException on click. The branches open the discount form for editing or
 * creating, switch a favorites page, forward a chosen item modifier, or run a confirm callback and
 * close its dialog.
 */
package app.catalog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentFragment;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsFragment;
import com.valvonix.swipesimple.ui.new_charge.favorites.LoadFavoritesPage;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesFragment;
import com.valvonix.swipesimple.ui.new_charge.favorites.NewChargeFavoritesViewModel;
import com.valvonix.swipesimple.ui.receipt_dialog.ReceiptDialogFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import app.ui.modifiers.RadioModifierViewHolder;
import itemcatalog.EditMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class ItemCatalogClickListener implements View.OnClickListener {
    /**
     * The object the listener acts on, such as a fragment, menu, view holder or callback; its type
     * depends on id.
     */
    public final Object owner;
    /**
     * The second value the branch needs, such as a discount, fragment, page, modifier or dialog.
     */
    public final Object argument;
    public final int id;

    public ItemCatalogClickListener(Object obj, int id, Object obj2) {
        this.id = id;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Object argumentObject = this.argument;
        Object ownerObject = this.owner;
        switch (i) {
            // Edit flow: opens DiscountFormActivity in EDIT mode with the discount's id. The id
            // must be non-null, or checkNotNullParameter throws before the Intent is built.
            case 0:
                ItemCatalogSectionContentFragment fragment = (ItemCatalogSectionContentFragment) ownerObject;
                Discount discount = (Discount) argumentObject;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(discount, "$discount");
                Context context = fragment.getContext();
                String discountId = discount.getId();
                Intrinsics.checkNotNullParameter(discountId, "discountId");
                Intent intent = new Intent(context, DiscountFormActivity.class);
                intent.putExtra("discount.form.mode", EditMode.EDIT.getName());
                intent.putExtra("initial.discount.id.extra", discountId);
                fragment.startActivity(intent);
                return;
            // Create flow: collapses the floating actions menu, then starts DiscountFormActivity
            // in CREATE mode with no discount id extra.
            case 1:
                FloatingActionsMenu createMenu = (FloatingActionsMenu) ownerObject;
                ItemCatalogSectionsFragment sectionsFragment = (ItemCatalogSectionsFragment) argumentObject;
                int initialIndex = ItemCatalogSectionsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(createMenu, "$createMenu");
                Intrinsics.checkNotNullParameter(sectionsFragment, "this$0");
                createMenu.collapse();
                Context context2 = sectionsFragment.getContext();
                Intent intent2 = new Intent(context2, DiscountFormActivity.class);
                intent2.putExtra("discount.form.mode", EditMode.CREATE.getName());
                sectionsFragment.startActivity(intent2);
                return;
            // Switching a favorites tab: posts an empty list to pageContents before adding
            // LoadFavoritesPage for the new page id, so the previous page's contents are replaced
            // first. It then posts the tab's position as the selection.
            case 2:
                NewChargeFavoritesFragment favoritesFragment = (NewChargeFavoritesFragment) ownerObject;
                NewChargeFavoritesViewModel.FavoritesPageTab page = (NewChargeFavoritesViewModel.FavoritesPageTab) argumentObject;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                NewChargeFavoritesViewModel viewModel = favoritesFragment.viewModel;
                // The throw mirrors Kotlin lateinit: reading viewModel before the fragment assigns
                // it throws UninitializedPropertyAccessException. The field is read and checked
                // again below.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String favoritesPageId = page.id;
                Intrinsics.checkNotNullParameter(favoritesPageId, "favoritesPageId");
                viewModel.pageContents.postValue(EmptyList.INSTANCE);
                viewModel.addDisposable(new LoadFavoritesPage(viewModel, favoritesPageId));
                NewChargeFavoritesViewModel viewModel2 = favoritesFragment.viewModel;
                if (viewModel2 != null) {
                    viewModel2.selectedPosition.postValue(page.position);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Forwards the tapped modifier to the holder's listener; nothing else changes here.
            case 3:
                RadioModifierViewHolder holder = (RadioModifierViewHolder) ownerObject;
                ItemModifier itemModifier = (ItemModifier) argumentObject;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(itemModifier, "$itemModifier");
                holder.listener.onItemModifierSelected(itemModifier);
                return;
            // Any id other than 0 to 3 lands here: the callback gets the dialog's Context and runs
            // before dismiss, so it runs while the dialog is still showing.
            default:
                Function1 onConfirmed = (Function1) ownerObject;
                AlertDialog dialog = (AlertDialog) argumentObject;
                Intrinsics.checkNotNullParameter(onConfirmed, "$onConfirmed");
                Context context3 = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                onConfirmed.invoke(context3);
                dialog.dismiss();
                return;
        }
    }
}
