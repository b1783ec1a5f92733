/*
 * Declares the rows of the merchant account lazy list, one item per account in the view model's
 * associatedMerchantAccounts. MerchantAccountListItem draws each row, and MerchantAccountListKey
 * supplies a per-index function. Both get the same list snapshot read here.
 */
package merchantaccount;

import kotlin.Unit;

import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsViewModel;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function4;

public final class MerchantAccountLazyList extends Lambda implements Function1 {

    public final MerchantAccountSettingsFragment fragment;

    public MerchantAccountLazyList(MerchantAccountSettingsFragment merchantAccountSettingsFragment) {
        super(1);
        this.fragment = merchantAccountSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        LazyListScope p02 = (LazyListScope) p0;
        Intrinsics.checkNotNullParameter(p02, "$this$LazyColumn");
        MerchantAccountSettingsViewModel viewModel = this.fragment.viewModel;
        // Reading the fragment's viewModel before it is set throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The list is read once per call, so the item count and the objects given to the row
        // functions come from the same value. That value must be a non-null List, or size fails.
        List merchantAccounts = (List) viewModel.associatedMerchantAccounts.getValue();
        int size = merchantAccounts.size();

        MerchantAccountListKey merchantAccountListKey = new MerchantAccountListKey(merchantAccounts);
        MerchantAccountListItem merchantAccountListItem = new MerchantAccountListItem(merchantAccounts, this.fragment);
        // The row function is wrapped in ComposableLambdaImpl so that items can call it as a
        // composable for each index from 0 to size - 1.
        p02.items(size, null, merchantAccountListKey, (Function4) new ComposableLambdaImpl(-632812321, true, merchantAccountListItem));
        return Unit.INSTANCE;
    }
}
