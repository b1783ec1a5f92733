package app.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Material-icons' icon builder that the screens build their icons with (materialIcon / materialPath
// inlined): ImageVector.Builder's constructor takes Dp parameters, which Java cannot pass.

/** ImageVector.Builder sized like a material icon: 24x24 dp on a 24x24 viewport. */
class MaterialIconBuilder(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = autoMirror,
    )

    /** Builds the vector. */
    fun build(): ImageVector = builder.build()

    companion object {
        /** Adds one filled path, with the other path attributes at their defaults (as materialPath). */
        @JvmStatic
        fun materialPath(builder: MaterialIconBuilder, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}
