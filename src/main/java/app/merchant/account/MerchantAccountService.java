/*
 * Builds the Rx chains that associate an account with the terminal, load the stored accounts and
 * activate one account. It also holds the BehaviorSubjects that publish the current account, its
 * capabilities, the account list and errors. Association runs association, refresh, serialization,
 * then persistence of the entity and the active id. Loading reads the first stored snapshot,
 * decodes each entity and hands the list on. Activation updates memory and preferences, then
 * fetches capabilities. The returned chains do nothing until subscribed, except the first steps of
 * activateAccount.
 */
package app.merchant.account;

import android.content.SharedPreferences;

import app.config.Environment2;
import app.config.EnvironmentHolder;
import app.di.RemoteLogger;
import listeners.FunctionAdapter;
import app.request.OptionalValue;
import app.merchant.MerchantAccountDao;
import app.merchantaccount.AssociateTerminalContinuationKt;
import app.merchantaccount.ValvoNixMerchantAccountService;
import app.merchantaccount.FetchMerchantAccountContinuationKt;
import app.merchantaccount.SerializeMerchantAccountContinuationKt;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.MerchantAccountCapability;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.maybe.MaybeFlatMapSingleElement;
import io.reactivex.internal.operators.maybe.MaybeFromSingle;
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.rx2.RxConvertKt;
import kotlinx.coroutines.rx2.RxSingleKt;

/**
 * Keeps the active merchant account in memory, in shared preferences and in the local repository.
 * It uses the ValvoNix service for association, fetching, serialization and capabilities.
 */
