package app.state

/**
 * Connection banner state of the transaction lists: DISABLED while the device is offline, OPEN
 * while the circuit is open, CLOSED otherwise.
 */
enum class CircuitState {
    DISABLED,
    OPEN,
    CLOSED,
}
