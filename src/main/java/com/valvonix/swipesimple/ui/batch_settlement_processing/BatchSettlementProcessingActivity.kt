/*
 * Shows the progress of a batch settlement run and reacts to the outcome events of its view model.
 * onCreate binds the view model, then subscribes to five LiveData streams. Status text goes to the
 * title view. Success posts a high-priority notification and closes the screen unless batch report
 * printing is enabled. Either error stream leads to a login redirect or an error dialog, and the
 * result event closes the screen. Back presses are swallowed, so the screen closes through these
 * observers or the dialog handlers.
 */
package com.valvonix.swipesimple.ui.batch_settlement_processing

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseActivity
import app.ui.common.ErrorDialogs
import app.ui.dialog2.GreenKeyDialogListener
import auth.UnauthorizedException
import listeners.DialogClickListener
import listeners.DialogDismissListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class BatchSettlementProcessingActivity : BaseActivity() {

    lateinit var viewModel: BatchSettlementProcessingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast binds this screen's view model type; every observer below reads viewModel, so
        // it must be set before they subscribe.
        viewModel = initViewModel() as BatchSettlementProcessingViewModel

        setContentView(R.layout.activity_batch_settlement_processing)

        val batchProcessingText = findViewById<TextView>(R.id.batch_settlement_title)!!

        viewModel.statusMessage.observe(this, Observer {
            batchProcessingText.text = it

        })

        viewModel.successEvent.observe(this, Observer {
            // The time is formatted in the device locale as hour, minute and AM/PM, then month
            // name, day and year.
            val timeVal = SimpleDateFormat("h:mm a - MMMM d, yyyy", Locale.getDefault()).format(Date())
            val successMessage = getString(R.string.lbl_batch_settlement_successful_message, timeVal)
            // From Android O onward a notification needs an existing channel. Creating the same
            // channel again on each success keeps it present without resetting the user's settings
            // for it.
            createNotificationChannel()

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // This channel ID must match the one in createNotificationChannel, or the notification
            // has no channel on Android O and later.
            val builder = NotificationCompat.Builder(this, "SwipeSimpleBatchNotificationsChannelId")

            builder.setSmallIcon(R.drawable.ic_notification_logo)

            builder.apply {
                setContentTitle(getString(R.string.lbl_close_batch_dialog_success_message))
                setContentText(successMessage)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setAutoCancel(true)
                // An empty vibration pattern is passed to the builder.
                setVibrate(LongArray(0))
            }

            // A random ID gives each success its own notification rather than replacing an earlier
            // one, unless two IDs happen to collide.
            notificationManager.notify(Random.nextInt(), builder.build())

            // When the batch report is set to print, the screen stays open and waits for a later
            // event such as resultEvent.
            if (!viewModel.settingsService.loadSettings().isPrintBatchReportEnabled) {
                finish()
            }


        })

        viewModel.primaryErrorEvent.observe(this, Observer {
            // Authorization failures go straight to login instead of showing a dialog.
            if (it is UnauthorizedException) {
                ErrorDialogs.redirectToLogin(this)
            } else {
                val errorMessage = it.message ?: getString(R.string.lbl_close_batch_dialog_error_message)
                // BatchActivityFinisher wraps this activity and is handed to the dialog as its
                // handler.
                ErrorDialogs.showElsaLioDialog(this, getString(R.string.lbl_close_batch_dialog_error_title),
                        errorMessage, supportFragmentManager,
                        BatchActivityFinisher(this@BatchSettlementProcessingActivity))
            }
        })

        viewModel.secondaryErrorEvent.observe(this, Observer {
            if (it is UnauthorizedException) {
                ErrorDialogs.redirectToLogin(this)
            } else {
                // The strings used here show that this stream carries print failures; a null
                // message falls back to the generic print error text.
                val title = getString(R.string.error_print)
                val errorMessage = it.message ?: getString(R.string.error_unable_to_print_receipt)

                // Red custom title for the print error dialog
                val titleView = TextView(this)
                titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.text_alert_red))
                titleView.text = title
                // setPadding takes raw pixels, so the spacing does not scale with screen density.
                titleView.setPadding(48, 48, 48, 0)
                titleView.textSize = 20f

                val builder = AlertDialog.Builder(this)
                        .setCustomTitle(titleView)
                        .setMessage(errorMessage)
                        .setPositiveButton(R.string.lbl_ok, DialogClickListener(0, this))
                        .setOnDismissListener(DialogDismissListener(0, this))
                        .setCancelable(true)
                builder.setOnKeyListener(GreenKeyDialogListener())

                val dialog = builder.create()
                dialog.show()
                // getButton returns a button only after show() has built the dialog, so the colour
                // is set after showing it.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(dialog.context, R.color.valvonix_blue))
            }
        })

        viewModel.resultEvent.observe(this, Observer {
            // Any value on resultEvent closes the screen; the payload is ignored.
            finish()
        })

    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. Older versions skip this step and rely on
        // the builder's priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.lbl_batch_settlement_notification_channel)
            val channel = NotificationChannel("SwipeSimpleBatchNotificationsChannelId", name,
                    NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Because super is not called, the Back key does nothing on this screen.
     */
    override fun onBackPressed() {
        //Consume event so user can't exit screen
    }

    companion object {
        // Default value handed along by the dialog listeners that act on this screen.
        const val INITIAL_STATE = 0
    }

}
