/*
 * Resolves a layout resource id, together with the tag on an inflated root view, to the binding
 * class that wraps that view for the data binding library. A static table, layoutIds, turns each
 * resource id into a small local number from 1 to 37. getDataBinder switches on that number and
 * checks the view's tag string before it constructs the binding. A second table, tagLayoutIds,
 * runs the other way, from a tag string back to a resource id, and getLayoutId reads it. Layouts
 * not listed here yield null or 0, and collectDependencies names two further mappers for the
 * library to consult.
 */
package com.valvonix.swipesimple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PrinterDetailBindingImpl;
import app.binding.RecyclerBindingImpl;
import app.binding.TransactionHistoryBinding;
import app.binding.TransactionHistoryBinding2;
import app.binding.TransactionHistoryListBinding;
import app.binding.TransactionItemBinding;

import app.databinding.CustomerDetailBinding;
import app.databinding.CustomerDetailToolbarBinding;

import app.databinding2.TaxRateFormBindingImpl;
import app.databinding2.TaxRateToolbarBindingImpl;

import app.categories.databinding.CategoryListBinding;
import app.categories.databinding.CategorySelectionCheckboxBinding;
import app.categories.databinding.CategorySelectionHeaderBinding;

import app.navdrawer.MainActivityBindingImpl;
import app.navdrawer.NavDrawerItemBindingImpl;


import app.salestax.databinding.SalesTaxFragmentBinding;
import app.salestax.databinding.SalesTaxSettingsBinding2;
import app.salestax.databinding.TaxRateRowBinding;

import app.accountoverview.AccountOverviewBinding2;

import modifycustomer.databinding.CoordinatorToolbarFragmentBinding;
import modifycustomer.databinding.ModifyCustomerBinding;

import taxrate.ModifyTaxRateBindingImpl;
import taxrate.ModifyTaxRateToolbarBinding;

