package transactionhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseFragment

/**
 * Drawer screen for the transaction history. The layout holds the history list and, beside it on
 * tablets, the transaction detail; both are FragmentContainerViews that create their own fragments.
 */
class TransactionHistoryFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false)
    }
}
