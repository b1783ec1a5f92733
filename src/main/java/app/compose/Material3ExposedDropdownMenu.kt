@file:JvmName("Material3ExposedDropdownMenu")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Java callers use material3's ExposedDropdownMenuBoxScope.ExposedDropdownMenu through
// Material3ExposedDropdownMenu.ExposedDropdownMenu, with the scope as the first argument; Kotlin mangles the
// real name (ExposedDropdownMenu-vNxi1II).

/** Hands on to material3 ExposedDropdownMenu of the given box scope. */
@Composable
@JvmName("ExposedDropdownMenu")
fun exposedDropdownMenu(
    scope: ExposedDropdownMenuBoxScope,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit
) = scope.ExposedDropdownMenu(expanded, onDismissRequest, modifier, scrollState, content = content)
