/*
 * Single-method callback given a Painter together with a k_2 value.
 */
package app.glide.modifier;

import com.bumptech.glide.integration.compose.k_2;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterLoadListener {
    void onPainterLoaded(Painter painter, k_2 loadResult);
}
