/*
 * Adapts an Android Drawable to a Compose Painter. Alpha, color filter and layout direction are
 * passed straight to the drawable, the intrinsic size comes from the drawable's intrinsic width
 * and height, and each draw sets the drawable's bounds to the draw area before drawing it onto the
 * native canvas.
 */
package app.glide.modifier;

import kotlin.math.MathKt;

import app.currency.SizeConversions;
import kotlin.ranges.RangesKt;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import k1.Size;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;

public final class DrawablePainter extends Painter {
   public final Drawable drawable;
   public final long intrinsicSize;

   public DrawablePainter(Drawable drawable) {
      this.drawable = drawable;
      int intrinsicWidth = drawable.getIntrinsicWidth();
      // Bounds are set only when both dimensions are known; a drawable reporting -1 for either
      // keeps its current bounds.
      if (intrinsicWidth >= 0 && drawable.getIntrinsicHeight() >= 0) {
         drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      }

      // Unknown intrinsic dimensions leave the size unspecified
      this.intrinsicSize = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
            ? SizeConversions.toSize(SizeConversions.intSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()))
            : Size.c;
   }

   @Override
   public final boolean applyAlpha(float alpha) {
      // Compose alpha runs 0 to 1 and Drawable alpha 0 to 255: 0.5 gives roundToInt(127.5) = 128,
      // and 1.2 gives 306, clamped to 255.
      int clampedAlpha = RangesKt.coerceIn(MathKt.roundToInt(alpha * 255), 0, 255);
      this.drawable.setAlpha(clampedAlpha);
      // Returning true tells Compose the painter applied the alpha itself.
      return true;
   }

   @Override
   public final boolean applyColorFilter(androidx.compose.ui.graphics.ColorFilter colorFilter) {
      // A null filter clears any filter set on the drawable.
      ColorFilter filter = colorFilter != null ? colorFilter.nativeColorFilter : null;
      this.drawable.setColorFilter(filter);
      return true;
   }

   @Override
   public final void applyLayoutDirection(LayoutDirection layoutDirection) {
      Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
      // Drawable.setLayoutDirection exists only from API 23, so older versions ignore the
      // direction.
      if (Build.VERSION.SDK_INT >= 23) {
         int ordinal = layoutDirection.ordinal();
         int direction;
         // Ltr (ordinal 0) maps to direction 0 and Rtl (ordinal 1) to 1.
         if (ordinal != 0) {
            direction = 1;
            if (ordinal != 1) {
               throw new NoWhenBranchMatchedException();
            }
         } else {
            direction = 0;
         }
         this.drawable.setLayoutDirection(direction);
      }

   }

   @Override
   public final long getIntrinsicSize() {
      return this.intrinsicSize;
   }

   @Override
   public final void onDraw(DrawScope drawScope) {
      Intrinsics.checkNotNullParameter(drawScope, "<this>");
      Canvas canvas = drawScope.getDrawContext().getCanvas();
      // Sizes are rounded to whole pixels, for example 100.6 by 50.4 gives bounds of 101 by 50,
      // and bounds are reset on every draw so the drawable fills the current area.
      int width = MathKt.roundToInt(Size.d(drawScope.getSize()));
      int height = MathKt.roundToInt(Size.b(drawScope.getSize()));
      Drawable drawable = this.drawable;
      drawable.setBounds(0, 0, width, height);

      try {
         // save with restore in finally keeps canvas state changes from leaking into later
         // drawing, even if draw throws.
         canvas.save();
         drawable.draw(AndroidCanvas_androidKt.getNativeCanvas(canvas));
      } finally {
         canvas.restore();
      }
   }
}
