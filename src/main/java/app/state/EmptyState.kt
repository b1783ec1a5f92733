package app.state

/**
 * Empty-list message of the transaction lists: OFFLINE, EMPTY_SEARCH for a search with no match,
 * EMPTY for no transactions at all.
 */
enum class EmptyState {
    OFFLINE,
    EMPTY_SEARCH,
    EMPTY,
}
