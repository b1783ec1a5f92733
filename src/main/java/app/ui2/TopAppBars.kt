@file:JvmName("TopAppBars")

package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Java callers cannot name TopAppBarDefaults.topAppBarColors: Kotlin mangles it
// (topAppBarColors-zjMxDiM). The screens set the container, navigation icon and title colors.

/** Hands on to TopAppBarDefaults.topAppBarColors with the scrolled-container and action colors left at their defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBarColors")
fun topAppBarColors(containerColor: Color, navigationIconContentColor: Color, titleContentColor: Color): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        navigationIconContentColor = navigationIconContentColor,
        titleContentColor = titleContentColor,
    )
