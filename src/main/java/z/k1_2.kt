@file:JvmName("k1_2")

package z

import androidx.compose.foundation.layout.PaddingValues

// Java callers read PaddingValues' top and bottom as paddingValues.c() and paddingValues.a(); Kotlin mangles the
// real names (calculateTopPadding-D9Ej5fM, calculateBottomPadding-D9Ej5fM), so Java calls k1_2.c(p) / k1_2.a(p).

/** Hands on to PaddingValues.calculateTopPadding, as the Dp's float value. */
fun c(paddingValues: PaddingValues): Float = paddingValues.calculateTopPadding().value

/** Hands on to PaddingValues.calculateBottomPadding, as the Dp's float value. */
fun a(paddingValues: PaddingValues): Float = paddingValues.calculateBottomPadding().value
