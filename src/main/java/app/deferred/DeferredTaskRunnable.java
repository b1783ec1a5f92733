/*
 * Runs one of three deferred side effects as an RxJava Action, chosen by kind: 0 deletes a stored
 * deferred transaction through the manager's dao, 1 removes a discount from the discount cache,
 * and any other value updates firmware update state for a card reader. The constructor takes the
 * target, the kind and the argument, in that order. run() casts target and argument to the types
 * its branch expects, so a mismatched pairing fails with ClassCastException when run() is called,
 * not when the object is built.
 */
package app.deferred;

import android.text.SpannableStringBuilder;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.interfaces.FirmwareUpdate;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import app.discount.db.DiscountEntity;
import app.discount.service.DiscountService;
import app.transactions.DeferredTransaction;
import firmwareupdate.FirmwareUpdateState;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class DeferredTaskRunnable implements Action {
    /**
     * Selects the branch in run(); 0 and 1 are matched exactly and every other value falls to the
     * firmware branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 removes the record only from the local store through the manager's dao;
                // nothing else is called.
                DeferredTransactionManager manager = (DeferredTransactionManager) this.target;
                final DeferredTransaction deferredTransactionEntity = (DeferredTransaction) this.argument;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(deferredTransactionEntity, "$deferredTransactionEntity");
                manager.dao.delete(deferredTransactionEntity);
                return;
            // Converts the discount with toCachedDiscount and deletes it from the discount cache
            // (DeleteDiscountFlow runs this after the server deleted it).
            case 1:
                DiscountService discountService = (DiscountService) this.target;
                final Discount discount = (Discount) this.argument;
                Intrinsics.checkNotNullParameter(discountService, "this$0");
                Intrinsics.checkNotNullParameter(discount, "$discount");
                final DiscountEntity[] entities = {discountService.toCachedDiscount(discount)};
                discountService.discountCache.delete(entities);
                return;
            default:
                // The argument here is not null-checked, so a null reader info fails at the first
                // getFirmwareUpdate() call.
                FirmwareUpdateState firmwareUpdateState = (FirmwareUpdateState) this.target;
                CardReaderInfo info = (CardReaderInfo) this.argument;
                Intrinsics.checkNotNullParameter(firmwareUpdateState, "this$0");
                // The in-progress flag is cleared first, so observers never see the alert while an
                // update still appears to be running. The close-button checks run this on the
                // reader's io thread, hence postValue.
                firmwareUpdateState.updateInProgress.postValue(Boolean.FALSE);
                firmwareUpdateState.errorLogger.info("Firmware is out of date, showing firmware update alert!");
                FirmwareUpdate firmwareUpdate = info.getFirmwareUpdate();
                // statusText becomes null when the reader reports no update or the update has no
                // message; messageText likewise takes the update's title, or null when there is no
                // update.
                firmwareUpdateState.statusText = firmwareUpdate != null && firmwareUpdate.getMessage() != null ? new SpannableStringBuilder(firmwareUpdate.getMessage()) : null;
                FirmwareUpdate firmwareUpdate2 = info.getFirmwareUpdate();
                firmwareUpdateState.messageText = firmwareUpdate2 != null ? firmwareUpdate2.getTitle() : null;
                // The trigger is posted last, after both texts are assigned, so an observer
                // reacting to it reads the new texts.
                firmwareUpdateState.updateTrigger.postValue(null);
                return;
        }
    }

    public DeferredTaskRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }
}
