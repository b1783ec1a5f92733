/*
 * Immutable request values for authorization, refund and sale transactions, each with
 * field-by-field equals, a matching hashCode and a labelled toString. AuthorizationRequest fills
 * its optional fields from a bit mask at construction. SaleRequest takes every field directly and
 * derives new instances through copy, whose mask chooses for each field between the source request
 * and either the caller's argument or a null or false default. The constructors' and copy's null
 * checks, plus the fields hashCode dereferences, decide which fields must be present.
 */
package app.transaction;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;

import app.cart.AdjustmentSnapshot;
import kotlin.jvm.internal.Intrinsics;

public abstract class TransactionRequest {

    public static final class AuthorizationRequest extends TransactionRequest {
        public final MerchantAccount merchantAccount;
        public final AdjustmentSnapshot shoppingCartSummary;
        public final TransactionMetadata metadata;
        /**
         * May be null; equals, hashCode and toString all handle the null case.
         */
        public final String callbackUrl;
        public final SignaturePolicy signaturePolicy;
        public final AutomaticAdjustmentSettings automaticAdjustmentSettings;
        /**
         * Always SalesTaxFlow.Disabled once construction succeeds, since any other outcome fails
         * the null check.
         */
        public final SalesTaxFlow salesTaxFlow;
        public final boolean isCashSupported;
        public final boolean isQuickChipEnabled;
        public final boolean isTipRequired;

        /**
         * Bits of mask override the arguments: 8 drops callbackUrl to null, 16 replaces
         * signaturePolicy with NEVER, 64 sets salesTaxFlow to Disabled, 128 sets isCashSupported
         * and 256 sets isQuickChipEnabled; other bits have no effect. For mask 192 (64 plus 128),
         * callbackUrl and signaturePolicy are kept as passed, salesTaxFlow is Disabled, cash is
         * supported and quick chip is off.
         */
        public AuthorizationRequest(
                MerchantAccount merchantAccount, AdjustmentSnapshot adjustmentSnapshot,
                TransactionMetadata metadata, String callbackUrl,
                SignaturePolicy signaturePolicy,
                int mask
        ) {
            if ((mask & 8) != 0) { callbackUrl = null; }
            if ((mask & 16) != 0) { signaturePolicy = SignaturePolicy.NEVER; }
            // salesTaxFlow starts null, so without bit 64 the check below throws; every mask that
            // constructs successfully therefore includes 64.
            SalesTaxFlow salesTaxFlow = null;
            if ((mask & 64) != 0) { salesTaxFlow = SalesTaxFlow.Disabled.instance; }
            boolean isCashSupported = (mask & 128) != 0;
            boolean isQuickChipEnabled = (mask & 256) != 0;
            // Only merchantAccount, signaturePolicy and salesTaxFlow are checked here;
            // shoppingCartSummary and metadata must also be non-null for hashCode, which
            // dereferences them.
            Intrinsics.checkNotNullParameter(merchantAccount, "valvoNixMerchantAccount");
            Intrinsics.checkNotNullParameter(signaturePolicy, "signaturePolicy");
            Intrinsics.checkNotNullParameter(salesTaxFlow, "salesTaxFlow");
            this.merchantAccount = merchantAccount;
            this.shoppingCartSummary = adjustmentSnapshot;
            this.metadata = metadata;
            this.callbackUrl = callbackUrl;
            this.signaturePolicy = signaturePolicy;
            // automaticAdjustmentSettings is always null and isTipRequired always false for an
            // authorization; no argument or bit sets them.
            this.automaticAdjustmentSettings = null;
            this.salesTaxFlow = salesTaxFlow;
            this.isCashSupported = isCashSupported;
            this.isQuickChipEnabled = isQuickChipEnabled;
            this.isTipRequired = false;
        }

