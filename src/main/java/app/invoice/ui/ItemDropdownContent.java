package app.invoice.ui;

import java.util.List;

import app.ui.components.AppTextFieldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Draws the chosen option in a text field anchored to the dropdown box. The menu below it is open
 * while selectedState holds true.
 */
public final class ItemDropdownContent extends Lambda implements Function3 {
    public final List<String> $options;
    public final s0.g1_2<Boolean> $selectedState$delegate;
    public final s0.f1_2 $selectedIndex$delegate;
    public final String $label;
    public final int $itemIndex;
    public final Function1<Integer, Unit> $onSelect;

    public ItemDropdownContent(List<String> list, s0.g1_2<Boolean> selectedState, s0.f1_2 selectedIndex, String str, int i, Function1<? super Integer, Unit> onSelect) {
        this.$options = list;
        this.$selectedState$delegate = selectedState;
        this.$selectedIndex$delegate = selectedIndex;
        this.$label = str;
        this.$itemIndex = i;
        this.$onSelect = (Function1<Integer, Unit>) onSelect;
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        o0.i5_2 dropdownScope = (o0.i5_2) obj;
        s0.j_2 composer = (s0.j_2) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(dropdownScope, "$this$ExposedDropdownMenuBox");
        f1.h_2.a_2 modifierCompanion = f1.h_2.a_2.b;
        f1.h_2 anchorModifier = androidx.compose.foundation.layout.f_2.e(dropdownScope.a());
        s0.f1_2 selectedIndex = this.$selectedIndex$delegate;
        // The stored index must lie within options. If the list is empty or the index is past its
        // end, list.get throws IndexOutOfBoundsException.
        int index = selectedIndex.e();
        List<String> list = this.$options;
        AppTextFieldKt.AppTextField(list.get(index), IgnoreValueChange.INSTANCE, anchorModifier, false, true, null, a1.b_2.b(composer, 863410388, new ItemSelectorLabel(this.$label, this.$itemIndex)), null, null, null, null, null, null, false, null, null, null, null, false, 0, 0, null, null, null, null, composer, 1597488, 0, 0, 33554344);
        s0.g1_2<Boolean> selectedState = this.$selectedState$delegate;
        boolean expanded = selectedState.getValue().booleanValue();
        f1.h_2 menuModifier = androidx.compose.foundation.c_2.b(modifierCompanion, o8.a_2.q);
        // The dismiss callback is rebuilt only when selectedState is a different instance from the
        // last pass, or the slot still holds the empty marker. Otherwise the stored callback is
        // reused.
        composer.e(1157296644);
        boolean stateChanged = composer.I(selectedState);
        Object onDismiss = composer.f();
        if (stateChanged || onDismiss == s0.j_2.a_2.a) {
            onDismiss = new DismissDropdownAction(selectedState);
            composer.C(onDismiss);
        }
        composer.G();
        dropdownScope.c(expanded, (Function0) onDismiss, menuModifier, null, a1.b_2.b(composer, -1645373749, new ItemDropdownMenuItems(list, selectedState, selectedIndex, this.$onSelect)), composer, 286720, 8);
        return Unit.INSTANCE;
    }
}
