@file:JvmName("LiveDataAdapter")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Java callers use LiveData.observeAsState (compose runtime-livedata, inlined into the app) through
// LiveDataAdapter.observeAsState; R8 dropped its $changed argument (always the same). The state starts at the
// LiveData's current value and follows it while the composition's lifecycle owner is at least started.

private val observeAsState: @Composable (LiveData<Any?>) -> MutableState<Any?> = { liveData ->
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(liveData.value) }
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<Any?> { state.value = it }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
    state
}

/** Hands on to the observeAsState composable above, called with the caller's composer. */
@Suppress("UNCHECKED_CAST")
@JvmName("observeAsState")
fun observeAsState(liveData: LiveData<*>, composer: Composer): MutableState<*> =
    (observeAsState as Function3<LiveData<*>, Composer, Int, MutableState<*>>)(liveData, composer, 0)
