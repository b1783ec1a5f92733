package app.transaction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applies the card-input screen's save-card checkbox to the active sale: the sale's customer
 * metadata gets saveCard = isChecked and the updated sale becomes current. A sale without a
 * customer is left unchanged, since there is no one to save the card for.
 */
public final class CardInputEnabledAction extends Lambda<Unit> implements Function1<TransactionRequest.SaleRequest, Unit> {
    public final TransactionController controller;
    public final boolean isChecked;

    public CardInputEnabledAction(TransactionController controller, boolean isChecked) {
        super(1);
        this.controller = controller;
        this.isChecked = isChecked;
    }

    @Override
    public final Unit invoke(TransactionRequest.SaleRequest sale) {
        TransactionMetadata metadata = sale.metadata;
        TransactionMetadata.CustomerMetadata customer = metadata.getCustomer();
        if (customer != null) {
            TransactionMetadata.CustomerMetadata updatedCustomer = new TransactionMetadata.CustomerMetadata(customer.getId(), this.isChecked);
            TransactionMetadata updatedMetadata = metadata.copy(metadata.getTransactionNumber(), metadata.getEmailAddress(),
                    metadata.getAutomaticAdjustment(), metadata.getMerchantReference(), metadata.getUuid(), metadata.getPlatform(),
                    metadata.getAppVersion(), metadata.getOsVersion(), metadata.getItems(), metadata.getDiscounts(), metadata.getTip(),
                    updatedCustomer);
            // 1017 keeps every field of the sale except the summary and metadata passed here.
            this.controller.setCurrentSale(TransactionRequest.SaleRequest.copy(sale, sale.shoppingCartSummary, updatedMetadata, 1017));
        }
        return Unit.INSTANCE;
    }
}
