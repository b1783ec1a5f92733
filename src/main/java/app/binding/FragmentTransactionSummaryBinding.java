package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_transaction_summary. Each field is the view with the matching id; the caller
 * finds the views and passes them in id order. The root layout is passed twice (rootView and
 * transactionSummaryRootLayout). The address and ZIP rows are the avs_address_* and avs_zip_* views,
 * avsResponseLayout is avs_layout, the card rows are card_info_*, content is the card-reader-connecting
 * layout, statusText is result_text and transactionResultText is result_sub_text.
 */
public final class FragmentTransactionSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView addressResultIcon;
    public final ConstraintLayout addressResultLayout;
    public final TextView addressResultText;
    public final ConstraintLayout avsResponseLayout;
    public final ImageView zipResultIcon;
    public final ConstraintLayout zipResultLayout;
    public final TextView zipResultText;
    public final TextView cardExpiration;
    public final ImageView cardBrandIcon;
    public final TextView cardLastFour;
    public final LinearLayout cardInfoLayout;
    public final ConstraintLayout content;
    public final AppCompatButton closeButton;
    public final AppCompatButton detailButton;
    public final AppCompatButton receiptButton;
    public final ImageView resultIcon;
    public final TextView transactionResultText;
    public final TextView statusText;
    public final ConstraintLayout transactionSummaryRootLayout;

    public FragmentTransactionSummaryBinding(ConstraintLayout rootView, ImageView addressResultIcon, ConstraintLayout addressResultLayout, TextView addressResultText, ConstraintLayout avsResponseLayout, ImageView zipResultIcon, ConstraintLayout zipResultLayout, TextView zipResultText, TextView cardExpiration, ImageView cardBrandIcon, TextView cardLastFour, LinearLayout cardInfoLayout, ConstraintLayout content, AppCompatButton closeButton, AppCompatButton detailButton, AppCompatButton receiptButton, ImageView resultIcon, TextView transactionResultText, TextView statusText, ConstraintLayout transactionSummaryRootLayout) {
        this.rootView = rootView;
        this.addressResultIcon = addressResultIcon;
        this.addressResultLayout = addressResultLayout;
        this.addressResultText = addressResultText;
        this.avsResponseLayout = avsResponseLayout;
        this.zipResultIcon = zipResultIcon;
        this.zipResultLayout = zipResultLayout;
        this.zipResultText = zipResultText;
        this.cardExpiration = cardExpiration;
        this.cardBrandIcon = cardBrandIcon;
        this.cardLastFour = cardLastFour;
        this.cardInfoLayout = cardInfoLayout;
        this.content = content;
        this.closeButton = closeButton;
        this.detailButton = detailButton;
        this.receiptButton = receiptButton;
        this.resultIcon = resultIcon;
        this.transactionResultText = transactionResultText;
        this.statusText = statusText;
        this.transactionSummaryRootLayout = transactionSummaryRootLayout;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
