/*
 * Defines three action values, for removing, selecting and updating an account. Each is a subclass
 * of AccountAction that carries one merchant account in a public final field, so a handler can
 * tell them apart by type and then read the account.
 */
package app.merchant.account;

import com.valvonix.sdk.core.MerchantAccount;
import kotlin.jvm.internal.Intrinsics;

public abstract class AccountAction {

    public static final class RemoveAccount extends AccountAction {
        public final MerchantAccount merchantAccount;

        public RemoveAccount(MerchantAccount merchantAccount) {
            super();
            // The null check runs before the assignment, so a null account throws at construction
            // and the field is never null.
            Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
            this.merchantAccount = merchantAccount;
        }
    }

    public static final class SelectAccount extends AccountAction {
        public final MerchantAccount merchantAccount;

        public SelectAccount(MerchantAccount merchantAccount) {
            super();
            Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
            this.merchantAccount = merchantAccount;
        }
    }

    public static final class UpdateAccount extends AccountAction {
        public final MerchantAccount merchantAccount;

        public UpdateAccount(MerchantAccount merchantAccount) {
            super();
            Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
            this.merchantAccount = merchantAccount;
        }
    }
}
