/*
 * Holds invoice-screen state as mutable state values the UI can read and write. The constructor
 * reads three filter labels from string resources through i(), and starts with an empty invoice
 * list, scroll offset 0 and selected filter index 1. loadInvoices() replaces the list with a fixed
 * set of nine sample invoices whose dates are offset from the current time.
 * getSelectedFilterIndex() unwraps the stored number.
 */
package com.valvonix.swipesimple.ui.invoices;

import android.app.Application;

import billing.Customer;
import billing.Invoice;
import billing.InvoiceStatus;

import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.R;

import composition.MutableValue;

import drawer.NavDrawerProtocol;

import java.util.Date;
import java.util.List;

import runtime.Checks;

import state.StateKt;

import kotlin.collections.CollectionsKt;

import app.viewmodel.BaseViewModel;

public final class InvoicesViewModel extends BaseViewModel {

    /**
     * Built once from the all, unpaid and past-due string resources, in that order.
     */
    public final List<String> filterLabels;

    public final MutableValue invoices;

    /**
     * Kept from the constructor, which rejects a null value.
     */
    public final NavDrawerProtocol navDrawerProtocol;

    public final MutableValue notes;

    public final MutableValue scrollOffset;

    public final MutableValue selectedFilterIndex;

    public final MutableValue customerFilter = StateKt.mutableStateOf("");

    public final MutableValue dateFilter = StateKt.mutableStateOf("");

    public final MutableValue searchQuery = StateKt.mutableStateOf("");

    public InvoicesViewModel(Application app, NavDrawerProtocol navDrawerProtocol) {
        super(app);
        Checks.checkNotNullParameter(app, "app");
        Checks.checkNotNullParameter(navDrawerProtocol, "navDrawerProtocol");
        this.navDrawerProtocol = navDrawerProtocol;
        this.invoices = StateKt.mutableStateOf(EmptyList.INSTANCE);
        this.filterLabels = CollectionsKt.listOf(i().getString(R.string.lbl_invoices_all), i().getString(R.string.lbl_invoices_unpaid), i().getString(R.string.lbl_invoices_past_due));
        StateKt.mutableStateOf(EmptyList.INSTANCE);
        this.notes = StateKt.mutableStateOf("");
        this.scrollOffset = StateKt.mutableStateOf(0);
        // Index 1 selects filterLabels.get(1), the unpaid label, as the initial filter.
        this.selectedFilterIndex = StateKt.mutableStateOf(1);
    }

    @Override
    public final void loadInvoices() {
        // Dates are offsets from now in milliseconds: 86400000 is one day, so 432000000 is five
        // days ahead and the PAST_DUE entry at minus 86400000 is one day back; each new Date()
        // reads the clock at load time.
        this.invoices.setValue(CollectionsKt.listOf(new Invoice("1", 1034451, new Customer("Sam Carter"), new Date(), "123456", InvoiceStatus.UNPAID), new Invoice("12", 3495, new Customer("Lena Hartley"), new Date(new Date().getTime() + 86400000), "0001", InvoiceStatus.PAID), new Invoice("13", 284850, new Customer("Morgan O'Hara Whitfield"), new Date(new Date().getTime() + 432000000), "1234098", InvoiceStatus.MARKED_PAID), new Invoice("14", 85939475, new Customer("Peter Andrew Thomas Edward Harrington"), new Date(new Date().getTime() - 86400000), "120930", InvoiceStatus.PAST_DUE), new Invoice("15", 186532, new Customer("Nora Castell"), new Date(new Date().getTime() + 172800000), "918a3r7", InvoiceStatus.VOIDED), new Invoice("16", 19083, new Customer("Jerome K. Jerome"), new Date(), "09327354", InvoiceStatus.UNDELIVERED), new Invoice("18", 24, new Customer("Tessa Vaughn"), new Date(new Date().getTime() + 777600000), "3468", InvoiceStatus.UNPAID), new Invoice("19", 387, new Customer("Meadow Meadow"), new Date(), "000861", InvoiceStatus.PAST_DUE), new Invoice("11", 387, new Customer("Partner Operations"), new Date(), "19374", InvoiceStatus.MARKED_PAID)));
    }

    @Override
    public final void onCleared() {
    }

    /**
     * Stored as a generic value, so it is cast to Number and converted with intValue().
     */
    public final int getSelectedFilterIndex() {
        return ((Number) this.selectedFilterIndex.getValue()).intValue();
    }
}
