/*
 * Fragment builder for the AUTHORIZATION_HISTORY drawer entry; DrawerItem holds the shared
 * INSTANCE, and each invoke creates a fresh AuthorizationHistoryFragment.
 */
package app.navdrawer;

import authorizationhistory.AuthorizationHistoryFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationHistoryFragmentFactory extends Lambda implements Function0 {
    public static final AuthorizationHistoryFragmentFactory INSTANCE = new AuthorizationHistoryFragmentFactory();

    public AuthorizationHistoryFragmentFactory() {
        // Zero arity matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AuthorizationHistoryFragment();
    }
}
