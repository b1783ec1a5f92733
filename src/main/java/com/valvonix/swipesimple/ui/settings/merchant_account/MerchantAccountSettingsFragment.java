package com.valvonix.swipesimple.ui.settings.merchant_account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.ui.BaseFragment;

import internal.app.common.AdapterHelper;
import internal.app.common.ui.settings.merchant.FragmentMerchantAccountSettingsBinding;
import internal.app.common.ui.settings.merchant.ItemMerchantAccountBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [BaseFragment] that displays the merchant accounts that are available to the user.
 */
public final class MerchantAccountSettingsFragment extends BaseFragment {

    public FragmentMerchantAccountSettingsBinding binding;

    public MerchantAccountSettingsViewModel viewModel;

    // region Fragment Lifecycle

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    ) {
        // The cast must agree with MerchantAccountSettingsViewModel.class, which is passed in the
        // same call.
        this.viewModel = (MerchantAccountSettingsViewModel)
                BaseFragment.createViewModel(this, MerchantAccountSettingsViewModel.class, null, 2, null);

        this.binding = (FragmentMerchantAccountSettingsBinding)
            this.initBinding(inflater, R.layout.fragment_merchant_account_settings, container, false);

        // Both this layout and every row bound in onBindViewHolder read this same viewModel field.
        this.binding.setViewModel(this.viewModel);

        final MerchantAccountAdapter merchantAccountAdapter = new MerchantAccountAdapter();

        final RecyclerView recyclerView = this.binding.recyclerView;

        // A RecyclerView shows nothing without a layout manager. LinearLayoutManager stacks the
        // rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        recyclerView.setAdapter(merchantAccountAdapter);

        // Active id and account list arrive through separate observers. Each one triggers a full
        // redraw, so the final display does not depend on which arrives first.
        AdapterHelper.observe(
                this.viewModel.activeMerchantAccountId, this, new ActiveAccountObserver(merchantAccountAdapter)
        );

        AdapterHelper.observe(
                this.viewModel.availableMerchantAccounts, this, new AccountsObserver(merchantAccountAdapter)
        );

        return this.binding.k;
    }

    // endregion

    // region Inner Classes

    /**
     * A [RecyclerView.Adapter] that will be used by this
     * [MerchantAccountSettingsFragment] to display the available merchant accounts.
     */
    public final class MerchantAccountAdapter
            extends RecyclerView.Adapter {

        // region Properties

        public final List<MerchantAccount> merchantAccounts =
                new ArrayList<>();

        /**
         * Stays null until ActiveAccountObserver sets it.
         */
        public String activeMerchantAccountId;

        // endregion

        // region Methods

        /**
         * Create a new view holder which will correctly handle
         * the displaying of the entries in the list.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType
        ) {
            final LayoutInflater layoutInflater =
                    LayoutInflater.from(MerchantAccountSettingsFragment.this.h());

            final ItemMerchantAccountBinding binding =
                    (ItemMerchantAccountBinding) g.k.e.c(
                            layoutInflater,
                            R.layout.item_merchant_account,
                            parent,
                            false
                    );

            // Create a new view holder to be used to display the merchant accounts
            return new MerchantAccountViewHolder(binding);
        }

        /**
         * Bind the correct data to the [MerchantAccountViewHolder]
         * when the view is about to be displayed. This will set the correct information
         * on the view to display to the user.
         */
        @Override
        public void onBindViewHolder(
            final RecyclerView.ViewHolder holder,
            final int position
        ) {

            // Holders only come from onCreateViewHolder above, which builds nothing but
            // MerchantAccountViewHolder, so this cast holds.
            final MerchantAccountViewHolder viewHolder =
                    (MerchantAccountViewHolder) holder;

            // position is always below merchantAccounts.size() because getItemCount returns that
            // size. The list must therefore change only together with notifyDataSetChanged.
            final MerchantAccount merchantAccount =
                    this.merchantAccounts.get(position);

            // A row counts as active when its id equals the stored active id.
            final boolean merchantAccountIsActive = Intrinsics.areEqual(
                    merchantAccount.getMerchantAccountId(),
                    this.activeMerchantAccountId
            );

            final ItemMerchantAccountBinding binding = viewHolder.binding;

            binding.setViewModel(MerchantAccountSettingsFragment.this.viewModel);

            binding.setMerchantAccount(merchantAccount);

            // Visibility and typeface are set on every bind, active or not, because recycled rows
            // keep whatever an earlier bind gave them.
            binding.activeIndicator.setVisibility(
                    merchantAccountIsActive ? View.VISIBLE : View.GONE
            );

            binding.merchantAccountName.setTypeface(
                    merchantAccountIsActive ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT
            );

            binding.g();
        }

        @Override
        public int getItemCount() {
            // An empty list yields no rows.
            return this.merchantAccounts.size();
        }

        // endregion
    }

    /**
     * A [RecyclerView.ViewHolder] that will be used by the
     * [MerchantAccountAdapter] to display the merchant accounts.
     *
     * @property binding The binding to use to display the merchant
     *                      account information to the user.
     */
    public final class MerchantAccountViewHolder
            extends RecyclerView.ViewHolder {

        // region Constants

        public final ItemMerchantAccountBinding binding;

        // endregion

        // region Lifecycle

        public MerchantAccountViewHolder(final ItemMerchantAccountBinding binding) {

            super(binding.k);

            this.binding = binding;
        }

        // endregion
    }

    // endregion
}
