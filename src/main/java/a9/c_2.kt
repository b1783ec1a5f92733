@file:JvmName("c_2")

package a9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// Java callers use Updater.set under the name c_2.A; Kotlin mangles the real name (set-impl).

/** Hands on to Updater.set (the node type, ComposeUiNode, is internal to Kotlin callers, so it is a type parameter). */
fun <T, V> A(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
