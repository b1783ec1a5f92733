package authorizationhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.ui.BaseFragment

/**
 * Drawer screen for the open authorizations. The layout holds the authorization list and, beside
 * it on tablets, the transaction detail; both are FragmentContainerViews that create their own
 * fragments.
 */
class AuthorizationHistoryFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_open_authorizations, container, false)
    }
}
