/*
 * Builds the Completable that prepares merchant accounts after login from a session and company
 * pair. Offline, it only loads the stored accounts. Online, it looks up each of the company's
 * merchant account ids using the session's API key and passes each result through
 * FetchAccountFunction and SerializeAccountFunction. It then collects the accounts into a list,
 * saves them with SaveAccountsFunction and finally loads the accounts. Apart from the API-key
 * check and a log line, nothing runs until the caller subscribes to the returned Completable.
 */
package app.login.flow;

import mapping.MapFunction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.company.Company;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;
import com.valvonix.swipesimple.ui.login.LoginViewModel;

import java.util.ArrayList;

import app.config.Environment2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.merchant.account.FetchAccountFunction;
import app.merchant.account.SerializeAccountFunction;
import app.merchant.account.AccountApiKeyLookup;
import app.merchant.account.SaveAccountsFunction;
import app.merchant.account.MerchantAccountService;
import app.merchant.account.ProcessingStatusesLookup;
import app.inject.ConnectionState;
import app.platform.Platform;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SetupMerchantAccountsAdapter extends FunctionReferenceImpl implements Function1 {
    public SetupMerchantAccountsAdapter(LoginViewModel loginViewModel) {
        super(1, loginViewModel, LoginViewModel.class, "setupMerchantAccounts", "setupMerchantAccounts(Lkotlin/Pair;)Lio/reactivex/Completable;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        Intrinsics.checkNotNullParameter(pair, "p0");
        LoginViewModel receiver = (LoginViewModel) this.receiver;
        receiver.loggingService.info("setupMerchantAccounts()");
        Session session = (Session) pair.getFirst();
        Company company = (Company) pair.getSecond();
        // Any connection state other than CONNECTED counts as offline.
        boolean offline = receiver.networkConnectionService.getConnectionState() != ConnectionState.CONNECTED;
        MerchantAccountService merchantAccountService = receiver.merchantAccountService;
        Completable result;
        if (offline) {
            // Without a connection only the stored accounts are loaded
            result = merchantAccountService.loadAccounts();
        } else {
            Iterable<Company.MerchantAccount> iterable = company.getMerchantAccounts().getListItems();
            // collectionSizeOrDefault uses the size when the iterable is a Collection and 10
            // otherwise; it only presizes the list.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Company.MerchantAccount merchantAccount : iterable) {
                arrayList.add(merchantAccount.getId());
            }
            String currentApiKey = session.getApiKey();
            // A null API key throws NullPointerException here, while the chain is being built and
            // before anything is subscribed.
            Intrinsics.checkNotNullParameter(currentApiKey, "apiKey");
            Environment2 environment = merchantAccountService.appEnvironmentService.environment.getValue();
            // The lookup gets 1 for the staging environment and 2 for any other value, including
            // null.
            int i = environment == Environment2.STAGING ? 1 : 2;
            Observable accountIds = Observable.fromIterable(arrayList);
            AccountApiKeyLookup statusRequest = new AccountApiKeyLookup(merchantAccountService, currentApiKey, i);
            MapFunction statusAdapter = new MapFunction(24, statusRequest);
            // flatMapSingle merges the lookup results, so their order need not match the id order.
            // With delayErrors false, the first failed lookup ends the stream.
            ObservableFlatMapSingle statuses = new ObservableFlatMapSingle<>(accountIds, statusAdapter, false);
            FetchAccountFunction listMapper = new FetchAccountFunction(merchantAccountService);
            MapFunction listAdapter = new MapFunction(26, listMapper);
            // flatMapMaybe lets an entry be dropped when the mapper returns an empty Maybe.
            ObservableFlatMapMaybe mappedAccounts = new ObservableFlatMapMaybe<>(statuses, listAdapter, false);
            SerializeAccountFunction resultMapper = new SerializeAccountFunction(merchantAccountService);
            MapFunction resultAdapter = new MapFunction(21, resultMapper);
            // toList emits once every lookup has finished. With no merchant accounts it emits an
            // empty list, which still goes to the save step.
            Single accountList = new ObservableFlatMapMaybe<>(mappedAccounts, resultAdapter, false).toList();
            SaveAccountsFunction storageWriter = new SaveAccountsFunction(merchantAccountService);
            MapFunction storageAdapter = new MapFunction(25, storageWriter);
            // The save step starts only after the complete list has been collected.
            Completable processingUpdate = new SingleFlatMapCompletable<>(accountList, storageAdapter);
            Completable accountsCompletable;
            if (Platform.ANDROID != Platform.TERMINAL) {
                accountsCompletable = merchantAccountService.loadAccounts();
            } else {
                merchantAccountService.loggingService.info("called MerchantAccountService::getAccountsWithProcessingStatus");
                SingleMap repositoryAccounts = merchantAccountService.fetchAccountsFromRepository();
                ProcessingStatusesLookup processingStatusMapper = new ProcessingStatusesLookup(merchantAccountService);
                MapFunction processingAdapter = new MapFunction(28, processingStatusMapper);
                SingleFlatMap processingStatuses = new SingleFlatMap<>(repositoryAccounts, processingAdapter);
                UnassociatedAccountsHandler unassociatedAccountsHandler = new UnassociatedAccountsHandler(receiver);
                MapFunction unassociatedAdapter = new MapFunction(29, unassociatedAccountsHandler);
                accountsCompletable = new SingleFlatMapCompletable<>(processingStatuses, unassociatedAdapter).andThen(merchantAccountService.loadAccounts());
            }
            // accountsCompletable is subscribed only after the save completes, and it is skipped
            // if the save fails.
            result = processingUpdate.andThen(accountsCompletable);
        }
        return result;
    }
}
