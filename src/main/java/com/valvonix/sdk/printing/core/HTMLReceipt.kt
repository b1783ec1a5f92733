/*
 * Carries finished receipt HTML with the bitmaps its image placeholders refer to by key.
 */
package com.valvonix.sdk.printing.core

import android.graphics.Bitmap

data class HTMLReceipt(
    val html: String,
    val imageMap: Map<String, Bitmap>,
)
