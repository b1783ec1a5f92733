package featureflags;

/**
 * Module handed to the LaunchDarkly client binding. It holds nothing; the factory only null-checks it.
 */
public final class FeatureFlagModule {
}
