package app.settings.ui;

/**
 * True only when the state holds a value equal to the given index; a null state matches no option.
 */
public final class SelectedIndexPredicate extends ml.k_2 implements ll.l_2 {
    public final s0.k3_2<Integer> $selectedIndex;

    public SelectedIndexPredicate(s0.k3_2<Integer> mutableState) {
        super(1);
        this.$selectedIndex = mutableState;
    }

    @Override
    public final Object i(Object p0) {
        int intValue = ((Number) p0).intValue();
        Integer value = this.$selectedIndex.getValue();
        return Boolean.valueOf(value != null && value.intValue() == intValue);
    }
}
