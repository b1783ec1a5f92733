/*
 * Shows a list of batch transactions as RecyclerView cells and supplies day headers to a
 * sticky-header decoration. The items list starts empty and is public, so callers fill and change
 * it directly. getItemCount, getHeaderText and onBindViewHolder all read it by position.
 * getHeaderText compares each row's calendar day with the previous row's to decide where a header
 * starts. onBindViewHolder reads the public flags showActions and isSelectionMode on each bind, so
 * a change to them shows only when rows are bound again.
 */
package app.batch.tip;

import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.CurrencyUtils;

import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.swipesimple.R;

import raldavik.StickyHeaderDecoration.StickyHeaderAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentBatchAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    /**
     * Used only to inflate cells; binding takes its context from each cell view.
     */
    public final Context context;
    /**
     * Each element must be a BatchTransaction with a non-null transactionRecord, because the
     * current row is cast and dereferenced without checks.
     */
    public final ArrayList items;
    public final BatchCellListener listener;
    /**
     * When true, bound rows show the type pill; when false the pill is hidden.
     */
    public boolean showActions;
    /**
     * A row is clickable only when this is true and its network type is CREDIT.
     */
    public boolean isSelectionMode;

    public CurrentBatchAdapter(Context context, BatchCellListener batchCellListener) {
        this.context = context;
        this.listener = batchCellListener;
        this.items = new ArrayList();
    }

    /**
     * Returned unchanged to the decoration, which decides what the 16 is measured in.
     */
    @Override
    public final Integer getDividerMargin() {
        return 16;
    }

    /**
     * Returns the uppercased day label when this row starts a new day, or null for no header. For
     * rows created on day A, day A and day B, positions 0 and 2 get a label and position 1 gets
     * null.
     */
    @Override
    public final String getHeaderText(int position) {
        String string;
        ArrayList arrayList = this.items;
        // Previous row; for position 0 getOrNull(-1) gives null, so the first row always gets a
        // header.
        BatchTransaction batchTransaction = (BatchTransaction) CollectionsKt.getOrNull(arrayList, position - 1);
        TransactionRecord transactionRecord;
        Date createdAt;
        // If the previous row's record or timestamp is missing, the current time is used, so that
        // row counts as today.
        if (batchTransaction == null || (transactionRecord = batchTransaction.transactionRecord) == null || (createdAt = transactionRecord.getCreatedAt()) == null) {
            createdAt = new Date();
        }
        // Rows are compared by formatted day string, so any two times on the same calendar day in
        // the default time zone are equal.
        String n = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(createdAt);
        // The current row is read with no bounds check, so position must be a valid index; a null
        // timestamp again becomes now.
        Date createdAt2 = ((BatchTransaction) arrayList.get(position)).transactionRecord.getCreatedAt();
        if (createdAt2 == null) {
            createdAt2 = new Date();
        }
        String n2 = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(createdAt2);
        // A header appears for the first row or when the two day strings differ.
        if (batchTransaction == null || !Intrinsics.areEqual(n, n2)) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            string = n2.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toUpperCase(locale)");
        } else {
            string = null;
        }
        return string;
    }

    @Override
    public final boolean isHeaderEnabled() {
        return true;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClickableViewHolder clickableViewHolder2 = (ClickableViewHolder) viewHolder;
        BatchTransaction batchTransaction = (BatchTransaction) this.items.get(position);
        boolean isCredit = batchTransaction.transactionRecord.getNetworkType() == NetworkType.CREDIT;
        boolean clickable = this.isSelectionMode && isCredit;
        boolean actionsShown = this.showActions;
        View view = clickableViewHolder2.itemView;
        // The listener is cleared in the other branch because holders are recycled, and a cell
        // reused from a clickable row would otherwise still send clicks.
        if (clickable) {
            ((ConstraintLayout) view.findViewById(R.id.current_batch_cell_parent)).setOnClickListener(new ClickDispatcher(clickableViewHolder2, 0, batchTransaction));
        } else {
            ((ConstraintLayout) view.findViewById(R.id.current_batch_cell_parent)).setOnClickListener(null);
        }
        TransactionRecord transactionRecord = batchTransaction.transactionRecord;
        Date createdAt = transactionRecord.getCreatedAt();
        ((TextView) view.findViewById(R.id.current_batch_cell_time)).setText(createdAt != null ? new SimpleDateFormat("h:mm a", Locale.getDefault()).format(createdAt) : null);
        TextView textView = (TextView) view.findViewById(R.id.current_batch_cell_group_id);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "sectionView.context");
        textView.setText(context.getString(R.string.string_with_prepended_number_sign_template, batchTransaction.groupId));
        TransactionType transactionType = transactionRecord.getTransactionType();
        TextView textView2 = (TextView) view.findViewById(R.id.current_batch_cell_amount);
        CurrencyUtils currencyUtils = CurrencyUtils.DEFAULT_INSTANCE;
        // The amount is formatted with Locale.US whatever the device locale. The minus prefix
        // follows the record's TransactionType, while the pill below follows the row's own
        // transactionType.
        BigDecimal fromCents = CurrencyUtils.fromCents(batchTransaction.amount);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        textView2.setText(transactionType == TransactionType.REFUND ? "-".concat(CurrencyUtils.formatCurrency(fromCents, locale)) : CurrencyUtils.formatCurrency(fromCents, locale));
        TextView textView3 = (TextView) view.findViewById(R.id.current_batch_cell_pill);
        CurrentBatchTransactionType currentBatchTransactionType = batchTransaction.transactionType;
        if (actionsShown) {
            textView3.setVisibility(View.VISIBLE);
            String string;
            Drawable drawable;
            Context context3;
            int id;
            switch (currentBatchTransactionType) {
                // Debit and refund rows show a fixed label on the same background.
                case DEBIT_SALE:
                    context3 = textView3.getContext();
                    id = R.string.lbl_debit_all_caps;
                    textView3.setText(context3.getString(id));
                    drawable = textView3.getContext().getDrawable(R.drawable.background_batch_pill_refund);
                    textView3.setBackground(drawable);
                    break;
                case REFUND:
                    context3 = textView3.getContext();
                    id = R.string.lbl_refund_all_caps;
                    textView3.setText(context3.getString(id));
                    drawable = textView3.getContext().getDrawable(R.drawable.background_batch_pill_refund);
                    textView3.setBackground(drawable);
                    break;
                // A tipped sale shows the tip amount in place of a label.
                case SALE_WITH_TIP:
                    textView3.setText(CurrencyUtils.formatSignedCurrency(currencyUtils, batchTransaction.tipAmount, false, 6));
                    drawable = textView3.getContext().getDrawable(R.drawable.background_batch_pill_tip);
                    textView3.setBackground(drawable);
                    break;
                // These three types share the no-tip pill; an errored tip differs only by the
                // error icon at the end.
                case SALE_WITH_NO_TIP:
                case SALE_WITH_TIP_ERRORED:
                case UNKNOWN:
                    string = textView3.getContext().getString(R.string.lbl_no_tip_all_caps);
                    textView3.setText(string);
                    drawable = textView3.getContext().getDrawable(R.drawable.background_batch_pill_no_tip);
                    textView3.setBackground(drawable);
                    break;
                // A pending tip gets an empty pill; the animated dot below marks its state.
                case SALE_WITH_TIP_PENDING:
                    string = "";
                    textView3.setText(string);
                    drawable = textView3.getContext().getDrawable(R.drawable.background_batch_pill_no_tip);
                    textView3.setBackground(drawable);
                    break;
                default:
                    break;
            }
        } else {
            textView3.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.current_batch_cell_pill_animated_dot);
        // Checked whether or not showActions is set, so a pending row shows the dot even when its
        // pill is hidden.
        if (currentBatchTransactionType == CurrentBatchTransactionType.SALE_WITH_TIP_PENDING) {
            imageView.setVisibility(View.VISIBLE);
            Context context4 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "sectionView.context");
            float dimension = context4.getResources().getDimension(R.dimen.cell_current_batch_pill_width);
            Context context5 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "sectionView.context");
            float dimension2 = context5.getResources().getDimension(R.dimen.cell_current_batch_animation_dot_width_and_height);
            Context context6 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "sectionView.context");
            // Slide the dot back and forth inside the pill, as a fraction of the pill width
            float f = (float) ((((dimension - dimension2) / 2.0d) - (8 * context6.getResources().getDisplayMetrics().density)) / dimension);
            // The 8 * density term turns 8 dp into pixels. With a 100 px pill, a 20 px dot and
            // density 2, f = ((100 - 20) / 2 - 16) / 100 = 0.24, so the dot moves from -0.24 to
            // 0.24. X is RELATIVE_TO_PARENT (2); Y is RELATIVE_TO_SELF (1) and fixed at 0, so it
            // moves only sideways.
            TranslateAnimation translateAnimation = new TranslateAnimation(2, -f, 2, f, 1, 0.0f, 1, 0.0f);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            translateAnimation.setDuration(500);
            // -1 repeats forever and mode 2 reverses each pass, giving the back-and-forth motion.
            translateAnimation.setRepeatCount(-1);
            translateAnimation.setRepeatMode(2);
            imageView.startAnimation(translateAnimation);
        } else {
            imageView.setVisibility(View.GONE);
            // Without this, a cell reused from a pending row would keep animating.
            imageView.clearAnimation();
        }
        ((ImageView) view.findViewById(R.id.current_batch_cell_error_icon)).setVisibility((currentBatchTransactionType == CurrentBatchTransactionType.SALE_WITH_TIP_ERRORED ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the cell itself; every holder gets
        // the same listener.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.cell_current_batch, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ClickableViewHolder(inflate, this.listener);
    }
}
