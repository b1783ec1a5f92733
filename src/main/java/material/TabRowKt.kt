@file:JvmName("TabRowKt")

package material

import androidx.compose.material3.Divider
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRow
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java callers use material3's TabRow under this name; Kotlin mangles the real name (TabRow-pAZo6Ak).
// Colors arrive as the packed long value of a Color.

/** Hands on to material3 TabRow. */
@Composable
@JvmName("TabRow")
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Long,
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    indicator: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
        if (selectedTabIndex < tabPositions.size) {
            TabRowDefaults.Indicator(TabRowDefaults.run { Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]) })
        }
    },
    divider: @Composable () -> Unit = @Composable { Divider() },
    tabs: @Composable () -> Unit
) = TabRow(
    selectedTabIndex, modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), indicator, divider, tabs
)
