package melsaren;

/**
 * Receives taps on the cart's pending quick item row.
 */
public interface PendingQuickItemClickListener {
    void onItemClicked();
}
