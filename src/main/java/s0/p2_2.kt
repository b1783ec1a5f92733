@file:JvmName("p2_2")

package s0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater as RealSkippableUpdater

// SkippableUpdater is an inline class: Java can neither call its constructor nor box-impl. Java callers write
// p2_2.SkippableUpdater(composer) where the decompiled code had new p2_2<>(composer).

/**
 * Hands on to SkippableUpdater(composer), boxed, as the materializer lambdas expect it (its node type argument
 * only exists for the compiler).
 */
fun SkippableUpdater(composer: Composer): Any = RealSkippableUpdater<Any>(composer)
