/*
 * Names three owner kinds: activity, fragment and parent fragment.
 */
package app.viewmodel;

public enum OwnerType {
    ACTIVITY,
    FRAGMENT,
    PARENT_FRAGMENT
}