public final class MerchantAccountService {
  /**
   * Starts with an empty list, so a new subscriber receives a value immediately.
   */
  public final BehaviorSubject<List<MerchantAccount>> accountsSubject;
  public final EnvironmentHolder appEnvironmentService;
  /**
   * activateAccount sets it right after currentAccountSubject emits; it is a plain field with no
   * synchronization.
   */
  public MerchantAccount currentMerchantAccount;
  /**
   * Created with no default value, so subscribers receive nothing until activateAccount emits.
   */
  public final BehaviorSubject<MerchantAccount> currentAccountSubject;
  public final BehaviorSubject<List<MerchantAccountCapability>> capabilitiesSubject;
  /**
   * Created with no default value, so subscribers see nothing until a value is published.
   */
  public final BehaviorSubject<OptionalValue<Throwable>> errorSubject;
  public final ValvoNixMerchantAccountService valvoNixMerchantAccountService;
  public final RemoteLogger loggingService;
  public final MerchantAccountDao merchantAccountRepository;
  /**
   * Holds the active account id under "_active_merchant_account_id_pref_", which is written both
   * by activateAccount and by PersistAccountFunction after association.
   */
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
    this.currentAccountSubject = BehaviorSubject.create();
    // One immutable EmptyList instance seeds both capabilitiesSubject and accountsSubject.
    EmptyList emptyList = EmptyList.INSTANCE;
    this.capabilitiesSubject = BehaviorSubject.createDefault(emptyList);
    this.errorSubject = BehaviorSubject.create();
    this.accountsSubject = BehaviorSubject.createDefault(emptyList);
  }

  /**
   * Errors from the terminal association reach the subscriber. A failed refresh or a failed
   * serialization instead yields an empty Maybe, and the Completable then completes without saving
   * anything or writing the active id.
   */
  public final MaybeFlatMapCompletable associateAccount(final MerchantAccount merchantAccount) {
    Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");

    this.loggingService.info("called MerchantAccountService::associateMerchantAccount - with " +
            merchantAccount);
    ValvoNixMerchantAccountService valvoNixService = this.valvoNixMerchantAccountService;
    // The account returned by the association is not passed on; RefetchAccountFunction refreshes
    // the argument account instead.
    Single associatedAccount = AssociateTerminalContinuationKt.associateMerchantAccountToTerminal(valvoNixService, merchantAccount);
    // Refetch the associated account, serialize it, then persist it.
    SingleFlatMapMaybe refetchedAccount =
            new SingleFlatMapMaybe<>(associatedAccount,
                    new FunctionAdapter(23, new RefetchAccountFunction(this, merchantAccount)));
    MaybeFlatMapSingleElement serializedAccount =
            new MaybeFlatMapSingleElement<>(refetchedAccount,
                    new FunctionAdapter(27, new SerializeAccountReference(this)));
    return new MaybeFlatMapCompletable<>(serializedAccount,
            new FunctionAdapter(27, new PersistAccountFunction(this, merchantAccount)));
  }

  /**
   * The Maybe holds the input account itself, not data from the fetch. If the fetch completes,
   * TRUE flows to ValidAccountFunction and the account is emitted; if it errors, FALSE yields an
   * empty Maybe, so fetch errors never reach the subscriber.
   */
  public static final SingleFlatMapMaybe refreshAccount(
          MerchantAccountService service, final MerchantAccount merchantAccount) {
    ValvoNixMerchantAccountService valvoNixService = service.valvoNixMerchantAccountService;
    Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
    Completable fetchedAccountSource = FetchMerchantAccountContinuationKt.fetchMerchantAccount(valvoNixService, merchantAccount);
    Boolean completionValue = Boolean.TRUE;
    if (completionValue == null) {
      throw new NullPointerException("completionValue is null");
    }
    // Emits true on success, false on error.
    Single isValidSource =
            new CompletableToSingle<>(fetchedAccountSource, null, completionValue).onErrorReturnItem(Boolean.FALSE);
    return new SingleFlatMapMaybe<>(isValidSource,
            new FunctionAdapter(25, new ValidAccountFunction(merchantAccount)));
  }

  /**
   * Reads the stored entities and takes each one's serialized bytes. It deserializes them through
   * the ValvoNix service and collects the accounts before AccountsLoadedFunction runs.
   */
  public final SingleMap fetchAccountsFromRepository() {
    this.loggingService.info(
            "called MerchantAccountService::getMerchantAccountsFromRepository");
    Flowable merchantAccountEntityFlow = RxConvertKt.asFlowable(this.merchantAccountRepository.observeAll(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    EmptyList emptyList = EmptyList.INSTANCE;
    // Only element 0, the first repository emission, is used, so later repository changes are not
    // seen. If the flow completes without emitting, the default empty list leads to an empty
    // account list.
    FlowableElementAtSingle firstEntityList = new FlowableElementAtSingle<>(merchantAccountEntityFlow, 0L, emptyList);
    SingleFlatMapObservable merchantAccountEntityObservable =
            new SingleFlatMapObservable<>(firstEntityList,
                    new FunctionAdapter(27, ToAccountListFunction.INSTANCE));
    ObservableMap serializedAccountObservable =
            new ObservableMap<>(merchantAccountEntityObservable,
                    new FunctionAdapter(22, EntityToAccountFunction.INSTANCE));
    // flatMapMaybe merges the per-entity decodes, so toList collects accounts in completion order,
    // not necessarily in stored order. An entity whose decode fails is dropped, because
    // DeserializeAccountFunction turns its error into an empty Maybe.
    Single singleMerchantAccountList =
            new ObservableFlatMapMaybe<>(serializedAccountObservable, new FunctionAdapter(26, new DeserializeAccountFunction(this)), false).toList();
    return new SingleMap<>(singleMerchantAccountList,
            new FunctionAdapter(26, new MerchantAccountsSorter(this)));
  }

  /**
   * The ValvoNix service does the serialization. CreateAccountEntityFunction, which holds the
   * account given here, then maps the serialized result.
   */
  public static final MaybeOnErrorComplete serializeMerchantAccount(
          MerchantAccountService service, final MerchantAccount merchantAccount) {
    service.loggingService.info(
            "called MerchantAccountService::serializeMerchantAccount - with " +
                    merchantAccount);
    ValvoNixMerchantAccountService valvoNixService = service.valvoNixMerchantAccountService;
    Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");
    Single serializedMerchantAccountSource =
            SerializeMerchantAccountContinuationKt.serializeMerchantAccount(valvoNixService, merchantAccount);
    SingleMap accountEntitySource =
            new SingleMap<>(serializedMerchantAccountSource,
                    new FunctionAdapter(24, new SerializedAccountMapper(merchantAccount)));
    Maybe accountEntityMaybe;
    // Fusion is used when the Single offers it; otherwise MaybeFromSingle wraps it and emits the
    // entity or the error.
    if ((Object) accountEntitySource instanceof FuseToMaybe) {
      accountEntityMaybe = ((FuseToMaybe) (Object) accountEntitySource).fuseToMaybe();
    } else {
      accountEntityMaybe = new MaybeFromSingle<>(accountEntitySource);
    }
    // alwaysTrue makes every serialization or mapping error complete empty, so callers cannot tell
    // a failure from an absent result.
    return new MaybeOnErrorComplete<>(accountEntityMaybe, io.reactivex.internal.functions.Functions.alwaysTrue());
  }

  /**
   * The steps before the capability request run at call time, not on subscribe: the subject emits,
   * the field is set and the id is saved even if the Completable is never subscribed. The returned
   * Completable completes rather than errors, since capability errors go to ErrorPublisher and are
   * then swallowed by onErrorComplete.
   */
  public final Completable activateAccount(final MerchantAccount merchantAccount) {
    Intrinsics.checkNotNullParameter(merchantAccount, "merchantAccount");

    // The subject emits before the field is set, so a subscriber that reads currentMerchantAccount
    // in its callback on the same thread still sees the previous account.
    this.currentAccountSubject.onNext(merchantAccount);
    this.currentMerchantAccount = merchantAccount;
    String currentMerchantAccountId = merchantAccount.getMerchantAccountId();
    this.sharedPreferences
            .edit()
            .putString("_active_merchant_account_id_pref_", currentMerchantAccountId)
            .apply();
    Single merchantAccountCapabilitiesSource =
            this.valvoNixMerchantAccountService.getMerchantAccountCapabilities(merchantAccount);
    SingleDoOnSuccess storedCapabilities =
            new SingleDoOnSuccess<>(merchantAccountCapabilitiesSource,
                    new FunctionAdapter(23, new ListResultPublisher(this)));
    SingleDoOnError handledCapabilities =
            new SingleDoOnError<>(storedCapabilities,
                    new FunctionAdapter(23, new ErrorPublisher(this)));
    return new CompletableFromSingle<>(handledCapabilities).onErrorComplete();
  }

  /**
   * The decoded accounts go first to ActiveOrProcessableAccountFinder, and its result is handed to
   * ProcessableAccountHandler to produce the final Completable. An error from either flat-map
   * stage propagates to the subscriber.
   */
  public final SingleFlatMapCompletable loadAccounts() {
    SingleMap merchantAccounts = this.fetchAccountsFromRepository();
    SingleFlatMap active =
            new SingleFlatMap<>(merchantAccounts,
                    new FunctionAdapter(20, new ActiveOrProcessableAccountFinder(this)));
    return new SingleFlatMapCompletable<>(active,
            new FunctionAdapter(24, new ProcessableAccountHandler(this)));
  }

  /**
   * Maps Environment2 ordinals: STAGING maps to 1 and every other value to 0. The catch keeps
   * the table usable if STAGING is absent from the enum at run time.
   */
  public static final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
      int[] mapping = new int[Environment2.values().length];
      try {
        mapping[Environment2.STAGING.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      $EnumSwitchMapping$0 = mapping;
    }
  }
}
