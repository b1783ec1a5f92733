/*
 * Builds a vertical linear gradient through five colors for a ShapeDrawable, recreated for each
 * new size.
 */
package app.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int colorStop1;
    public final int colorStop2;
    public final int colorStop3;
    public final int colorStop4;
    public final int colorStop5;

    public GradientShaderFactory(int color1, int color2, int color3, int color4, int color5) {
        this.colorStop1 = color1;
        this.colorStop2 = color2;
        this.colorStop3 = color3;
        this.colorStop4 = color4;
        this.colorStop5 = color5;
    }

    /**
     * For a height of 200, the stops fall at y = 0, 40, 100, 160 and 200. CLAMP keeps the end
     * colors beyond those points.
     */
    @Override
    public final Shader resize(int width, int height) {
        // Integer division happens before the conversion to float, so a width of 101 gives x = 50.
        // The x coordinate does not affect a purely vertical gradient.
        float centerX = width / 2;
        int first = this.colorStop1;
        int second = this.colorStop2;
        int third = this.colorStop3;
        int fourth = this.colorStop4;
        int fifth = this.colorStop5;
        return new LinearGradient(centerX, 0.0F, centerX, (float) height, new int[]{first, second, third, fourth, fifth}, new float[]{0.0F, 0.2F, 0.5F, 0.8F, 1.0F}, Shader.TileMode.CLAMP);
    }
}
