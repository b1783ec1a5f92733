/*
 * Swipe-to-refresh listener. On each refresh gesture it takes the account overview view model from
 * its host and registers a new AccountOverviewSummaryProvider with it through addDisposable.
 */
package ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.accountoverview.AccountOverviewBinding2;
import app.accountoverview.AccountOverviewSummaryProvider;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewViewModel;

public final class AccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AccountRefreshHost listener;

    @Override
    public final void onRefresh() {
        // The host must be an AccountOverviewBinding2 or the cast throws; a null viewModel makes
        // the gesture do nothing.
        AccountOverviewViewModel viewModel = ((AccountOverviewBinding2) listener).viewModel;
        if (viewModel != null) {
            viewModel.addDisposable(new AccountOverviewSummaryProvider(viewModel));
        }
    }

    /**
     * Empty marker type; onRefresh still needs the host to be an AccountOverviewBinding2.
     */
    public interface AccountRefreshHost {
    }

    public AccountRefreshListener(AccountRefreshHost listener) {
        this.listener = listener;
    }
}
