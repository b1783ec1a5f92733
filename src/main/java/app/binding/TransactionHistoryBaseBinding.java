/*
 * Base for the transaction history detail binding: it holds nineteen views (buttons, labels,
 * icons, containers and the line item RecyclerView) as final public fields that subclasses supply
 * through one constructor. It registers no observed fields (count 0) and adds no behaviour beyond
 * storing the references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TransactionHistoryBaseBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  /**
   * Arguments are positional and several share a type (TextView, AppCompatButton,
   * ConstraintLayout), so swapping two of the same type compiles but binds the wrong view;
   * subclasses must pass them in exactly this order.
   */
  public TransactionHistoryBaseBinding(Object p_bindingComponent, View p_root, AppCompatButton p_captureButton, ConstraintLayout p_captureButtonContainer, TextView p_amountText, TextView p_cardLastFourText, ConstraintLayout p_customerLayout, AppCompatButton p_subDetailButton, TextView p_customerNameText, TextView p_dateText, ConstraintLayout p_detailLayout, RecyclerView p_lineItemRecyclerView, ImageView p_methodIcon, TextView p_methodText, TextView p_noSelectedTransactionText, AppCompatButton p_receiptButton, AppCompatButton p_refundButton, ImageView p_resultIcon, TextView p_resultText, AppCompatButton p_voidButton, ConstraintLayout p_buttonContainer) {
    // A field count of 0 means this base tracks no observable objects.
    super(p_bindingComponent, p_root, 0);
    this.captureButton = p_captureButton;
    this.captureButtonContainer = p_captureButtonContainer;
    this.amountText = p_amountText;
    this.cardLastFourText = p_cardLastFourText;
    this.customerLayout = p_customerLayout;
    this.subDetailButton = p_subDetailButton;
    this.customerNameText = p_customerNameText;
    this.dateText = p_dateText;
    this.detailLayout = p_detailLayout;
    this.lineItemRecyclerView = p_lineItemRecyclerView;
    this.methodIcon = p_methodIcon;
    this.methodText = p_methodText;
    this.noSelectedTransactionText = p_noSelectedTransactionText;
    this.receiptButton = p_receiptButton;
    this.refundButton = p_refundButton;
    this.resultIcon = p_resultIcon;
    this.resultText = p_resultText;
    this.voidButton = p_voidButton;
    this.buttonContainer = p_buttonContainer;
  }
  public final AppCompatButton captureButton;
  public final ConstraintLayout captureButtonContainer;
  public final TextView amountText;
  public final TextView cardLastFourText;
  public final ConstraintLayout customerLayout;
  public final AppCompatButton subDetailButton;
  public final TextView customerNameText;
  public final TextView dateText;
  public final ConstraintLayout detailLayout;
  public final RecyclerView lineItemRecyclerView;
  public final ImageView methodIcon;
  public final TextView methodText;
  public final TextView noSelectedTransactionText;
  public final AppCompatButton receiptButton;
  public final AppCompatButton refundButton;
  public final ImageView resultIcon;
  public final TextView resultText;
  public final AppCompatButton voidButton;
  public final ConstraintLayout buttonContainer;
}
