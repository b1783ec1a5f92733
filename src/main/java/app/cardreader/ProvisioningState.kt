package app.cardreader

/**
 * Where a card reader's provisioning (the key and configuration load a reader runs when it first
 * connects) stands: Idle until the reader reports that it started.
 */
sealed class ProvisioningState {
    object Idle : ProvisioningState()

    object Started : ProvisioningState()

    /**
     * progress runs from 0 to 100.
     */
    class Progress(@JvmField val progress: Int) : ProvisioningState()

    object Complete : ProvisioningState()

    class Failed : ProvisioningState()
}
