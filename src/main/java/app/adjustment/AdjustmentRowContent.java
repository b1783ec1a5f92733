/*
 * Draws one row of the lazy list for a given index. It looks up the string resource id at that
 * index and resolves it as the row label. It then derives the row's value text from the captured
 * settings, according to which label it is, and passes both strings to showAdjustmentHeader. Value
 * texts other than the name and the formatted amount are read with the fragment's getString. The
 * row is not drawn again when neither the item scope nor the index has changed.
 */
package app.adjustment;

import app.currency.CurrencyUtils;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class AdjustmentRowContent
    extends Lambda
    implements Function4
{

    public final List $items;

    public final AutomaticAdjustmentFragment $viewModel;

    public final AutomaticAdjustmentSettings $settings;

    public AdjustmentRowContent(List list, AutomaticAdjustmentFragment automaticadjustmentfragment, AutomaticAdjustmentSettings automaticadjustmentsettings)
    {
        super(4);
        $items = list;
        $viewModel = automaticadjustmentfragment;
        $settings = automaticadjustmentsettings;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3)
    {
        LazyItemScope itemScope = (LazyItemScope) o;
        int i = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int changedFlags = ((Number) o3).intValue();
        int dirty = changedFlags;
        // Bits 0xe track the item scope and bits 0x70 track the index. Where the caller did not
        // set them, each gets its changed bit (4 or 32) or its unchanged bit (2 or 16) from the
        // composer.
        if((changedFlags & 0xe) == 0)
            dirty |= composer.changed(itemScope) ? 4 : 2;
        if((changedFlags & 0x70) == 0)
            dirty |= composer.changed(i) ? 32 : 16;
        // 146 is 128 + 16 + 2: both inputs unchanged, with the caller's 128 bit set. For example,
        // incoming 128 with the same scope and index gives 146, which skips when the composer
        // allows. A new index adds 32 instead of 16, which leaves 130 after the mask, so the row
        // is drawn again.
        if((dirty & 0x2db) == 146 && composer.getSkipping())
            composer.skipToGroupEnd();
        else
        {
            // The list holds string resource ids, so this element is both the label to show and
            // the key of the switch below. An index past the end throws.
            int labelRes = ((Number)$items.get(i)).intValue();
            String s = StringResources_androidKt.stringResource(labelRes, composer, 0);
            AutomaticAdjustmentSettings settings = $settings;
            String value;
            // Text shown for the setting that belongs to this row's label.
            switch(labelRes)
            {
                case com.valvonix.swipesimple.R.string.lbl_adjustment_bypass:
                    // A bypass that is allowed shows lbl_option_to_apply; otherwise the row shows
                    // lbl_always_apply.
                    value = $viewModel.getString(settings.isAllowedToBypass()
                            ? com.valvonix.swipesimple.R.string.lbl_option_to_apply
                            : com.valvonix.swipesimple.R.string.lbl_always_apply);
                    break;
                case com.valvonix.swipesimple.R.string.lbl_amount:
                {
                    AutomaticAdjustmentUnit unit = settings.getUnit();
                    // A null unit throws NullPointerException here, and so do null values in the
                    // mode and unit switches below.
                    switch(unit)
                    {
                        case CENTS:
                            // Cents amounts are formatted by CurrencyUtils.formatCents with
                            // CurrencyUtils.DEFAULT.
                            value = CurrencyUtils.formatCents(CurrencyUtils.DEFAULT, settings.getValue(), false, 6);
                            break;
                        case MILLIPERCENT:
                        {
                            // The stored value is given scale 3, divided by 1000, stripped of
                            // trailing zeros and shown with a percent sign. For example, 2500
                            // becomes 2.500, then 2.5, and shows as 2.5%. 100000 becomes 1E+2
                            // after stripping, which toPlainString prints as 100, so it shows as
                            // 100%.
                            long amount = settings.getValue();
                            String percent = null;
                            try
                            {
                                BigDecimal decimal = BigDecimal.valueOf(amount);
                                percent = decimal.setScale(3, RoundingMode.HALF_EVEN)
                                        .divide(new BigDecimal(1000)).stripTrailingZeros()
                                        .toPlainString();
                            }
                            catch(Throwable e) {}
                            // Any Throwable during the conversion leaves percent null, and the row
                            // then shows lbl_unknown.
                            if(percent != null)
                                value = percent.concat("%");
                            else
                                value = $viewModel.getString(com.valvonix.swipesimple.R.string.lbl_unknown);
                            break;
                        }
                        default:
                            // Units other than CENTS and MILLIPERCENT show lbl_unknown.
                            value = $viewModel.getString(com.valvonix.swipesimple.R.string.lbl_unknown);
                            break;
                    }
                    break;
                }
                case com.valvonix.swipesimple.R.string.lbl_applies_to:
                {
                    // CASH, CARD and BOTH each map to their own label; any other mode shows
                    // lbl_unknown.
                    AutomaticAdjustmentMode mode = settings.getMode();
                    int modeRes;
                    switch(mode)
                    {
                        case CASH:
                            modeRes = com.valvonix.swipesimple.R.string.lbl_cash;
                            break;
                        case CARD:
                            modeRes = com.valvonix.swipesimple.R.string.lbl_card;
                            break;
                        case BOTH:
                            modeRes = com.valvonix.swipesimple.R.string.lbl_cash_and_card;
                            break;
                        default:
                            modeRes = com.valvonix.swipesimple.R.string.lbl_unknown;
                            break;
                    }
                    value = $viewModel.getString(modeRes);
                    break;
                }
                case com.valvonix.swipesimple.R.string.lbl_calculation:
                {
                    // The same unit decides the calculation text: CENTS shows lbl_cents and
                    // MILLIPERCENT shows lbl_percentage.
                    AutomaticAdjustmentUnit unit = settings.getUnit();
                    int unitRes;
                    switch(unit)
                    {
                        case CENTS:
                            unitRes = com.valvonix.swipesimple.R.string.lbl_cents;
                            break;
                        case MILLIPERCENT:
                            unitRes = com.valvonix.swipesimple.R.string.lbl_percentage;
                            break;
                        default:
                            unitRes = com.valvonix.swipesimple.R.string.lbl_unknown;
                            break;
                    }
                    value = $viewModel.getString(unitRes);
                    break;
                }
                case com.valvonix.swipesimple.R.string.lbl_name:
                    // The name is shown as the settings return it, with no resource lookup.
                    value = settings.getName();
                    break;
                case com.valvonix.swipesimple.R.string.lbl_type:
                    // Only a value above zero reads as an increase. Zero and negative values show
                    // lbl_decrease.
                    value = $viewModel.getString(settings.getValue() > 0
                            ? com.valvonix.swipesimple.R.string.lbl_increase
                            : com.valvonix.swipesimple.R.string.lbl_decrease);
                    break;
                default:
                    // Any label without a case here shows lbl_unknown.
                    value = $viewModel.getString(com.valvonix.swipesimple.R.string.lbl_unknown);
                    break;
            }
            // The resolved label and the value text go to showAdjustmentHeader.
            AutomaticAdjustmentFragment.showAdjustmentHeader($viewModel, s, value, composer, 512);
        }
        return Unit.INSTANCE;
    }
}
