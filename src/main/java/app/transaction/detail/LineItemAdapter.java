/*
 * Displays a transaction's detail rows in a RecyclerView and supplies header text for the sticky
 * header decoration. Rows live in the lines list as DetailLine objects. onCreateViewHolder
 * inflates one layout for every row, and onBindViewHolder fills the upper texts, the lower
 * discount row and a nested modifier list according to the row's subclass. getHeaderText compares
 * each row's section label with the previous row's to decide where a header starts. The two static
 * helpers append optional tax and adjustment rows to a list a caller is building.
 */
package app.transaction.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustment;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import app.currency.CurrencyUtils;
import raldavik.StickyHeaderDecoration;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

/**
 * There is a single view type: every row uses the same layout and hides the parts it does not
 * need.
 */
public final class LineItemAdapter extends RecyclerView.Adapter<LineItemViewHolder> implements StickyHeaderDecoration.StickyHeaderAdapter {
    public final Context context;

    /**
     * Backing data for getItemCount, binding and headers; whoever changes it must notify the
     * adapter for RecyclerView to redraw.
     */
    public final ArrayList<DetailLine> lines;


    public LineItemAdapter(Context context) {
        this.context = context;

        this.lines = new ArrayList<>();
    }

    /**
     * Adds nothing when the transaction has no automatic adjustment. The cast requires the
     * argument to be a Transaction, otherwise a ClassCastException is thrown.
     */
    public static final void addAdjustmentLine(TransactionInterface transactionInterface, ArrayList<DetailLine> arrayList) {
        AutomaticAdjustment automaticAdjustment = ((Transaction) transactionInterface).getAutomaticAdjustment();
        if (automaticAdjustment != null) {
            // Left text is the adjustment's name; the amount goes through CurrencyUtils' signed
            // formatter.
            arrayList.add(new DetailLine.TextLine(automaticAdjustment.getName(), CurrencyUtils.formatSignedCurrency$default(CurrencyUtils.INSTANCE, automaticAdjustment.getAmount(), false, 6)));
        }
    }

    /**
     * Item and item-with-modifiers rows share the items label, text rows use the other label, and
     * discount rows have no label (null). A DetailLine subclass not listed here throws
     * NoWhenBranchMatchedException.
     */
    public final String getSectionLabel(DetailLine detailLine) {
        int i;
        if (detailLine instanceof DetailLine.ItemLine) {
            i = R.string.lbl_items;
        } else if (detailLine instanceof DetailLine.ItemWithModifiersLine) {
            i = R.string.lbl_items;
        } else if (detailLine instanceof DetailLine.DiscountLine) {
            return null;
        } else {
            if (!(detailLine instanceof DetailLine.TextLine)) {
                throw new NoWhenBranchMatchedException();
            }
            i = R.string.lbl_other;
        }
        return this.context.getString(i);
    }

