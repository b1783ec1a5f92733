/*
 * Evaluates a boolean flag through the LDClient instance chosen by the config's appEnvironment. An
 * INCOMPLETE flag in PRODUCTION returns false without touching the SDK. Otherwise the flag's
 * status picks the fallback value that boolVariation returns when it has no value of its own:
 * false for INCOMPLETE, true for COMPLETE. If getting the client fails, the result is false.
 */
package app.featureflag;

import android.app.Application;

import com.launchdarkly.sdk.android.LDClient;

import app.config.Environment2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchDarklyClient {
    public final Application application;
    public final LaunchDarklyClientSetup setup;
    
    public LaunchDarklyClient(Application application) {
        super();
        final LaunchDarklyClientSetup setup = new LaunchDarklyClientSetup(application);
        this.application = application;
        this.setup = setup;
    }
    
    /**
     * Precondition: launchDarklyUserConfig must be non-null, because appEnvironment is read from
     * it without a check. Example: a COMPLETE flag in STAGING asks the env.staging client with
     * fallback true, and an INCOMPLETE flag in LOCAL asks env.development with fallback false.
     */
    public final boolean evaluate(FeatureFlag2 featureFlag, LaunchDarklyUserConfig launchDarklyUserConfig) {
        Intrinsics.checkNotNullParameter(featureFlag, "featureFlag");
        FeatureFlag2.FeatureFlagStatus incomplete = FeatureFlag2.FeatureFlagStatus.INCOMPLETE;
        boolean enabled = false;
        FeatureFlag2.FeatureFlagStatus status = featureFlag.status;
        boolean isIncomplete = status == incomplete;
        Environment2 production = Environment2.PRODUCTION;
        Environment2 environment = launchDarklyUserConfig.appEnvironment;
        // Incomplete flags are never evaluated in production
        if (!isIncomplete || environment != production) {
            boolean defaultValue;
            switch (status) {
                case INCOMPLETE:
                    defaultValue = false;
                    break;
                case COMPLETE:
                    defaultValue = true;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.setup.getClass();
            LDClient ldClient;
            try {
                String expression;
                // LOCAL and STAGING look up secondary clients by mobile key name. Every other
                // environment, PRODUCTION included, uses the default LDClient.get() instance. A
                // null environment throws inside the try and is handled like any other lookup
                // failure.
                switch (environment) {
                    case LOCAL:
                        ldClient = LDClient.getForMobileKey("env.development");
                        expression = "getForMobileKey(DEVELOPMENT_MOBILE_KEY_NAME)";
                        break;
                    case STAGING:
                        ldClient = LDClient.getForMobileKey("env.staging");
                        expression = "getForMobileKey(STAGING_MOBILE_KEY_NAME)";
                        break;
                    default:
                        ldClient = LDClient.get();
                        expression = "get()";
                        break;
                }
                Intrinsics.checkNotNullExpressionValue(ldClient, expression);
            } catch (Throwable e) {
                ldClient = null;
            }
            if (ldClient != null) {
                enabled = ldClient.boolVariation(featureFlag.key, defaultValue);
            }
        }
        return enabled;
    }

    public static final class LaunchDarklyClientSetup {
        public LaunchDarklyClientSetup(Application application) {
            super();
        }
    }
}
