@file:JvmName("SkippableUpdaterFactory")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater as RealSkippableUpdater

// SkippableUpdater is an inline class: Java can neither call its constructor nor box-impl. Java callers write
// SkippableUpdaterFactory.SkippableUpdater(composer) where the decompiled code constructed a SkippableUpdater.

/**
 * Hands on to SkippableUpdater(composer), boxed, as the materializer lambdas expect it (its node type argument
 * only exists for the compiler).
 */
fun SkippableUpdater(composer: Composer): Any = RealSkippableUpdater<Any>(composer)
