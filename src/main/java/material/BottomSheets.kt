package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Java callers use material3's ModalBottomSheet under this name; Kotlin mangles the real name
// (ModalBottomSheet-YbuCTN8).

@OptIn(ExperimentalMaterial3Api::class)
object BottomSheets {
    /** Hands on to material3 ModalBottomSheet. */
    @Composable
    @JvmStatic
    @JvmName("modalBottomSheet")
    fun modalBottomSheet(
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        sheetState: SheetState? = null,
        sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
        shape: Shape = BottomSheetDefaults.ExpandedShape,
        containerColor: Color = BottomSheetDefaults.ContainerColor,
        contentColor: Color = contentColorFor(containerColor),
        tonalElevation: Dp = BottomSheetDefaults.Elevation,
        scrimColor: Color = BottomSheetDefaults.ScrimColor,
        dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
        windowInsets: WindowInsets? = null,
        properties: ModalBottomSheetProperties? = null,
        content: @Composable ColumnScope.() -> Unit
    ) = ModalBottomSheet(
        onDismissRequest = onDismissRequest, modifier = modifier,
        sheetState = sheetState ?: rememberModalBottomSheetState(), sheetMaxWidth = sheetMaxWidth, shape = shape,
        containerColor = containerColor, contentColor = contentColor, tonalElevation = tonalElevation,
        scrimColor = scrimColor, dragHandle = dragHandle,
        contentWindowInsets = { windowInsets ?: BottomSheetDefaults.windowInsets },
        properties = properties ?: ModalBottomSheetProperties(), content = content
    )
}
