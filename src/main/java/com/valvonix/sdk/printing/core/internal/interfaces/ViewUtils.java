package com.valvonix.sdk.printing.core.internal.interfaces;

import android.graphics.Bitmap;
import android.view.View;

import com.valvonix.sdk.printing.core.internal.LineItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generates images and views.
 */
public interface ViewUtils {

    enum LineType {
        DASHED,
        PADDED_DASHED,
        PADDED_SOLID,
        PADDED_THICK,
        SOLID,
        THICK
    }

    /** Generates a line/divider [View] of the given [LineType]. */
    View generateLineView(LineType lineType);

    /**
     * Convert the [LineItem] to a [Bitmap].
     */
    default Bitmap generateBitmap(LineItem lineItem) {
        return DefaultImpls.generateBitmap(this, lineItem);
    }
    /**
     * The other generateBitmap overloads end here after building a View.
     */
    Bitmap generateBitmap(View view);
    default Bitmap generateBitmap(Bitmap image) {
        return DefaultImpls.generateBitmap(this, image);
    }

    /** Convert the [Bitmap] to a [View] to display. */
    View generateView(Bitmap bitmap);

    /** Convert the [LineItem] to a [View] to display. */
    View generateView(LineItem lineItem);

    /**
     * Default bodies for the Bitmap and LineItem overloads. Both build a View first, so the
     * printed bitmap matches what generateView shows.
     */
    static final class DefaultImpls {

        public static Bitmap generateBitmap(ViewUtils $this, Bitmap image) {
            Intrinsics.checkNotNullParameter(image, "image");
            return $this.generateBitmap($this.generateView(image));
        }

        public static Bitmap generateBitmap(ViewUtils $this, LineItem lineItem) {
            Intrinsics.checkNotNullParameter(lineItem, "lineItem");
            return $this.generateBitmap($this.generateView(lineItem));
        }
    }
}
