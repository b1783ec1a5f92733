/*
 * Holds a mutable merchant account record for UpdatableMerchantAccount, with nested value classes
 * for its permissions, settlement and terminal. Every constructor leads into the fifteen-argument
 * primary constructor, which null-checks apiKey, both base URLs and merchantAccountId. The copy
 * constructor, the terminal constructor and the defaults-mask constructor each fill its arguments
 * in a different way. After construction, update copies the refreshable fields from another
 * account, invalidate clears them, and updateBaseUrls swaps the two URLs, while apiKey and
 * merchantAccountId stay fixed. Gson handles the class and its permissions, terminal and
 * application types through the type adapters named in their JsonAdapter annotations.
 */
package com.valvonix.sdk.core.internal.base;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.common.enums.DeviceModel;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.ApplicationName;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.MerchantAccountProcessor;
import com.valvonix.sdk.core.enums.MerchantAccountSettlementScheme;
import com.valvonix.sdk.core.enums.MerchantAccountStatus;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.sdk.core.internal.interfaces.UpdatableMerchantAccount;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountPermissionsTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountTerminalApplicationTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountTerminalTypeAdapter;
import com.valvonix.sdk.core.internal.serialization.MerchantAccountTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@JsonAdapter(MerchantAccountTypeAdapter.class)
public final class BaseMerchantAccount implements UpdatableMerchantAccount {

    /**
     * apiKey and merchantAccountId are the only final fields, so invalidate and update always
     * leave them as they were constructed.
     */
    private final String apiKey;
    /**
     * The base URLs are not final, but they are kept non-null: only updateBaseUrls reassigns them,
     * and it null-checks both values first.
     */
    private String baseV1Url;
    private String baseV2Url;
    /**
     * error is set only through the primary constructor, and both account-based constructors pass
     * null for it. invalidate clears it, but update does not touch it.
     */
    private GeneralError error;
    private final String merchantAccountId;
    /**
     * Every field from mid through tippingMode may be null; update overwrites all of them as a
     * group and invalidate clears them.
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

    /**
     * Copies every field from another account except error, which starts as null. The
     * checkMerchantAccount call sits inside the first argument because a this(...) call must come
     * first. Java evaluates arguments left to right, so the null check runs before the later
     * getter calls dereference merchantAccount.
     */
    public BaseMerchantAccount(MerchantAccount merchantAccount) {
        this(
                checkMerchantAccount(merchantAccount).getApiKey(),
                merchantAccount.getBaseV1Url(),
                merchantAccount.getBaseV2Url(),
                null,
                merchantAccount.getMerchantAccountId(),
                merchantAccount.getMid(),
                merchantAccount.getName(),
                merchantAccount.getPermissions(),
                merchantAccount.getProcessor(),
                merchantAccount.getPublicKey(),
                merchantAccount.getSettlement(),
                merchantAccount.getStatus(),
                merchantAccount.getTerminal(),
                merchantAccount.getTid(),
                merchantAccount.getTippingMode()
        );
    }

    /**
     * Copies the account like the one-argument constructor, but takes status from its own argument
     * and builds a new Terminal from serialNumber and model. All four arguments are null-checked
     * in the first argument expression, before anything is dereferenced.
     */
    public BaseMerchantAccount(
            MerchantAccount merchantAccount,
            DeviceModel model,
            String serialNumber,
            MerchantAccountStatus status
    ) {
        // Only the application name is kept from the old terminal. If the account has no terminal,
        // or its terminal has no application, the new Terminal still gets an Application holding a
        // null name.
        this(
                checkTerminalArguments(merchantAccount, model, serialNumber, status).getApiKey(),
                merchantAccount.getBaseV1Url(),
                merchantAccount.getBaseV2Url(),
                null,
                merchantAccount.getMerchantAccountId(),
                merchantAccount.getMid(),
                merchantAccount.getName(),
                merchantAccount.getPermissions(),
                merchantAccount.getProcessor(),
                merchantAccount.getPublicKey(),
                merchantAccount.getSettlement(),
                status,
                new Terminal(
                        serialNumber,
                        model,
                        new Terminal.Application(
                                merchantAccount.getTerminal() == null ||
                                        merchantAccount.getTerminal().getApplication() == null
                                        ? null
                                        : merchantAccount.getTerminal().getApplication().getName()
                        )
                ),
                merchantAccount.getTid(),
                merchantAccount.getTippingMode()
        );
    }

