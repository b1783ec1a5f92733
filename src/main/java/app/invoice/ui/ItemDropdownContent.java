/*
 * Body of an ExposedDropdownMenuBox. A full-width outlined text field, registered as the menu
 * anchor, shows the option at the selected index, and an ExposedDropdownMenu beneath it lists
 * every option through ExposedDropdownItems. Two mutable states from the caller are shared with
 * those items: the Boolean state decides whether the menu is expanded and is set to false on
 * dismiss, and the int state holds the selected index.
 */
package app.invoice.ui;

import java.util.List;

import app.theme.ColorPalette;
import app.ui2.OutlinedTextBoxKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;

public final class ItemDropdownContent extends Lambda implements Function3 {
    public final List<String> $options;
    /**
     * Read for the menu's expanded flag; SetStateFalseAction writes false into it.
     */
    public final MutableState<Boolean> $selectedState$delegate;
    /**
     * Must index into options. An index outside 0..size-1, or an empty list, makes list.get throw
     * IndexOutOfBoundsException.
     */
    public final MutableIntState $selectedIndex$delegate;
    public final String $label;
    public final int $itemIndex;
    public final Function1<Integer, Unit> $onSelect;

    public ItemDropdownContent(List<String> list, MutableState<Boolean> selectedState, MutableIntState selectedIndex, String str, int i, Function1<? super Integer, Unit> onSelect) {
        super(3);
        this.$options = list;
        this.$selectedState$delegate = selectedState;
        this.$selectedIndex$delegate = selectedIndex;
        this.$label = str;
        this.$itemIndex = i;
        this.$onSelect = (Function1<Integer, Unit>) onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ExposedDropdownMenuBoxScope dropdownScope = (ExposedDropdownMenuBoxScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(dropdownScope, "$this$ExposedDropdownMenuBox");
        Companion modifierCompanion = Modifier.Companion;
        // menuAnchor ties this text field to the dropdown so the menu is positioned against it.
        Modifier anchorModifier = SizeKt.fillMaxWidth(dropdownScope.menuAnchor(modifierCompanion), 1.0f);
        MutableIntState selectedIndex = this.$selectedIndex$delegate;
        int index = selectedIndex.getIntValue();
        List<String> list = this.$options;
        // The label is composed through a keyed composableLambda around LabelText. Value changes
        // go to IgnoreStringAction.INSTANCE rather than to any state held here.
        OutlinedTextBoxKt.OutlinedTextField(list.get(index), IgnoreStringAction.INSTANCE, anchorModifier, false, true, null, (Function2) ComposableLambdaKt.composableLambda(composer, 863410388, true, new LabelText(this.$label)), null, null, null, null, null, null, false, null, null, null, null, false, 0, 0, null, null, null, null, composer, 1597488, 0, 0, 33554344);
        MutableState<Boolean> selectedState = this.$selectedState$delegate;
        // Reading the state during composition makes this body recompose when the state flips.
        boolean expanded = selectedState.getValue().booleanValue();
        Modifier menuModifier = app.compose.BackgroundModifiers.background(modifierCompanion, ColorPalette.paletteSlot17);
        composer.startReplaceableGroup(1157296644);
        // The dismiss action is remembered and rebuilt only when a different state object is
        // passed in.
        boolean stateChanged = composer.changed(selectedState);
        Object onDismiss = composer.rememberedValue();
        if (stateChanged || onDismiss == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            onDismiss = new SetStateFalseAction(selectedState);
            composer.updateRememberedValue(onDismiss);
        }
        composer.endReplaceableGroup();
        // ExposedDropdownItems receives the same two state objects, so a selection made in the
        // menu appears in the text field on the next recomposition.
        app.compose.Material3ExposedDropdownMenu.ExposedDropdownMenu(dropdownScope, expanded, (Function0) onDismiss, menuModifier, null, (Function3) ComposableLambdaKt.composableLambda(composer, -1645373749, true, new ExposedDropdownItems(list, selectedState, selectedIndex, this.$onSelect)), composer, 196616, 16);
        return Unit.INSTANCE;
    }
}