        /**
         * Equal only to another AuthorizationRequest with all ten fields equal. areEqual treats
         * two nulls as equal, and signaturePolicy is compared by reference.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AuthorizationRequest)) {
                return false;
            }
            AuthorizationRequest purchaseRequest = (AuthorizationRequest) obj;
            if (!Intrinsics.areEqual(this.merchantAccount, purchaseRequest.merchantAccount)) { return false; }
            if (!Intrinsics.areEqual(this.shoppingCartSummary, purchaseRequest.shoppingCartSummary)) { return false; }
            if (!Intrinsics.areEqual(this.metadata, purchaseRequest.metadata)) { return false; }
            if (!Intrinsics.areEqual(this.callbackUrl, purchaseRequest.callbackUrl)) { return false; }
            if (this.signaturePolicy != purchaseRequest.signaturePolicy) { return false; }
            if (!Intrinsics.areEqual(this.automaticAdjustmentSettings, purchaseRequest.automaticAdjustmentSettings)) { return false; }
            if (!Intrinsics.areEqual(this.salesTaxFlow, purchaseRequest.salesTaxFlow)) { return false; }
            if (this.isCashSupported != purchaseRequest.isCashSupported) { return false; }
            if (this.isQuickChipEnabled != purchaseRequest.isQuickChipEnabled) { return false; }
            return this.isTipRequired == purchaseRequest.isTipRequired;
        }

        /**
         * Folds the fields in declaration order as hash = hash * 31 + field. A null callbackUrl or
         * automaticAdjustmentSettings counts 0, booleans count 1 or 0, and int overflow wraps
         * silently. For example, if result7 is 10 with cash true and the other flags false, the
         * last steps give (10+1)*31 = 341, then 341*31 = 10571, then 10571.
         */
        public int hashCode() {
            int result = this.merchantAccount.hashCode() * 31;
            int result2 = (result +
                    this.shoppingCartSummary.hashCode()) * 31;
            int result3 = (result2 +
                    this.metadata.hashCode()) * 31;
            String str = this.callbackUrl;
            int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
            int result5 = (result4 +
                    this.signaturePolicy.hashCode()) * 31;
            AutomaticAdjustmentSettings adjustmentSettings = this.automaticAdjustmentSettings;
            int result6 = (result5 + (adjustmentSettings != null ? adjustmentSettings.hashCode() : 0)) * 31;
            int result7 = (result6 + this.salesTaxFlow.hashCode()) * 31;
            int result8 = this.isCashSupported ? 1 : 0;

            int result9 = (result7 + result8) * 31;
            int result10 = this.isQuickChipEnabled ? 1 : 0;

            int result11 = (result9 + result10) * 31;
            return result11 + (this.isTipRequired ? 1 : 0);
        }

        public String toString() {
            // The label reads Authorization and valvoNixMerchantAccount, not the class or field
            // name.
            return "Authorization(valvoNixMerchantAccount=" + this.merchantAccount + ", shoppingCartSummary=" + this.shoppingCartSummary + ", metadata=" + this.metadata + ", callbackUrl=" + this.callbackUrl + ", signaturePolicy=" + this.signaturePolicy + ", automaticAdjustmentSettings=" + this.automaticAdjustmentSettings + ", salesTaxFlow=" + this.salesTaxFlow + ", isCashSupported=" + this.isCashSupported + ", isQuickChipEnabled=" + this.isQuickChipEnabled + ", isTipRequired=" + this.isTipRequired + ")";
        }
    }

    public static final class RefundRequest extends TransactionRequest {
        public final MerchantAccount merchantAccount;
        public final TransactionRecord transactionRecord;
        public final TransactionMetadata metadata;
        /**
         * Plain int, compared exactly and added directly into hashCode.
         */
        public final int refundAmount;

