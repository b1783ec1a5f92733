/*
 * Draws one row of the merchant account list for a given index, choosing between the
 * selected-account row and the plain account-name row. An account counts as selected when its id
 * equals the view model's activeMerchantAccountId value. The list is the snapshot captured when
 * the rows were declared, so the index must fall inside it.
 */
package merchantaccount;

import kotlin.Unit;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsFragment;
import com.valvonix.swipesimple.ui.settings.merchantAccount.MerchantAccountSettingsViewModel;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

public final class MerchantAccountListItem extends Lambda implements Function4 {

    public final MerchantAccountSettingsFragment fragment;
    public final List items;

    public MerchantAccountListItem(List list, MerchantAccountSettingsFragment merchantAccountSettingsFragment) {
        super(4);
        this.items = list;
        this.fragment = merchantAccountSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope itemScope = (LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int changedFlags = ((Number) p3).intValue();
        int scopeFlags;
        // Change bits for the item scope: if the caller gave none (changedFlags & 14 == 0), 4
        // marks the scope changed and 2 unchanged.
        if ((changedFlags & 14) == 0) {
            scopeFlags = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            scopeFlags = changedFlags;
        }
        // The index gets the same treatment in the next bit field, 32 if changed and 16 if not,
        // unless changedFlags & 112 already carries that information.
        int dirtyFlags = (changedFlags & 112) == 0 ? scopeFlags | (composer.changed(index) ? 32 : 16) : scopeFlags;
        // Skip when nothing changed and the composer allows skipping
        if ((dirtyFlags & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MerchantAccount merchantAccount = (MerchantAccount) this.items.get(index);
            String merchantAccountId = merchantAccount.getMerchantAccountId();
            MerchantAccountSettingsViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // areEqual accepts null on either side, so a null active id matches only an account
            // whose id is also null.
            if (Intrinsics.areEqual(merchantAccountId, (String) viewModel.activeMerchantAccountId.getValue())) {
                // Each branch opens its own replaceable group with a distinct key. When a row
                // switches between selected and plain, its content is replaced rather than reused
                // from the other branch.
                composer.startReplaceableGroup(-912471949);
                MerchantAccountSettingsFragment.SelectedAccountRow(this.fragment, merchantAccount, composer, 72);
            } else {
                composer.startReplaceableGroup(-912471847);
                MerchantAccountSettingsFragment.AccountNameRow(this.fragment, merchantAccount, composer, 72);
            }
            // One endReplaceableGroup closes whichever group was started above, so each branch
            // must keep exactly one start call.
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
