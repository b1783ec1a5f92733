/*
 * Copies a Rect's four edges into immutable Ints and gives them value equality, so later changes
 * to the source Rect do not affect it and equal edges compare and hash equal.
 */
package app.bounds

import android.graphics.Rect

public class Bounds(rect: Rect) {

    public val left: Int = rect.left
    public val top: Int = rect.top
    public val right: Int = rect.right
    public val bottom: Int = rect.bottom

    override fun toString(): String {
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    /**
     * Folds the edges with the usual 31 multiplier, in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }
}
