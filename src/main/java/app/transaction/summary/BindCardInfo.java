/*
 * Shows the card used for the transaction on the summary screen. The card info row is visible only
 * when both brand and last four are present. The brand picks an icon through the CardBrandMappings
 * switch map, and last four and expiry are written to the binding.
 */
package app.transaction.summary;

import android.view.View;
import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.swipesimple.ui.transaction.deferred.CardBrandMappings;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.enums.CardBrand;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import app.util.Outlines;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindCardInfo extends Lambda<Unit> implements Function1<CardInfo, Unit> {
    public final TransactionSummaryFragment fragment;

    public BindCardInfo(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CardInfo cardInfo) {
        CardInfo cardInfo2 = cardInfo;
        FragmentTransactionSummaryBinding binding = this.fragment.binding;
        // Throws if the fragment's binding is null.
        Intrinsics.checkNotNull(binding);
        // Both values are required: a brand with a null last four hides the whole row, though the
        // icon and texts below are still set.
        binding.cardInfoLayout.setVisibility((cardInfo2.getCardBrand() != null && cardInfo2.getLastFour() != null) ? View.VISIBLE : View.GONE);
        CardBrand cardBrand = cardInfo2.getCardBrand();
        int iOrdinal = cardBrand == null ? -1 : CardBrandMappings.$SwitchMap$com$valvonix$sdk$core$enums$CardBrand[cardBrand.ordinal()];
        // Mapped indexes 1 to 7 each pick a brand icon, with 1 giving amex and 7 giving visa. A
        // null brand (-1) or any other index falls back to ic_card_default.
        binding.cardBrandIcon.setImageResource(iOrdinal != 1 ? iOrdinal != 2 ? iOrdinal != 3 ? iOrdinal != 4 ? iOrdinal != 5 ? iOrdinal != 6 ? iOrdinal != 7 ? R.drawable.ic_card_default : R.drawable.ic_card_visa : R.drawable.ic_card_mastercard : R.drawable.ic_card_jcb : R.drawable.ic_card_discover : R.drawable.card_icon_vector_diners : R.drawable.ic_card_cup : R.drawable.ic_card_amex);
        binding.cardLastFour.setText(cardInfo2.getLastFour());
        // The expiry text is built with month first, then the separator, then year.
        binding.cardExpiration.setText(Outlines.concat(cardInfo2.getExpirationMonth(), " / ", cardInfo2.getExpirationYear()));
        return Unit.INSTANCE;
    }
}
