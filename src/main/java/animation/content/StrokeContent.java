/*
 * Draws an animated stroke for a layer on top of BaseStrokeContent, which receives the cap, join,
 * miter limit, opacity, width and dash settings. The constructor maps the model's integer cap and
 * join codes to Paint enums and subscribes to the colour animation, which it registers with the
 * layer. addValueCallback lets callers override the colour or install a colour filter animation.
 * drawStroke sets the paint's colour, and the filter if one exists, for the current frame before
 * the base class draws.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.background.AnimatedDrawable;
import app.background.DatabaseProvider;

import keyframe.ColorKeyframeAnimation;
import keyframe.IntKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;

import layer.BaseLayer;

import model.ShapeStroke;

import value.ValueCallback;

public final class StrokeContent extends BaseStrokeContent {
    public final ColorKeyframeAnimation colorAnimation;
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    /**
     * Null until a COLOR_FILTER callback is added, and null again when that callback is cleared
     * with null.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent(AnimatedDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
        super(lottieDrawable, layer, toCap(stroke.capType), toJoin(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        KeyframeAnimation animation = stroke.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    /**
     * Codes are one-based: 1 gives BUTT, 2 ROUND, and any other nonzero value SQUARE, for example
     * 3 gives i = 2 and so SQUARE; 0 throws a NullPointerException.
     */
    private static Paint.Cap toCap(int lineCapType) {
        if (lineCapType == 0) {
            throw null;
        }
        int i = lineCapType - 1;
        return i != 0 ? i != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    /**
     * Codes are one-based: 1 gives MITER, 2 ROUND, 3 BEVEL; any other nonzero value returns null,
     * and 0 throws a NullPointerException.
     */
    private static Paint.Join toJoin(int lineJoinType) {
        if (lineJoinType == 0) {
            throw null;
        }
        int i = lineJoinType - 1;
        return i != 0 ? i != 1 ? i != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    @Override
    public final void addValueCallback(ValueCallback callback, Object property) {
        // The base class sees every property first, so properties it handles keep working
        // alongside the colour cases here.
        super.addValueCallback(callback, property);
        if (property == DatabaseProvider.COLOR) {
            this.colorAnimation.setValueCallback(callback);
            return;
        }
        if (property == DatabaseProvider.COLOR_FILTER) {
            // The previous filter animation is taken off the layer before it is replaced, so the
            // layer does not go on updating it.
            ValueCallbackKeyframeAnimation oldAnimation = this.colorFilterAnimation;
            BaseLayer baseLayer = this.layer;
            if (oldAnimation != null) {
                baseLayer.removeAnimation(oldAnimation);
            }
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            // Wraps the callback as an animation so that it gets the same listener and layer
            // update path as keyframed values.
            ValueCallbackKeyframeAnimation newAnimation = new ValueCallbackKeyframeAnimation(callback, null);
            this.colorFilterAnimation = newAnimation;
            newAnimation.addUpdateListener(this);
            baseLayer.addAnimation(newAnimation);
        }
    }

    @Override
    public final void drawStroke(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        IntKeyframeAnimation animation = (IntKeyframeAnimation) this.colorAnimation;
        // The colour is recomputed on each draw from the current keyframe and its interpolated
        // progress, so it follows the animation without being cached.
        int color = animation.getIntValue(animation.getCurrentKeyframe(), animation.getInterpolatedProgress());
        Paint paint = this.paint;
        paint.setColor(color);
        ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            // When there is no filter animation, the paint's filter is left as it is.
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.drawStroke(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
