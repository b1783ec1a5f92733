/*
 * Abstract binding for a form layout that exposes its views as final fields: an image card,
 * several text fields, two switches, a category row, a loading overlay, a toolbar and the root
 * coordinator. It declares no view model and passes 0 observed local fields to ViewDataBinding.
 * Subclasses therefore have nothing to react to after construction and only need to wire up the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFormBinding extends ViewDataBinding {

  /**
   * Zero, the same observed-field count passed to super in the constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ConstraintLayout categorySelectionLayout;

  public final ImageView itemImage;

  public final CardView itemImageLayout;

  public final TextView itemImageSubtext;

  public final ConstraintLayout formLayout;

  public final TextView loadingLabel;

  public final ConstraintLayout loadingLayout;

  public final EditText nameText;

  public final EditText priceText;

  public final EditText quantityText;

  public final TextView selectedCategoryText;

  public final EditText skuText;

  public final Switch taxableSwitch;

  public final Switch trackInventorySwitch;

  public final CoordinatorLayout formCoordinator;

  public final Toolbar toolbar;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Each argument is stored in the field of the same name. ItemFormBindingImpl supplies them from
   * fixed mapBindings() slots, so changing a slot there must be matched by the parameter order
   * here.
   */
  public ItemFormBinding(Object bindingComponent, View root,
      ConstraintLayout categorySelectionLayout, ImageView itemImage, CardView itemImageLayout,
      TextView itemImageSubtext, ConstraintLayout formLayout, TextView loadingLabel,
      ConstraintLayout loadingLayout, EditText nameText, EditText priceText, EditText quantityText,
      TextView selectedCategoryText, EditText skuText, Switch taxableSwitch,
      Switch trackInventorySwitch, CoordinatorLayout formCoordinator, Toolbar toolbar) {
    // With 0 local fields no observable is ever registered on this binding.
    super(bindingComponent, root, 0);
    this.categorySelectionLayout = categorySelectionLayout;
    this.itemImage = itemImage;
    this.itemImageLayout = itemImageLayout;
    this.itemImageSubtext = itemImageSubtext;
    this.formLayout = formLayout;
    this.loadingLabel = loadingLabel;
    this.loadingLayout = loadingLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.selectedCategoryText = selectedCategoryText;
    this.skuText = skuText;
    this.taxableSwitch = taxableSwitch;
    this.trackInventorySwitch = trackInventorySwitch;
    this.formCoordinator = formCoordinator;
    this.toolbar = toolbar;
  }
}
