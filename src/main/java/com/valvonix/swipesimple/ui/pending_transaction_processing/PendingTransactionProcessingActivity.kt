package com.valvonix.swipesimple.ui.pending_transaction_processing

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseActivity

/**
 * Shows progress while the pending (deferred) transactions are processed, and closes when the
 * view model is done. An error is shown as a toast before the screen closes.
 */
class PendingTransactionProcessingActivity : BaseActivity() {

    lateinit var viewModel: PendingTransactionProcessingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = initViewModel() as PendingTransactionProcessingViewModel

        setContentView(R.layout.activity_pending_transaction_processing)

        val progressText = findViewById<TextView>(R.id.pending_transaction_processing_progress)!!

        viewModel.progressText.observe(this, Observer {
            progressText.text = it
        })

        viewModel.errorMessage.observe(this, Observer {
            Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show()
        })

        viewModel.finishEvent.observe(this, Observer {
            finish()
        })
    }

    /**
     * Back is swallowed while processing, so a transaction is never left half-resumed.
     */
    override fun onBackPressed() {
    }
}
