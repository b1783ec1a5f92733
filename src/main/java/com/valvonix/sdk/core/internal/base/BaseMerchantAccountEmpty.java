/*
 * Provides a fixed MerchantAccount whose identity strings and base URLs are constants and whose
 * other fields are never assigned, so every other getter returns null. It implements only
 * MerchantAccount, not UpdatableMerchantAccount, so it has no update, invalidate or error.
 */
package com.valvonix.sdk.core.internal.base;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;
import com.valvonix.sdk.core.enums.MerchantAccountStatus;
import com.valvonix.sdk.core.enums.TippingMode;

public final class BaseMerchantAccountEmpty implements MerchantAccount {

    private final String apiKey = "";
    /**
     * These are the same two URLs that BaseMerchantAccount's default-argument constructor
     * substitutes when mask bits 2 and 4 are set.
     */
    private final String baseV1Url = "https://api.legacy-gateway.example";
    private final String baseV2Url = "https://api.gateway.example";
    /**
     * These fields are private and nothing here writes them, so they stay null for the life of the
     * object.
     */
    private String mid;
    private String name;
    private MerchantAccount.Permissions permissions;
    private MerchantAccountProcessor processor;
    private String publicKey;
    private MerchantAccount.Settlement settlement;
    private MerchantAccountStatus status;
    private MerchantAccount.Terminal terminal;
    private String tid;
    private TippingMode tippingMode;

    private final String merchantAccountId = "";

    @Override
    public String asString() {
        return MerchantAccount.DefaultImpls.asString(this);
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public String getBaseV1Url() {
        return this.baseV1Url;
    }

    @Override
    public String getBaseV2Url() {
        return this.baseV2Url;
    }

    @Override
    public String getMerchantAccountId() {
        return this.merchantAccountId;
    }

    @Override
    public String getMid() {
        return this.mid;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public MerchantAccount.Permissions getPermissions() {
        return this.permissions;
    }

    @Override
    public MerchantAccountProcessor getProcessor() {
        return this.processor;
    }

    @Override
    public String getPublicKey() {
        return this.publicKey;
    }

    @Override
    public MerchantAccount.Settlement getSettlement() {
        return this.settlement;
    }

    @Override
    public MerchantAccountStatus getStatus() {
        return this.status;
    }

    @Override
    public MerchantAccount.Terminal getTerminal() {
        return this.terminal;
    }

    @Override
    public String getTid() {
        return this.tid;
    }

    @Override
    public TippingMode getTippingMode() {
        return this.tippingMode;
    }

    /**
     * isByod and asString go through MerchantAccount.DefaultImpls just as in BaseMerchantAccount,
     * so both classes get their results from the same code.
     */
    @Override
    public boolean isByod() {
        return MerchantAccount.DefaultImpls.isByod(this);
    }
}
