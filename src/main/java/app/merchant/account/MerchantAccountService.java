package app.merchant.account;

import android.content.SharedPreferences;

import app.config.AppEnvironment;
import app.config.EnvironmentHolder;
import app.di.RemoteLogger;
import app.lambda.LambdaAdapter;
import app.merchant.MerchantAccountDao;
import app.merchantaccount.AssociateMerchantAccountContinuation;
import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.FetchMerchantAccountContinuation;
import app.merchantaccount.SerializeMerchantAccountContinuation;
import app.rx.FlatMappingAdapter;
import app.rx.IterableMappingAdapter;
import app.rx.MappingAdapter;
import app.viewmodel.Callback;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import nk.k0_2;

/**
 * Keeps the active merchant account in memory, in shared preferences and in the local repository.
 * It uses the ValvoNix service for association, fetching, serialization and capabilities.
 */
public final class MerchantAccountService {
  public final yk.a_2<List<MerchantAccount>> accountsSubject;
  public final EnvironmentHolder appEnvironmentService;
  public MerchantAccount currentMerchantAccount;
  public final yk.a_2<MerchantAccount> currentAccountSubject;
  public final yk.a_2<List<MerchantAccountCapability>> capabilitiesSubject;
  public final yk.a_2<Callback<Throwable>> errorSubject;
  public final ValvoNixMerchantAccountService valvoNixMerchantAccountService;
  public final RemoteLogger loggingService;
  public final MerchantAccountDao merchantAccountRepository;
  public final SharedPreferences sharedPreferences;

  public MerchantAccountService(
          EnvironmentHolder appEnvironmentService,
          ValvoNixMerchantAccountService valvoNixMerchantAccountService,
          RemoteLogger loggingService,
          MerchantAccountDao merchantAccountRepository,
          SharedPreferences sharedPreferences) {
    this.appEnvironmentService = appEnvironmentService;
    this.valvoNixMerchantAccountService = valvoNixMerchantAccountService;
    this.loggingService = loggingService;
    this.merchantAccountRepository = merchantAccountRepository;
    this.sharedPreferences = sharedPreferences;
    this.currentAccountSubject = new yk.a_2<>();
    // capabilitiesSubject and accountsSubject are both seeded with this same value.
    // currentAccountSubject starts without one.
    bl.u_2 emptyList = bl.u_2.a;
    this.capabilitiesSubject = yk.a_2.u(emptyList);
    this.errorSubject = androidx.activity.f_2.c();
    this.accountsSubject = yk.a_2.u(emptyList);
  }

  /**
   * Associates the account, refetches it, serializes it, then saves the entity and marks it
   * active. The refetch targets the account passed in here, not whatever the association returns.
   */
  public final lk.e associateAccount(final MerchantAccount merchantAccount) {
    ml.j_2.f(merchantAccount, "merchantAccount");

    this.loggingService.log("called MerchantAccountService::associateMerchantAccount - with " +
            merchantAccount);
    ValvoNixMerchantAccountService valvoNixService = this.valvoNixMerchantAccountService;
    AssociateMerchantAccountContinuation associateContinuation =
            new AssociateMerchantAccountContinuation(valvoNixService, merchantAccount, null);
    ok.a_2 associatedAccount = em.h_2.a(valvoNixService.dispatcher, associateContinuation);
    // Refetch the associated account, serialize it, then persist it.
    ok.n_2 refetchedAccount =
            new ok.n_2<>(associatedAccount,
                    new LambdaAdapter(23, new RefetchAccountFunction(this, merchantAccount)));
    lk.g_2 serializedAccount =
            new lk.g_2<>(refetchedAccount,
                    new MappingAdapter(27, new SerializeAccountReference(this)));
    return new lk.e<>(serializedAccount,
            new FlatMappingAdapter(27, new PersistAccountFunction(this, merchantAccount)));
  }

  /**
   * On success this emits the account passed in, not the fetched copy. A failed fetch turns into
   * ValidAccountFunction's empty branch instead of an error.
   */
  public static final ok.n_2 refreshAccount(
          MerchantAccountService service, final MerchantAccount merchantAccount) {
    ValvoNixMerchantAccountService valvoNixService = service.valvoNixMerchantAccountService;
    ml.j_2.f(merchantAccount, "merchantAccount");
    FetchMerchantAccountContinuation fetchContinuation =
            new FetchMerchantAccountContinuation(valvoNixService, merchantAccount, null);
    jk.b_2 fetchedAccountSource = em.e.a(valvoNixService.dispatcher, fetchContinuation);
    Boolean completionValue = Boolean.TRUE;
    if (completionValue == null) {
      throw new NullPointerException("completionValue is null");
    }
    // Emits true on success, false on error.
    ok.s_2 isValidSource =
            new jk.v_2<>(fetchedAccountSource, null, completionValue).j(Boolean.FALSE);
    return new ok.n_2<>(isValidSource,
            new FlatMappingAdapter(25, new ValidAccountFunction(merchantAccount)));
  }

