/*
 * Lists the targets that can receive dependencies from the app's object graph: the application
 * class and a set of activities, each with its own inject overload. Java picks an overload from
 * the argument's static type, so a caller has to pass a reference typed as its own class for its
 * matching method to be chosen. A new screen that needs injection needs its own overload here,
 * with its exact class as the parameter type.
 */
package com.valvonix.swipesimple.inject;

import com.valvonix.swipesimple.SwipeSimpleApplication;
import com.valvonix.swipesimple.ui.batch_settlement_processing.BatchSettlementProcessingActivity;
import com.valvonix.swipesimple.ui.current_batch.detail.CurrentBatchDetailActivity;
import com.valvonix.swipesimple.ui.current_batch.search.CurrentBatchSearchActivity;
import com.valvonix.swipesimple.ui.customer_detail.CustomerDetailActivity;
import com.valvonix.swipesimple.ui.customer_detail.modify.ModifyCustomerActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;
import com.valvonix.swipesimple.ui.item_catalog.section_content.ItemCatalogSectionContentActivity;
import com.valvonix.swipesimple.ui.login.LoginActivity;
import com.valvonix.swipesimple.ui.main.MainActivity;
import com.valvonix.swipesimple.ui.new_charge.cart.edit_item.NewChargeCartEditItemActivity;
import com.valvonix.swipesimple.ui.new_charge.quick_item_dialog.NewChargeQuickItemDialogActivity;
import com.valvonix.swipesimple.ui.pending_transaction_processing.PendingTransactionProcessingActivity;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateProcessingActivity;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailActivity;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.SalesTaxSettingsActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.create.CreateTaxRateActivity;
import com.valvonix.swipesimple.ui.settings.sales_tax.modify.ModifyTaxRateActivity;
import com.valvonix.swipesimple.ui.settings.support_info.ResellerSupportInfoActivity;
import com.valvonix.swipesimple.ui.settings.tip.TipSettingsActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.keyed_entry.TransactionKeyedEntryActivity;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailActivity;
import com.valvonix.swipesimple.ui.transaction_list.sub_detail.TransactionHistorySubDetailActivity;

/**
 * Holds only inject overloads. Passing a class that has no overload here fails to compile, unless
 * a listed supertype matches it; that supertype's overload is then chosen at compile time.
 */
public interface SwipeSimpleComponent {
    /**
     * The only target that is not an activity; it takes the application object itself.
     */
    void inject(SwipeSimpleApplication application);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(BatchSettlementProcessingActivity batchSettlementProcessingActivity);

    void inject(CurrentBatchDetailActivity currentBatchDetailActivity);

    void inject(CurrentBatchSearchActivity currentBatchSearchActivity);

    void inject(CardReaderDetailActivity cardReaderDetailActivity);

    void inject(CreateTaxRateActivity createTaxRateActivity);

    void inject(ModifyTaxRateActivity modifyTaxRateActivity);

    void inject(SalesTaxSettingsActivity salesTaxSettingsActivity);

    void inject(TipSettingsActivity tipSettingsActivity);

    void inject(CustomerDetailActivity customerDetailActivity);

    void inject(ModifyCustomerActivity modifyCustomerActivity);

    void inject(PendingTransactionProcessingActivity pendingTransactionProcessingActivity);

    void inject(PrinterDetailActivity printerDetailActivity);

    void inject(FirmwareUpdateProcessingActivity firmwareUpdateProcessingActivity);

    void inject(CategoryFormActivity categoryFormActivity);

    void inject(DiscountFormActivity discountFormActivity);

    void inject(ItemFormActivity itemFormActivity);

    void inject(ItemCatalogSectionContentActivity itemCatalogSectionContentActivity);

    void inject(NewChargeCartEditItemActivity newChargeCartEditItemActivity);

    void inject(NewChargeQuickItemDialogActivity newChargeQuickItemDialogActivity);

    void inject(TransactionActivity transactionActivity);

    void inject(TransactionKeyedEntryActivity transactionKeyedEntryActivity);

    void inject(TransactionListDetailActivity transactionListDetailActivity);

    void inject(TransactionHistorySubDetailActivity transactionHistorySubDetailActivity);

    void inject(ResellerSupportInfoActivity resellerSupportInfoActivity);
}