import ui.transactions.TransactionHistorySubDetailBinding2;
import ui.transactions.TransactionHistorySubDetailBindingImpl;
import ui.transactions.TransactionListDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Both lookup tables are static and are filled once by static
 * initializers when the class loads, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper  {
    /**
     * Local numbers for each known layout, assigned 1 to 37 in alphabetical order of the layout
     * file name. They serve only as switch labels in getDataBinder. Zero is left unused because
     * SparseIntArray.get returns 0 for a missing key, so 0 can mean the layout is not one of
     * these.
     */
    private static final int LAYOUT_ACTIVITYCARDREADERDETAIL = 1;
    private static final int LAYOUT_ACTIVITYCATEGORYFORM = 2;
    private static final int LAYOUT_ACTIVITYCREATETAXRATE = 3;
    private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 4;
    private static final int LAYOUT_ACTIVITYDISCOUNTFORM = 5;
    private static final int LAYOUT_ACTIVITYFIRMWAREUPDATEPROCESSING = 6;
    private static final int LAYOUT_ACTIVITYITEMCATALOGCATEGORYCONTENTLIST = 7;
    private static final int LAYOUT_ACTIVITYITEMFORM = 8;
    private static final int LAYOUT_ACTIVITYMAIN = 9;
    private static final int LAYOUT_ACTIVITYMODIFYCUSTOMER = 10;
    private static final int LAYOUT_ACTIVITYMODIFYTAXRATE = 11;
    private static final int LAYOUT_ACTIVITYPRINTERDETAIL = 12;
    private static final int LAYOUT_ACTIVITYSALESTAXSETTINGS = 13;
    private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORYSUBDETAIL = 14;
    private static final int LAYOUT_ACTIVITYTRANSACTIONLISTDETAIL = 15;
    private static final int LAYOUT_CONTENTMAIN = 16;
    private static final int LAYOUT_CONTENTNAVDRAWER = 17;
    private static final int LAYOUT_FRAGMENTACCOUNTOVERVIEW = 18;
    private static final int LAYOUT_FRAGMENTCARDREADERDETAIL = 19;
    private static final int LAYOUT_FRAGMENTCREATETAXRATE = 20;
    private static final int LAYOUT_FRAGMENTCUSTOMERDETAIL = 21;
    private static final int LAYOUT_FRAGMENTITEMCATEGORYSELECTION = 22;
    private static final int LAYOUT_FRAGMENTMODIFYCUSTOMER = 23;
    private static final int LAYOUT_FRAGMENTMODIFYTAXRATE = 24;
    private static final int LAYOUT_FRAGMENTOPENAUTHORIZATIONS = 25;
    private static final int LAYOUT_FRAGMENTPRINTERDETAIL = 26;
    private static final int LAYOUT_FRAGMENTSALESTAXSETTINGS = 27;
    private static final int LAYOUT_FRAGMENTTRANSACTIONCARDREADERLIST = 28;
    private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 29;
    private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYSUBDETAIL = 30;
    private static final int LAYOUT_FRAGMENTTRANSACTIONLISTDETAIL = 31;
    private static final int LAYOUT_FRAGMENTTRANSACTIONPAYMENTMETHOD = 32;
    private static final int LAYOUT_ITEMNAVDRAWER = 33;
    private static final int LAYOUT_ITEMTAXRATE = 34;
    private static final int LAYOUT_ITEMTRANSACTION = 35;
    private static final int LAYOUT_VIEWITEMCATEGORY = 36;
    private static final int LAYOUT_VIEWITEMCATEGORYHEADER = 37;

    /**
     * Maps resource id to local number. The capacity of 37 matches the number of puts below. The
     * values are written as literals rather than as the LAYOUT_ constants, so renumbering a
     * constant also means changing its put here; otherwise getDataBinder would land in the wrong
     * case.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(37);

    static {
        // Example: R.layout.activity_card_reader_detail maps to 1, which getDataBinder matches
        // against LAYOUT_ACTIVITYCARDREADERDETAIL.
        layoutIds.put(R.layout.activity_card_reader_detail, 1);
        layoutIds.put(R.layout.activity_category_form, 2);
        layoutIds.put(R.layout.activity_create_tax_rate, 3);
        layoutIds.put(R.layout.activity_customer_detail, 4);
        layoutIds.put(R.layout.activity_discount_form, 5);
        layoutIds.put(R.layout.activity_firmware_update_processing, 6);
        layoutIds.put(R.layout.activity_item_catalog_category_content_list, 7);
        layoutIds.put(R.layout.activity_item_form, 8);
        layoutIds.put(R.layout.activity_main, 9);
        layoutIds.put(R.layout.activity_modify_customer, 10);
        layoutIds.put(R.layout.activity_modify_tax_rate, 11);
        layoutIds.put(R.layout.activity_printer_detail, 12);
        layoutIds.put(R.layout.activity_sales_tax_settings, 13);
        layoutIds.put(R.layout.activity_transaction_history_sub_detail, 14);
        layoutIds.put(R.layout.activity_transaction_list_detail, 15);
        layoutIds.put(R.layout.content_main, 16);
        layoutIds.put(R.layout.content_nav_drawer, 17);
        layoutIds.put(R.layout.fragment_account_overview, 18);
        layoutIds.put(R.layout.fragment_card_reader_detail, 19);
        layoutIds.put(R.layout.fragment_create_tax_rate, 20);
        layoutIds.put(R.layout.fragment_customer_detail, 21);
        layoutIds.put(R.layout.fragment_item_category_selection, 22);
        layoutIds.put(R.layout.fragment_modify_customer, 23);
        layoutIds.put(R.layout.fragment_modify_tax_rate, 24);
        layoutIds.put(R.layout.fragment_open_authorizations, 25);
        layoutIds.put(R.layout.fragment_printer_detail, 26);
        layoutIds.put(R.layout.fragment_sales_tax_settings, 27);
        layoutIds.put(R.layout.fragment_transaction_card_reader_list, 28);
        layoutIds.put(R.layout.fragment_transaction_history, 29);
        layoutIds.put(R.layout.fragment_transaction_history_sub_detail, 30);
        layoutIds.put(R.layout.fragment_transaction_list_detail, 31);
        layoutIds.put(R.layout.fragment_transaction_payment_method, 32);
        layoutIds.put(R.layout.item_nav_drawer, 33);
        layoutIds.put(R.layout.item_tax_rate, 34);
        layoutIds.put(R.layout.item_transaction, 35);
        layoutIds.put(R.layout.view_item_category, 36);
        layoutIds.put(R.layout.view_item_category_header, 37);
    }

    /**
     * Layout tag, as written on a layout's root view ("layout/name_0"), to the layout resource id.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(37);

    static {
        // Keys must equal, character for character, the tag strings that getDataBinder compares
        // against. Changing a key here without changing the matching literal in that switch makes
        // getLayoutId and getDataBinder disagree.
        tagLayoutIds.put("layout/activity_card_reader_detail_0", R.layout.activity_card_reader_detail);
        tagLayoutIds.put("layout/activity_category_form_0", R.layout.activity_category_form);
        tagLayoutIds.put("layout/activity_create_tax_rate_0", R.layout.activity_create_tax_rate);
        tagLayoutIds.put("layout/activity_customer_detail_0", R.layout.activity_customer_detail);
        tagLayoutIds.put("layout/activity_discount_form_0", R.layout.activity_discount_form);
        tagLayoutIds.put("layout/activity_firmware_update_processing_0", R.layout.activity_firmware_update_processing);
        tagLayoutIds.put("layout/activity_item_catalog_category_content_list_0", R.layout.activity_item_catalog_category_content_list);
        tagLayoutIds.put("layout/activity_item_form_0", R.layout.activity_item_form);
        tagLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
        tagLayoutIds.put("layout/activity_modify_customer_0", R.layout.activity_modify_customer);
        tagLayoutIds.put("layout/activity_modify_tax_rate_0", R.layout.activity_modify_tax_rate);
        tagLayoutIds.put("layout/activity_printer_detail_0", R.layout.activity_printer_detail);
        tagLayoutIds.put("layout/activity_sales_tax_settings_0", R.layout.activity_sales_tax_settings);
        tagLayoutIds.put("layout/activity_transaction_history_sub_detail_0", R.layout.activity_transaction_history_sub_detail);
        tagLayoutIds.put("layout/activity_transaction_list_detail_0", R.layout.activity_transaction_list_detail);
        tagLayoutIds.put("layout/content_main_0", R.layout.content_main);
        tagLayoutIds.put("layout/content_nav_drawer_0", R.layout.content_nav_drawer);
        tagLayoutIds.put("layout/fragment_account_overview_0", R.layout.fragment_account_overview);
        tagLayoutIds.put("layout/fragment_card_reader_detail_0", R.layout.fragment_card_reader_detail);
        tagLayoutIds.put("layout/fragment_create_tax_rate_0", R.layout.fragment_create_tax_rate);
        tagLayoutIds.put("layout/fragment_customer_detail_0", R.layout.fragment_customer_detail);
        tagLayoutIds.put("layout/fragment_item_category_selection_0", R.layout.fragment_item_category_selection);
        tagLayoutIds.put("layout/fragment_modify_customer_0", R.layout.fragment_modify_customer);
        tagLayoutIds.put("layout/fragment_modify_tax_rate_0", R.layout.fragment_modify_tax_rate);
        tagLayoutIds.put("layout/fragment_open_authorizations_0", R.layout.fragment_open_authorizations);
        tagLayoutIds.put("layout/fragment_printer_detail_0", R.layout.fragment_printer_detail);
        tagLayoutIds.put("layout/fragment_sales_tax_settings_0", R.layout.fragment_sales_tax_settings);
        tagLayoutIds.put("layout/fragment_transaction_card_reader_list_0", R.layout.fragment_transaction_card_reader_list);
        tagLayoutIds.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
        tagLayoutIds.put("layout/fragment_transaction_history_sub_detail_0", R.layout.fragment_transaction_history_sub_detail);
        tagLayoutIds.put("layout/fragment_transaction_list_detail_0", R.layout.fragment_transaction_list_detail);
        tagLayoutIds.put("layout/fragment_transaction_payment_method_0", R.layout.fragment_transaction_payment_method);
        // Only this layout has two tags. The sw600dp variant maps to the same resource id as the
        // default one, so getLayoutId returns one id for either tag, and getDataBinder tells the
        // two apart by tag alone.
        tagLayoutIds.put("layout-sw600dp/fragment_transaction_payment_method_0", R.layout.fragment_transaction_payment_method);
        tagLayoutIds.put("layout/item_nav_drawer_0", R.layout.item_nav_drawer);
        tagLayoutIds.put("layout/item_tax_rate_0", R.layout.item_tax_rate);
        tagLayoutIds.put("layout/item_transaction_0", R.layout.item_transaction);
        tagLayoutIds.put("layout/view_item_category_0", R.layout.view_item_category);
        tagLayoutIds.put("layout/view_item_category_header_0", R.layout.view_item_category_header);
    }

    /**
     * Turns layoutId into its local number, then requires the view's tag to equal the tag expected
     * for that layout before building the binding. The payment-method layout accepts either of its
     * two tags. There are three outcomes: a binding, null when layoutId is not in layoutIds, or an
     * exception when the tag is missing or different. Trace: R.layout.item_tax_rate gives 34, the
     * tag must be "layout/item_tax_rate_0", and a TaxRateRowBinding comes back.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id it does not hold. Any resource id outside the 37
        // above therefore skips the switch and reaches the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so an unknown layout whose view has no tag
            // returns null rather than throwing.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view has no tag cannot be matched to a binding
                // variant, so it fails here instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 37 local numbers has a case, and every case either returns or throws. So
            // for an id found in layoutIds, the switch never falls through to the trailing return
            // null.
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITYCARDREADERDETAIL: {
                    // Putting the literal first means a tag that is not a String simply fails to
                    // match. It then reaches the IllegalArgumentException below rather than
                    // causing a ClassCastException.
                    if ("layout/activity_card_reader_detail_0".equals(tag)) {
                        // The binding class chosen for a layout is fixed by its case and need not
                        // share the layout's name. Changing which class binds a layout means
                        // editing only that case.
                        return new app.settings.readerdetail.ToolbarBinding(bindingComponent, view);
                    }
                    // The message carries the received tag, which shows when a view inflated from
                    // one layout was passed with another layout's id.
                    throw new IllegalArgumentException("The tag for activity_card_reader_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCATEGORYFORM: {
                    if ("layout/activity_category_form_0".equals(tag)) {
                        return new app.binding.CategoryFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_category_form is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATETAXRATE: {
                    if ("layout/activity_create_tax_rate_0".equals(tag)) {
                        return new TaxRateToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_tax_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
                    if ("layout/activity_customer_detail_0".equals(tag)) {
                        return new CustomerDetailToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISCOUNTFORM: {
                    if ("layout/activity_discount_form_0".equals(tag)) {
                        return new app.binding.DiscountFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_discount_form is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFIRMWAREUPDATEPROCESSING: {
                    if ("layout/activity_firmware_update_processing_0".equals(tag)) {
                        return new app.binding.FirmwareUpdateProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_firmware_update_processing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYITEMCATALOGCATEGORYCONTENTLIST: {
                    if ("layout/activity_item_catalog_category_content_list_0".equals(tag)) {
                        return new app.binding.CategoryContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_catalog_category_content_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYITEMFORM: {
                    if ("layout/activity_item_form_0".equals(tag)) {
                        return new app.binding.ItemFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_form is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMODIFYCUSTOMER: {
                    if ("layout/activity_modify_customer_0".equals(tag)) {
                        return new CoordinatorToolbarFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_customer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMODIFYTAXRATE: {
                    if ("layout/activity_modify_tax_rate_0".equals(tag)) {
                        return new ModifyTaxRateToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_tax_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRINTERDETAIL: {
                    if ("layout/activity_printer_detail_0".equals(tag)) {
                        // Written fully qualified because the imported PrinterDetailBindingImpl
                        // from app.binding is a different class with the same simple name. That
                        // imported class is used in the LAYOUT_FRAGMENTPRINTERDETAIL case.
                        return new app.ui.printer.PrinterDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_printer_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSALESTAXSETTINGS: {
                    if ("layout/activity_sales_tax_settings_0".equals(tag)) {
                        return new SalesTaxFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sales_tax_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSACTIONHISTORYSUBDETAIL: {
                    if ("layout/activity_transaction_history_sub_detail_0".equals(tag)) {
                        return new TransactionHistorySubDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction_history_sub_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSACTIONLISTDETAIL: {
                    if ("layout/activity_transaction_list_detail_0".equals(tag)) {
                        return new TransactionListDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction_list_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTMAIN: {
                    if ("layout/content_main_0".equals(tag)) {
                        return new app.binding.MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTNAVDRAWER: {
                    if ("layout/content_nav_drawer_0".equals(tag)) {
                        return new app.binding.DrawerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_nav_drawer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACCOUNTOVERVIEW: {
                    if ("layout/fragment_account_overview_0".equals(tag)) {
                        return new AccountOverviewBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_overview is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCARDREADERDETAIL: {
                    if ("layout/fragment_card_reader_detail_0".equals(tag)) {
                        // The reader-detail activity and fragment layouts each get their own class
                        // from app.settings.readerdetail: ToolbarBinding for the activity,
                        // ReaderDetailBinding for the fragment.
                        return new app.settings.readerdetail.ReaderDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_card_reader_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCREATETAXRATE: {
                    if ("layout/fragment_create_tax_rate_0".equals(tag)) {
                        return new TaxRateFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_tax_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCUSTOMERDETAIL: {
                    if ("layout/fragment_customer_detail_0".equals(tag)) {
                        return new CustomerDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTITEMCATEGORYSELECTION: {
                    if ("layout/fragment_item_category_selection_0".equals(tag)) {
                        return new CategoryListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_item_category_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMODIFYCUSTOMER: {
                    if ("layout/fragment_modify_customer_0".equals(tag)) {
                        return new ModifyCustomerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_modify_customer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMODIFYTAXRATE: {
                    if ("layout/fragment_modify_tax_rate_0".equals(tag)) {
                        return new ModifyTaxRateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_modify_tax_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOPENAUTHORIZATIONS: {
                    if ("layout/fragment_open_authorizations_0".equals(tag)) {
                        // fragment_open_authorizations is bound with TransactionHistoryBinding2,
                        // while fragment_transaction_list_detail uses TransactionHistoryBinding.
                        // The pairing follows the layout, not the class name, so swapping them
                        // would bind the wrong class.
                        return new TransactionHistoryBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_open_authorizations is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRINTERDETAIL: {
                    if ("layout/fragment_printer_detail_0".equals(tag)) {
                        // This simple name resolves to the imported app.binding class, not the
                        // app.ui.printer class used for the activity layout.
                        return new PrinterDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_printer_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSALESTAXSETTINGS: {
                    if ("layout/fragment_sales_tax_settings_0".equals(tag)) {
                        return new SalesTaxSettingsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sales_tax_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSACTIONCARDREADERLIST: {
                    if ("layout/fragment_transaction_card_reader_list_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_card_reader_list is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
                    if ("layout/fragment_transaction_history_0".equals(tag)) {
                        return new TransactionHistoryListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSACTIONHISTORYSUBDETAIL: {
                    if ("layout/fragment_transaction_history_sub_detail_0".equals(tag)) {
                        return new TransactionHistorySubDetailBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_history_sub_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSACTIONLISTDETAIL: {
                    if ("layout/fragment_transaction_list_detail_0".equals(tag)) {
                        return new TransactionHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_list_detail is invalid. Received: " + tag);
                }
                // The only case with two accepted tags. The default folder builds
                // SurchargeOptionsBinding and the sw600dp folder builds SurchargeWarningBinding,
                // both for the same layoutId, so the tag alone picks the class. Any other tag
                // throws.
                case  LAYOUT_FRAGMENTTRANSACTIONPAYMENTMETHOD: {
                    if ("layout/fragment_transaction_payment_method_0".equals(tag)) {
                        return new app.binding.SurchargeOptionsBinding(bindingComponent, view);
                    }
                    // Example: a view tagged
                    // "layout-sw600dp/fragment_transaction_payment_method_0" fails the first test
                    // and matches here.
                    if ("layout-sw600dp/fragment_transaction_payment_method_0".equals(tag)) {
                        return new app.binding.SurchargeWarningBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_payment_method is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNAVDRAWER: {
                    if ("layout/item_nav_drawer_0".equals(tag)) {
                        return new NavDrawerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_nav_drawer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTAXRATE: {
                    if ("layout/item_tax_rate_0".equals(tag)) {
                        return new TaxRateRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tax_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRANSACTION: {
                    if ("layout/item_transaction_0".equals(tag)) {
                        return new TransactionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWITEMCATEGORY: {
                    if ("layout/view_item_category_0".equals(tag)) {
                        return new CategorySelectionCheckboxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_category is invalid. Received: " + tag);
                }
                // This is the highest local number, 37. Adding a layout takes a new constant, a
                // put in each table, and a case here, all agreeing on the number and tag.
                case  LAYOUT_VIEWITEMCATEGORYHEADER: {
                    if ("layout/view_item_category_header_0".equals(tag)) {
                        return new CategorySelectionHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_category_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, so the local number is 0.
        return null;
    }

    /**
     * Overload for a layout given as several root views. Apart from the tag check, it returns null
     * for every input.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array has no first view to read a tag from, so the method returns null before
        // any lookup.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout, a missing tag throws;
            // otherwise the method still ends in null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup for when only a tag is at hand. It returns 0 for a null tag or an unknown
     * tag, and 0 is never a valid resource id. Example: "layout/content_main_0" gives
     * R.layout.content_main, while "layout/content_main_1" gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown key. Unboxing that straight into an int would
        // throw a NullPointerException, hence the null check on the next line.
        Integer layoutId = tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * This module keeps no table of binding variable names, so no id is translated here.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Lists the other mappers this module's bindings depend on: the library's base-adapters mapper
     * and the core package's mapper. Each call builds a new list holding fresh instances.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two entries added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valvonix.swipesimple.core.DataBinderMapperImpl());
        return result;
    }
}