  /**
   * Reads the stored entities and takes each one's serialized bytes. It deserializes them through
   * the ValvoNix service and collects the accounts before AccountsLoadedFunction runs.
   */
  public final ok.p fetchAccountsFromRepository() {
    this.loggingService.log(
            "called MerchantAccountService::getMerchantAccountsFromRepository");
    kk.i_2 merchantAccountEntityFlow = this.merchantAccountRepository.observeAll();
    bl.u_2 emptyList = bl.u_2.a;
    kk.f_2 firstEntityList = new kk.f_2<>(merchantAccountEntityFlow, emptyList);
    mk.e merchantAccountEntityObservable =
            new mk.e<>(firstEntityList,
                    new IterableMappingAdapter(27, ToAccountListFunction.INSTANCE));
    nk.w_2 serializedAccountObservable =
            new nk.w_2<>(merchantAccountEntityObservable,
                    new LambdaAdapter(22, EntityToAccountFunction.INSTANCE));
    k0_2 singleMerchantAccountList =
            new nk.p<>(serializedAccountObservable,
                    new MappingAdapter(26, new DeserializeAccountFunction(this))).t();
    return new ok.p<>(singleMerchantAccountList,
            new FlatMappingAdapter(26, new AccountsLoadedFunction(this)));
  }

  /**
   * The ValvoNix service does the serialization. CreateAccountEntityFunction, which holds the
   * account given here, then maps the serialized result.
   */
  public static final lk.m_2 serializeMerchantAccount(
          MerchantAccountService service, final MerchantAccount merchantAccount) {
    service.loggingService.log(
            "called MerchantAccountService::serializeMerchantAccount - with " +
                    merchantAccount);
    ValvoNixMerchantAccountService valvoNixService = service.valvoNixMerchantAccountService;
    ml.j_2.f(merchantAccount, "merchantAccount");
    SerializeMerchantAccountContinuation serializeContinuation =
            new SerializeMerchantAccountContinuation(valvoNixService, merchantAccount, null);
    ok.a_2 serializedMerchantAccountSource =
            em.h_2.a(valvoNixService.dispatcher, serializeContinuation);
    ok.p accountEntitySource =
            new ok.p<>(serializedMerchantAccountSource,
                    new LambdaAdapter(24, new CreateAccountEntityFunction(merchantAccount)));
    ak.k_2 accountEntityMaybe;
    if ((Object) accountEntitySource instanceof hk.c_2) {
      accountEntityMaybe = ((hk.c_2) (Object) accountEntitySource).a();
    } else {
      accountEntityMaybe = new lk.i_2<>(accountEntitySource);
    }
    return new lk.m_2<>(accountEntityMaybe);
  }

  /**
   * The field, the subject and the stored active id are all switched before capabilities are
   * requested. They stay switched even if the capability fetch fails.
   */
  public final jk.o_2 activateAccount(final MerchantAccount merchantAccount) {
    ml.j_2.f(merchantAccount, "merchantAccount");

    this.currentAccountSubject.d(merchantAccount);
    this.currentMerchantAccount = merchantAccount;
    String currentMerchantAccountId = merchantAccount.getMerchantAccountId();
    // This key must match the one PersistAccountFunction writes. apply() writes to disk
    // asynchronously.
    this.sharedPreferences
            .edit()
            .putString("_active_merchant_account_id_pref_", currentMerchantAccountId)
            .apply();
    ok.a_2 merchantAccountCapabilitiesSource =
            this.valvoNixMerchantAccountService.getMerchantAccountCapabilities(merchantAccount);
    // Capabilities are stored through StoreCapabilitiesFunction, and failures go to
    // CapabilitiesErrorFunction.
    ok.i_2 storedCapabilities =
            new ok.i_2<>(merchantAccountCapabilitiesSource,
                    new MappingAdapter(23, new StoreCapabilitiesFunction(this)));
    ok.g_2 handledCapabilities =
            new ok.g_2<>(storedCapabilities,
                    new FlatMappingAdapter(23, new CapabilitiesErrorFunction(this)));
    return new jk.k_2<>(handledCapabilities).m();
  }

  /**
   * Runs ActiveAccountFunction and then StoreAccountsFunction on the accounts read from the
   * repository.
   */
  public final ok.l_2 loadAccounts() {
    ok.p merchantAccounts = this.fetchAccountsFromRepository();
    ok.k_2 active =
            new ok.k_2<>(merchantAccounts,
                    new LambdaAdapter(20, new ActiveAccountFunction(this)));
    return new ok.l_2<>(active,
            new MappingAdapter(24, new StoreAccountsFunction(this)));
  }

  /**
   * Maps AppEnvironment ordinals: STAGING maps to 1 and every other value to 0. The catch keeps
   * the table usable if STAGING is absent from the enum at run time.
   */
  public static final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
      int[] mapping = new int[AppEnvironment.values().length];
      try {
        mapping[AppEnvironment.STAGING.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      $EnumSwitchMapping$0 = mapping;
    }
  }
}
