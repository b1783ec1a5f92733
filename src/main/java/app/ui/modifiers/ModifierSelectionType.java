/*
 * The two row kinds; their ordinals 0 and 1 double as RecyclerView view types.
 */
package app.ui.modifiers;

public enum ModifierSelectionType {
    SINGLE_CHOICE,
    MULTIPLE_CHOICE
}
