/*
 * Builds an even-odd Android Path from an animated shape's keyframes for use as fill geometry, and
 * caches that path until something it listens to changes. The constructor registers the shape
 * animation with the layer and subscribes to it. setContents gathers preceding trim paths with
 * mergeMode 1 into trimPaths and subscribes to them, and gives the other PathModifier contents to
 * the shape animation. onValueChanged marks the cache stale and invalidates the drawable, so the
 * next getPath rebuilds the path from the current animation value.
 */
package animation.content;

import android.graphics.Path;

import app.background.AnimatedDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import keyframe.KeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;

import layer.BaseLayer;

import model.ShapePath;

public final class FillContent implements PathContent, KeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final ShapeKeyframeAnimation shapeAnimation;
    public final AnimatedDrawable lottieDrawable;
    public final Path path;
    /**
     * Trim paths collected by setContents; getPath applies them to the copied shape.
     */
    public final TrimPathGroup trimPaths;
    /**
     * Cache flag: true means path already holds the current result; onValueChanged clears it and
     * getPath sets it again after a rebuild.
     */
    public boolean pathValid;

    public FillContent(AnimatedDrawable lottieDrawable, BaseLayer layer, ShapePath content) {
        this.path = new Path();
        this.trimPaths = new TrimPathGroup(0);
        Objects.requireNonNull(content);
        this.hidden = content.hidden;
        this.lottieDrawable = lottieDrawable;
        ShapeKeyframeAnimation animation = new ShapeKeyframeAnimation((List) content.shape.keyframes);
        this.shapeAnimation = animation;
        // Registering with the layer lets the layer drive the animation's progress, and listening
        // means each new frame value invalidates the cached path.
        layer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no PathModifier precedes this content, so shapeModifiers becomes null
        // rather than an empty list.
        ArrayList arrayList = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            TrimPathContent trimPath;
            // Only trim paths of type 1 are applied to this shape
            if ((content instanceof TrimPathContent) && (trimPath = (TrimPathContent) content).mergeMode == 1) {
                this.trimPaths.contents.add(trimPath);
                // Changes to the trim's start, end or offset then reach onValueChanged here and
                // force a rebuild.
                trimPath.addListener(this);
            } else if (content instanceof PathModifier) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add((PathModifier) content);
            }
        }
        // Replaces any modifiers set by an earlier call, while trim paths are only ever appended.
        this.shapeAnimation.shapeModifiers = arrayList;
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        // Reset runs before every branch, so hidden or missing shapes yield an empty path and not
        // stale geometry.
        this.path.reset();
        if (this.hidden) {
            // A hidden shape caches the empty path, so later calls return at once.
            this.pathValid = true;
            return this.path;
        }
        Path shapePath = (Path) this.shapeAnimation.getValue();
        if (shapePath == null) {
            // pathValid stays false here, so the next call tries again once the animation has a
            // value.
            return this.path;
        }
        this.path.set(shapePath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Trimming runs after the copy and fill type are set, so it works on the current frame's
        // shape.
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
