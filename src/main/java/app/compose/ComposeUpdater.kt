@file:JvmName("ComposeUpdater")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Java callers use Updater.set through ComposeUpdater.set; Kotlin mangles the real name (set-impl).

/** Hands on to Updater.set (the node type, ComposeUiNode, is internal to Kotlin callers, so it is a type parameter). */
@JvmName("set")
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
