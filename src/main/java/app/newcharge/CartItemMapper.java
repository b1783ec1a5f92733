/*
 * Converts catalog API models into cart models and builds the metadata sent with a transaction.
 * toCartItem runs each modifier group through toCartModifierGroup, converts each applied tax-rate
 * model, and maps the item's taxable assignment onto TaxConfig before building a CartItem.
 * toCartModifierGroup marks each modifier as applied when the applied list contains it.
 * buildTransactionMetadata reads the reference, items, discounts and tip from a cart snapshot and
 * adds a fresh random UUID and platform details. Every method is static and keeps no state.
 */
package app.newcharge;

import android.os.Build;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifier;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item_modifier_group.ItemModifierGroup;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.cart.AdjustmentSnapshot;
import app.cart.CartReference;
import app.cart2.CartItem;
import app.cart2.CartItemModifier;
import app.cart2.CartItemModifierGroup;
import app.cart2.TaxConfig;
import app.platform.Platform;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class CartItemMapper {

    public static CartItem toCartItem(Item item, List appliedItemModifiers, List itemModifierGroups, List appliedTaxRates) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        Intrinsics.checkNotNullParameter(appliedItemModifiers, "appliedItemModifiers");
        Intrinsics.checkNotNullParameter(itemModifierGroups, "itemModifierGroups");
        Intrinsics.checkNotNullParameter(appliedTaxRates, "appliedTaxRates");
        // collectionSizeOrDefault presizes the list to the group count, or to 10 when the Iterable
        // is not a Collection; groups keep their input order.
        ArrayList<CartItemModifierGroup> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemModifierGroups, 10));
        Iterator groupIterator = itemModifierGroups.iterator();
        while (groupIterator.hasNext()) {
            // The same applied-modifier list is checked against every group, so an applied
            // modifier is marked in whichever group lists it.
            arrayList.add(toCartModifierGroup((ItemModifierGroup) groupIterator.next(), appliedItemModifiers));
        }
        ArrayList<TaxRate> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appliedTaxRates, 10));
        Iterator taxRateIterator = appliedTaxRates.iterator();
        while (taxRateIterator.hasNext()) {
            // Each element must be a TaxRateApiModel, or the cast throws. Two applied rates yield
            // a two-element TaxRate list in the same order.
            arrayList2.add(((TaxRateApiModel) taxRateIterator.next()).asTaxRate());
        }
        Item.TaxableAssignment taxableAssignment = item.getTaxableAssignment();
        // A null assignment is rejected here, with a message naming the parameter, before the
        // switch reads it.
        Intrinsics.checkNotNullParameter(taxableAssignment, "itemTaxableAssignment");
        TaxConfig taxConfig;
        switch (taxableAssignment) {
            case NONTAXABLE:
                taxConfig = TaxConfig.NONTAXABLE;
                break;
            case TAXABLE:
                taxConfig = TaxConfig.TAXABLE;
                break;
            case PROMPT:
                taxConfig = TaxConfig.PROMPT;
                break;
            default:
                // With the three handled constants this branch is not reached. Any other constant
                // throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        // The new item always starts with quantity 1 and false in the sixth position. The taxable
        // flag comes straight from the catalog item and the tax config from the switch above.
        return new CartItem(item.getId(), item.getName(), item.getSku(), item.getPrice(), 1, false, item.isTaxable(), taxConfig,
                null, arrayList, arrayList2);
    }

    public static CartItemModifierGroup toCartModifierGroup(ItemModifierGroup itemModifierGroup, List appliedItemModifiers) {
        Intrinsics.checkNotNullParameter(itemModifierGroup, "<this>");
        Intrinsics.checkNotNullParameter(appliedItemModifiers, "appliedItemModifiers");
        Iterable modifiers = itemModifierGroup.getModifiers();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modifiers, 10));
        for (ItemModifier itemModifier : (Iterable<ItemModifier>) modifiers) {
            // contains relies on ItemModifier equality, so a modifier counts as applied only when
            // an equal instance is in the applied list.
            arrayList.add(new CartItemModifier(itemModifier.getId(), itemModifier.getName(), itemModifier.getPrice(), appliedItemModifiers.contains(itemModifier), itemModifier.getPosition()));
        }
        return new CartItemModifierGroup(itemModifierGroup.getId(), itemModifierGroup.getName(), itemModifierGroup.getMinimumRequired(), itemModifierGroup.getMaximumAllowed(), arrayList);
    }

    /**
     * deferredBatchId is passed through unchanged, and the snapshot must be non-null because its
     * fields are read directly.
     */
    public static TransactionMetadata buildTransactionMetadata(String deferredBatchId, AdjustmentSnapshot adjustmentSnapshot) {
        CartReference reference = adjustmentSnapshot.reference;
        // A snapshot without a reference yields a null reference number instead of failing.
        String referenceNumber = reference != null ? reference.referenceNumber : null;
        // A new random UUID is drawn on every call, so two calls for the same snapshot produce
        // different identifiers.
        String uuid = UUID.randomUUID().toString();
        String transactionMetadataPlatformString = Platform.ANDROID.toTransactionMetadataPlatformString();
        // Build.VERSION.RELEASE is the release string of the Android OS on the running device.
        String osVersion = Build.VERSION.RELEASE;
        ArrayList items = adjustmentSnapshot.getItems();
        ArrayList appliedDiscounts = adjustmentSnapshot.getAppliedDiscounts();
        int tip = adjustmentSnapshot.tip;
        TransactionMetadata.TipMetadata tipMetadata = new TransactionMetadata.TipMetadata(tip);
        // Argument order matters: the batch id goes second and the reference number fourth,
        // followed by the UUID, platform string, fixed string literal, OS version, items,
        // discounts and tip metadata. The first, third and last arguments are null.
        return new TransactionMetadata(null, deferredBatchId, null, referenceNumber, uuid, transactionMetadataPlatformString, "7.3.1", osVersion, items, appliedDiscounts, tipMetadata, null);
    }
}
