package app.invoice.ui

import app.inject.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits true for each CONNECTED state of the upstream flow and false for any other state.
 */
class NetworkConnectionFlow(private val connectionStates: Flow<ConnectionState>) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    connectionStates.collect { state -> collector.emit(state == ConnectionState.CONNECTED) }
  }
}
