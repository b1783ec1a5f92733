@file:JvmName("Material3DatePickerDialog")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

// Java callers use material3's DatePickerDialog through Material3DatePickerDialog.DatePickerDialog; Kotlin
// mangles the real name (DatePickerDialog-GmEhDVc). The tonal elevation arrives as a plain dp value.

/** Hands on to material3 DatePickerDialog. */
@Composable
@JvmName("DatePickerDialog")
fun datePickerDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    shape: Shape = DatePickerDefaults.shape,
    tonalElevation: Float = DatePickerDefaults.TonalElevation.value,
    colors: DatePickerColors = DatePickerDefaults.colors(),
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    content: @Composable ColumnScope.() -> Unit
) = DatePickerDialog(
    onDismissRequest, confirmButton, modifier, dismissButton, shape, Dp(tonalElevation), colors, properties, content
)
