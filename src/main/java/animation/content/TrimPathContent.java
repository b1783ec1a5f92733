/*
 * Holds the start, end and offset animations of a trim path and passes their change notices on.
 * The constructor creates the three animations, registers each with the layer and subscribes to
 * all of them. When any of them changes, onValueChanged relays the notice to each listener added
 * through addListener, such as a FillContent that uses this trim. mergeMode keeps the model's type
 * so that consumers can decide whether the trim applies to them.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;

import layer.BaseLayer;

import model.ShapeTrimPath;

public final class TrimPathContent implements Content, KeyframeAnimation.AnimationListener {
    public final int mergeMode;
    public final boolean hidden;
    /**
     * Plain list: adding the same listener twice means it is notified twice per change.
     */
    public final ArrayList listeners = new ArrayList();
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        Objects.requireNonNull(trimPath);
        this.hidden = trimPath.hidden;
        this.mergeMode = trimPath.type;
        FloatKeyframeAnimation startAnim = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        this.startAnimation = startAnim;
        FloatKeyframeAnimation endAnim = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        this.endAnimation = endAnim;
        FloatKeyframeAnimation offsetAnim = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
        this.offsetAnimation = offsetAnim;
        layer.addAnimation(startAnim);
        layer.addAnimation(endAnim);
        layer.addAnimation(offsetAnim);
        startAnim.addUpdateListener(this);
        endAnim.addUpdateListener(this);
        offsetAnim.addUpdateListener(this);
    }

    public final void addListener(KeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Trim paths take nothing from neighbouring contents.
     */
    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public final void onValueChanged() {
        // Listeners are called in the order they were added, once per entry.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((KeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }
}
