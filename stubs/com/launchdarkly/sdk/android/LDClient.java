// Stand-in for the LaunchDarkly Android client's LDClient (com.launchdarkly:launchdarkly-android-client-sdk,
// not served here). Nothing goes over the network: every flag is answered from the settings file
// feature-flags.properties that ships with the app (src/main/resources, on the class path), one
// "flag-key=true|false" a line. A key the file does not name gets the fallback the caller passes.
// Like the real client, init() makes one client per environment name of the config ("default" for
// the primary mobile key, plus each secondary key's name); get() and getForMobileKey() find them.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class LDClient {

    static final String SETTINGS_FILE = "feature-flags.properties";

    private static final Object initLock = new Object();
    private static volatile Map<String, LDClient> instances;

    private final Properties flags;

    private LDClient(Properties flags) {
        this.flags = flags;
    }

    public static Future<LDClient> init(Application application, LDConfig config, LDContext context) {
        if (application == null) {
            return failed(new LaunchDarklyException("Client initialization requires a valid application"));
        }
        if (!context.isValid()) {
            return failed(new LaunchDarklyException("Client initialization requires a valid evaluation context ("
                    + context.getError() + ")"));
        }
        synchronized (initLock) {
            // A second call keeps the clients of the first and hands back the primary one.
            if (instances == null) {
                Properties flags = readSettings();
                Map<String, LDClient> created = new HashMap<>();
                for (String environmentName : config.getMobileKeys().keySet()) {
                    created.put(environmentName, new LDClient(flags));
                }
                instances = created;
            }
            return CompletableFuture.completedFuture(instances.get(LDConfig.primaryEnvironmentName));
        }
    }

    public static LDClient get() throws LaunchDarklyException {
        if (instances == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return instances.get(LDConfig.primaryEnvironmentName);
    }

    public static LDClient getForMobileKey(String keyName) throws LaunchDarklyException {
        Map<String, LDClient> clients = instances;
        if (clients == null) {
            throw new LaunchDarklyException("LDClient.getForMobileKey() was called before init()!");
        }
        LDClient client = clients.get(keyName);
        if (client == null) {
            throw new LaunchDarklyException("LDClient.getForMobileKey() called with invalid keyName");
        }
        return client;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        String value = flagKey == null ? null : flags.getProperty(flagKey);
        if (value == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value.trim());
    }

    private static Properties readSettings() {
        Properties flags = new Properties();
        try (InputStream in = LDClient.class.getClassLoader().getResourceAsStream(SETTINGS_FILE)) {
            if (in != null) {
                flags.load(in);
            }
        } catch (IOException e) {
            // An unreadable file answers like an empty one: every flag gets its fallback.
            flags.clear();
        }
        return flags;
    }

    private static Future<LDClient> failed(LaunchDarklyException e) {
        CompletableFuture<LDClient> future = new CompletableFuture<>();
        future.completeExceptionally(e);
        return future;
    }
}
