@file:JvmName("c_2")

package q0

import androidx.compose.material3.lightColorScheme

// Java callers read material3's light color tokens (ColorLightTokens, internal in material3) as the static
// fields of c_2, in the packed form a Color has on the JVM. Each field is the default lightColorScheme gives
// to the same role.

private val defaults = lightColorScheme()

@JvmField val u: Long = defaults.primaryContainer.value.toLong()
@JvmField val k: Long = defaults.onPrimaryContainer.value.toLong()
@JvmField val e: Long = defaults.inversePrimary.value.toLong()
@JvmField val x: Long = defaults.secondaryContainer.value.toLong()
@JvmField val m: Long = defaults.onSecondaryContainer.value.toLong()
@JvmField val H: Long = defaults.tertiary.value.toLong()
@JvmField val p: Long = defaults.onTertiary.value.toLong()
@JvmField val I: Long = defaults.tertiaryContainer.value.toLong()
@JvmField val q: Long = defaults.onTertiaryContainer.value.toLong()
@JvmField val y: Long = defaults.surface.value.toLong()
@JvmField val G: Long = defaults.surfaceVariant.value.toLong()
@JvmField val o: Long = defaults.onSurfaceVariant.value.toLong()
@JvmField val f: Long = defaults.inverseSurface.value.toLong()
@JvmField val d: Long = defaults.inverseOnSurface.value.toLong()
@JvmField val c: Long = defaults.errorContainer.value.toLong()
@JvmField val i: Long = defaults.onErrorContainer.value.toLong()
@JvmField val r: Long = defaults.outline.value.toLong()
@JvmField val s: Long = defaults.outlineVariant.value.toLong()
@JvmField val v: Long = defaults.scrim.value.toLong()
