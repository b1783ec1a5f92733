@file:JvmName("HorizontalPagerKt")
@file:OptIn(ExperimentalFoundationApi::class)

package pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Java callers use foundation's HorizontalPager under this name; Kotlin mangles the real name
// (HorizontalPager-xYaah8o). The page spacing arrives as a plain dp value.

/** Hands on to foundation HorizontalPager. */
@Composable
@JvmName("HorizontalPager")
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondBoundsPageCount: Int = PagerDefaults.BeyondViewportPageCount,
    pageSpacing: Float = 0f,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) = HorizontalPager(
    state, modifier, contentPadding, pageSize, beyondBoundsPageCount, Dp(pageSpacing), verticalAlignment,
    flingBehavior, userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, pageContent = pageContent
)
