@file:JvmName("NavigationNavHost")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

// The code calls NavHost(navController, startDestination, modifier, route, builder) of navigation-compose 2.5.
// In 2.7.7 that overload is hidden from Java (deprecated, level HIDDEN); Java callers use NavigationNavHost.NavHost,
// which hands on to the 2.7.7 function with its default alignment and transitions.

/** Hands on to NavHost(navController, startDestination, modifier, route = route, builder = builder). */
@Composable
@NonRestartableComposable
@JvmName("NavHost")
fun navHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) = NavHost(navController, startDestination, modifier, route = route, builder = builder)
