/*
 * View model behind an invoice list with three tabs: all, unpaid and past-due invoices. For each
 * tab, an InvalidatingPagingSourceFactory builds InvoicePagingSource instances from a status list
 * and the invoice service. A Pager then turns each factory into a PagingData flow cached in the
 * view model scope, so new collectors get already-loaded pages while the view model lives. Search
 * text and the selected invoice id are Compose state held here. isConnected mirrors the network
 * service's connection state as a StateFlow, collected eagerly from construction on.
 */
package app.invoice.ui;

import androidx.lifecycle.ViewModel;
import app.invoice.ui.InvoicePagingSource;
import app.di.features.InvoiceService;
import app.inject.ConnectionState;
import app.invoice.ui.NetworkConnectionFlow;
import app.navdrawer.DrawerEventSink;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus;
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.InvalidatingPagingSourceFactory;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.rx2.RxConvertKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

    public final class InvoiceListViewModel extends ViewModel {
        public final Flow allInvoices;
        /**
         * The factories are kept as fields so they can be invalidated later, which makes the pager
         * build a fresh InvoicePagingSource; the cached flows alone give no such hook.
         */
        public final InvalidatingPagingSourceFactory<Integer, InvoiceDetails> allPager;
        /**
         * Started eagerly in the view model scope, so it keeps updating even before anything
         * collects it.
         */
        public final StateFlow isConnected;
        public final Flow pastDueInvoices;
        public final InvalidatingPagingSourceFactory<Integer, InvoiceDetails> pastDuePager;
        public final Flow unpaidInvoices;
        public final InvalidatingPagingSourceFactory<Integer, InvoiceDetails> unpaidPager;
        public final InvoiceService invoiceService;
        public final DrawerEventSink navDrawer;
        /**
         * Current search query, starting empty; under structural equality, writing an equal string
         * does not count as a change.
         */
        public final MutableState searchText;
        public final MutableState selectedInvoiceId;
        /**
         * String resource ids in tab order: all, unpaid, past due.
         */
        public final List<Integer> tabLabels;

        /**
         * Source factory for the all-invoices tab; it passes an empty status list, whereas the
         * other two tabs pass one status each.
         */
        final class AllInvoicesFactoryHolder extends Lambda implements Function0 {
            AllInvoicesFactoryHolder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A new source is returned on every call, because an invalidated paging source
                // cannot be reused.
                return new InvoicePagingSource(EmptyList.INSTANCE, InvoiceListViewModel.this.invoiceService);
            }
        }

        final class UnpaidInvoicesFactoryHolder extends Lambda implements Function0 {
            UnpaidInvoicesFactoryHolder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Unpaid tab source: the status list holds only InvoiceStatus.UNPAID.
                return new InvoicePagingSource(CollectionsKt.listOf(InvoiceStatus.UNPAID), InvoiceListViewModel.this.invoiceService);
            }
        }

        final class PastDueInvoicesFactoryHolder extends Lambda implements Function0 {
            PastDueInvoicesFactoryHolder() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Past-due tab source: the status list holds only InvoiceStatus.PAST_DUE.
                return new InvoicePagingSource(CollectionsKt.listOf(InvoiceStatus.PAST_DUE), InvoiceListViewModel.this.invoiceService);
            }
        }

        /**
         * All three dependencies are required; a null one fails at once through
         * checkNotNullParameter, naming the parameter.
         */
        public InvoiceListViewModel(DrawerEventSink navDrawerProtocol, InvoiceService invoiceService, NetworkConnectionService networkConnectionService) {
            Intrinsics.checkNotNullParameter(navDrawerProtocol, "navDrawerProtocol");
            Intrinsics.checkNotNullParameter(invoiceService, "invoiceService");
            Intrinsics.checkNotNullParameter(networkConnectionService, "networkConnectionService");
            this.navDrawer = navDrawerProtocol;
            this.invoiceService = invoiceService;
            // The factories must be assigned before the pagers below read these fields; otherwise
            // the Pager calls would receive null.
            this.allPager = new InvalidatingPagingSourceFactory<>(new AllInvoicesFactoryHolder());
            this.unpaidPager = new InvalidatingPagingSourceFactory<>(new UnpaidInvoicesFactoryHolder());
            this.pastDuePager = new InvalidatingPagingSourceFactory<>(new PastDueInvoicesFactoryHolder());
            // Page size 52, prefetch distance 52, placeholders off, and one config shared by all
            // three pagers; the initial load defaults to 3 × 52 = 156 items.
            PagingConfig pagingConfig = new PagingConfig(52, 52, false);
            this.searchText = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Id of the invoice shown in the details pane; empty when none is selected.
            this.selectedInvoiceId = SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Each pager's flow is cached in the view model's scope.
            this.allInvoices = CachedPagingDataKt.cachedIn(new Pager<>(pagingConfig, null, this.allPager).getFlow(), ViewModelKt.getViewModelScope(this));
            this.unpaidInvoices = CachedPagingDataKt.cachedIn(new Pager<>(pagingConfig, null, this.unpaidPager).getFlow(), ViewModelKt.getViewModelScope(this));
            this.pastDueInvoices = CachedPagingDataKt.cachedIn(new Pager<>(pagingConfig, null, this.pastDuePager).getFlow(), ViewModelKt.getViewModelScope(this));
            // Tab labels are resource ids and are turned into text only when the UI resolves them.
            this.tabLabels = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.lbl_invoices_all), Integer.valueOf(R.string.lbl_invoices_unpaid), Integer.valueOf(R.string.lbl_invoices_past_due)});
            // The starting value is true only if the service reports CONNECTED at construction
            // time. Later values come from connectionState.
            this.isConnected = FlowKt.stateIn(new NetworkConnectionFlow(RxConvertKt.asFlow(networkConnectionService.connectionState)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), networkConnectionService.getConnectionState() == ConnectionState.CONNECTED);
        }
    }
