package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.valvonix.swipesimple.R;

/**
 * Square icons showing a short text (an item's initials, or "%" and "$" for discounts) in white on
 * the brand color. Used where an item has no image, and as the placeholder while one loads.
 */
public final class TextIconFactory {
    private TextIconFactory() {
    }

    public static Bitmap createTextBitmap(Context context, int size, String text) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(context, R.color.valvonix_blue));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size * 0.4f);
        // Centered vertically on the text's own bounds.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, size / 2f, size / 2f - bounds.exactCenterY(), paint);
        return bitmap;
    }
}
