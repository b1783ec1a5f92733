@file:JvmName("i5_2")
@file:OptIn(ExperimentalMaterial3Api::class)

package o0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Java callers use material3's ExposedDropdownMenuBoxScope.ExposedDropdownMenu under the name i5_2.c, with
// the scope as the first argument; Kotlin mangles the real name (ExposedDropdownMenu-vNxi1II).

/** Hands on to material3 ExposedDropdownMenu of the given box scope. */
@Composable
@JvmName("c")
fun c(
    scope: ExposedDropdownMenuBoxScope,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit
) = scope.ExposedDropdownMenu(expanded, onDismissRequest, modifier, scrollState, content = content)
