/*
 * Reads the printer list and the default printer name from the view model on each composition and
 * draws one clickable row per printer. A row is bold when its name equals the default name
 * exactly, using Kotlin's case-sensitive string equality. A click starts the detail activity from
 * the composition's context and passes the row's printer name along.
 */
@file:JvmName("DeviceManagementScreen")

package app.devicemanagement

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valvonix.swipesimple.ui.settings.device_management.DeviceManagementViewModel
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailActivity

/**
 * The printer tab: the printers found, the default printer in bold. Tapping a printer opens its
 * detail screen.
 */
@Composable
fun DeviceManagementScreen(viewModel: DeviceManagementViewModel) {
    val context = LocalContext.current
    // The cast is unchecked: only the list type is checked, so an element that is not a String
    // fails later, when its row reads it as a String.
    @Suppress("UNCHECKED_CAST")
    val printers = viewModel.printers.value as List<String>
    val defaultPrinter = viewModel.printerName.value as String
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(printers) { printer ->
                Text(
                    text = printer,
                    fontWeight = if (printer == defaultPrinter) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The printer's name is the only data sent, as a string extra under
                            // the key _printer_name_extra_.
                            context.startActivity(
                                Intent(context, PrinterDetailActivity::class.java)
                                    .putExtra("_printer_name_extra_", printer)
                            )
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}