    /**
     * Primary constructor; every other constructor ends here. apiKey, baseV1Url, baseV2Url and
     * merchantAccountId go through Intrinsics.checkNotNullParameter with their own names before any field is assigned.
     * The remaining values may be null.
     */
    public BaseMerchantAccount(
            String apiKey,
            String baseV1Url,
            String baseV2Url,
            GeneralError error,
            String merchantAccountId,
            String mid,
            String name,
            MerchantAccount.Permissions permissions,
            MerchantAccountProcessor processor,
            String publicKey,
            MerchantAccount.Settlement settlement,
            MerchantAccountStatus status,
            MerchantAccount.Terminal terminal,
            String tid,
            TippingMode tippingMode
    ) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(baseV1Url, "baseV1Url");
        Intrinsics.checkNotNullParameter(baseV2Url, "baseV2Url");
        Intrinsics.checkNotNullParameter(merchantAccountId, "merchantAccountId");
        this.apiKey = apiKey;
        this.baseV1Url = baseV1Url;
        this.baseV2Url = baseV2Url;
        this.error = error;
        this.merchantAccountId = merchantAccountId;
        this.mid = mid;
        this.name = name;
        this.permissions = permissions;
        this.processor = processor;
        this.publicKey = publicKey;
        this.settlement = settlement;
        this.status = status;
        this.terminal = terminal;
        this.tid = tid;
        this.tippingMode = tippingMode;
    }

    /**
     * Default-argument constructor: each bit of defaultsMask is 2 raised to a parameter's
     * zero-based position, and a set bit replaces that argument with its default. apiKey (bit 1)
     * and merchantAccountId (bit 16) have no default check, so they are always taken as passed.
     */
    public BaseMerchantAccount(
            String apiKey,
            String baseV1Url,
            String baseV2Url,
            GeneralError error,
            String merchantAccountId,
            String mid,
            String name,
            MerchantAccount.Permissions permissions,
            MerchantAccountProcessor processor,
            String publicKey,
            MerchantAccount.Settlement settlement,
            MerchantAccountStatus status,
            MerchantAccount.Terminal terminal,
            String tid,
            TippingMode tippingMode,
            int defaultsMask,
            DefaultConstructorMarker marker) {
        // Example: a mask of 6 sets bits 2 and 4, so both base URLs get the fixed defaults and
        // every other argument passes through unchanged; a mask of 8 alone turns error into null.
        // The primary constructor's null checks still apply afterwards, so a zero mask with a null
        // URL fails there.
        this(apiKey,
                (defaultsMask & 2) != 0 ? "https://api.legacy-gateway.example" : baseV1Url,
                (defaultsMask & 4) != 0 ? "https://api.gateway.example" : baseV2Url,
                (defaultsMask & 8) != 0 ? null : error,
                merchantAccountId,
                (defaultsMask & 32) != 0 ? null : mid,
                (defaultsMask & 64) != 0 ? null : name,
                (defaultsMask & 128) != 0 ? null : permissions, (defaultsMask & 256) != 0 ? null : processor, (defaultsMask & 512) != 0 ? null : publicKey, (defaultsMask & 1024) != 0 ? null : settlement, (defaultsMask & 2048) != 0 ? null : status, (defaultsMask & 4096) != 0 ? null : terminal, (defaultsMask & 8192) != 0 ? null : tid, (defaultsMask & 16384) != 0 ? null : tippingMode);
    }

    // Runs the parameter check before delegating to the primary constructor.
    private static MerchantAccount checkMerchantAccount(MerchantAccount merchantAccount) {
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        return merchantAccount;
    }

    // Runs the parameter checks before delegating to the primary constructor.
    private static MerchantAccount checkTerminalArguments(
            MerchantAccount merchantAccount,
            DeviceModel model,
            String serialNumber,
            MerchantAccountStatus status
    ) {
        // The checks run in argument order, so the exception names the first null argument in that
        // order.
        Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(status, "status");
        return merchantAccount;
    }

    /**
     * asString and isByod both pass this to MerchantAccount.DefaultImpls, so their results follow
     * the current field values, including any changes made by update or invalidate.
     */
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
    public GeneralError getError() {
        return this.error;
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
     * Nulls every nullable field, error included, but leaves apiKey, merchantAccountId and both
     * base URLs as they were, so the object still names the same account and endpoints.
     */
    @Override
    public void invalidate() {
        this.error = null;
        this.mid = null;
        this.name = null;
        this.permissions = null;
        this.processor = null;
        this.publicKey = null;
        this.settlement = null;
        this.status = null;
        this.terminal = null;
        this.tid = null;
        this.tippingMode = null;
    }

    @Override
    public boolean isByod() {
        return MerchantAccount.DefaultImpls.isByod(this);
    }

    @Override
    public String toString() {
        return asString();
    }

    /**
     * Takes mid through tippingMode from the given account, and a null argument nulls all of them.
     * This matches invalidate except that error keeps its value. The identity fields and base URLs
     * are never read from the argument, and the returned objects are stored as they come, without
     * being copied here.
     */
    @Override
    public void update(MerchantAccount merchantAccount) {
        this.mid = merchantAccount == null ? null : merchantAccount.getMid();
        this.name = merchantAccount == null ? null : merchantAccount.getName();
        this.permissions = merchantAccount == null ? null : merchantAccount.getPermissions();
        this.processor = merchantAccount == null ? null : merchantAccount.getProcessor();
        this.publicKey = merchantAccount == null ? null : merchantAccount.getPublicKey();
        this.settlement = merchantAccount == null ? null : merchantAccount.getSettlement();
        this.status = merchantAccount == null ? null : merchantAccount.getStatus();
        this.terminal = merchantAccount == null ? null : merchantAccount.getTerminal();
        this.tid = merchantAccount == null ? null : merchantAccount.getTid();
        this.tippingMode = merchantAccount == null ? null : merchantAccount.getTippingMode();
    }

    /**
     * Both Intrinsics.checkNotNullParameter calls come before either assignment, so the two URLs are set together or
     * not at all.
     */
    @Override
    public void updateBaseUrls(String baseV1Url, String baseV2Url) {
        Intrinsics.checkNotNullParameter(baseV1Url, "baseV1Url");
        Intrinsics.checkNotNullParameter(baseV2Url, "baseV2Url");
        this.baseV1Url = baseV1Url;
        this.baseV2Url = baseV2Url;
    }

    /**
     * Read-only permissions holder. Every field may be null, and the flags are boxed Booleans, so
     * callers must handle null rather than assume false.
     */
    @JsonAdapter(MerchantAccountPermissionsTypeAdapter.class)
    public static final class Permissions implements MerchantAccount.Permissions {

        private final Boolean allowAuthorizationAndCapture;
        private final Boolean allowDebit;
        private final List<CardReaderModel> dipEnabledReaders;
        private final List<CardReaderModel> quickChipEnabledReaders;
        private final Boolean isAvsEnabled;
        private final Boolean isKeyedEntryEnabled;

        public Permissions(
                Boolean allowAuthorizationAndCapture,
                Boolean isKeyedEntryEnabled,
                List<? extends CardReaderModel> dipEnabledReaders,
                List<? extends CardReaderModel> quickChipEnabledReaders,
                Boolean isAvsEnabled,
                Boolean allowDebit) {
            this.allowAuthorizationAndCapture = allowAuthorizationAndCapture;
            this.isKeyedEntryEnabled = isKeyedEntryEnabled;
            // The unchecked casts store the caller's list reference itself without copying it, so
            // later changes to that list show through the getters.
            this.dipEnabledReaders = (List<CardReaderModel>) dipEnabledReaders;
            this.quickChipEnabledReaders = (List<CardReaderModel>) quickChipEnabledReaders;
            this.isAvsEnabled = isAvsEnabled;
            this.allowDebit = allowDebit;
        }

        @Override
        public Boolean getAllowAuthorizationAndCapture() {
            return this.allowAuthorizationAndCapture;
        }

        @Override
        public Boolean getAllowDebit() {
            return this.allowDebit;
        }

        @Override
        public List<CardReaderModel> getDipEnabledReaders() {
            return this.dipEnabledReaders;
        }

        @Override
        public List<CardReaderModel> getQuickChipEnabledReaders() {
            return this.quickChipEnabledReaders;
        }

        @Override
        public Boolean isAvsEnabled() {
            return this.isAvsEnabled;
        }

        @Override
        public Boolean isKeyedEntryEnabled() {
            return this.isKeyedEntryEnabled;
        }
    }

    /**
     * Unlike the other nested types, Settlement has no JsonAdapter annotation.
     * allowManualSettlement is its only mutable field.
     */
    public static final class Settlement implements MerchantAccount.Settlement {

        private boolean allowManualSettlement;
        private final MerchantAccountSettlementScheme scheme;
        private final String time;
        private final TimeZone timeZone;

        public Settlement(boolean allowManualSettlement, MerchantAccountSettlementScheme scheme, String time, TimeZone timeZone) {
            this.allowManualSettlement = allowManualSettlement;
            this.scheme = scheme;
            this.time = time;
            this.timeZone = timeZone;
        }

        @Override
        public boolean getAllowManualSettlement() {
            return this.allowManualSettlement;
        }

        @Override
        public MerchantAccountSettlementScheme getScheme() {
            return this.scheme;
        }

        @Override
        public String getTime() {
            return this.time;
        }

        @Override
        public TimeZone getTimeZone() {
            return this.timeZone;
        }

        /**
         * Changes the value in place, so the change shows for every account holding this same
         * Settlement, for example one filled by update.
         */
        public void setAllowManualSettlement(boolean allowManualSettlement) {
            this.allowManualSettlement = allowManualSettlement;
        }
    }

    /**
     * Immutable terminal description. The device-model constructor of the outer class always
     * builds it with a non-null Application.
     */
    @JsonAdapter(MerchantAccountTerminalTypeAdapter.class)
    public static final class Terminal implements MerchantAccount.Terminal {

        private final Application application;
        private final DeviceModel model;
        private final String serialNumber;

        @JsonAdapter(MerchantAccountTerminalApplicationTypeAdapter.class)
        public static final class Application implements MerchantAccount.Terminal.Application {

            private final ApplicationName name;

            public Application(ApplicationName name) {
                this.name = name;
            }

            @Override
            public ApplicationName getName() {
                return this.name;
            }
        }

        public Terminal(String serialNumber, DeviceModel model, Application application) {
            this.serialNumber = serialNumber;
            this.model = model;
            this.application = application;
        }

        @Override
        public Application getApplication() {
            return this.application;
        }

        @Override
        public DeviceModel getModel() {
            return this.model;
        }

        @Override
        public String getSerialNumber() {
            return this.serialNumber;
        }
    }

    /**
     * Static instance in the style of a Kotlin companion object; blank() is called through it.
     */
    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor that takes a marker and delegates to the private one, so the static
         * field above can create the instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseMerchantAccount blank() {
            // Mask 32750 is 32767 minus 1 and 16, so it sets every bit from 2 to 16384 except 16.
            // apiKey and merchantAccountId therefore take the literal arguments, both base URLs
            // get their defaults, and every other field becomes null. No checked argument ends up
            // null, so the primary constructor's null checks pass.
            return new BaseMerchantAccount("", null, null, null, "", null, null, null, null, null, null, null, null, null, null, 32750, null);
        }
    }

    /**
     * Only name is touched. Each step passes the previous step's result to StringsKt.replace, together
     * with one typographic quote (U+2018, U+2019, U+201C or U+201D) and its ASCII counterpart, so
     * the four steps chain. A null name stays null through every step.
     */
    public final void sanitizeUserGeneratedStringFields() {
        String fieldName = getName();
        this.name = fieldName != null ? StringsKt.replace(fieldName, "\u2018", "'", false) : null;

        String fieldName2 = getName();
        this.name = fieldName2 != null ? StringsKt.replace(fieldName2, "\u2019", "'", false) : null;

        String fieldName3 = getName();
        this.name = fieldName3 != null ? StringsKt.replace(fieldName3, "\u201C", "\"", false) : null;

        String fieldName4 = getName();
        this.name = fieldName4 != null ? StringsKt.replace(fieldName4, "\u201D", "\"", false) : null;
    }
}
