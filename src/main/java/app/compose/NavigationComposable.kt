@file:JvmName("NavigationComposable")

package app.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// The code adds destinations with the composable(route, arguments, deepLinks, content) of navigation-compose 2.5,
// whose content takes only the back stack entry. In 2.7.7 that overload is hidden from Java (deprecated, level
// HIDDEN) and content also receives an AnimatedContentScope; Java callers use NavigationComposable.composable,
// which hands on to the 2.7.7 function.

/** Hands on to NavGraphBuilder.composable(route, arguments, deepLinks) { entry -> content(entry) }. */
@JvmName("composable")
fun composable(
    builder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>,
    deepLinks: List<NavDeepLink>,
    content: @Composable (NavBackStackEntry) -> Unit
) = builder.composable(route, arguments, deepLinks) { entry -> content(entry) }
