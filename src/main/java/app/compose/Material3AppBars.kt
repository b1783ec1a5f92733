@file:JvmName("Material3AppBars")

package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Java callers use material3's BottomAppBar through Material3AppBars.BottomAppBar (Kotlin mangles it:
// BottomAppBar-1oL4kX8) and TopAppBar through Material3AppBars.TopAppBar (its form without expandedHeight is
// hidden from Java, the one with it mangled: TopAppBar-GHTll3U).

/** Hands on to material3 BottomAppBar (content overload). */
@Composable
@NonRestartableComposable
@JvmName("BottomAppBar")
fun bottomAppBar(
    modifier: Modifier = Modifier,
    containerColor: Color = BottomAppBarDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = BottomAppBarDefaults.ContainerElevation,
    contentPadding: PaddingValues = BottomAppBarDefaults.ContentPadding,
    windowInsets: WindowInsets = BottomAppBarDefaults.windowInsets,
    content: @Composable RowScope.() -> Unit
) = BottomAppBar(modifier, containerColor, contentColor, tonalElevation, contentPadding, windowInsets, content)

/** Hands on to material3 TopAppBar, without a scroll behavior (the callers pass none). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
@JvmName("TopAppBar")
fun topAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors()
) = TopAppBar(title, modifier, navigationIcon, actions, windowInsets = windowInsets, colors = colors, scrollBehavior = null)
