/*
 * Contract for contents that transform ShapeData; FillContent hands these to its shape animation.
 */
package animation.content;

import model.ShapeData;

public interface PathModifier extends Content {
    ShapeData modifyPath(ShapeData path);
}
