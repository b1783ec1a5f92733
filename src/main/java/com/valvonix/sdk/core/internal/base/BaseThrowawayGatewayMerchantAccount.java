/*
 * Holds a merchant account record: gateway credentials, two base URLs, identifiers, settlement and
 * tipping settings, and placeholder address and contact details. Everything is fixed at
 * construction except status and terminal. update is the only method that changes the object: it
 * replaces the status and rebuilds the terminal from the given serial number and device model. The
 * mask constructor fills in defaults, a fixed URL for each base URL and null for a set of other
 * fields. asString and isByod delegate to MerchantAccount.DefaultImpls, and toString reuses
 * asString. The nested address and contact classes are plain value holders, each serialized
 * through its own JSON adapter.
 */
package com.valvonix.sdk.core.internal.base;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.enums.DeviceModel;
import com.valvonix.sdk.common.enums.Industry;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.ApplicationName;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;
import com.valvonix.sdk.core.enums.MerchantAccountStatus;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.sdk.core.internal.serialization.BaseThrowawayGatewayMerchantAccountTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.ThrowawayAddressTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.ThrowawayContactInformationTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonAdapter(BaseThrowawayGatewayMerchantAccountTypeAdapter.class)
public final class BaseThrowawayGatewayMerchantAccount implements MerchantAccount {
   private final String apiKey;
   private final String baseV1Url;
   private final String baseV2Url;
   private final Date createdAt;
   private final GeneralError error;
   private final Industry industry;
   private final String merchantAccountId;
   private final String mid;
   private final String name;
   private final Permissions permissions;
   private final MerchantAccountProcessor processor;
   private final String publicKey;
   private final Settlement settlement;
   /**
    * status and terminal are the only non-final fields; update reassigns both together.
    */
   private MerchantAccountStatus status;
   private final String tid;
   private Terminal terminal;
   private final BaseThrowawayGatewayMerchantAccount.ThrowawayAddress throwawayAddress;
   private final BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation throwawayContactInformation;
   private final TippingMode tippingMode;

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

   public final Date getCreatedAt() {
      return this.createdAt;
   }

   public final GeneralError getError() {
      return this.error;
   }

