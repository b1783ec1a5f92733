package flags;

import app.featureflag.FeatureFlag2;
import app.featureflag.FeatureFlagRepository;

import com.valvonix.sdk.core.featureFlag.FeatureFlag;
import com.valvonix.sdk.core.featureFlag.FeatureFlagStore;
import com.valvonix.sdk.core.featureFlag.FeatureStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * The SDK's feature flag store, answered by the app's feature flag service. Handed to the SDK
 * session, device, merchant account and transaction services (component field
 * merchantAccountConfigProvider).
 */
public final class SdkFeatureFlagStore implements FeatureFlagStore {
    public final FeatureFlagRepository featureFlagService;

    public SdkFeatureFlagStore(FeatureFlagRepository featureFlagService) {
        Intrinsics.checkNotNullParameter(featureFlagService, "featureFlagService");
        this.featureFlagService = featureFlagService;
    }

    @Override
    public final boolean isB350EmvEnabled() {
        return FeatureFlagStore.DefaultImpls.isB350EmvEnabled(this);
    }

    // The SDK flag is asked under the same key and status as an app flag.
    @Override
    public final boolean isFlagEnabled(FeatureFlag featureFlag) {
        Intrinsics.checkNotNullParameter(featureFlag, "featureFlag");
        FeatureFlag2.FeatureFlagStatus status = featureFlag.getStatus() == FeatureStatus.COMPLETE
                ? FeatureFlag2.FeatureFlagStatus.COMPLETE : FeatureFlag2.FeatureFlagStatus.INCOMPLETE;
        return this.featureFlagService.isFeatureEnabled(new FeatureFlag2(featureFlag.getKey(), status));
    }
}
