/*
 * Fills a LazyColumn with three parts: a header item, one row per string resource id in the
 * captured list, and a description item after the rows. Each row is drawn by an
 * AdjustmentRowContent that shares the same list, fragment and settings, so the row index picks
 * the row's label from that list.
 */
package app.adjustment;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListScope;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class AdjustmentLazyListContent
    extends Lambda
    implements Function1
{

    public final List<Integer> $items;

    public final AutomaticAdjustmentFragment $viewModel;

    public final AutomaticAdjustmentSettings $settings;


    public AdjustmentLazyListContent(List<Integer> list, AutomaticAdjustmentFragment automaticadjustmentfragment, AutomaticAdjustmentSettings automaticadjustmentsettings)
    {
        super(1);
        $items = list;
        $viewModel = automaticadjustmentfragment;
        $settings = automaticadjustmentsettings;
    }

    @Override
    public final Object invoke(Object o)
    {
        LazyListScope laz = (LazyListScope) o;
        Intrinsics.checkNotNullParameter(laz, "$this$LazyColumn");
        // The order of the calls sets the display order: header, then rows, then description.
        laz.item(null, null, (Function3) AdjustmentComposables.headerLambda);
        List<Integer> list = $items;
        int size = list.size();
        AdjustmentItemKeyProvider keyProvider = new AdjustmentItemKeyProvider(list);
        AdjustmentRowContent rowContent = new AdjustmentRowContent(list, $viewModel, $settings);
        // The row count is the list size. No key is given, so rows are identified by position.
        // AdjustmentItemKeyProvider sits in the contentType slot, which gives every row a null
        // content type.
        laz.items(size, null, keyProvider, (Function4) new ComposableLambdaImpl(-632812321, true, rowContent));
        laz.item(null, null, (Function3) AdjustmentComposables.descriptionLambda);
        return Unit.INSTANCE;
    }
}