    /**
     * Also requires a Transaction, and its tax must be present or getAmount() throws
     * NullPointerException.
     */
    public static final void addTaxLine(TransactionInterface transactionInterface, LineItemAdapter adapter, ArrayList<DetailLine> arrayList) {
        BigDecimal amount2 = ((Transaction) transactionInterface).getTax().getAmount();
        Intrinsics.checkNotNullParameter(amount2, "amount");
        // Only a positive tax adds a row; zero or negative adds nothing. A tax of 1.5 becomes the
        // row lbl_tax / "$1.50" through the US currency format.
        if ((amount2.compareTo(BigDecimal.ZERO) > 0 ? 1 : 0) != 0) {
            String string = adapter.context.getString(R.string.lbl_tax);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.lbl_tax)");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String format = NumberFormat.getCurrencyInstance(locale).format(amount2);
            Intrinsics.checkNotNullExpressionValue(format, "getCurrencyInstance(locale).format(amount)");
            arrayList.add(new DetailLine.TextLine(string, format));
        }
    }

    @Override
    public boolean isHeaderEnabled() {
        return false;
    }

    /**
     * A header appears at a position only when that row has a label that differs from the previous
     * row's. With rows [ItemLine, ItemWithModifiersLine, DiscountLine, TextLine], position 0 gets
     * the items label because there is no previous row. Position 1 gets null because its label
     * matches row 0, and position 2 gets null because discounts have none. Position 3 gets the
     * other label because row 2's label is null.
     */
    @Override
    public String getHeaderText(int position) {
        String sectionLabel;
        // getOrNull gives null for position 0 and for out-of-range positions, so neither needs a
        // bounds check.
        DetailLine detailLine = CollectionsKt.getOrNull(this.lines, position - 1);
        String sectionLabel2 = detailLine != null ? getSectionLabel(detailLine) : null;
        DetailLine detailLine2 = CollectionsKt.getOrNull(this.lines, position);
        if (detailLine2 != null) {
            sectionLabel = getSectionLabel(detailLine2);
        } else {
            sectionLabel = null;
        }
        if (Intrinsics.areEqual(sectionLabel2, sectionLabel) || sectionLabel == null) {
            return null;
        }
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Upper-casing with Locale.US keeps the header text independent of the device locale.
        String upperCase = sectionLabel.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    @Override
    public Integer getDividerMargin() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.lines.size();
    }

    @Override
    public void onBindViewHolder(LineItemViewHolder lineItemViewHolder, int position) {
        // Each view is looked up on every bind; a layout missing any of these ids makes the
        // not-null check throw.
        DetailLine detailLine = this.lines.get(position);
        Intrinsics.checkNotNullParameter(detailLine, "lineItem");
        View view = lineItemViewHolder.view;
        View requireViewById = view.findViewById(R.id.upper_left_text);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "view.findViewById(R.id.upper_left_text)");
        TextView textView = (TextView) requireViewById;
        View requireViewById2 = view.findViewById(R.id.upper_right_text);
        Intrinsics.checkNotNullExpressionValue(requireViewById2, "view.findViewById(R.id.upper_right_text)");
        TextView textView2 = (TextView) requireViewById2;
        View requireViewById3 = view.findViewById(R.id.lower_layout);
        Intrinsics.checkNotNullExpressionValue(requireViewById3, "view.findViewById(R.id.lower_layout)");
        View requireViewById4 = view.findViewById(R.id.lower_left_text);
        Intrinsics.checkNotNullExpressionValue(requireViewById4, "view.findViewById(R.id.lower_left_text)");
        TextView textView3 = (TextView) requireViewById4;
        View requireViewById5 = view.findViewById(R.id.lower_right_text);
        Intrinsics.checkNotNullExpressionValue(requireViewById5, "view.findViewById(R.id.lower_right_text)");
        TextView textView4 = (TextView) requireViewById5;
        View requireViewById6 = view.findViewById(R.id.transaction_recycler_view);
        Intrinsics.checkNotNullExpressionValue(requireViewById6, "view.findViewById(R.id.transaction_recycler_view)");
        RecyclerView recyclerView = (RecyclerView) requireViewById6;
        // 8 = View.GONE, 0 = View.VISIBLE
        int recyclerVisibility = View.GONE;
        // Holders are reused, so the nested list is hidden first in case an earlier
        // ItemWithModifiersLine showed it; only that branch turns it back on.
        recyclerView.setVisibility(View.GONE);
        if (detailLine instanceof DetailLine.ItemLine) {
            Transaction.Item item = ((DetailLine.ItemLine) detailLine).item;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Item rows do not show the item name; the left text is always the lbl_amount string.
            SpannableString spannableString = new SpannableString(view.getContext().getString(R.string.lbl_amount));
            lineItemViewHolder.colorBlack(spannableString);
            spannableStringBuilder.append((CharSequence) spannableString);
            textView.setText(spannableStringBuilder);
            // The line total is unit price times quantity: price 2.50 with quantity 3 gives 7.50,
            // shown as "$7.50".
            BigDecimal valueOf = item.getPrice().multiply(new BigDecimal(item.getQuantity()));
            Intrinsics.checkNotNullExpressionValue(valueOf, "this.multiply(other)");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String format = NumberFormat.getCurrencyInstance(locale).format(valueOf);
            Intrinsics.checkNotNullExpressionValue(format, "getCurrencyInstance(locale).format(amount)");
            SpannableString spannableString2 = new SpannableString(format);
            lineItemViewHolder.colorBlack(spannableString2);
            textView2.setText(spannableString2);
            // Amount lines hide the lower layout.
            requireViewById3.setVisibility(View.GONE);
            return;
        } else if (detailLine instanceof DetailLine.ItemWithModifiersLine) {
            Transaction.Item item2 = ((DetailLine.ItemWithModifiersLine) detailLine).item;
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            SpannableString spannableString3 = new SpannableString(item2.getName());
            lineItemViewHolder.colorBlack(spannableString3);
            spannableStringBuilder2.append((CharSequence) spannableString3);
            Iterable modifierGroups = item2.getModifierGroups();
            ArrayList arrayList = new ArrayList();
            // Keeps only groups that contain at least one modifier, so empty groups get no line in
            // the nested list.
            for (Object next : modifierGroups) {
                if (!((Transaction.ItemModifierGroup) next).getModifiers().isEmpty()) {
                    arrayList.add(next);
                }
            }
            // If every group was empty, the recycler keeps the GONE set above. A fresh adapter and
            // layout manager are attached on each bind because the holder may last have shown
            // another item.
            if (!arrayList.isEmpty()) {
                recyclerView.setAdapter(new ModifierGroupAdapter(arrayList));
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Quantity 1 or less adds nothing; quantity 3 appends " x 3" to the name.
            if (item2.getQuantity() > 1) {
                int quantity = item2.getQuantity();
                SpannableString spannableString4 = new SpannableString(" x " + quantity);
                lineItemViewHolder.colorBlack(spannableString4);
                spannableStringBuilder2.append((CharSequence) spannableString4);
            }
            textView.setText(spannableStringBuilder2);
            BigDecimal valueOf2 = item2.getPrice().multiply(new BigDecimal(item2.getQuantity()));
            Intrinsics.checkNotNullExpressionValue(valueOf2, "this.multiply(other)");
            Locale locale2 = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale2, "US");
            String formatCurrency = CurrencyUtils.formatCurrency(valueOf2, locale2);
            SpannableString spannableString5 = new SpannableString(formatCurrency);
            lineItemViewHolder.colorBlack(spannableString5);
            textView2.setText(spannableString5);
            // Only the item's first discount is shown; any further discounts on the item do not
            // appear in this row.
            Transaction.Discount firstOrNull = CollectionsKt.firstOrNull(item2.getDiscounts());
            if (firstOrNull != null) {
                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                SpannableString spannableString6 = new SpannableString(firstOrNull.getName());
                spannableStringBuilder3.append((CharSequence) spannableString6);
                // A discount with a percent reads, for example, "Promo (-10%)"; without a percent,
                // only the name is shown.
                if (firstOrNull.getPercent() != null) {
                    SpannableString spannableString7 = new SpannableString(" (-" + firstOrNull.getPercent() + "%)");
                    spannableStringBuilder3.append((CharSequence) spannableString7);
                }
                // The lower texts get no black span, so they keep the layout's own text color.
                textView3.setText(spannableStringBuilder3);
                SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();
                BigDecimal amount = firstOrNull.getAmount();
                Intrinsics.checkNotNullExpressionValue(locale2, "US");
                // The discount is shown negated by prefixing "-" to the formatted amount.
                String discountAmount = "-".concat(CurrencyUtils.formatCurrency(amount, locale2));
                SpannableString spannableString8 = new SpannableString(discountAmount);
                spannableStringBuilder4.append((CharSequence) spannableString8);
                textView4.setText(spannableStringBuilder4);
                recyclerVisibility = View.VISIBLE;
            }
        } else if (detailLine instanceof DetailLine.DiscountLine) {
            Transaction.Discount discount = ((DetailLine.DiscountLine) detailLine).discount;
            SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder();
            SpannableString spannableString9 = new SpannableString(discount.getName());
            lineItemViewHolder.colorBlack(spannableString9);
            spannableStringBuilder5.append((CharSequence) spannableString9);
            // Same name and percent format as a discount under an item, but on the upper row and
            // colored black.
            if (discount.getPercent() != null) {
                SpannableString spannableString10 = new SpannableString(" (-" + discount.getPercent() + "%)");
                lineItemViewHolder.colorBlack(spannableString10);
                spannableStringBuilder5.append((CharSequence) spannableString10);
            }
            textView.setText(spannableStringBuilder5);
            SpannableStringBuilder spannableStringBuilder6 = new SpannableStringBuilder();
            BigDecimal amount2 = discount.getAmount();
            Locale locale3 = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale3, "US");
            Intrinsics.checkNotNullParameter(amount2, "amount");
            String format2 = NumberFormat.getCurrencyInstance(locale3).format(amount2);
            Intrinsics.checkNotNullExpressionValue(format2, "getCurrencyInstance(locale).format(amount)");
            // The sign comes from the prefix: an amount of 5 shows as "-$5.00".
            String str = "-".concat(format2);
            SpannableString spannableString11 = new SpannableString(str);
            lineItemViewHolder.colorBlack(spannableString11);
            spannableStringBuilder6.append((CharSequence) spannableString11);
            textView2.setText(spannableStringBuilder6);
        } else if (detailLine instanceof DetailLine.TextLine) {
            DetailLine.TextLine textLine = (DetailLine.TextLine) detailLine;
            SpannableString spannableString12 = new SpannableString(textLine.leftText);
            lineItemViewHolder.colorBlack(spannableString12);
            textView.setText(spannableString12);
            SpannableString spannableString13 = new SpannableString(textLine.rightText);
            lineItemViewHolder.colorBlack(spannableString13);
            textView2.setText(spannableString13);
        } else {
            return;
        }
        // Applies the lower-row visibility chosen above: GONE unless the discount branch set
        // VISIBLE.
        requireViewById3.setVisibility(recyclerVisibility);
    }

    @Override
    public LineItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets layout params from it.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_transaction_detail_line_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new LineItemViewHolder(inflate);
    }
}