        /**
         * Only merchantAccount is null-checked; hashCode below also needs transactionRecord and
         * metadata to be non-null. refundAmount is stored as given with no range check.
         */
        public RefundRequest(MerchantAccount merchantAccount, TransactionRecord transactionRecord, TransactionMetadata transactionMetadata, int refundAmount) {
            Intrinsics.checkNotNullParameter(merchantAccount, "valvoNixMerchantAccount");
            this.merchantAccount = merchantAccount;
            this.transactionRecord = transactionRecord;
            this.metadata = transactionMetadata;
            this.refundAmount = refundAmount;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RefundRequest)) {
                return false;
            }
            RefundRequest refundRequest = (RefundRequest) obj;
            if (!Intrinsics.areEqual(this.merchantAccount, refundRequest.merchantAccount)) { return false; }
            if (!Intrinsics.areEqual(this.transactionRecord, refundRequest.transactionRecord)) { return false; }
            if (!Intrinsics.areEqual(this.metadata, refundRequest.metadata)) { return false; }
            // Equal when account, record and metadata are equal by areEqual and the amounts match
            // exactly.
            return this.refundAmount == refundRequest.refundAmount;
        }

        public int hashCode() {
            // Same 31-multiplier scheme over four fields, with refundAmount added as is. With
            // account, record and metadata hashing to 1, 2 and 3 and an amount of 500, the result
            // is ((1*31+2)*31+3)*31+500 = 32306.
            return (((((this.merchantAccount.hashCode() * 31) + this.transactionRecord.hashCode()) * 31) + this.metadata.hashCode()) * 31) + this.refundAmount;
        }

        /**
         * Labels read Refund, valvoNixMerchantAccount and valvoNixTransactionRecord, so log output
         * does not use the class or field names.
         */
        public String toString() {
            return "Refund(valvoNixMerchantAccount=" + this.merchantAccount + ", valvoNixTransactionRecord=" + this.transactionRecord + ", metadata=" + this.metadata + ", refundAmount=" + this.refundAmount + ")";
        }
    }

    public static final class SaleRequest extends TransactionRequest {
        public final MerchantAccount merchantAccount;
        public final AdjustmentSnapshot shoppingCartSummary;
        public final TransactionMetadata metadata;
        public final String callbackUrl;
        public final SignaturePolicy signaturePolicy;
        public final AutomaticAdjustmentSettings automaticAdjustmentSettings;
        public final SalesTaxFlow salesTaxFlow;
        public final boolean isCashSupported;
        public final boolean isQuickChipEnabled;
        public final boolean isTipRequired;

        /**
         * Stores every argument as given with no null checks; hashing or copying the request later
         * relies on merchantAccount, shoppingCartSummary, metadata, signaturePolicy and
         * salesTaxFlow being non-null.
         */
        public SaleRequest(
                MerchantAccount merchantAccount, AdjustmentSnapshot shoppingCartSummary,
                TransactionMetadata metadata, String callbackUrl,
                SignaturePolicy signaturePolicy,
                AutomaticAdjustmentSettings automaticAdjustmentSettings,
                SalesTaxFlow salesTaxFlow, boolean isCashSupported, boolean isQuickChipEnabled, boolean isTipRequired) {
            this.merchantAccount = merchantAccount;
            this.shoppingCartSummary = shoppingCartSummary;
            this.metadata = metadata;
            this.callbackUrl = callbackUrl;
            this.signaturePolicy = signaturePolicy;
            this.automaticAdjustmentSettings = automaticAdjustmentSettings;
            this.salesTaxFlow = salesTaxFlow;
            this.isCashSupported = isCashSupported;
            this.isQuickChipEnabled = isQuickChipEnabled;
            this.isTipRequired = isTipRequired;
        }

        /**
         * Each set mask bit keeps that field from purchaseRequest, in field order: 1 account, 2
         * cart summary, 4 metadata, 8 callbackUrl, 16 signaturePolicy, 32 adjustment settings, 64
         * salesTaxFlow, and 128, 256 and 512 the three flags. A clear bit takes the
         * shoppingCartSummary or metadata argument, and gives null or false for every other field.
         * Mask 1021 sets all bits but 2, so the copy matches the source except for a new cart
         * summary.
         */
        public static SaleRequest copy(
                SaleRequest purchaseRequest, AdjustmentSnapshot shoppingCartSummary,
                TransactionMetadata metadata, int mask) {
            // With bit 1 clear the account is null and the check below throws, as do clear bits 16
            // and 64; a usable mask includes 1, 16 and 64.
            MerchantAccount merchantAccount = (mask & 1) != 0 ? purchaseRequest.merchantAccount : null;
            if ((mask & 2) != 0) { shoppingCartSummary = purchaseRequest.shoppingCartSummary; }
            if ((mask & 4) != 0) { metadata = purchaseRequest.metadata; }
            String callbackUrl = (mask & 8) != 0 ? purchaseRequest.callbackUrl : null;
            SignaturePolicy signaturePolicy = (mask & 16) != 0 ? purchaseRequest.signaturePolicy : null;
            AutomaticAdjustmentSettings automaticAdjustmentSettings = (mask & 32) != 0 ? purchaseRequest.automaticAdjustmentSettings : null;
            SalesTaxFlow salesTaxFlow = (mask & 64) != 0 ? purchaseRequest.salesTaxFlow : null;
            boolean isCashSupported = (mask & 128) != 0 ? purchaseRequest.isCashSupported : false;
            boolean isQuickChipEnabled = (mask & 256) != 0 ? purchaseRequest.isQuickChipEnabled : false;
            boolean isTipRequired = (mask & 512) != 0 ? purchaseRequest.isTipRequired : false;
            // Throws NullPointerException for a null source even when no mask bit forced a field
            // read from it.
            purchaseRequest.getClass();
            Intrinsics.checkNotNullParameter(merchantAccount, "valvoNixMerchantAccount");
            Intrinsics.checkNotNullParameter(shoppingCartSummary, "shoppingCartSummary");
            Intrinsics.checkNotNullParameter(metadata, "metadata");
            Intrinsics.checkNotNullParameter(signaturePolicy, "signaturePolicy");
            Intrinsics.checkNotNullParameter(salesTaxFlow, "salesTaxFlow");
            return new SaleRequest(merchantAccount, shoppingCartSummary, metadata, callbackUrl, signaturePolicy, automaticAdjustmentSettings, salesTaxFlow, isCashSupported, isQuickChipEnabled, isTipRequired);
        }

        /**
         * Same ten-field comparison as AuthorizationRequest, so a copy made with every mask bit
         * set, 1023, equals its source.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SaleRequest)) {
                return false;
            }
            SaleRequest purchaseRequest = (SaleRequest) obj;
            if (!Intrinsics.areEqual(this.merchantAccount, purchaseRequest.merchantAccount)) { return false; }
            if (!Intrinsics.areEqual(this.shoppingCartSummary, purchaseRequest.shoppingCartSummary)) { return false; }
            if (!Intrinsics.areEqual(this.metadata, purchaseRequest.metadata)) { return false; }
            if (!Intrinsics.areEqual(this.callbackUrl, purchaseRequest.callbackUrl)) { return false; }
            if (this.signaturePolicy != purchaseRequest.signaturePolicy) { return false; }
            if (!Intrinsics.areEqual(this.automaticAdjustmentSettings, purchaseRequest.automaticAdjustmentSettings)) { return false; }
            if (!Intrinsics.areEqual(this.salesTaxFlow, purchaseRequest.salesTaxFlow)) { return false; }
            if (this.isCashSupported != purchaseRequest.isCashSupported) { return false; }
            if (this.isQuickChipEnabled != purchaseRequest.isQuickChipEnabled) { return false; }
            return this.isTipRequired == purchaseRequest.isTipRequired;
        }

        /**
         * Same fold as AuthorizationRequest.hashCode, so an authorization and a sale with equal
         * fields hash alike while equals still tells them apart by class.
         */
        public int hashCode() {
            int result = this.merchantAccount.hashCode() * 31;
            int result2 = (result +
                    this.shoppingCartSummary.hashCode()) * 31;
            int result3 = (result2 +
                    this.metadata.hashCode()) * 31;
            String str = this.callbackUrl;
            int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
            int result5 = (result4 +
                    this.signaturePolicy.hashCode()) * 31;
            AutomaticAdjustmentSettings adjustmentSettings = this.automaticAdjustmentSettings;
            int result6 = (result5 + (adjustmentSettings != null ? adjustmentSettings.hashCode() : 0)) * 31;
            int result7 = (result6 + this.salesTaxFlow.hashCode()) * 31;
            int result8 = this.isCashSupported ? 1 : 0;
            int result9 = (result7 + result8) * 31;
            int result10 = this.isQuickChipEnabled ? 1 : 0;
            int result11 = (result9 + result10) * 31;
            return result11 + (this.isTipRequired ? 1 : 0);
        }

        public String toString() {
            // The label reads Sale and valvoNixMerchantAccount, not the class or field name.
            return "Sale(valvoNixMerchantAccount=" + this.merchantAccount + ", shoppingCartSummary=" + this.shoppingCartSummary + ", metadata=" + this.metadata + ", callbackUrl=" + this.callbackUrl + ", signaturePolicy=" + this.signaturePolicy + ", automaticAdjustmentSettings=" + this.automaticAdjustmentSettings + ", salesTaxFlow=" + this.salesTaxFlow + ", isCashSupported=" + this.isCashSupported + ", isQuickChipEnabled=" + this.isQuickChipEnabled + ", isTipRequired=" + this.isTipRequired + ")";
        }
    }
}
