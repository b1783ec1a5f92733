package app.settings;

import android.app.Application;
import android.content.SharedPreferences;

import app.di.RemoteLogger;
import app.merchant.account.MerchantAccountService;
import app.printing.PrintController;
import app.reader.CardReaderService;
import app.settings2.SettingsRepository;

import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import com.valvonix.swipesimple.ui.settings.SettingsViewModel;

import device.DeviceStateChecker;
import session.SessionRepository;

/**
 * Builds a new SettingsViewModel each time get() is called, using the ten providers below.
 */
public final class SettingsViewModelFactory implements zk.a_2 {
	public final zk.a_2<Application> applicationProvider;
	public final zk.a_2<CardReaderService> configProvider;
	public final zk.a_2<RemoteLogger> dataSourceProvider;
	public final zk.a_2<MerchantAccountService> storeProvider;
	public final zk.a_2<NetworkConnectionService> networkServiceProvider;
	public final zk.a_2<DeviceStateChecker> featureProvider;
	public final zk.a_2<PrintController> settingsProvider;
	public final zk.a_2<SessionRepository> accountProvider;
	public final zk.a_2<SettingsRepository> analyticsProvider;
	public final zk.a_2<SharedPreferences> sharedPreferencesProvider;

	/**
	 * Each provider is asked once per call, in constructor-argument order, so per-call providers
	 * give each view model its own instances.
	 */
	@Override
	public final Object get() {
		Application application = this.applicationProvider.get();
		CardReaderService cardReaderService = this.configProvider.get();
		RemoteLogger remoteLogger = this.dataSourceProvider.get();
		MerchantAccountService merchantAccountService = this.storeProvider.get();
		NetworkConnectionService networkConnectionService = this.networkServiceProvider.get();
		DeviceStateChecker deviceStateChecker = this.featureProvider.get();
		PrintController printController = this.settingsProvider.get();
		SessionRepository sessionRepository = this.accountProvider.get();
		SettingsRepository settingsRepository = this.analyticsProvider.get();
		SharedPreferences sharedPreferences = this.sharedPreferencesProvider.get();
		// The argument order must match the SettingsViewModel constructor. Follow the field types,
		// not the field names, to see which dependency goes in which slot.
		return new SettingsViewModel(application, cardReaderService, remoteLogger, merchantAccountService, networkConnectionService, deviceStateChecker, printController, sessionRepository, settingsRepository, sharedPreferences);
	}

    /**
     * Providers are only stored here; no dependency is resolved until get() runs.
     */
    public SettingsViewModelFactory(zk.a_2<Application> applicationProvider, zk.a_2<CardReaderService> configProvider, zk.a_2<RemoteLogger> dataSourceProvider, zk.a_2<MerchantAccountService> storeProvider, zk.a_2<NetworkConnectionService> networkServiceProvider, zk.a_2<DeviceStateChecker> featureProvider, zk.a_2<PrintController> settingsProvider, zk.a_2<SessionRepository> accountProvider, zk.a_2<SettingsRepository> analyticsProvider, zk.a_2<SharedPreferences> sharedPreferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.storeProvider = storeProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.featureProvider = featureProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }
}
