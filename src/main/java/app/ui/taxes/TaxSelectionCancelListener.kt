package app.ui.taxes

import android.content.DialogInterface

/**
 * A cancelled dialog ends like the Cancel button: the pending item is dropped.
 */
class TaxSelectionCancelListener(private val fragment: TaxSelectionDialogFragment) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        fragment.viewModel.itemCartPrepCoordinator.reset()
    }
}
