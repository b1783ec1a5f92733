/*
 * Fragment builder for the ACCOUNT_OVERVIEW drawer entry: the stateless shared INSTANCE returns a
 * new AccountOverviewFragment on each invoke.
 */
package app.navdrawer;

import com.valvonix.swipesimple.ui.accountoverview.AccountOverviewFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountOverviewFragmentFactory extends Lambda implements Function0 {
    public static final AccountOverviewFragmentFactory INSTANCE = new AccountOverviewFragmentFactory();

    public AccountOverviewFragmentFactory() {
        // Arity 0 marks a no-argument function for the Kotlin Lambda base.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AccountOverviewFragment();
    }
}
