/*
 * Builds a new SettingsViewModel each time get runs, by pulling one instance from each of ten
 * injected providers and passing them to the constructor. No instance is kept here. Whether the
 * dependencies are fresh or shared is decided by each provider, not by this class.
 */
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
import javax.inject.Provider;

/**
 * Implements the raw Provider, so get is typed Object and returns the SettingsViewModel uncast.
 */
public final class SettingsViewModelFactory implements Provider {
	public final Provider<Application> applicationProvider;
	/**
	 * Supplies the CardReaderService, the second constructor argument.
	 */
	public final Provider<CardReaderService> configProvider;
	/**
	 * Supplies the RemoteLogger, the third argument.
	 */
	public final Provider<RemoteLogger> dataSourceProvider;
	/**
	 * Supplies the MerchantAccountService, the fourth argument.
	 */
	public final Provider<MerchantAccountService> storeProvider;
	public final Provider<NetworkConnectionService> networkServiceProvider;
	/**
	 * Supplies the DeviceStateChecker, the sixth argument.
	 */
	public final Provider<DeviceStateChecker> featureProvider;
	/**
	 * Supplies the PrintController, the seventh argument.
	 */
	public final Provider<PrintController> settingsProvider;
	/**
	 * Supplies the SessionRepository, the eighth argument.
	 */
	public final Provider<SessionRepository> accountProvider;
	/**
	 * Supplies the SettingsRepository, the ninth argument.
	 */
	public final Provider<SettingsRepository> analyticsProvider;
	public final Provider<SharedPreferences> sharedPreferencesProvider;

	@Override
	public final Object get() {
		// Each provider is queried once per call, in the same order as the constructor's
		// arguments.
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
		return new SettingsViewModel(application, cardReaderService, remoteLogger, merchantAccountService, networkConnectionService, deviceStateChecker, printController, sessionRepository, settingsRepository, sharedPreferences);
	}

    /**
     * Only stores the providers; none of them is called until get runs.
     */
    public SettingsViewModelFactory(Provider<Application> applicationProvider, Provider<CardReaderService> configProvider, Provider<RemoteLogger> dataSourceProvider, Provider<MerchantAccountService> storeProvider, Provider<NetworkConnectionService> networkServiceProvider, Provider<DeviceStateChecker> featureProvider, Provider<PrintController> settingsProvider, Provider<SessionRepository> accountProvider, Provider<SettingsRepository> analyticsProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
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
