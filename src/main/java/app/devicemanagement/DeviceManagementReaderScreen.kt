/*
 * Reads the view model's state holders on each composition (connected flag, stored reader name,
 * connection status, screen resource and reader list) and draws them as a column of texts, a
 * spinner while loading and a lazy list of readers. Each cast assumes its holder carries the named
 * type; any other type throws during composition. A click starts the connection through the card
 * reader service inside the view model's disposables, and the screen sees the outcome when
 * isConnected and connectionStatus change and trigger a recomposition.
 */
@file:JvmName("DeviceManagementReaderScreen")

package app.devicemanagement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cardreader.ValvoNixCardReaderService
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel
import resource.Resource

/**
 * The card reader tab: the readers found by the scan, the stored default reader's name and the
 * connection state. Tapping a reader connects it; once its provisioning starts, onAction opens
 * the provisioning screen.
 */
@Composable
fun DeviceManagementReaderScreen(viewModel: DeviceManagementViewModel, onAction: () -> Unit) {
    val isConnected = viewModel.isConnected.value as Boolean
    // Because the effect is keyed on isConnected, it restarts when the flag changes and calls
    // onAction on a change to true, or on the first composition if the reader is already
    // connected; recompositions that stay connected do not call it again.
    LaunchedEffect(isConnected) {
        if (isConnected) {
            onAction()
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.lbl_connected_card_reader) + ": " +
                (viewModel.readerName.value as String).ifEmpty { stringResource(R.string.unknown) },
            modifier = Modifier.padding(16.dp)
        )
        // Any state other than these three gives null, so no status line is drawn.
        val status = when (viewModel.connectionStatus.value as ValvoNixCardReaderService.ConnectionState) {
            ValvoNixCardReaderService.ConnectionState.CONNECTING -> stringResource(R.string.lbl_connecting)
            ValvoNixCardReaderService.ConnectionState.CONNECTED -> stringResource(R.string.lbl_connected)
            ValvoNixCardReaderService.ConnectionState.CONNECTION_ERRORED -> stringResource(R.string.lbl_connection_error)
            else -> null
        }
        if (status != null) {
            Text(text = status, modifier = Modifier.padding(horizontal = 16.dp))
        }
        if (viewModel.screenState.value is Resource.Loading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        // The empty message and the list are both placed; an empty list simply draws no rows.
        if (viewModel.cardReaders.isEmpty()) {
            Text(text = stringResource(R.string.lbl_no_readers_available), modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(viewModel.cardReaders) { cardReader ->
                Text(
                    text = cardReader.name ?: stringResource(R.string.unknown),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The reader being connected is kept so a failed connection can name
                            // it; the connection runs with the view model's subscriptions.
                            viewModel.connectedReader = cardReader
                            // onErrorComplete turns a failed connection into normal completion, so
                            // the empty subscribe gets no error, and a failure shows only through
                            // the connection state.
                            viewModel.addDisposable {
                                viewModel.cardReaderService
                                    .connectReader(viewModel.getApplication(), cardReader)
                                    .onErrorComplete()
                                    .subscribe()
                            }
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}
