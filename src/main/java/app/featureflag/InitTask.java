package app.featureflag;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.x_2;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.config.Environment2;
import app.ldconfig.ConfigValues;
import app.widget.ButtonWidget;

import kotlin.collections.MapsKt;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.a0_2;
import com.launchdarkly.sdk.android.b0_2;
import com.launchdarkly.sdk.android.c0_2;
import com.launchdarkly.sdk.android.e0_2;
import com.launchdarkly.sdk.android.f0_2;
import com.launchdarkly.sdk.android.i0_2;
import com.launchdarkly.sdk.android.j0_2;
import com.launchdarkly.sdk.android.n0_2;
import com.launchdarkly.sdk.android.n_2;
import com.launchdarkly.sdk.android.o0_2;
import com.launchdarkly.sdk.android.y_2;
import com.launchdarkly.sdk.android.z_2;

import okhttp3.MediaType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import kotlin.Pair;
import kotlin.Unit;

/**
 * The switchId chooses the job. 0 sets up the feature flag client for a session, and any other
 * value wraps a refund for the transaction service. The four fields are cast per case, so their
 * order and types must match the id.
 */
public final class InitTask implements Callable {
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public InitTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.switchId = i;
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
            // serializeNulls keeps absent session fields as explicit nulls in the stored JSON.
            // ConfigListener reads the same preference back with a matching Gson setup.
            Gson gson = new GsonBuilder().serializeNulls().create();
            Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          \u2026s()\n            .create()");
            String snapshot2 = gson.toJson(launchDarklyUserConfig);
            // The config is saved before the client starts, so later flag reads can rebuild this
            // user even if initialization below throws.
            SharedPreferences.Editor editor = featureFlagRepository.prefs.edit();
            editor.putString("launch_darkly_config_data", snapshot2);
            editor.apply();
            LaunchDarklyClient launchDarklyClient = featureFlagRepository.client;
            launchDarklyClient.getClass();
            f0_2 q = new f0_2();
            // These are the secondary environments by name. Each key must differ from the primary
            // key and from every other key, as checked below.
            Pair[] mobileKeyPairs = {new Pair<>("env.development", "YOUR_DEVELOPMENT_MOBILE_KEY"), new Pair<>("env.staging", "YOUR_STAGING_MOBILE_KEY")};
            Map snapshot3 = Collections.unmodifiableMap(MapsKt.mapOf(mobileKeyPairs));
            // "default" is reserved for the primary key added below, so no secondary environment
            // may use that name.
            if (snapshot3.containsKey("default")) {
                throw new IllegalArgumentException("The primary environment name is not a valid key.");
            }
            Set<String> hashSet = new HashSet<>(snapshot3.values());
            if (hashSet.contains("YOUR_PRIMARY_MOBILE_KEY")) {
                throw new IllegalArgumentException("The primary environment key cannot be in the secondary mobile keys.");
            }
            // For example, two environments sharing one key give 2 values but a set of size 1,
            // which is rejected.
            if (snapshot3.values().size() != hashSet.size()) {
                throw new IllegalArgumentException("A key can only be used once.");
            }
            bj.a_2 eventsBuilder = new com.launchdarkly.sdk.android.f_2();
            eventsBuilder.a = true;
            MediaType defaultLogger = b0_2.i;
            // The checked map is unmodifiable, so it is copied before the primary entry can be
            // added.
            HashMap hashMap = new HashMap(snapshot3);
            hashMap.put("default", "YOUR_PRIMARY_MOBILE_KEY");
            ButtonWidget buttonWidget = new ButtonWidget(4, o0_2.a, o0_2.b, o0_2.c);
            androidx.room.j_2 buildOptionals = new androidx.room.j_2(7);
            String primaryKey = (String) buildOptionals.a;
            String secondaryKey = (String) buildOptionals.b;
            ConfigValues credentials = new ConfigValues(primaryKey, secondaryKey);
            com.launchdarkly.sdk.android.h_2 httpConfig = new com.launchdarkly.sdk.android.h_2();
            com.launchdarkly.sdk.android.g_2 info = new com.launchdarkly.sdk.android.g_2();
            b0_2 config = new b0_2(hashMap, buttonWidget, credentials, httpConfig, eventsBuilder, info, true, q);
            com.launchdarkly.sdk.g_2 user;
            // A null or empty user id falls back to an anonymous context that carries no email or
            // custom attributes.
            if (launchDarklyUserConfig.userKey == null || launchDarklyUserConfig.userKey.length() == 0) {
                com.launchdarkly.sdk.g_2.a_2 context = new com.launchdarkly.sdk.g_2.a_2("anonymous");
                context.i = true;
                user = new com.launchdarkly.sdk.g_2(context);
            } else {
                com.launchdarkly.sdk.g_2.a_2 context2 = new com.launchdarkly.sdk.g_2.a_2(launchDarklyUserConfig.userKey);
                context2.e = launchDarklyUserConfig.userEmail;
                context2.a("role", LDValue.j(launchDarklyUserConfig.userRole));
                context2.a("company_id", LDValue.j(launchDarklyUserConfig.companyId));
                context2.a("reseller_id", LDValue.j(launchDarklyUserConfig.resellerId));
                context2.a("version", LDValue.j(launchDarklyUserConfig.applicationVersionName));
                user = new com.launchdarkly.sdk.g_2(context2);
            }
            Application application = launchDarklyClient.application;
            Map map = a0_2.e;
            LDContext context3 = LDContext.b(user);
            Future future;
            initialization: {
                // A missing application or an invalid context ends initialization here, and no
                // environment client is created.
                if (application == null) {
                    future = new c0_2<>(new i0_2("Client initialization requires a valid application"));
                } else if (!context3.p()) {
                    future = new c0_2<>(new i0_2("Client initialization requires a valid evaluation context (" + context3.d() + ")"));
                } else {
                    aj.c_2 ldLogger = a0_2.n(config);
                    y_2 initFuture = new y_2<>();
                    clientCreation: {
                        LDContext context4;
                        a0_2 client;
                        // Holding this lock makes the check of a0_2.e and its assignment one step,
                        // so concurrent calls cannot both create clients.
                        synchronized (a0_2.i) {
                            // A repeated call returns the existing "default" instance and skips
                            // every step below, including the new config and user.
                            if (a0_2.e != null) {
                                ldLogger.e("LDClient.init() was called more than once! returning primary instance.");
                                future = new e0_2<>((a0_2) a0_2.e.get("default"));
                                break initialization;
                            }
                            a0_2.g = new com.launchdarkly.sdk.android.c_2(ldLogger);
                            com.launchdarkly.sdk.android.c_2 executor = a0_2.g;
                            a0_2.f = new com.launchdarkly.sdk.android.a_2(application, executor, ldLogger);
                            n0_2 platformStore = new n0_2(application);
                            j0_2 dataSourceFactory = new j0_2(platformStore, ldLogger);
                            a0_2.h = new n_2(dataSourceFactory);
                            x_2.C(platformStore, ldLogger);
                            context4 = a0_2.h.a(context3, ldLogger);
                            HashMap map2 = new HashMap();
                            client = null;
                            // One client is created per environment name, and all of them share
                            // the same components, executor and context.
                            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                                String environmentName = (String) entry.getKey();
                                String mobileKey = (String) entry.getValue();
                                a0_2 environmentClient;
                                boolean isPrimary;
                                try {
                                    com.launchdarkly.sdk.android.a_2 sharedComponents = a0_2.f;
                                    com.launchdarkly.sdk.android.c_2 sharedExecutor = a0_2.g;
                                    j0_2.a_2 dataSource =
                                    dataSourceFactory.new a_2(mobileKey);
                                    environmentClient = new a0_2(sharedComponents, sharedExecutor, dataSource, context4, config, mobileKey, environmentName);
                                    map2.put(environmentName, environmentClient);
                                    // The primary client is the one whose key equals the "default"
                                    // entry of the config map.
                                    isPrimary = mobileKey.equals((String) config.a.get("default"));
                                } catch (i0_2 e) {
                                    initFuture.b(e);
                                    break clientCreation;
                                }
                                if (isPrimary) {
                                    client = environmentClient;
                                }
                            }
                            a0_2.e = map2;
                        }
                        // The counter starts at the number of configured environments. With the
                        // two secondary keys plus "default", that is 3.
                        int size = config.a.size();
                        AtomicInteger atomicInteger = new AtomicInteger(size);
                        z_2 initCallback = new z_2(atomicInteger, initFuture, client);
                        for (a0_2 instance : (Collection<a0_2>) a0_2.e.values()) {
                            if (instance.c.d(initCallback)) {
                                instance.b.h0(context4);
                            }
                        }
                    }
                    future = initFuture;
                }
            }
            // Blocks the calling thread until initialization settles. A failed future surfaces
            // here as the ExecutionException that call() declares.
            future.get();
            Environment2 environment2 = launchDarklyUserConfig.appEnvironment;
            // Looks up the client for the environment; failures are ignored.
            try {
                // LOCAL maps to the development key and STAGING to the staging key. Every other
                // environment uses the default client.
                switch (environment2) {
                case LOCAL:
                    Intrinsics.checkNotNullExpressionValue(a0_2.g("env.development"), "getForMobileKey(DEVELOPMENT_MOBILE_KEY_NAME)");
                    break;
                case STAGING:
                    Intrinsics.checkNotNullExpressionValue(a0_2.g("env.staging"), "getForMobileKey(STAGING_MOBILE_KEY_NAME)");
                    break;
                default:
                    Intrinsics.checkNotNullExpressionValue(a0_2.c(), "get()");
                    break;
                }
            } catch (Throwable th) {
            }
            return Unit.INSTANCE;
        default:
            ValvoNixTransactionService valvoNixTransactionService = (ValvoNixTransactionService) this.first;
            Amount amount = (Amount) this.second;
            TransactionRecord transactionRecord = (TransactionRecord) this.third;
            Map map3 = (Map) this.fourth;
            Intrinsics.checkNotNullParameter(valvoNixTransactionService, "this$0");
            Intrinsics.checkNotNullParameter(amount, "$refundAmount");
            Intrinsics.checkNotNullParameter(transactionRecord, "$transactionRecord");
            // map3 is passed on without the null check that the other three values get.
            return new Completable(new androidx.fragment.app.h_2(valvoNixTransactionService, amount, transactionRecord, map3));
        }
    }
}
