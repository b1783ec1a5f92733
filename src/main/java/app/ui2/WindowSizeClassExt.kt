@file:JvmName("WindowSizeClassExt")

package app.ui2

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

/**
 * The window's width size class as an index, the form the screens compare and pass on:
 * 0 compact, 1 medium, 2 expanded.
 */
fun widthClassIndex(windowSizeClass: WindowSizeClass): Int = when (windowSizeClass.widthSizeClass) {
    WindowWidthSizeClass.Compact -> 0
    WindowWidthSizeClass.Medium -> 1
    else -> 2
}