   public final Industry getIndustry() {
      return this.industry;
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
   public Permissions getPermissions() {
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
   public Settlement getSettlement() {
      return this.settlement;
   }

   @Override
   public MerchantAccountStatus getStatus() {
      return this.status;
   }

   @Override
   public Terminal getTerminal() {
      return this.terminal;
   }

   public final BaseThrowawayGatewayMerchantAccount.ThrowawayAddress getThrowawayAddress() {
      return this.throwawayAddress;
   }

   public final BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation getThrowawayContactInformation() {
      return this.throwawayContactInformation;
   }

   @Override
   public String getTid() {
      return this.tid;
   }

   @Override
   public TippingMode getTippingMode() {
      return this.tippingMode;
   }

   @Override
   public boolean isByod() {
      return MerchantAccount.DefaultImpls.isByod(this);
   }

   @Override
   public String toString() {
      return this.asString();
   }

   /**
    * From the passed terminal, only its application name is kept. If the terminal or its
    * application is null, the name is null, but an Application object is still built. The serial
    * number and device model always come from the arguments, not from the passed terminal.
    */
   public final void update(DeviceModel deviceModel, String serialNumber, MerchantAccountStatus status, Terminal terminal) {
      this.status = status;
      ApplicationName applicationName;
      Terminal.Application application;
      if (terminal != null && (application = terminal.getApplication()) != null) {
         applicationName = application.getName();
      } else {
         applicationName = null;
      }

      BaseMerchantAccount.Terminal.Application newApplication = new BaseMerchantAccount.Terminal.Application(applicationName);
      // The new terminal is a BaseMerchantAccount.Terminal whatever type the argument was, so a
      // later getTerminal returns that type.
      this.terminal = new BaseMerchantAccount.Terminal(serialNumber, deviceModel, newApplication);
   }

   /**
    * Stores each argument as given, with no null checks. The parameter order, address first and
    * then key and URLs, is the order that the mask constructor's bits count in: bit 4 is the third
    * parameter, baseV1Url.
    */
   public BaseThrowawayGatewayMerchantAccount(BaseThrowawayGatewayMerchantAccount.ThrowawayAddress throwawayAddress, String apiKey, String baseV1Url, String baseV2Url, BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation throwawayContactInformation, Date createdAt, GeneralError error, Industry industry, String merchantAccountId, String mid, String name, Permissions permissions, MerchantAccountProcessor processor, String publicKey, Settlement settlement, MerchantAccountStatus status, Terminal terminal, String tid, TippingMode tippingMode) {
      this.throwawayAddress = throwawayAddress;
      this.apiKey = apiKey;
      this.baseV1Url = baseV1Url;
      this.baseV2Url = baseV2Url;
      this.throwawayContactInformation = throwawayContactInformation;
      this.createdAt = createdAt;
      this.error = error;
      this.industry = industry;
      this.merchantAccountId = merchantAccountId;
      this.mid = mid;
      this.name = name;
      this.permissions = permissions;
      this.processor = processor;
      this.publicKey = publicKey;
      this.settlement = settlement;
      this.tid = tid;
      this.tippingMode = tippingMode;
      this.status = status;
      this.terminal = terminal;
   }

   // Each set bit in defaultsMask replaces the matching argument with its default value.
   public BaseThrowawayGatewayMerchantAccount(BaseThrowawayGatewayMerchantAccount.ThrowawayAddress throwawayAddress, String apiKey, String baseV1Url, String baseV2Url, BaseThrowawayGatewayMerchantAccount.ThrowawayContactInformation throwawayContactInformation, Date createdAt, GeneralError error, Industry industry, String merchantAccountId, String mid, String name, Permissions permissions, MerchantAccountProcessor processor, String publicKey, Settlement settlement, MerchantAccountStatus status, Terminal terminal, String tid, TippingMode tippingMode, int defaultsMask, DefaultConstructorMarker marker) {
      // Example: a mask of 12 sets bits 4 and 8, so both base URLs take their fixed defaults while
      // every other argument passes through. Bits 1, 2, 16, 32, 128 and 256 are never tested, so
      // address, apiKey, contact information, createdAt, industry and merchantAccountId always
      // come through as given.
      this(throwawayAddress, apiKey,
            (defaultsMask & 4) != 0 ? "https://api.legacy-gateway.example" : baseV1Url,
            (defaultsMask & 8) != 0 ? "https://api.gateway.example" : baseV2Url,
            throwawayContactInformation, createdAt,
            (defaultsMask & 64) != 0 ? null : error,
            industry, merchantAccountId,
            (defaultsMask & 512) != 0 ? null : mid,
            (defaultsMask & 1024) != 0 ? null : name,
            (defaultsMask & 2048) != 0 ? null : permissions,
            (defaultsMask & 4096) != 0 ? null : processor,
            (defaultsMask & 8192) != 0 ? null : publicKey,
            (defaultsMask & 16384) != 0 ? null : settlement,
            (defaultsMask & 32768) != 0 ? null : status,
            (defaultsMask & 65536) != 0 ? null : terminal,
            (defaultsMask & 131072) != 0 ? null : tid,
            (defaultsMask & 262144) != 0 ? null : tippingMode);
   }

   @JsonAdapter(ThrowawayAddressTypeAdapter.class)
   public static final class ThrowawayAddress implements MerchantAccount.ThrowawayAddress {
      private final String city;
      private final String state;
      private final String streetAddress;
      private final String zip;

      @Override
      public String getCity() {
         return this.city;
      }

      @Override
      public String getState() {
         return this.state;
      }

      @Override
      public String getStreetAddress() {
         return this.streetAddress;
      }

      @Override
      public String getZip() {
         return this.zip;
      }

      public ThrowawayAddress(String streetAddress, String city, String state, String zip) {
         this.streetAddress = streetAddress;
         this.city = city;
         this.state = state;
         this.zip = zip;
      }
   }

   @JsonAdapter(ThrowawayContactInformationTypeAdapter.class)
   public static final class ThrowawayContactInformation implements MerchantAccount.ThrowawayContactInformation {
      private final String emailAddress;
      private final String name;
      private final String phoneNumber;

      @Override
      public String getEmailAddress() {
         return this.emailAddress;
      }

      @Override
      public String getName() {
         return this.name;
      }

      @Override
      public String getPhoneNumber() {
         return this.phoneNumber;
      }

      public ThrowawayContactInformation(String emailAddress, String name, String phoneNumber) {
         this.emailAddress = emailAddress;
         this.name = name;
         this.phoneNumber = phoneNumber;
      }
   }
}
