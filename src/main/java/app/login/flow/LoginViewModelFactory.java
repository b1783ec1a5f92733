/*
 * Builds LoginViewModel instances for dependency injection from twenty-two providers. The
 * constructor only stores the providers. Every call to get() asks each provider for a value and
 * passes the results, in field order, to a new LoginViewModel, so two calls give two separate view
 * models. Each field's type argument shows which dependency it supplies at its position.
 */
package app.login.flow;

import android.app.Application;

import app.config.EnvironmentHolder;
import app.di4.AppNavigator;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.category.remote.CategoryService;
import app.company.remote.CompanyRepository;
import app.samples.ThresholdCounter;
import app.discount.service.DiscountService;
import favorites.FavoritesPageRepository;
import app.featureflag.FeatureFlagRepository;
import app.diagnostics.CrashReporter;
import app.item.ItemRepository;
import app.modifiers.ModifierGroupRepository;
import app.di.RemoteLogger;
import login.LoginService;
import app.merchant.account.MerchantAccountService;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import app.password.PasswordApiPair;
import security.SecurityService;
import session.SessionRepository;
import app.taxrate2.TaxRateService;
import app.transaction.TransactionController;
import com.valvonix.swipesimple.ui.login.LoginViewModel;
import javax.inject.Provider;

/**
 * The raw Provider type makes get() return Object, so callers cast the result to LoginViewModel.
 */
public final class LoginViewModelFactory implements Provider {
   /**
    * Fields keep Provider handles rather than values. No dependency is requested until get() runs,
    * and each get() calls every provider again.
    */
   public final Provider<Application> application;
   public final Provider<EnvironmentHolder> sessionCache;
   public final Provider<AppNavigator> credentialsRepo;
   public final Provider<ValvoNixTransactionService> companyRepo;
   public final Provider<CategoryService> userRepo;
   public final Provider<CompanyRepository> companyMapper;
   public final Provider<ThresholdCounter> analyticsTracker;
   public final Provider<DiscountService> passwordRepo;
   public final Provider<FavoritesPageRepository> networkSettings;
   public final Provider<FeatureFlagRepository> sessionRepo;
   public final Provider<CrashReporter> accountRepo;
   public final Provider<ItemRepository> tokenStore;
   public final Provider<ModifierGroupRepository> signInUseCase;
   public final Provider<RemoteLogger> companyLookup;
   public final Provider<LoginService> deviceInfo;
   public final Provider<MerchantAccountService> logger;
   /**
    * Like every field here, this is final and set once in the constructor.
    */
   public final Provider<NetworkConnectionService> networkConnectionService;
   public final Provider<PasswordApiPair> passwordRepository;
   public final Provider<SecurityService> featureFlags;
   public final Provider<SessionRepository> resourceProvider;
   public final Provider<TaxRateService> dispatcher;
   public final Provider<TransactionController> eventBus;

   /**
    * No provider is called here, so a provider whose value cannot be produced yet can still be
    * passed in, as long as it can by the time get() runs.
    */
   public LoginViewModelFactory(Provider<Application> application, Provider<EnvironmentHolder> sessionCache, Provider<AppNavigator> credentialsRepo, Provider<ValvoNixTransactionService> companyRepo, Provider<CategoryService> userRepo, Provider<CompanyRepository> companyMapper, Provider<ThresholdCounter> analyticsTracker, Provider<DiscountService> passwordRepo, Provider<FavoritesPageRepository> networkSettings, Provider<FeatureFlagRepository> sessionRepo, Provider<CrashReporter> accountRepo, Provider<ItemRepository> tokenStore, Provider<ModifierGroupRepository> signInUseCase, Provider<RemoteLogger> companyLookup, Provider<LoginService> deviceInfo, Provider<MerchantAccountService> logger, Provider<NetworkConnectionService> networkConnectionService, Provider<PasswordApiPair> passwordRepository, Provider<SecurityService> featureFlags, Provider<SessionRepository> resourceProvider, Provider<TaxRateService> dispatcher, Provider<TransactionController> eventBus) {
      this.application = application;
      this.sessionCache = sessionCache;
      this.credentialsRepo = credentialsRepo;
      this.companyRepo = companyRepo;
      this.userRepo = userRepo;
      this.companyMapper = companyMapper;
      this.analyticsTracker = analyticsTracker;
      this.passwordRepo = passwordRepo;
      this.networkSettings = networkSettings;
      this.sessionRepo = sessionRepo;
      this.accountRepo = accountRepo;
      this.tokenStore = tokenStore;
      this.signInUseCase = signInUseCase;
      this.companyLookup = companyLookup;
      this.deviceInfo = deviceInfo;
      this.logger = logger;
      this.networkConnectionService = networkConnectionService;
      this.passwordRepository = passwordRepository;
      this.featureFlags = featureFlags;
      this.resourceProvider = resourceProvider;
      this.dispatcher = dispatcher;
      this.eventBus = eventBus;
   }

   @Override
   public final Object get() {
      // Java evaluates the arguments left to right, so application.get() runs first and
      // eventBus.get() last. If any provider throws, the ones after it are not called and no view
      // model is built. Argument order must match the LoginViewModel constructor's parameter
      // order. Adding, removing or reordering a dependency means changing the field, the
      // constructor parameter, the assignment and this call together.
      return new LoginViewModel(this.application.get(), this.sessionCache.get(), this.credentialsRepo.get(), this.companyRepo.get(), this.userRepo.get(), this.companyMapper.get(), this.analyticsTracker.get(), this.passwordRepo.get(), this.networkSettings.get(), this.sessionRepo.get(), this.accountRepo.get(), this.tokenStore.get(), this.signInUseCase.get(), this.companyLookup.get(), this.deviceInfo.get(), this.logger.get(), this.networkConnectionService.get(), this.passwordRepository.get(), this.featureFlags.get(), this.resourceProvider.get(), this.dispatcher.get(), this.eventBus.get());
   }
}
