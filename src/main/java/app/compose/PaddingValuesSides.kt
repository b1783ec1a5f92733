@file:JvmName("PaddingValuesSides")

package app.compose

import androidx.compose.foundation.layout.PaddingValues

// Java callers read PaddingValues' top and bottom through PaddingValuesSides.calculateTopPadding(p) and
// PaddingValuesSides.calculateBottomPadding(p); Kotlin mangles the real names (calculateTopPadding-D9Ej5fM,
// calculateBottomPadding-D9Ej5fM).

/** Hands on to PaddingValues.calculateTopPadding, as the Dp's float value. */
@JvmName("calculateTopPadding")
fun calculateTopPadding(paddingValues: PaddingValues): Float = paddingValues.calculateTopPadding().value

/** Hands on to PaddingValues.calculateBottomPadding, as the Dp's float value. */
@JvmName("calculateBottomPadding")
fun calculateBottomPadding(paddingValues: PaddingValues): Float = paddingValues.calculateBottomPadding().value
