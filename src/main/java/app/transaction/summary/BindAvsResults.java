/*
 * Fills the AVS part of the transaction summary screen from an AvsResponse. For the street address
 * result and then the zip result, it picks an icon drawable and a label string and sets both on
 * the fragment's binding. Each result becomes an index through the fragment's switch map over
 * AvsResult. Index 1 gives the matched icon, 2 and 3 give the warning icon, and each of 1, 2 and 3
 * has its own label. A null result, or an index that is none of these, clears the icon and sets
 * null text.
 */
package app.transaction.summary;

import android.widget.ImageView;

import app.binding.FragmentTransactionSummaryBinding;
import com.valvonix.sdk.core.AvsResponse;
import com.valvonix.sdk.core.enums.AvsResult;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindAvsResults extends Lambda<Unit> implements Function1<AvsResponse, Unit> {
    public final TransactionSummaryFragment fragment;

    public BindAvsResults(TransactionSummaryFragment transactionSummaryFragment) {
        super(1);
        this.fragment = transactionSummaryFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(AvsResponse avsResponse) {
        AvsResponse avsResponse2 = avsResponse;
        TransactionSummaryFragment transactionSummaryFragment = this.fragment;
        FragmentTransactionSummaryBinding binding = transactionSummaryFragment.binding;
        // checkNotNull throws if the fragment's binding is null, so this must only run while the
        // binding is set.
        Intrinsics.checkNotNull(binding);
        Integer numValueOf = null;
        AvsResult streetAddressResult = avsResponse2.getStreetAddressResult();
        // The case numbers follow the switch map table, not raw ordinals. A null result becomes
        // -1, matches no case and leaves numValueOf null.
        switch (streetAddressResult == null ? -1 : TransactionSummaryFragment.SwitchMaps.$SwitchMap$com$valvonix$sdk$core$enums$AvsResult[streetAddressResult.ordinal()]) {
            case 1:
                numValueOf = Integer.valueOf(R.drawable.ic_avs_result_matched);
                break;
            case 2:
            case 3:
                numValueOf = Integer.valueOf(R.drawable.ic_avs_result_warning);
                break;
        }
        ImageView imageView = binding.addressResultIcon;
        if (numValueOf != null) {
            imageView.setImageResource(numValueOf.intValue());
        } else {
            // Clearing with setImageDrawable(null) removes an icon left by an earlier response,
            // because a null id can't be given to setImageResource.
            imageView.setImageDrawable(null);
        }
        Integer numValueOf2 = null;
        // This recomputes the same index for the label. Cases 2 and 3 share one icon but get
        // separate labels: index 3 shows the warning icon with the service-unavailable label.
        switch (streetAddressResult == null ? -1 : TransactionSummaryFragment.SwitchMaps.$SwitchMap$com$valvonix$sdk$core$enums$AvsResult[streetAddressResult.ordinal()]) {
            case 1:
                numValueOf2 = Integer.valueOf(R.string.lbl_avs_address_code_matches);
                break;
            case 2:
                numValueOf2 = Integer.valueOf(R.string.lbl_avs_address_code_does_not_match);
                break;
            case 3:
                numValueOf2 = Integer.valueOf(R.string.lbl_avs_address_code_service_unavailable);
                break;
        }
        // getText keeps any styling in the string resource. A null label id sets null text, which
        // empties the view.
        binding.addressResultText.setText(numValueOf2 != null ? transactionSummaryFragment.requireContext().getText(numValueOf2.intValue()) : null);
        AvsResult zipResult = avsResponse2.getZipResult();
        int iOrdinal = zipResult == null ? -1 : TransactionSummaryFragment.SwitchMaps.$SwitchMap$com$valvonix$sdk$core$enums$AvsResult[zipResult.ordinal()];
        // The zip result goes through the same table as the address result. Index 1 gives matched,
        // 2 or 3 gives warning, and anything else, including null as -1, gives no icon.
        Integer numValueOf3 = (iOrdinal == 1 ? Integer.valueOf(R.drawable.ic_avs_result_matched) : (iOrdinal == 2 || iOrdinal == 3) ? Integer.valueOf(R.drawable.ic_avs_result_warning) : null);
        ImageView imageView2 = binding.zipResultIcon;
        if (numValueOf3 != null) {
            imageView2.setImageResource(numValueOf3.intValue());
        } else {
            imageView2.setImageDrawable(null);
        }
        int iOrdinal2 = zipResult == null ? -1 : TransactionSummaryFragment.SwitchMaps.$SwitchMap$com$valvonix$sdk$core$enums$AvsResult[zipResult.ordinal()];
        // Indexes 1, 2 and 3 give the matches, does-not-match and service-unavailable zip labels.
        // Any other index leaves the label null.
        Integer numValueOf4 = (iOrdinal2 == 1 ? Integer.valueOf(R.string.lbl_avs_zip_code_matches) : iOrdinal2 == 2 ? Integer.valueOf(R.string.lbl_avs_zip_code_does_not_match) : iOrdinal2 == 3 ? Integer.valueOf(R.string.lbl_avs_zip_code_service_unavailable) : null);
        binding.zipResultText.setText(numValueOf4 != null ? transactionSummaryFragment.requireContext().getText(numValueOf4.intValue()) : null);
        return Unit.INSTANCE;
    }
}
