/*
 * Serves as a single click listener whose int kind selects one of four actions, with arg and
 * target holding the two objects that action needs. Kind 0 collapses a floating actions menu and
 * opens the category form in create mode. Kind 1 hands a tax choice to a tax selection adapter's
 * listener, and kind 2 reports an item modifier to a checkbox view holder's listener. Any other
 * kind clears a signature gesture overlay and marks its fragment blank. Both objects are cast
 * according to kind only when a click arrives.
 */
package app.itemcatalog.ui;

import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.view.View;

import androidx.fragment.app.Fragment;

import itemcatalog.EditMode;
import app.newcharge2.TaxChoice;
import app.ui.modifiers.CheckboxModifierViewHolder;
import app.ui.taxes.TaxSelectionAdapter;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.sections.ItemCatalogSectionsFragment;
import com.valvonix.swipesimple.ui.transaction.signature.TransactionSignatureFragment;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * The first object for kind: the menu, the tax adapter, the modifier view holder or the
     * gesture overlay. A type that does not match kind fails with ClassCastException at click
     * time, not at construction.
     */
    public final Object arg;
    /**
     * The second object for kind: the sections fragment, the tax choice, the item modifier or the
     * signature fragment.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj;
        switch (this.kind) {
            case 0:
                Object createMenu = this.arg;
                Fragment sectionsFragment = (ItemCatalogSectionsFragment) this.target;
                int i = ItemCatalogSectionsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(createMenu, "$createMenu");
                Intrinsics.checkNotNullParameter(sectionsFragment, "this$0");
                ((FloatingActionsMenu) createMenu).collapse();
                int formRequestCode = CategoryFormActivity.requestCode;
                Context m = sectionsFragment.getContext();
                Intent intent = new Intent(m, CategoryFormActivity.class);
                intent.putExtra("category.form.mode", EditMode.CREATE.getName());
                sectionsFragment.startActivity(intent);
                return;
            case 1:
                obj = this.arg;
                Object taxRate = this.target;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                Intrinsics.checkNotNullParameter(taxRate, "$taxRate");
                ((TaxSelectionAdapter) obj).getListener().onChoice((TaxChoice) taxRate);
                return;
            case 2:
                obj = this.arg;
                Object itemModifier = this.target;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                Intrinsics.checkNotNullParameter(itemModifier, "$itemModifier");
                ((CheckboxModifierViewHolder) obj).listener.onItemModifierSelected((ItemModifier) itemModifier);
                return;
            default:
                Object gestureOverlay = this.arg;
                TransactionSignatureFragment signatureFragment = (TransactionSignatureFragment) this.target;
                int initialValue = TransactionSignatureFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(gestureOverlay, "$transactionSignatureGestureOverlay");
                Intrinsics.checkNotNullParameter(signatureFragment, "this$0");
                ((GestureOverlayView) gestureOverlay).clear(false);
                signatureFragment.isBlank.set(true);
                return;
        }
    }

    /**
     * Arguments come in the order arg, kind, target. kind is not range-checked, so 3 or any other
     * value outside 0 to 2 selects the signature-clearing branch.
     */
    public ClickActionListener(Object arg, int kind, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }
}
