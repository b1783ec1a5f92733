/*
 * Defines the four kinds of row that LineItemAdapter shows for a transaction, each holding only
 * the data its row needs. The adapter picks content and section label by testing which subclass a
 * row is.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.Transaction;

import kotlin.jvm.internal.Intrinsics;

public abstract class DetailLine {

    /**
     * Renders as a single amount row: the lbl_amount label on the left and price times quantity on
     * the right.
     */
    public static final class ItemLine extends DetailLine {

        public final Transaction.Item item;


        public ItemLine(Transaction.Item item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }

    }

    /**
     * Renders with the item name, a quantity suffix, its non-empty modifier groups and its first
     * discount.
     */
    public static final class ItemWithModifiersLine extends DetailLine {
        public final Transaction.Item item;

        public ItemWithModifiersLine(Transaction.Item item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;
        }
    }

    public static final class DiscountLine extends DetailLine {

        public final Transaction.Discount discount;

        public DiscountLine(Transaction.Discount discount) {
            Intrinsics.checkNotNullParameter(discount, "discount");
            this.discount = discount;
        }

    }

    /**
     * Free-form two-column row, used for the tax and automatic adjustment rows; both strings must
     * be non-null.
     */
    public static final class TextLine extends DetailLine {


        public final String leftText;
        public final String rightText;

        public TextLine(String leftText, String rightText) {
            Intrinsics.checkNotNullParameter(leftText, "leftText");
            Intrinsics.checkNotNullParameter(rightText, "rightText");
            this.leftText = leftText;
            this.rightText = rightText;
        }

    }

}
