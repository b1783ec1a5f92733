@file:JvmName("Material3ColorLightTokens")

package app.compose

import androidx.compose.material3.lightColorScheme

// Java callers read material3's light color tokens (ColorLightTokens, internal in material3) as the static
// fields of Material3ColorLightTokens, named as in ColorLightTokens, in the packed form a Color has on the
// JVM. Each field is the default lightColorScheme gives to the same role.

private val defaults = lightColorScheme()

@JvmField val PrimaryContainer: Long = defaults.primaryContainer.value.toLong()
@JvmField val OnPrimaryContainer: Long = defaults.onPrimaryContainer.value.toLong()
@JvmField val InversePrimary: Long = defaults.inversePrimary.value.toLong()
@JvmField val SecondaryContainer: Long = defaults.secondaryContainer.value.toLong()
@JvmField val OnSecondaryContainer: Long = defaults.onSecondaryContainer.value.toLong()
@JvmField val Tertiary: Long = defaults.tertiary.value.toLong()
@JvmField val OnTertiary: Long = defaults.onTertiary.value.toLong()
@JvmField val TertiaryContainer: Long = defaults.tertiaryContainer.value.toLong()
@JvmField val OnTertiaryContainer: Long = defaults.onTertiaryContainer.value.toLong()
@JvmField val Surface: Long = defaults.surface.value.toLong()
@JvmField val SurfaceVariant: Long = defaults.surfaceVariant.value.toLong()
@JvmField val OnSurfaceVariant: Long = defaults.onSurfaceVariant.value.toLong()
@JvmField val InverseSurface: Long = defaults.inverseSurface.value.toLong()
@JvmField val InverseOnSurface: Long = defaults.inverseOnSurface.value.toLong()
@JvmField val ErrorContainer: Long = defaults.errorContainer.value.toLong()
@JvmField val OnErrorContainer: Long = defaults.onErrorContainer.value.toLong()
@JvmField val Outline: Long = defaults.outline.value.toLong()
@JvmField val OutlineVariant: Long = defaults.outlineVariant.value.toLong()
@JvmField val Scrim: Long = defaults.scrim.value.toLong()
