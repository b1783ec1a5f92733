/*
 * Merchant account as Gson reads and writes it through MerchantAccountTypeAdapter. It holds
 * credentials, base URLs, a public key, identifiers, an optional terminal, permissions, settlement
 * rules, tipping mode and status. Nested interfaces model those parts, and all except Settlement
 * name their own Gson adapter. DefaultImpls supplies bodies for asString and isByod, which
 * implementers call with themselves, and isByod depends only on whether getTerminal returns null.
 */
package com.valvonix.sdk.core;

import com.valvonix.sdk.common.enums.DeviceModel;
import com.valvonix.sdk.core.enums.ApplicationName;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;
import com.valvonix.sdk.core.enums.MerchantAccountSettlementScheme;
import com.valvonix.sdk.core.enums.MerchantAccountStatus;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountPermissionsTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountTerminalApplicationTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountTerminalTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.ThrowawayAddressTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.ThrowawayContactInformationTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.MapsKt;

@JsonAdapter(MerchantAccountTypeAdapter.class)
public interface MerchantAccount {

    MerchantAccountProcessor getProcessor();

    String getMerchantAccountId();

    String getApiKey();

    String getName();

    String getBaseV1Url();

    String getBaseV2Url();

    String getPublicKey();

    String getMid();

    String getTid();

    /**
     * May be null; isByod treats a null terminal as a BYOD account.
     */
    Terminal getTerminal();

    Permissions getPermissions();

    Settlement getSettlement();

    TippingMode getTippingMode();

    MerchantAccountStatus getStatus();

    boolean isByod();

    final class DefaultImpls {
        
        /**
         * Builds an ordered map of four fields for display. Other fields are left out. Id and
         * apiKey are always wrapped in quotes, so a null id prints as "null" inside quotes, while
         * a null name or status stays an unquoted null. For example, id m1, apiKey k and a null
         * name and status give {merchantAccountId="m1", apiKey="k", name=null, status=null}.
         */
        public static String asString(MerchantAccount account) {
            String str;
            Pair[] pairArr = new Pair[4];
            pairArr[0] = new Pair<>("merchantAccountId", "\"" + account.getMerchantAccountId() + "\"");
            pairArr[1] = new Pair<>("apiKey", "\"" + account.getApiKey() + "\"");
            String name = account.getName();
            pairArr[2] = new Pair<>("name", name == null ? null : "\"" + name + "\"");
            MerchantAccountStatus status = account.getStatus();
            if (status == null) {
                str = null;
            } else {
                // Uses the status's toString inside quotes.
                str = "\"" + status + "\"";
            }
            pairArr[3] = new Pair<>("status", str);
            return MapsKt.mapOf(pairArr).toString();
        }

        /**
         * True exactly when getTerminal returns null.
         */
        public static boolean isByod(MerchantAccount account) {
            return account.getTerminal() == null;
        }
    }

    String asString();

    /**
     * Each flag is a boxed Boolean and so may be null. The two lists name the reader models for
     * which quick chip and dip apply.
     */
    @JsonAdapter(MerchantAccountPermissionsTypeAdapter.class)
    public interface Permissions {

        Boolean isAvsEnabled();

        Boolean isKeyedEntryEnabled();

        Boolean getAllowDebit();

        Boolean getAllowAuthorizationAndCapture();

        List<CardReaderModel> getQuickChipEnabledReaders();

        List<CardReaderModel> getDipEnabledReaders();
    }

    /**
     * Unlike its siblings, it carries no JsonAdapter annotation. The settlement time is a plain
     * string paired with a separate TimeZone.
     */
    public interface Settlement {

        boolean getAllowManualSettlement();

        MerchantAccountSettlementScheme getScheme();

        String getTime();

        TimeZone getTimeZone();
    }

    @JsonAdapter(MerchantAccountTerminalTypeAdapter.class)
    public interface Terminal {

        @JsonAdapter(MerchantAccountTerminalApplicationTypeAdapter.class)
        public interface Application {

            ApplicationName getName();
        }

        Application getApplication();

        DeviceModel getModel();

        String getSerialNumber();
    }

    @JsonAdapter(ThrowawayAddressTypeAdapter.class)
    public interface ThrowawayAddress {

        String getCity();

        String getState();

        String getStreetAddress();

        String getZip();
    }

    @JsonAdapter(ThrowawayContactInformationTypeAdapter.class)
    public interface ThrowawayContactInformation {

        String getEmailAddress();

        String getName();

        String getPhoneNumber();
    }
}
