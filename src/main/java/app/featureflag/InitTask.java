/*
 * Runs one of two deferred jobs chosen by switchId, casting four untyped captured values per case.
 * Case 0 builds a LaunchDarklyUserConfig from the session and stores it as JSON under
 * "launch_darkly_config_data", the entry that ConfigListener.subscribe reads. It then initializes
 * the LaunchDarkly client for that user and blocks its thread on a Future until initialization
 * finishes. Any other switchId asks ValvoNixTransactionService.createCredit for a refund credit
 * and returns its result.
 */
package app.featureflag;

import android.app.Application;
import android.content.SharedPreferences;


import app.valvonix.transaction.ValvoNixTransactionService;
import app.config.Environment2;

import kotlin.collections.MapsKt;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDUser;
import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;
import com.launchdarkly.sdk.LDValue;


import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

public final class InitTask implements Callable {
    /**
     * A value of 0 selects LaunchDarkly setup and every other value selects the credit path, so
     * the meaning of first to fourth depends on it.
     */
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public InitTask(Object obj, Object obj2, Object obj3, Object obj4, int switchId) {
        this.switchId = switchId;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.switchId) {
        case 0:
            Session session = (Session) this.first;
            Environment2 environment = (Environment2) this.second;
            String versionName = (String) this.third;
            FeatureFlagRepository featureFlagRepository = (FeatureFlagRepository) this.fourth;
            Intrinsics.checkNotNullParameter(session, "$session");
            Intrinsics.checkNotNullParameter(environment, "$appEnvironment");
            Intrinsics.checkNotNullParameter(versionName, "$versionName");
            Intrinsics.checkNotNullParameter(featureFlagRepository, "this$0");
            String userId = session.getUserId();
            String emailAddress = session.getEmailAddress();
            String snapshot = session.getRole().toString();
            String id = session.getCompany().getId();
            String id2 = session.getReseller().getId();
            LaunchDarklyUserConfig launchDarklyUserConfig =
            new LaunchDarklyUserConfig(userId, emailAddress, snapshot, id, id2, environment, versionName);
            // serializeNulls keeps null fields, such as a missing email, as explicit JSON nulls,
            // matching the builder used when ConfigListener reads the data back.
            Gson gson = new GsonBuilder().serializeNulls().create();
            Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          \u2026s()\n            .create()");
            String snapshot2 = gson.toJson(launchDarklyUserConfig);
            SharedPreferences.Editor editor = featureFlagRepository.prefs.edit();
            editor.putString("launch_darkly_config_data", snapshot2);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later read in the same process sees the new config even before the
            // write finishes.
            editor.apply();
            LaunchDarklyClient launchDarklyClient = featureFlagRepository.client;
            // Throws NullPointerException here if the repository has no client, after the config
            // is saved but before any LaunchDarkly setup.
            launchDarklyClient.getClass();
            // These are the secondary environments by name. LDConfig.Builder rejects "default" as a
            // name (it is reserved for the primary key), a secondary key equal to the primary key,
            // and a key used twice.
            Pair[] mobileKeyPairs = {new Pair<>("env.development", "YOUR_DEVELOPMENT_MOBILE_KEY"), new Pair<>("env.staging", "YOUR_STAGING_MOBILE_KEY")};
            Map<String, String> secondaryMobileKeys = MapsKt.mapOf(mobileKeyPairs);
            LDConfig config = new LDConfig.Builder()
                    .mobileKey("YOUR_PRIMARY_MOBILE_KEY")
                    .secondaryMobileKeys(secondaryMobileKeys)
                    .build();
            LDUser user;
            // A null or empty user key yields a single anonymous user. For example, a session with
            // userKey "" evaluates flags as "anonymous", with no role, company, reseller or
            // version attributes.
            if (launchDarklyUserConfig.userKey == null || launchDarklyUserConfig.userKey.length() == 0) {
                user = new LDUser.Builder("anonymous").anonymous(true).build();
            } else {
                user = new LDUser.Builder(launchDarklyUserConfig.userKey)
                        .email(launchDarklyUserConfig.userEmail)
                        .custom("role", LDValue.of(launchDarklyUserConfig.userRole))
                        .custom("company_id", LDValue.of(launchDarklyUserConfig.companyId))
                        .custom("reseller_id", LDValue.of(launchDarklyUserConfig.resellerId))
                        .custom("version", LDValue.of(launchDarklyUserConfig.applicationVersionName))
                        .build();
            }
            Application application = launchDarklyClient.application;
            // A missing application or an invalid context fails the future, and a repeated call
            // returns the clients made by the first one.
            Future future = LDClient.init(application, config, LDContext.fromUser(user));
            // Blocks until initialization completes. A failed init surfaces as ExecutionException
            // out of call(), and the config stays saved.
            future.get();
            Environment2 environment2 = launchDarklyUserConfig.appEnvironment;
            // Looks up the client for the environment; failures are ignored.
            try {
                // LOCAL maps to the development key name, STAGING to the staging key name, and
                // every other environment to the primary client; the client found is not kept.
                switch (environment2) {
                case LOCAL:
                    Intrinsics.checkNotNullExpressionValue(LDClient.getForMobileKey("env.development"), "getForMobileKey(DEVELOPMENT_MOBILE_KEY_NAME)");
                    break;
                case STAGING:
                    Intrinsics.checkNotNullExpressionValue(LDClient.getForMobileKey("env.staging"), "getForMobileKey(STAGING_MOBILE_KEY_NAME)");
                    break;
                default:
                    Intrinsics.checkNotNullExpressionValue(LDClient.get(), "get()");
                    break;
                }
            } catch (Throwable th) {
            }
            // Unit only marks completion, so callers get no value from case 0.
            return Unit.INSTANCE;
        default:
            // On the credit path, first is the service, second the refund amount, third the
            // original transaction record and fourth the metadata map.
            ValvoNixTransactionService valvoNixTransactionService = (ValvoNixTransactionService) this.first;
            Amount amount = (Amount) this.second;
            TransactionRecord transactionRecord = (TransactionRecord) this.third;
            Map metadata = (Map) this.fourth;
            Intrinsics.checkNotNullParameter(valvoNixTransactionService, "this$0");
            Intrinsics.checkNotNullParameter(amount, "$refundAmount");
            Intrinsics.checkNotNullParameter(transactionRecord, "$transactionRecord");
            // metadata is passed on without the null check that the other three values get.
            return valvoNixTransactionService.createCredit(amount, transactionRecord, metadata);
        }
    }
}
