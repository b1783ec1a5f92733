/*
 * Holds one detail row's view and gives LineItemAdapter a helper that colors span text black.
 */
package app.transaction.detail;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

public final class LineItemViewHolder extends RecyclerView.ViewHolder {
    public final View view;


    public LineItemViewHolder(View view) {
        super(view);
        this.view = view;
    }

    /**
     * The span covers the whole string, from 0 to its length. The color is resolved from the row
     * view's context on each call.
     */
    public final void colorBlack(SpannableString spannableString) {
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.view.getContext(), android.R.color.black)), 0, spannableString.length(), 33);
    }
}
